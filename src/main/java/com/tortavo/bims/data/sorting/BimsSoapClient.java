/*
 * Implements EntityRepository by calling remote SOAP services: each public method names an
 * operation and its WSDL endpoint, fills a params map, sends it through callSoap and copies named
 * properties of the returned SoapObject onto entity setters. Query methods return a
 * MeetingRoomDetailEntity that holds a StatusEntity plus the parsed data, while action methods
 * return the StatusEntity alone. In the StatusEntity, checked marks success, and label carries one
 * of three things: a fixed text for an empty reply, the server's fault string, or ErrorMessages'
 * text for a failed call. Request and reply state lives in instance fields that every call
 * reassigns, so calls on one instance must not overlap.
 */
package com.tortavo.bims.data.sorting;

import android.content.Context;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.entity.ApplyEntity;
import com.tortavo.bims.entity.ApprovalEntity;
import com.tortavo.bims.entity.EmployeeEntity;
import com.tortavo.bims.entity.InfoEntity;
import com.tortavo.bims.entity.KeyValueEntity;
import com.tortavo.bims.entity.ListPlaceEntity;
import com.tortavo.bims.entity.MeetingDetailEntity;
import com.tortavo.bims.entity.MeetingInfoBasic;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.entity.MeettingRoomBasic;
import com.tortavo.bims.entity.OptionEntity;
import com.tortavo.bims.entity.PlaceEntity;
import com.tortavo.bims.entity.ReportEntity;
import com.tortavo.bims.entity.SalaryEntity;
import com.tortavo.bims.entity.StationEntity;
import com.tortavo.bims.entity.StationField;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.entity.ValueEntity;
import com.tortavo.bims.entity.ZTreeNodeEntity;
import com.tortavo.bims.model.IdHolder;
import com.tortavo.bims.model.LoginRequest;
import com.tortavo.bims.model.MeetingInfo;
import com.tortavo.bims.model.PersonalAccountRequest;
import com.tortavo.bims.model.Room;
import com.tortavo.bims.model.RoomFieldRequest;
import com.tortavo.bims.model.RoomOrder;
import com.tortavo.bims.model.Staff;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.support.ErrorMessages;
import com.tortavo.bims.transport.SoapCaller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParserException;

public class BimsSoapClient implements EntityRepository {
    /**
     * SOAP operation name for the call in progress. Each public method assigns it first and passes
     * it to callSoap, which sends the string unchanged, so its exact spelling selects the remote
     * operation.
     */
    private String methodName = null;
    /**
     * WSDL address of the service that owns the current operation. It is assigned together with
     * methodName, and the two must name an operation of the same service.
     */
    private String endpointUrl = null;

    /**
     * Container returned by the query methods. Each of them assigns a new instance before calling
     * the service, so an object already handed back to a caller is not altered by a later call.
     */
    private MeetingRoomDetailEntity response;
    /**
     * Outcome of the current call: checked marks success and label holds the message shown
     * otherwise. Every public method creates a new one at its start, then either returns it
     * directly or stores it in response.
     */
    private StatusEntity result;
    /**
     * Raw map from service parameter name to value, rebuilt in every call and handed to
     * SoapCaller.call. The keys are sent as parameter names, so they must match what the remote
     * operation reads.
     */
    private HashMap params;
    /**
     * Subtitle of the questionnaire that findQuestionnaireById loaded last; empty text when the
     * reply lacks it.
     */
    private String subTitle;
    /**
     * Running count, within findQuestionnaireById, of question entries that carry a groupTitle;
     * reset to 0 at the start of each call.
     */
    private int groupCount;
    /**
     * Login structure filled by property index. login, setNewPassword and
     * updatePersonalAccountInfo each build a new one and use their own set of indexes.
     */
    private LoginRequest accountRequest;
    /**
     * Rows built by queryCheckInfo, one HashMap per item waiting for review. This list and the
     * ones below are replaced only when a reply has rows; an empty reply leaves the old list in
     * the field but does not put it into the response.
     */
    private ArrayList checkInfos;
    /**
     * Reviewer id and name pairs from queryCheckerByLoginName.
     */
    private List checkers;
    /**
     * Question entries from findQuestionnaireById; sorted in place before they are returned.
     */
    private ArrayList questions;
    /**
     * Questionnaire summaries, shared by queryQuestionnairesByCondition and
     * queryQuestionnairesWithUser; whichever ran last owns the field.
     */
    private ArrayList questionnaires;
    /**
     * Display strings for salary months. getSalary builds them in the same loop as its
     * SalaryEntity list, so the two lists stay index-aligned.
     */
    private ArrayList salaryMonths;

    /**
     * Builds a root node from the reply's top-level items. Every item writes into the same
     * nodeEntity, so with several items the later ones overwrite the id, name and children of the
     * earlier ones; a single-item reply makes that item the root. The item's nested objects become
     * its children through parseChildNodes.
     */
    private ZTreeNodeEntity parseTree(SoapObject soapObject) {
        ZTreeNodeEntity nodeEntity = new ZTreeNodeEntity();

        for (int i = 0; i < soapObject.getPropertyCount(); ++i) {
            try {
                // Each top-level item must be a nested object. Anything else throws
                // ClassCastException here, and the catch below skips it.
                SoapObject s_page = (SoapObject) soapObject.getProperty(i);
                DebugLog.logInfo(s_page.toString() + "=======>" + i);

                // id is required. A missing or non-numeric id abandons this item before name and
                // children are set, which leaves in place any values an earlier item wrote.
                nodeEntity.setNodeId(Integer.parseInt(s_page.getProperty("id").toString()));
                // groupTypeId is optional. When it is absent or non-numeric, level keeps whatever
                // value it had.
                try {
                    nodeEntity.setLevel(Integer.parseInt(s_page.getProperty("groupTypeId").toString()));
                } catch (Exception ex) {

                }
                nodeEntity.setName(s_page.getProperty("name").toString());
                // For the root item, children are parsed without any test. parseChildNodes itself
                // recurses only when a child's text mentions children.
                nodeEntity.setChildren(parseChildNodes(s_page));
            } catch (Exception ex) {
                // Logs the name as set so far. If the failure came before setName, that is a
                // previous item's name or the entity's initial value.
                DebugLog.logInfo(nodeEntity.getName() + "===name====>");
            }

        }
        // When no item parsed, this is a node with ZTreeNodeEntity's initial values;
        // getOrganizations still reports it as a success.
        return nodeEntity;
    }

    /**
     * Creates a new SoapCaller for each request and returns the raw reply unchanged. Callers first
     * cast the reply to SoapObject and, if parsing fails, to SoapFault. IOException and
     * XmlPullParserException pass through to each caller's outer catch.
     */
    private Object callSoap(String methodName, String path, HashMap params) throws IOException, XmlPullParserException {
        SoapCaller caller = new SoapCaller(methodName, path);
        return caller.call(params);
    }

    /**
     * Turns each nested-object property of a node into a child entry and recurses into
     * grandchildren. The node's own scalar properties, such as its id and name, are also visited,
     * but they fail the cast and are dropped, so the loop needs no key check. Children keep the
     * order in which the reply lists them.
     */
    private List parseChildNodes(SoapObject soapObject) {
        List<ZTreeNodeEntity> nodeEntities = new ArrayList<ZTreeNodeEntity>();
        for (int i = 0; i < soapObject.getPropertyCount(); ++i) {
            try {
                // A scalar property throws ClassCastException here, and the empty catch at the
                // bottom skips it without logging.
                SoapObject s_page = (SoapObject) soapObject.getProperty(i);
                ZTreeNodeEntity childNode = new ZTreeNodeEntity();
                DebugLog.logInfo(s_page + "===List<ZTreeNodeEntity>===>" + i);
                // A nested object without a numeric id, or without a name, is skipped along with
                // its whole subtree.
                childNode.setNodeId(Integer.parseInt(s_page.getProperty("id").toString()));
                try {
                    childNode.setLevel(Integer.parseInt(s_page.getProperty("groupTypeId").toString()));
                } catch (Exception ex) {

                }
                childNode.setName(s_page.getProperty("name").toString());
                // The test searches the child's whole text form, so nested content anywhere below
                // that mentions the word triggers recursion. A child without it keeps the children
                // a new ZTreeNodeEntity starts with.
                if (s_page.toString().contains("children"))
                    childNode.setChildren(parseChildNodes(s_page));

                // Reached only after id and name parsed. The recursive call catches its own
                // per-item failures, so a bad grandchild does not stop this child from being
                // added.
                nodeEntities.add(childNode);
            } catch (Exception ex) {
            }
        }
        // Empty when the node has no nested objects that parse.
        return nodeEntities;
    }


    /**
     * Sends the app's current version number as oldAppVersion, with systemPlatform fixed to
     * android, and reads the first reply row into a ValueEntity returned as extra. appVersion goes
     * to kind, updateFgId to count and updateDetail to label. All three are required, and checked
     * turns true only after each of them has parsed.
     */
    @Override
    public MeetingRoomDetailEntity checkVersion(int id) {
        methodName = "checkVersion";
        endpointUrl = "https://service.example/app/ws/surveyService?wsdl";
        // The same shape recurs in each query method below: a new response and result, a params
        // map, one callSoap, and then an inner try for parsing nested inside an outer try for the
        // call.
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        ValueEntity valueEntity = new ValueEntity();
        params = new HashMap();
        // The int is autoboxed to Integer before it goes into the raw map.
        params.put("oldAppVersion", id);
        params.put("systemPlatform", "android");
        Object accounts = null;
        try {
            // Transport failures thrown here skip the inner try and go straight to the outer
            // catch.
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                // A fault reply is not a SoapObject, so this cast throws and the inner catch reads
                // it as a SoapFault. A null reply passes the cast but fails on getPropertyCount.
                // The catch's own dereference then fails as well, which sends control to the outer
                // catch.
                SoapObject s_page = (SoapObject) accounts;
                // An empty reply is treated as a plain no-data answer: the label gets a fixed
                // message and checked stays false.
                if (s_page.getPropertyCount() != 0) {
                    // Only the first row is read; any further rows are ignored.
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    // Integer.valueOf throws NumberFormatException on non-numeric text, and
                    // getProperty throws when the name is absent. Either one aborts the parse and
                    // passes control to the inner catch.
                    valueEntity.setKind(Integer.valueOf(soapobj.getProperty("appVersion").toString()));
                    DebugLog.logInfo("版本号" + Integer.valueOf(soapobj.getProperty("appVersion").toString()));
                    valueEntity.setCount(Integer.valueOf(soapobj.getProperty("updateFgId").toString()));
                    valueEntity.setLabel(soapobj.getProperty("updateDetail").toString());
                    result.setChecked(true);
                    response.setResult(result);
                    response.setExtra(valueEntity);
                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                // This assumes the reply was a SoapFault. If the parse instead failed on a real
                // SoapObject, this cast throws ClassCastException, and the outer catch writes the
                // ErrorMessages text for that exception.
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // ErrorMessages turns the exception into the label. checked stays false because
            // nothing has set it.
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }


    /**
     * Loads one message record, selected by id and objectType, into an ApprovalEntity stored as
     * filter, and puts the record's senderId into the response type.
     */
    @Override
    public MeetingRoomDetailEntity queryMessageInfoById(int id, int type) {

        methodName = "queryMessageInfoById";
        endpointUrl = "https://service.example/app/ws/surveyService?wsdl";
        result = new StatusEntity();
        response = new MeetingRoomDetailEntity();

        params = new HashMap();
        params.put("id", id);
        params.put("objectType", type);

        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                SoapObject s_page = (SoapObject) accounts;
                if (s_page.getPropertyCount() != 0) {
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    ApprovalEntity approval = new ApprovalEntity();
                    // Server names do not match setter names here: id goes to sequence, createDate
                    // to title, firstChecker to subject, msgContent to creator and msgState to
                    // status. All five are required.
                    approval.setSequence(Integer.valueOf(soapobj.getProperty("id").toString()));
                    approval.setTitle(soapobj.getProperty("createDate").toString());
                    approval.setSubject(soapobj.getProperty("firstChecker").toString());
                    approval.setCreator(soapobj.getProperty("msgContent").toString());
                    approval.setStatus(Integer.valueOf(soapobj.getProperty("msgState").toString()));
                    // secondChecker may be missing; createTime is then set to empty text.
                    try {
                        approval.setCreateTime(soapobj.getProperty("secondChecker").toString());
                    } catch (Exception ex) {
                        approval.setCreateTime("");
                    }
                    // msgTmpTitle is optional and lands in note.
                    try {
                        approval.setNote(soapobj.getProperty("msgTmpTitle").toString());
                    } catch (Exception ex) {
                        approval.setNote("");
                    }

                    // sender is required and goes to updateTime.
                    approval.setUpdateTime(soapobj.getProperty("sender").toString());
                    try {
                        // sendDate is optional and goes to remark.
                        approval.setRemark(soapobj.getProperty("sendDate").toString());
                    } catch (Exception ex) {
                        approval.setRemark("");
                    }
                    try {
                        // checkLevel defaults to 0 when it is absent or non-numeric.
                        approval.setLevel(Integer.parseInt(soapobj.getProperty("checkLevel").toString()));
                    } catch (Exception ex) {
                        approval.setLevel(0);
                    }

                    result.setChecked(true);
                    response.setResult(result);
                    response.setFilter(approval);
                    // senderId is required. It is the one value stored on the response itself
                    // rather than in the ApprovalEntity.
                    response.setType(Integer.valueOf(soapobj.getProperty("senderId").toString()));

                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);
        }
        return response;
    }

    /**
     * Loads one questionnaire with its questions. When includeAllTypes is false, questions whose questionType
     * id is 4 are left out; when true, every question is kept. The response carries the subtitle
     * in code, the count of questions with a groupTitle in status, and the sorted questions in
     * groups.
     */
    @Override
    public MeetingRoomDetailEntity findQuestionnaireById(int id, boolean includeAllTypes) {
        // This operation string is spelled differently from the Java method name. It is sent
        // exactly as written, so changing it changes the operation requested.
        methodName = "findQuestionniareById";
        endpointUrl = "https://service.example/app/ws/surveyService?wsdl";
        result = new StatusEntity();
        response = new MeetingRoomDetailEntity();

        params = new HashMap();
        params.put("questionnaireId", id);
        // Both per-call fields are reset here, because the loop below appends to questions and
        // increments groupCount.
        questions = new ArrayList<ReportEntity>();
        groupCount = 0;
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo("=====Alll====" + s_page.toString());

                if (s_page.getPropertyCount() != 0) {

                    // Only the first row is treated as the questionnaire. Its properties mix plain
                    // values with one nested object per question.
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    try {
                        // The subtitle is optional; a missing property gives empty text.
                        subTitle = soapobj.getProperty("questionnaireSubTitle").toString();
                    } catch (Exception ex) {
                        subTitle = "";
                    }
                    for (int j = 0; j < soapobj.getPropertyCount(); j++) {
                        // A property counts as a question when its text contains
                        // examinationQuestionBank. Plain values such as feedbackCount fail this
                        // test and are skipped.
                        if (soapobj.getProperty(j).toString().contains("examinationQuestionBank")) {
                            ReportEntity reportEntity = new ReportEntity();
                            SoapObject s_page1 = (SoapObject) soapobj.getProperty(j);
                            // feedbackCount is read from the questionnaire row, not from the
                            // question, so each question gets the same status value. It is
                            // required.
                            reportEntity.setStatus(Integer.valueOf(soapobj.getProperty("feedbackCount").toString()));

                            DebugLog.logInfo(soapobj.getProperty("feedbackCount").toString());
                            try {
                                // groupCount is incremented before the type filter below, so
                                // questions dropped later still count. For example, take A (type
                                // 1, groupTitle), B (type 4, groupTitle) and C (type 2, no
                                // groupTitle) with includeAllTypes false: groups holds A and C,
                                // while status is 2.
                                reportEntity.setRemark(s_page1.getProperty("groupTitle").toString());
                                groupCount++;
                            } catch (Exception ex) {
                            }
                            // question_sn is required and goes to code as text.
                            reportEntity.setCode(s_page1.getProperty("question_sn").toString());
                            // The question bank object holds the question body: its id goes to
                            // type, questionDetail to name, maxOptions to pageNo and minOptions to
                            // pageSize. Each of these is required.
                            SoapObject s_page2 = (SoapObject) s_page1.getProperty("examinationQuestionBank");

                            DebugLog.logInfo(s_page2.toString());
                            reportEntity.setType(Integer.valueOf(s_page2.getProperty("id").toString()));
                            reportEntity.setName(s_page2.getProperty("questionDetail").toString());

                            reportEntity.setPageNo(Integer.valueOf(s_page2.getProperty("maxOptions").toString()));
                            reportEntity.setPageSize(Integer.valueOf(s_page2.getProperty("minOptions").toString()));
                            // questionType, isSkip and hasOtherOption are nested objects whose ids
                            // go to total, sortNo and version. total is the value the filter
                            // compares with 4.
                            SoapObject s_page3 = (SoapObject) s_page2.getProperty("questionType");
                            reportEntity.setTotal(Integer.valueOf(s_page3.getProperty("id").toString()));
                            SoapObject s_page4 = (SoapObject) s_page2.getProperty("isSkip");
                            reportEntity.setSortNo(Integer.valueOf(s_page4.getProperty("id").toString()));
                            SoapObject s_page5 = (SoapObject) s_page2.getProperty("hasOtherOption");
                            reportEntity.setVersion(Integer.valueOf(s_page5.getProperty("id").toString()));
                            // The two branches build options the same way and differ only in
                            // whether a question of type 4 is skipped.
                            if (!includeAllTypes) {
                                if (reportEntity.getTotal() != 4) {
                                    ArrayList<OptionEntity> entityList = new ArrayList<OptionEntity>();
                                    for (int k = 0; k < s_page2.getPropertyCount(); k++) {
                                        // Options are the bank's properties whose text contains
                                        // optionDetail. Each one needs a numeric id and a numeric
                                        // optionFeedbacks, and options keep the reply's order.
                                        if (s_page2.getProperty(k).toString().contains("optionDetail")) {
                                            OptionEntity optionEntity = new OptionEntity();
                                            SoapObject s_page8 = (SoapObject) s_page2.getProperty(k);
                                            optionEntity.setId(Integer.valueOf(s_page8.getProperty("id").toString()));
                                            optionEntity.setNumber(s_page8.getProperty("optionNumber").toString());
                                            optionEntity.setTitle(s_page8.getProperty("optionDetail").toString());
                                            optionEntity.setFeedbackCount(Integer.valueOf(s_page8.getProperty("optionFeedbacks").toString()));
                                            entityList.add(optionEntity);
                                        }
                                    }

                                    reportEntity.setItems(entityList);

                                    // A question of type 4 never reaches this add, so its options
                                    // are not parsed at all.
                                    questions.add(reportEntity);
                                }
                            } else {
                                ArrayList<OptionEntity> entityList = new ArrayList<OptionEntity>();
                                for (int k = 0; k < s_page2.getPropertyCount(); k++) {
                                    if (s_page2.getProperty(k).toString().contains("optionDetail")) {
                                        OptionEntity optionEntity = new OptionEntity();
                                        SoapObject s_page8 = (SoapObject) s_page2.getProperty(k);
                                        optionEntity.setId(Integer.valueOf(s_page8.getProperty("id").toString()));
                                        optionEntity.setNumber(s_page8.getProperty("optionNumber").toString());
                                        optionEntity.setTitle(s_page8.getProperty("optionDetail").toString());
                                        optionEntity.setFeedbackCount(Integer.valueOf(s_page8.getProperty("optionFeedbacks").toString()));
                                        entityList.add(optionEntity);
                                    }
                                }
                                reportEntity.setItems(entityList);

                                questions.add(reportEntity);
                            }
                        }
                    }
                    // Reached only when every question parsed. A single bad question sends the
                    // whole call to the catches, and no partial list is returned.
                    result.setChecked(true);
                    response.setResult(result);
                    response.setCode(subTitle);
                    response.setStatus(groupCount);
                    // Sorted in place with a KeyComparator, which receives this client instance,
                    // before the list is handed out as groups.
                    Collections.sort(questions, new KeyComparator(this));
                    response.setGroups(questions);
                } else {
                    // An empty reply means the questionnaire could not be fetched, and it gets its
                    // own fixed label.
                    result.setLabel("获取问卷失败");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }


    /**
     * Searches rooms using filters taken from a MeetingRoomInfo and returns each room row as a
     * MeettingRoomBasic in devices. A room also carries the meetings booked in it when the reply
     * lists any. The request is built before the try, so param and param.getStation() must be
     * non-null; a NullPointerException there reaches the caller instead of becoming a label.
     */
    @Override
    public MeetingRoomDetailEntity findMeetingRooms(MeetingRoomInfo param) {


        methodName = "findMeetingRooms";
        endpointUrl = "https://service.example/app/ws/meetingRoomService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();

        params = new HashMap();

        // RoomOrder and RoomFieldRequest are filled by property index, so each index here must
        // match their property layout. Indexes that are not set keep the object's defaults.
        RoomOrder roomOrder = new RoomOrder();
        RoomFieldRequest roomFieldRequest = new RoomFieldRequest();
        // The station number sits at index 0 of a nested RoomFieldRequest, which is placed at
        // index 3 of the order.
        roomFieldRequest.setProperty(0, param.getStation().getNumber());
        // Indexes 15 to 17 carry phone, manager and notes. Index 1 and indexes 6 to 11 carry room
        // id, floor, description, area, seats, price and status.
        roomOrder.setProperty(15,param.getPhone());
        roomOrder.setProperty(16,param.getManager());
        roomOrder.setProperty(17,param.getNotes());
        roomOrder.setProperty(3,roomFieldRequest);
        roomOrder.setProperty(1, param.getRoomId());
        roomOrder.setProperty(6, param.getFloor());
        roomOrder.setProperty(7, param.getDescription());
        roomOrder.setProperty(8, param.getArea());
        roomOrder.setProperty(9, param.getSeats());
        roomOrder.setProperty(10, param.getPrice());
        roomOrder.setProperty(11,param.getStatus());

        // The whole order travels as one complex parameter named roomInfo.
        params.put("roomInfo", roomOrder);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {

                    List<MeettingRoomBasic> basics = new ArrayList<>();
                    // Each row is one room. Rooms are appended in reply order, and a malformed row
                    // fails the whole reply rather than being skipped.
                    for (int i = 0; i < s_page.getPropertyCount(); ++i) {
                        MeettingRoomBasic basic = new MeettingRoomBasic();
                        List<MeetingInfoBasic> basicList = new ArrayList<>();
                        SoapObject soapobj = (SoapObject) s_page.getProperty(i);
                        // Names and setters differ: mrId goes to sortNo, roomType to capacity,
                        // mrName to code, managerName to location and managerPhone to host. mrTel,
                        // further down, goes to name.
                        basic.setSortNo(Integer.valueOf(soapobj.getProperty("mrId").toString()));
                        basic.setCapacity(Integer.valueOf(soapobj.getProperty("roomType").toString()));
                        basic.setCode(soapobj.getProperty("mrName").toString());
                        basic.setLocation(soapobj.getProperty("managerName").toString());
                        basic.setHost(soapobj.getProperty("managerPhone").toString());
                        // The four equipment flags (computer, projection, sound, white board) are
                        // parsed as integers into priority, floor, usage and area, and
                        // usablePersons goes into seats.
                        basic.setPriority(Integer.valueOf(soapobj.getProperty("hasComputer").toString()));
                        basic.setFloor(Integer.valueOf(soapobj.getProperty("hasProjection").toString()));
                        basic.setUsage(Integer.valueOf(soapobj.getProperty("hasSound").toString()));
                        basic.setArea(Integer.valueOf(soapobj.getProperty("hasWhiteBoard").toString()));
                        basic.setSeats(Integer.valueOf(soapobj.getProperty("usablePersons").toString()));
                        basic.setName(soapobj.getProperty("mrTel").toString());
                        DebugLog.logInfo("single======>" + soapobj.toString());

                        // The text test only decides whether to scan. The scan itself relies on
                        // casts and lookups to find the meeting entries.
                        if (soapobj.toString().contains("meetingInfos")) {
                            // Each property of the room is tried. Plain values fail the cast, and
                            // nested objects without the five meeting fields fail on getProperty;
                            // both are skipped after a trace is printed, so only complete meetings
                            // are added.
                            for (int j = 0; j < soapobj.getPropertyCount(); j++) {
                                try {
                                    DebugLog.logInfo("mSingle======>" + soapobj.getProperty(j).toString());
                                    SoapObject mSingle = (SoapObject) soapobj.getProperty(j);
                                    MeetingInfoBasic meetingInfoBasic = new MeetingInfoBasic();
                                    // Meeting mapping: mApplicant goes to contact, mStartTime to
                                    // organizer, mEndTime to code, mState to summary and mTitle to
                                    // owner.
                                    meetingInfoBasic.setContact(mSingle.getProperty("mApplicant").toString());
                                    meetingInfoBasic.setOrganizer(mSingle.getProperty("mStartTime").toString());
                                    meetingInfoBasic.setCode(mSingle.getProperty("mEndTime").toString());
                                    meetingInfoBasic.setSummary(mSingle.getProperty("mState").toString());
                                    meetingInfoBasic.setOwner(mSingle.getProperty("mTitle").toString());
                                    basicList.add(meetingInfoBasic);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            // Rooms whose text lacks meetingInfos never reach setEquipment, so
                            // their equipment keeps the entity's default instead of an empty list.
                            basic.setEquipment(basicList);
                        }
                        basics.add(basic);
                    }
                    result.setChecked(true);
                    response.setResult(result);
                    response.setDevices(basics);
                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;

    }

    /**
     * Searches questionnaires by the text sent as ConditionWithAOrT and returns the rows as
     * ApplyEntity objects in users. When no user code is set, the rows are filtered by level.
     */
    @Override
    public MeetingRoomDetailEntity queryQuestionnairesByCondition(String name) {
        methodName = "queryQuestionnairesByCondition";
        endpointUrl = "https://service.example/app/ws/surveyService?wsdl";
        result = new StatusEntity();
        response = new MeetingRoomDetailEntity();

        params = new HashMap();
        params.put("ConditionWithAOrT", name);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo("=======>" + s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    // A new list is made for each non-empty reply; the loop appends to it.
                    questionnaires = new ArrayList<>();
                    for (int i = 0; i < s_page.getPropertyCount(); ++i) {
                        SoapObject soapobj = (SoapObject) s_page.getProperty(i);
                        ApplyEntity applyEntity = new ApplyEntity();
                        // questionnaireTitle goes to title, id to sequence,
                        // isShowQuestionnaireType to count and feedbackCount to type. The last
                        // three must be numeric.
                        applyEntity.setTitle(soapobj.getProperty("questionnaireTitle").toString());
                        applyEntity.setSequence(Integer.valueOf(soapobj.getProperty("id").toString()));
                        applyEntity.setCount(Integer.valueOf(soapobj.getProperty("isShowQuestionnaireType").toString()));
                        applyEntity.setType(Integer.valueOf(soapobj.getProperty("feedbackCount").toString()));

                        // Here questionnaireType is a nested object, and its id becomes level, the
                        // value the filter below tests.
                        SoapObject soapobj1 = (SoapObject) soapobj.getProperty("questionnaireType");
                        applyEntity.setLevel(Integer.valueOf(soapobj1.getProperty("id").toString()));
                        // reason holds startDate followed directly by startTime, and creator holds
                        // endDate followed by endTime, with nothing between them. attachment and
                        // note keep the dates alone.
                        applyEntity.setReason(soapobj.getProperty("startDate").toString() + soapobj.getProperty("startTime").toString());
                        applyEntity.setCreator(soapobj.getProperty("endDate").toString() + soapobj.getProperty("endTime").toString());
                        applyEntity.setAttachment(soapobj.getProperty("startDate").toString());
                        applyEntity.setNote(soapobj.getProperty("endDate").toString());
                        // activityInfos is required, and its needVerifyCode must be numeric; it
                        // becomes priority.
                        SoapObject soapobj3 = (SoapObject) soapobj.getProperty("activityInfos");

                        applyEntity.setPriority(Integer.valueOf(soapobj3.getProperty("needVerifyCode").toString()));
                        try {
                            // accessCode is optional. When it is missing, department is left unset
                            // rather than set to empty text, and only a trace is printed.
                            applyEntity.setDepartment(soapobj3.getProperty("accessCode").toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // without a user code only entries of level 2 are listed
                        if (AppUtils.isBlank(ApplicationVariable.getInstance().getUserCode())) {
                            // A row of any other level is dropped silently and has no effect on
                            // checked.
                            if (applyEntity.getLevel()==2) {
                                questionnaires.add(applyEntity);
                            }
                        } else {
                            questionnaires.add(applyEntity);
                        }


                    }
                    // Checked is set even when the filter dropped every row, so users can be an
                    // empty list on success.
                    result.setChecked(true);
                    response.setResult(result);
                    response.setUsers(questionnaires);

                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Lists the possible reviewers for loginName and objectType as KeyValueEntity pairs in orders,
     * with id as the key and userName as the value, both kept as text.
     */
    @Override
    public MeetingRoomDetailEntity queryCheckerByLoginName(String loginName, int objectType) {

        methodName = "queryCheckerByLoginName";
        endpointUrl = "https://service.example/app/ws/surveyService?wsdl";
        result = new StatusEntity();
        response = new MeetingRoomDetailEntity();

        params = new HashMap();
        params.put("loginName", loginName);
        params.put("objectType", objectType);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                SoapObject s_page = (SoapObject) accounts;
                if (s_page.getPropertyCount() != 0) {
                    // A new list is made for each non-empty reply; a bad row fails the whole
                    // reply.
                    checkers = new ArrayList();
                    for (int i = 0; i < s_page.getPropertyCount(); ++i) {
                        SoapObject soapobj = (SoapObject) s_page.getProperty(i);
                        KeyValueEntity keyValueEntity = new KeyValueEntity();
                        keyValueEntity.setKey(soapobj.getProperty("id").toString());
                        keyValueEntity.setValue(soapobj.getProperty("userName").toString());
                        checkers.add(keyValueEntity);
                    }
                    result.setChecked(true);
                    response.setResult(result);
                    response.setOrders(checkers);

                } else {
                    // An empty reply means there are no reviewers, and it gets its own fixed
                    // label.
                    result.setLabel("无审核人");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }


    /**
     * Searches members by the text sent as param under tree node nodeId and group type
     * groupTypeId. Each row becomes a ZTreeNodeEntity with name, numeric id and hrNumber, the last
     * stored in iconPath; the entries are returned as rooms in reply order.
     */
    @Override
    public MeetingRoomDetailEntity findMembers(String name, int id, int type) {
        methodName = "findMembers";
        endpointUrl = "https://service.example/app/ws/meetingRoomService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        params = new HashMap();
        // Created before the call and filled only on a non-empty reply, so rooms is set only on
        // success.
        List<ZTreeNodeEntity> conditions = new ArrayList<ZTreeNodeEntity>();
        params.put("param", name);
        params.put("nodeId", id);
        params.put("groupTypeId", type);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                SoapObject s_page = (SoapObject) accounts;
                if (s_page.getPropertyCount() != 0) {
                    DebugLog.logInfo(s_page.toString());
                    for (int i = 0; i < s_page.getPropertyCount(); ++i) {
                        ZTreeNodeEntity treeNodeEntity = new ZTreeNodeEntity();
                        SoapObject soapobj = (SoapObject) s_page.getProperty(i);
                        treeNodeEntity.setName(soapobj.getProperty("name").toString());
                        treeNodeEntity.setNodeId(Integer.parseInt(soapobj.getProperty("id").toString()));
                        treeNodeEntity.setIconPath(soapobj.getProperty("hrNumber").toString());
                        conditions.add(treeNodeEntity);
                    }
                    result.setChecked(true);
                    response.setResult(result);
                    response.setRooms(conditions);

                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Requests a verification code for loginName and the named action from the account service.
     * Only the reply's first property is read, and its text is stored in memo.
     */
    @Override
    public MeetingRoomDetailEntity getIdentifyingCode(String name, String actionName) {

        methodName = "getIdentifyingCode";
        endpointUrl = "https://service.example/app/ws/accountService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        params = new HashMap();
        params.put("loginName", name);
        params.put("actionName", actionName);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo("=======>" + s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    // If the first property is a nested object rather than a plain value, memo
                    // receives that object's text form.
                    response.setMemo(s_page.getProperty(0).toString());
                    result.setChecked(true);
                    response.setResult(result);

                } else {
                    // An empty reply gets its own fixed label saying the code could not be
                    // obtained.
                    result.setLabel("验证码获取失败");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;

    }

    /**
     * Fetches salary rows for loginName between startDate and endDate, authenticated by password
     * and secretPassword. It returns two parallel lists: SalaryEntity title and value pairs as
     * attendees, and formatted month labels as options. mContext is used only to read the
     * R.string.year text.
     */
    @Override
    public MeetingRoomDetailEntity getSalary(String loginName, String password, String startDate, String endDate, Context mContext, String secretPassword) {
        methodName = "getSalary";
        endpointUrl = "https://service.example/app/ws/salaryService?wsdl";
        result = new StatusEntity();
        response = new MeetingRoomDetailEntity();

        params = new HashMap();
        params.put("loginName", loginName);
        params.put("password", password);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("secretPassword", secretPassword);
        // Built before the call. salaries and salaryMonths each gain one entry per row in the same
        // iteration, so index i of each list refers to the same row.
        List<SalaryEntity> salaries = new ArrayList<SalaryEntity>();
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                SoapObject s_page = (SoapObject) accounts;
                if (s_page.getPropertyCount() != 0) {
                    DebugLog.logInfo("===工资=====" + s_page.toString());
                    salaryMonths = new ArrayList<>();
                    for (int i = 0; i < s_page.getPropertyCount(); ++i) {
                        SoapObject soapobj = (SoapObject) s_page.getProperty(i);
                        String date = soapobj.getProperty("month").toString();
                        // The month is split after its fourth character, with the localized year
                        // text between the two parts: a six-character value abcdef gives abcd,
                        // then the year text, then ef. A value shorter than four characters throws
                        // StringIndexOutOfBoundsException and fails the whole reply.
                        salaryMonths.add(date.substring(0, 4) + mContext.getString(R.string.year) + date.substring(4));
                        SalaryEntity salaryEntity = new SalaryEntity();
                        salaryEntity.setTitle(soapobj.getProperty("title").toString());
                        // salary is kept as text and is not parsed.
                        salaryEntity.setValue(soapobj.getProperty("salary").toString());
                        salaries.add(salaryEntity);
                    }
                    result.setChecked(true);
                    response.setResult(result);
                    response.setAttendees(salaries);
                    response.setOptions(salaryMonths);

                } else {
                    result.setLabel("没有数据!");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Logs in with name and password. code is added at index 3 only when sendCode is true. The parsed
     * user details are returned as config.
     */
    @Override
    public MeetingRoomDetailEntity login(String name, String password, String code, boolean sendCode) {

        methodName = "login";
        endpointUrl = "https://service.example/app/ws/accountService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();

        // LoginRequest is filled by index: 0 holds the name, 1 the password and 3 the code. Index
        // 2 keeps its default here.
        accountRequest = new LoginRequest();
        params = new HashMap();
        accountRequest.setProperty(0, name);
        accountRequest.setProperty(1, password);
        if (sendCode) {
            accountRequest.setProperty(3, code);
        }
        // The request goes as one complex parameter named loginUser, the same name that
        // setNewPassword and updatePersonalAccountInfo use.
        params.put("loginUser", accountRequest);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            // A null reply throws NullPointerException here and goes to the outer catch before any
            // parsing.
            DebugLog.logDebug(accounts.toString());
            try {
                SoapObject s_page = (SoapObject) accounts;

                if (s_page.getPropertyCount() != 0) {
                    MeetingDetailEntity meetingEntity = new MeetingDetailEntity();
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    // The user id is written into the ApplicationVariable singleton as
                    // selectedIndex before the rest is parsed. It stays written even when a later
                    // field fails and the login reports failure.
                    ApplicationVariable.getInstance().setSelectedIndex(Integer.parseInt(soapobj.getProperty("id").toString()));
                    // receiveMode is a nested object, and its id goes to seats.
                    SoapObject s_page1 = (SoapObject) soapobj.getProperty("receiveMode");
                    meetingEntity.setSeats(Integer.valueOf(s_page1.getProperty("id").toString()));
                    DebugLog.logDebug(soapobj.toString());
                    // staffInfo is required and holds most of the user details. Its gender.id goes
                    // to total and its own id to rank.
                    SoapObject soapobj3 = (SoapObject) soapobj.getProperty("staffInfo");
                    DebugLog.logDebug(soapobj3.toString());
                    SoapObject soapobj1 = (SoapObject) soapobj3.getProperty("gender");
                    meetingEntity.setTotal(Integer.parseInt(soapobj1.getProperty("id").toString()));
                    meetingEntity.setRank(Integer.valueOf(soapobj3.getProperty("id").toString()));
                    // Organisation names: subCompany goes to remark, department to heading and
                    // hrGroup to description. Each of these nested objects must be present.
                    SoapObject soapobj2 = (SoapObject) soapobj3.getProperty("subCompany");
                    meetingEntity.setRemark(soapobj2.getProperty("name").toString());
                    SoapObject soapobj5 = (SoapObject) soapobj3.getProperty("department");
                    meetingEntity.setHeading(soapobj5.getProperty("name").toString());
                    SoapObject soapobj4 = (SoapObject) soapobj3.getProperty("hrGroup");
                    meetingEntity.setDescription(soapobj4.getProperty("name").toString());
                    // staffName goes to code, hrNumber to title and csTelephoneNumber to subtitle;
                    // all three are required.
                    meetingEntity.setCode(soapobj3.getProperty("staffName").toString());
                    meetingEntity.setTitle(soapobj3.getProperty("hrNumber").toString());
                    meetingEntity.setSubtitle(soapobj3.getProperty("csTelephoneNumber").toString());
                    // permissions comes from the top-level row and is kept as text.
                    meetingEntity.setNote(soapobj.getProperty("permissions").toString());
                  // Boolean.parseBoolean is true only for the text true in any case, and it never
                  // throws. A malformed flag therefore reads as false instead of failing the
                  // login.
                  meetingEntity.setActive(Boolean.parseBoolean(soapobj.getProperty("setSecretPassword").toString()));


                    String location;
                    try {
                        // mailAddress is the only optional user field; without it, caption is
                        // empty text.
                        location = soapobj3.getProperty("mailAddress").toString();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        location = "";
                    }

                    meetingEntity.setCaption(location);


                    result.setChecked(true);
                    response.setResult(result);
                    response.setConfig(meetingEntity);
                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {

                // Unlike most catches in this class, this one prints no trace before treating the
                // reply as a fault.
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }


    /**
     * Submits loginName's answers for one questionnaire and returns only the StatusEntity. The
     * reply's first row decides the outcome: success true sets checked, otherwise resultMsg
     * becomes the label.
     */
    @Override
    public StatusEntity saveQuestionnaireAnswers(String name, int id, ArrayList list) {
        methodName = "saveQuestionnaireAnswers";
        endpointUrl = "https://service.example/app/ws/surveyService?wsdl";


        result = new StatusEntity();

        params = new HashMap();
        params.put("loginName", name);
        params.put("questionnaireId", id);
        // Each answer gets its own key with its index appended; for example, three answers become
        // feedBacksAppList#0, #1 and #2. A single shared key would leave only the last answer in
        // the HashMap. An empty list sends just loginName and questionnaireId.
        for (int i = 0; i < list.size(); i++) {
            params.put("feedBacksAppList#" + i, list.get(i));
        }

        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                SoapObject s_page = (SoapObject) accounts;

                if (s_page.getPropertyCount() != 0) {
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    // Boolean.valueOf is true only for the text true in any case. Any other value
                    // counts as failure, and resultMsg must then be present.
                    boolean success = Boolean.valueOf(soapobj.getProperty("success").toString());
                    if (success) {
                        result.setChecked(true);
                    } else {
                        String str = soapobj.getProperty("resultMsg").toString();
                        result.setLabel(str);
                    }

                } else {
                    // An empty reply gets a fixed label; checked stays false.
                    result.setLabel("返回失败");
                }
            } catch (Exception ex) {

                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));

        }
        return result;
    }

    /**
     * Checks identifyCode for loginName against a questionnaire and a device number. The outcome
     * is decided, as in saveQuestionnaireAnswers, from the first row's success and resultMsg.
     */
    @Override
    public StatusEntity checkUser(String identifyCode, String loginName, int questionnaireId, String feedbackDeviceNo) {
        methodName = "checkUser";
        endpointUrl = "https://service.example/app/ws/surveyService?wsdl";
        result = new StatusEntity();

        params = new HashMap();
        params.put("identifyCode", identifyCode);
        params.put("loginName", loginName);
        params.put("questionnaireId", questionnaireId);
        params.put("feedbackDeviceNo", feedbackDeviceNo);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);

            try {
                SoapObject s_page = (SoapObject) accounts;

                // The null test here makes a null reply produce the fixed label below instead of
                // falling through to the catches.
                if (s_page != null && s_page.getPropertyCount() != 0) {
                    SoapObject s_school = (SoapObject) s_page.getProperty(0);
                    boolean success = Boolean.valueOf(s_school.getProperty("success").toString());
                    if (success) {
                        result.setChecked(true);
                    } else {
                        String str = s_school.getProperty("resultMsg").toString();
                        result.setLabel(str);
                    }
                } else {
                    // This label covers both a null and an empty reply.
                    result.setLabel("活动接入码输入失败");
                }

            } catch (Exception ex) {

                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
        }
        return result;
    }

    /**
     * Sets a new password for userName, proven by identifyCode. It uses the same loginUser
     * structure as login, with indexes 0, 1 and 3 filled.
     */
    @Override
    public StatusEntity setNewPassword(String userName, String password, String identifyCode) {

        methodName = "setNewPassword";
        endpointUrl = "https://service.example/app/ws/accountService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();

        accountRequest = new LoginRequest();
        params = new HashMap();
        accountRequest.setProperty(0, userName);
        accountRequest.setProperty(1, password);
        accountRequest.setProperty(3, identifyCode);
        params.put("loginUser", accountRequest);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo("=======>" + s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    Object s_page1 = s_page.getProperty(0);
                    // Success requires the first property's text to equal success exactly. Any
                    // other value leaves checked false and sets no label.
                    if (s_page1.toString().equals("success")) {
                        result.setChecked(true);
                    }
                } else {
                    // An empty reply gets a fixed label saying the change failed.
                    result.setLabel("修改失败");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
        }
        return result;
    }

    /**
     * Changes a meeting order's state, with a cancel reason, on behalf of loginName. All four
     * values are sent as strings.
     */
    @Override
    public StatusEntity editMeetingOrder(String meetingId, String cancelReason, String state, String loginName) {

        methodName = "editMeetingOrder";
        endpointUrl = "https://service.example/app/ws/meetingRoomService?wsdl";
        result = new StatusEntity();
        params = new HashMap();
        params.put("mId", meetingId);
        params.put("mCancelReason", cancelReason);
        params.put("mState", state);
        params.put("loginName", loginName);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {

                    // Success is a substring test on the reply's whole text, not a check of a
                    // named field. A reply without the word leaves checked false with no label.
                    if (s_page.toString().contains("success")) {
                        result.setChecked(true);
                    }
                } else {
                    // An empty reply gets a fixed label saying the review failed.
                    result.setLabel("审核失败");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
        }
        return result;

    }

    /**
     * Registers a secret password for loginName together with the key material, salt and
     * verification code the caller prepared. The seven values are sent unchanged as separate
     * parameters, and the outcome comes from the first row's success and resultMsg.
     */
    @Override
    public StatusEntity setSecretPassword(String loginName, String secretPwd, String pubKey,
                                         String privateKey, String salt, String keySign, String verifyCode) {

        methodName = "setSecretPassword";
        endpointUrl = "https://service.example/app/ws/accountService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();

        params = new HashMap();
        params.put("loginName", loginName);
        params.put("secretPwd", secretPwd);
        params.put("pubKey", pubKey);
        params.put("privateKey", privateKey);
        params.put("salt", salt);
        params.put("keySign", keySign);
        params.put("verifyCode", verifyCode);

        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    boolean success = Boolean.valueOf(soapobj.getProperty("success").toString());
                    if (success) {
                        result.setChecked(true);
                    } else {
                        String str = soapobj.getProperty("resultMsg").toString();
                        result.setLabel(str);
                    }
                } else {
                    // An empty reply gets a fixed label saying the setting failed.
                    result.setLabel("设置失败！");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
        }
        return result;
    }

    /**
     * Books a meeting by folding a list of MeetingInfoBasic items into one MeetingInfo, sent as
     * meetingInfos. The loop runs before the try, so an element of another type throws
     * ClassCastException to the caller.
     */
    @Override
    public StatusEntity orderMeeting(List mlist) {
        methodName = "orderMeeting";
        endpointUrl = "https://service.example/app/ws/meetingRoomService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();

        params = new HashMap();
        // Stays null for an empty list, and null is then sent as meetingInfos.
        MeetingInfo meetingInfo = null;
        for (int i = 0; i < mlist.size(); i++) {

            MeetingInfoBasic meetingInfoBasic = (MeetingInfoBasic) mlist.get(i);
            // An item with sequence 1 starts a new MeetingInfo and replaces any built so far.
            if (meetingInfoBasic.getSequence() == 1) {
                meetingInfo = new MeetingInfo();
                Room room = new Room();
                // MeetingInfo indexes: 0 holds a Room with the type, 1 location, 2 organizer, 3
                // code, 4 owner, 5 level, 6 attachment, 7 a Staff with the contact at its index 4,
                // and 8 duration.
                room.setProperty(0, meetingInfoBasic.getType());
                meetingInfo.setProperty(0, room);
                meetingInfo.setProperty(1, meetingInfoBasic.getLocation());
                meetingInfo.setProperty(2, meetingInfoBasic.getOrganizer());
                meetingInfo.setProperty(3, meetingInfoBasic.getCode());
                meetingInfo.setProperty(4, meetingInfoBasic.getOwner());
                meetingInfo.setProperty(5, meetingInfoBasic.getLevel());
                meetingInfo.setProperty(6, meetingInfoBasic.getAttachment());
                Staff staff = new Staff();
                staff.setProperty(4, meetingInfoBasic.getContact());
                meetingInfo.setProperty(7, staff);
                meetingInfo.setProperty(8, meetingInfoBasic.getDuration());

            } else if (meetingInfo != null) {
                // Each later item sets index 9 to an IdHolder with its own type, replacing the
                // previous holder. For items with sequences 1, 2 and 3 and types a, b and c, the
                // request carries the first item's fields and a holder for c.
                IdHolder holder = new IdHolder();
                holder.setProperty(0, meetingInfoBasic.getType());
                meetingInfo.setProperty(9, holder);
            } else {
                // When the first item has a sequence other than 1, it builds all the fields from
                // itself and also sets index 9 from its own type.
                meetingInfo = new MeetingInfo();
                Room room = new Room();
                room.setProperty(0, meetingInfoBasic.getType());
                meetingInfo.setProperty(0, room);
                meetingInfo.setProperty(1, meetingInfoBasic.getLocation());
                meetingInfo.setProperty(2, meetingInfoBasic.getOrganizer());
                meetingInfo.setProperty(3, meetingInfoBasic.getCode());
                meetingInfo.setProperty(4, meetingInfoBasic.getOwner());
                meetingInfo.setProperty(5, meetingInfoBasic.getLevel());
                meetingInfo.setProperty(6, meetingInfoBasic.getAttachment());
                Staff staff = new Staff();
                staff.setProperty(4, meetingInfoBasic.getContact());
                meetingInfo.setProperty(7, staff);
                meetingInfo.setProperty(8, meetingInfoBasic.getDuration());
                IdHolder holder = new IdHolder();
                holder.setProperty(0, meetingInfoBasic.getType());
                meetingInfo.setProperty(9, holder);
            }

        }
        // Only one MeetingInfo is sent, whatever the list size.
        params.put("meetingInfos", meetingInfo);

        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    boolean success = Boolean.valueOf(soapobj.getProperty("success").toString());
                    if (success) {
                        result.setChecked(true);
                    } else {
                        String str = soapobj.getProperty("resultMsg").toString();
                        result.setLabel(str);
                    }
                } else {
                    result.setLabel("没有数据");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                // Logs the fault text before it is copied into the label.
                DebugLog.logInfo("falut======>" + soapFault.faultstring.toString());
                result.setLabel(soapFault.faultstring.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
        }
        return result;
    }

    /**
     * Records a review of a notice (its state, the second reviewer's id, a reason and the
     * reviewer's loginName) through the notice service's WithApp operation.
     */
    @Override
    public StatusEntity checkNotice(int noticeId, int noticeState, int secondCheckerId, String checkReason, String loginName) {
        methodName = "checkNoticeWithApp";
        endpointUrl = "https://service.example/app/ws/noticeService?wsdl";
        result = new StatusEntity();

        params = new HashMap();
        params.put("noticeId", noticeId);
        params.put("noticeState", noticeState);
        params.put("secondCheckerId", secondCheckerId);
        params.put("checkReason", checkReason);
        params.put("loginName", loginName);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo("审核==========" + s_page.toString());
                if (s_page.getPropertyCount() != 0) {

                    // Same rule as in editMeetingOrder: the word "success" anywhere in the reply
                    // text marks success.
                    if (s_page.toString().contains("success")) {
                        result.setChecked(true);
                    }
                } else {
                    // An empty reply gets a fixed label saying the review failed.
                    result.setLabel("审核失败");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
        }
        return result;
    }

    /**
     * Cancels meeting meetingId for staffId with a reason, passing isNoteMember through as an int.
     * The operation name and the cancleReason key are spelled exactly as the request sends them,
     * so renaming either one changes the request.
     */
    @Override
    public StatusEntity cancelMeeting(int meetingId, int staffId, String cancelReason, int isNoteMember) {
        methodName = "cancleMeeting";
        endpointUrl = "https://service.example/app/ws/meetingRoomService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();

        params = new HashMap();
        params.put("meetingId", meetingId);
        params.put("staffId", staffId);
        params.put("cancleReason", cancelReason);
        params.put("isNoteMember", isNoteMember);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    boolean success = Boolean.valueOf(soapobj.getProperty("success").toString());
                    if (success) {
                        result.setChecked(true);
                    } else {
                        String str = soapobj.getProperty("resultMsg").toString();
                        result.setLabel(str);
                    }
                } else {
                    result.setLabel("没有数据");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
        }
        return result;
    }

    /**
     * Submits a review result (checkResult, failReason and checkId) for the object identified by
     * objectType and objectId. The service answers with its first property as text.
     */
    @Override
    public StatusEntity checkQuestionnaireOrMessage(String name, int objectType, int objectId, int checkResult, String failReason, int checkId) {
        methodName = "checkQuestionnaireOrMessage";
        endpointUrl = "https://service.example/app/ws/surveyService?wsdl";
        result = new StatusEntity();

        params = new HashMap();
        params.put("loginName", name);
        params.put("objectType", objectType);
        params.put("id", objectId);
        params.put("failReason", failReason);
        params.put("checkId", checkId);
        params.put("checkResult", checkResult);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;

                if (s_page.getPropertyCount() != 0) {
                    Object s_page1 = s_page.getProperty(0);
                    // Exactly success sets checked. Any other first value becomes the label, so
                    // the service's own message reaches the user.
                    if (s_page1.toString().equals("success")) {
                        result.setChecked(true);
                    } else {
                        result.setLabel(s_page.getProperty(0).toString());
                    }
                } else {
                    // An empty reply gets a fixed label saying the rejection failed.
                    result.setLabel("拒绝失败");
                }
            } catch (Exception ex) {
                // No trace is printed; the reply is treated as a fault directly.
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
        }
        return result;
    }

    /**
     * Saves the user's phone, mail address and notification choices. It builds the loginUser
     * structure with a PersonalAccountRequest and a Staff nested inside it, and sends an empty
     * oldPassword alongside.
     */
    @Override
    public StatusEntity updatePersonalAccountInfo(String loginName, int userId, int reserved, String telephoneNumber, String mailAddress, boolean firstReceiveMode, boolean secondReceiveMode) {
        methodName = "updatePersonalAccountInfo";
        endpointUrl = "https://service.example/app/ws/accountService?wsdl";
        result = new StatusEntity();

        accountRequest = new LoginRequest();
        // Indexes 1 and 3 are sent as empty text, and index 2 carries userId.
        accountRequest.setProperty(0, loginName);
        accountRequest.setProperty(1, "");
        accountRequest.setProperty(2, userId);
        accountRequest.setProperty(3, "");
        PersonalAccountRequest pa = new PersonalAccountRequest();
        // The two switches combine into one receive-mode number: both true gives 3, only the first
        // gives 1, only the second gives 2, and neither leaves index 0 unset. For example, first
        // true and second false sends 1.
        if (firstReceiveMode && secondReceiveMode) {
            pa.setProperty(0, 3);
        } else if (firstReceiveMode) {
            pa.setProperty(0, 1);

        } else if (secondReceiveMode) {
            pa.setProperty(0, 2);
        }
        accountRequest.setProperty(4, pa);
        // Staff carries the phone at index 2 and the mail address at index 3.
        Staff staff = new Staff();
        staff.setProperty(2, telephoneNumber);
        staff.setProperty(3, mailAddress);
        accountRequest.setProperty(5, staff);
        params = new HashMap();
        params.put("loginUser", accountRequest);
        params.put("oldPassword", "");
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                if (s_page != null && s_page.getPropertyCount() != 0) {
                    // Success needs the first property to equal success; any other value leaves
                    // checked false without a label. A null or empty reply gets the fixed label
                    // below.
                    if (s_page.getProperty(0).toString().equals("success")) {
                        result.setChecked(true);
                    }
                } else {
                    result.setLabel("保存失败");
                }
            } catch (Exception ex) {
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
        }
        return result;
    }

    /**
     * Loads the details of one questionnaire into an ApplyEntity stored as detail, and puts
     * createrId into the response type.
     */
    @Override
    public MeetingRoomDetailEntity queryQuestionnaireInfoById(int id) {
        methodName = "queryQuestionnaireInfoById";
        endpointUrl = "https://service.example/app/ws/surveyService?wsdl";
        result = new StatusEntity();
        response = new MeetingRoomDetailEntity();

        params = new HashMap();
        params.put("id", id);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                SoapObject s_page = (SoapObject) accounts;
                if (s_page.getPropertyCount() != 0) {
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    ApplyEntity applyEntity = new ApplyEntity();
                    // id, questionnaireTitle and the numeric type are required.
                    applyEntity.setSequence(Integer.valueOf(soapobj.getProperty("id").toString()));
                    applyEntity.setTitle(soapobj.getProperty("questionnaireTitle").toString());
                    // Here questionnaireType is read as a plain number, whereas queryQuestionnairesByCondition reads
                    // it as a nested object with an id.
                    applyEntity.setLevel(Integer.valueOf(soapobj.getProperty("questionnaireType").toString()));
                    // isNeedVerifyCode, createrName, createDate and firstChecker are required and
                    // kept as text.
                    applyEntity.setNeedVerifyCode(soapobj.getProperty("isNeedVerifyCode").toString());
                    applyEntity.setCreatorName(soapobj.getProperty("createrName").toString());
                    applyEntity.setCreateDate(soapobj.getProperty("createDate").toString());
                    applyEntity.setFirstChecker(soapobj.getProperty("firstChecker").toString());
                    try {
                        // secondChecker is optional and falls back to empty text.
                        applyEntity.setSecondChecker(soapobj.getProperty("secondChecker").toString());
                    } catch (Exception ex) {
                        applyEntity.setSecondChecker("");
                    }
                    // startDate goes to reason and endDate to creator, as dates only; the list
                    // query, by contrast, appends the times.
                    applyEntity.setReason(soapobj.getProperty("startDate").toString());
                    applyEntity.setCreator(soapobj.getProperty("endDate").toString());
                    // questionnaireState is required and must be numeric.
                    applyEntity.setStatus(Integer.valueOf(soapobj.getProperty("questionnaireState").toString()));
                    try {
                        // remark is optional and falls back to empty text.
                        applyEntity.setRemark(soapobj.getProperty("remark").toString());
                    } catch (Exception ex) {
                        applyEntity.setRemark("");
                    }
                    result.setChecked(true);
                    response.setResult(result);
                    response.setDetail(applyEntity);
                    // createrId is required and must be numeric.
                    response.setType(Integer.valueOf(soapobj.getProperty("createrId").toString()));
                } else {
                    result.setLabel("没有数据!");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Lists the items waiting for review by loginName. Each row becomes a HashMap with objectId,
     * createrName and objectType as text, plus an objectTypeStr display label for known types. The
     * list goes into departments.
     */
    @Override
    public MeetingRoomDetailEntity queryCheckInfo(String loginName) {
        methodName = "queryCheckInfo";
        endpointUrl = "https://service.example/app/ws/surveyService?wsdl";
        result = new StatusEntity();
        response = new MeetingRoomDetailEntity();
        params = new HashMap();
        params.put("loginName", loginName);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logDebug(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    checkInfos = new ArrayList();
                    for (int i = 0; i < s_page.getPropertyCount(); ++i) {
                        SoapObject soapobj = (SoapObject) s_page.getProperty(i);
                        DebugLog.logDebug(soapobj.toString());
                        HashMap hashMap = new HashMap();
                        hashMap.put("objectId", soapobj.getProperty("objectId").toString());
                        hashMap.put("createrName", soapobj.getProperty("createrName").toString());
                        hashMap.put("objectType", soapobj.getProperty("objectType").toString());
                        // Types 1, 2, 4, 5 and 6 get a label naming the kind of review: SMS
                        // template, SMS, questionnaire, meeting room and notice. Any other type is
                        // added without an objectTypeStr key. objectType must be numeric, or the
                        // whole reply fails.
                        switch (Integer.valueOf(soapobj.getProperty("objectType").toString())) {
                            case 1:
                                hashMap.put("objectTypeStr", "短信模版审核");
                                break;
                            case 2:
                                hashMap.put("objectTypeStr", "短信审核");
                                break;
                            case 4:
                                hashMap.put("objectTypeStr", "问卷审核");
                                break;
                            case 5:
                                hashMap.put("objectTypeStr", "会议室审核");
                                break;
                            case 6:
                                hashMap.put("objectTypeStr", "通告审核");
                                break;
                        }
                        checkInfos.add(hashMap);
                    }
                    result.setChecked(true);
                    response.setResult(result);
                    response.setDepartments(checkInfos);

                } else {
                    result.setLabel("没有数据!");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Lists the questionnaires open to loginName on device feedbackDeviceNo. Rows map as in
     * queryQuestionnairesByCondition but with fewer fields and no level filter: title, id to
     * sequence, feedbackCount to type, startDate to attachment, and endDate followed by endTime to
     * creator.
     */
    @Override
    public MeetingRoomDetailEntity queryQuestionnairesWithUser(String feedbackDeviceNo, String loginName) {
        methodName = "queryQuestionnairesWithUser";
        endpointUrl = "https://service.example/app/ws/surveyService?wsdl";
        result = new StatusEntity();
        response = new MeetingRoomDetailEntity();

        params = new HashMap();
        params.put("feedbackDeviceNo", feedbackDeviceNo);
        params.put("loginName", loginName);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                if (s_page.getPropertyCount() != 0) {
                    // Shares the questionnaires field with queryQuestionnairesByCondition and
                    // replaces its contents.
                    questionnaires = new ArrayList();
                    DebugLog.logDebug(s_page.toString());
                    for (int i = 0; i < s_page.getPropertyCount(); ++i) {
                        SoapObject soapobj = (SoapObject) s_page.getProperty(i);
                        ApplyEntity applyEntity = new ApplyEntity();
                        applyEntity.setTitle(soapobj.getProperty("questionnaireTitle").toString());
                        applyEntity.setSequence(Integer.valueOf(soapobj.getProperty("id").toString()));
                        applyEntity.setType(Integer.valueOf(soapobj.getProperty("feedbackCount").toString()));
                        applyEntity.setAttachment(soapobj.getProperty("startDate").toString());
                        applyEntity.setCreator(soapobj.getProperty("endDate").toString() + soapobj.getProperty("endTime").toString());
                        questionnaires.add(applyEntity);
                    }
                    result.setChecked(true);
                    response.setResult(result);
                    response.setUsers(questionnaires);

                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Fetches an employee's duty rows between two dates by hrNumber. Each row becomes an
     * InfoEntity in plans, in reply order.
     */
    @Override
    public MeetingRoomDetailEntity getLocationAndDineList(String hrNumber, String startDate, String endDate) {
        methodName = "locationAndDineList";
        endpointUrl = "https://service.example/app/ws/locationAndDineWebService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        List<InfoEntity> infoEntities = new ArrayList<>();
        params = new HashMap();
        params.put("hrNumber", hrNumber);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);


            try {
                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    int propertyCount = s_page.getPropertyCount();
                    DebugLog.logInfo(propertyCount + "");
                    for (int i = 0; i < propertyCount; i++) {
                        InfoEntity infoEntity = new InfoEntity();
                        SoapObject soLocationAndDine = (SoapObject) s_page.getProperty(i);
                        DebugLog.logInfo("soLocationAndDine" + soLocationAndDine.toString());
                        // dutyDate is the only required field and goes to name.
                        infoEntity.setName(soLocationAndDine.getProperty("dutyDate").toString());

                        // Optional text fields fall back to empty text: stationNo goes to code,
                        // floorNumber to phone, columnNumber to email, classDetail to address and
                        // mealAllocation to remark.
                        try {
                            infoEntity.setCode(soLocationAndDine.getProperty("stationNo").toString());
                        } catch (Exception ex) {
                            infoEntity.setCode("");
                        }
                        try {
                            infoEntity.setPhone(soLocationAndDine.getProperty("floorNumber").toString());
                        } catch (Exception ex) {
                            infoEntity.setPhone("");
                        }
                        try {
                            infoEntity.setEmail(soLocationAndDine.getProperty("columnNumber").toString());
                        } catch (Exception ex) {
                            infoEntity.setEmail("");
                        }

                        try {
                            infoEntity.setAddress(soLocationAndDine.getProperty("classDetail").toString());


                        } catch (Exception ex) {
                            infoEntity.setAddress("");
                        }
                        try {

                            infoEntity.setRemark(soLocationAndDine.getProperty("mealAllocation").toString());
                        } catch (Exception ex) {
                            infoEntity.setRemark("");
                        }
                        try {
                            // Optional numbers fall back to -1 when they are absent or
                            // non-numeric: allocateId goes to total and statusId to pageNo.
                            infoEntity.setTotal(Integer.valueOf(soLocationAndDine.getProperty("allocateId").toString()));
                        } catch (Exception ex) {
                            infoEntity.setTotal(-1);
                        }
                        try {
                            infoEntity.setPageNo(Integer.valueOf(soLocationAndDine.getProperty("statusId").toString()));
                        } catch (Exception ex) {
                            infoEntity.setPageNo(-1);
                        }
                        infoEntities.add(infoEntity);

                    }
                    result.setChecked(true);
                    response.setResult(result);
                    response.setPlans(infoEntities);
                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Chooses station stationId for allocation allocateId. The outcome comes from the first row's
     * success and resultMsg.
     */
    @Override
    public StatusEntity doStationSelect(int allocateId, int stationId) {
        methodName = "doStationSelect";
        endpointUrl = "https://service.example/app/ws/locationAndDineWebService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();

        params = new HashMap();
        params.put("allocateId", allocateId);
        params.put("stationId", stationId);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    boolean success = Boolean.valueOf(soapobj.getProperty("success").toString());
                    if (success) {
                        result.setChecked(true);
                    } else {
                        String str = soapobj.getProperty("resultMsg").toString();
                        result.setLabel(str);
                    }
                } else {
                    result.setLabel("没有数据");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
        }
        return result;
    }

    /**
     * Replaces the secret password of loginName. The old and new secret passwords, new private
     * key, new key signature, verification code and salt are sent unchanged as separate
     * parameters.
     */
    @Override
    public StatusEntity modifySecretPassword(String loginName, String oldSecretPwd, String newSecretPwd, String newPrivateKey, String newKeySign, String verifyCode, String salt) {
        methodName = "modifySecretPassword";
        endpointUrl = "https://service.example/app/ws/accountService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        params = new HashMap();
        params.put("loginName", loginName);
        params.put("oldSecretPwd", oldSecretPwd);
        params.put("newSecretPwd", newSecretPwd);
        params.put("newPrivateKey", newPrivateKey);
        params.put("newKeySign", newKeySign);
        params.put("verifyCode", verifyCode);
        params.put("salt", salt);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                // Logging before the cast makes a null reply fail here, inside the inner try. Its
                // catch then fails on the null fault and passes control to the outer catch.
                DebugLog.logInfo("==========" + accounts.toString());
                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    boolean success = Boolean.valueOf(soapobj.getProperty("success").toString());
                    if (success) {
                        result.setChecked(true);
                    } else {
                        String str = soapobj.getProperty("resultMsg").toString();
                        result.setLabel(str);
                    }
                } else {
                    result.setLabel("修改失败！");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
        }
        return result;

    }

    /**
     * Lists the stations selectable for allocation id, grouped by reply row: persons receives one
     * list of StationEntity per row, in reply order.
     */
    @Override
    public MeetingRoomDetailEntity getAppSelectStations(int id) {
        methodName = "getAppSelectStations";
        endpointUrl = "https://service.example/app/ws/locationAndDineWebService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        params = new HashMap();
        List<List<StationEntity>> entities = new ArrayList<>();
        params.put("allocateId", id);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    for (int i = 0; i < s_page.getPropertyCount(); ++i) {
                        SoapObject soapobj = (SoapObject) s_page.getProperty(i);
                        List<StationEntity> entityList = new ArrayList<>();
                        DebugLog.logInfo(soapobj.toString() + "========");
                        // Station entries start at property index 5. The first five properties of
                        // each row are skipped by position, and each property from index 5 on must
                        // be a station object. A row with 8 properties gives stations from indexes
                        // 5, 6 and 7; a row with 5 or fewer gives an empty list.
                        for (int k = 5; k < soapobj.getPropertyCount(); k++) {
                            StationEntity stationEntity = new StationEntity();
                            SoapObject mSingle = (SoapObject) soapobj.getProperty(k);
                            // Mapping: allocateId goes to stationId, fieldName to name, floorNo to
                            // capacity, columnNo to floor, stationId to seats, stationNo to
                            // location, stationCategoryId to status and staffId to address. All
                            // are required.
                            stationEntity.setStationId(Integer.valueOf(mSingle.getProperty("allocateId").toString()));
                            stationEntity.setName(mSingle.getProperty("fieldName").toString());
                            stationEntity.setCapacity(Integer.valueOf(mSingle.getProperty("floorNo").toString()));
                            stationEntity.setFloor(Integer.valueOf(mSingle.getProperty("columnNo").toString()));
                            stationEntity.setSeats(Integer.valueOf(mSingle.getProperty("stationId").toString()));
                            stationEntity.setLocation(mSingle.getProperty("stationNo").toString());
                            stationEntity.setStatus(Integer.valueOf(mSingle.getProperty("stationCategoryId").toString()));
                            stationEntity.setAddress(mSingle.getProperty("staffId").toString());
                            try {
                                // staffName is optional and falls back to empty text.
                                stationEntity.setRemark(mSingle.getProperty("staffName").toString());
                            } catch (Exception ex) {
                                stationEntity.setRemark("");
                            }

                            entityList.add(stationEntity);
                        }
                        entities.add(entityList);

                    }
                    result.setChecked(true);
                    response.setResult(result);
                    response.setPersons(entities);
                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Loads the duty assignment of loginName into a MeetingDetailEntity returned as config. The
     * group name goes to description, the super group to label, the schedule number to summary,
     * and the duty staff's name and hrNumber to code and title.
     */
    @Override
    public MeetingRoomDetailEntity findDutyInfoByLoginName(String loginName) {
        methodName = "findDutyInfoByLoginName";
        endpointUrl = "https://service.example/app/ws/locationAndDineWebService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        params = new HashMap();
        params.put("loginName", loginName);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page1 = (SoapObject) accounts;
                if (s_page1.getPropertyCount() != 0) {
                    // Checked is set before parsing so that the dutyGroup test below can turn it
                    // off while the rest of the record is still returned.
                    result.setChecked(true);
                    MeetingDetailEntity meetingEntity = new MeetingDetailEntity();
                    SoapObject soapobj = (SoapObject) s_page1.getProperty(0);
                    DebugLog.logInfo("result" + soapobj.toString());

                    try {
                        SoapObject groupObject = (SoapObject) soapobj.getProperty("dutyGroup");
                        meetingEntity.setDescription(groupObject.getProperty("name").toString());
                    } catch (Exception ex) {
                        // Without dutyGroup, the call reports failure with a fixed message saying
                        // only group leaders and members can query their own allocation. Parsing
                        // still goes on, and config is still filled.
                        meetingEntity.setDescription("");
                        result.setChecked(false);
                        result.setLabel("目前仅支持组长和组员查询自己的分配信息 ！");
                    }
                    try {
                        // superGroup is optional and falls back to empty text.
                        SoapObject groupObject1 = (SoapObject) soapobj.getProperty("superGroup");
                        meetingEntity.setLabel(groupObject1.getProperty("name").toString());

                    } catch (Exception ex) {
                        meetingEntity.setLabel("");
                    }             try {

                        // scheduleNo is optional and falls back to empty text.
                        meetingEntity.setSummary(soapobj.getProperty("scheduleNo").toString());

                    } catch (Exception ex) {
                        meetingEntity.setSummary("");
                    }


                    // dutyStaff and its staffName and hrNumber are required. Without them the
                    // parse fails and the outer catch clears checked and sets the label.
                    SoapObject dutyStaff = (SoapObject) soapobj.getProperty("dutyStaff");

                    meetingEntity.setCode(dutyStaff.getProperty("staffName").toString());
                    meetingEntity.setTitle(dutyStaff.getProperty("hrNumber").toString());
                    // Both result and config are stored even when the dutyGroup test failed.
                    response.setResult(result);
                    response.setConfig(meetingEntity);

                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A record that failed to parse after checked was set is no success either.
            result.setChecked(false);
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Loads the notice content into schedule.
     */
    @Override
    public MeetingRoomDetailEntity getNoticeContentById(String noticeId, String loginName) {
        methodName = "getNoticeContentByIdWithApp";
        endpointUrl = "https://service.example/app/ws/noticeService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        params = new HashMap();
        params.put("noticeId", noticeId);
        params.put("loginName", loginName);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    EmployeeEntity employeeEntity = new EmployeeEntity();
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    // noticeTitle goes to idCard and noticeText to address; both are required.
                    employeeEntity.setIdCard(soapobj.getProperty("noticeTitle").toString());
                    employeeEntity.setAddress(soapobj.getProperty("noticeText").toString());
                    String str = soapobj.getProperty("startDateTime").toString();
                    // Every semicolon is removed from the start time before it is stored as
                    // departmentName; for example, x;y; becomes xy.
                    if (str.contains(";")) {
                        str = str.replace(";", "");
                    }
                    employeeEntity.setDepartmentName(str);
                    // isValid must be numeric. checkReason is required and goes to userName.
                    employeeEntity.setCount(Integer.valueOf(soapobj.getProperty("isValid").toString()));
                    employeeEntity.setUserName(soapobj.getProperty("checkReason").toString());
                    result.setChecked(true);
                    response.setResult(result);
                    response.setSchedule(employeeEntity);

                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Lists the station fields for staffId as PlaceEntity id and name pairs, wrapped in one
     * ListPlaceEntity that is set as place.
     */
    @Override
    public MeetingRoomDetailEntity getStationField(int staffId) {
        methodName = "getStationField";
        endpointUrl = "https://service.example/app/ws/meetingRoomService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        params = new HashMap();
        ListPlaceEntity placeEntity = new ListPlaceEntity();
        List<PlaceEntity> entityList = new ArrayList<>();
        params.put("staffId", staffId);

        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    for (int i = 0; i < s_page.getPropertyCount(); ++i) {
                        PlaceEntity entity = new PlaceEntity();
                        SoapObject soapobj = (SoapObject) s_page.getProperty(i);
                        entity.setId(Integer.valueOf(soapobj.getProperty("id").toString()));
                        entity.setName(soapobj.getProperty("name").toString());
                        entityList.add(entity);
                    }
                    result.setChecked(true);
                    response.setResult(result);
                    // The list is attached only on success; on failure, place stays unset.
                    placeEntity.setPlaces(entityList);
                    response.setPlace(placeEntity);
                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Calls the same service method as getMeetingInfoById but sends mId as a string and maps the reply
     * into different MeetingRoomInfo fields. All fields here are required.
     */
    @Override
    public MeetingRoomDetailEntity getMeetingCheckInfo(String meetingId) {
        methodName = "getMeegtingInfoById";
        endpointUrl = "https://service.example/app/ws/meetingRoomService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        params = new HashMap();
        MeetingRoomInfo meetingEntity = new MeetingRoomInfo();
        params.put("mId", meetingId);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    // mId goes to roomCode and mrTel to owner.
                    meetingEntity.setRoomCode(soapobj.getProperty("mId").toString());
                    meetingEntity.setOwner(soapobj.getProperty("mrTel").toString());

                    // mTitle goes to building, mApplicant to campus, mMainMember to address,
                    // mDateTime to extra, mTimeInfo to image and mState to remark.
                    meetingEntity.setBuilding(soapobj.getProperty("mTitle").toString());
                    meetingEntity.setCampus(soapobj.getProperty("mApplicant").toString());
                    meetingEntity.setAddress(soapobj.getProperty("mMainMember").toString());
                    meetingEntity.setExtra(soapobj.getProperty("mDateTime").toString());

                    meetingEntity.setImage(soapobj.getProperty("mTimeInfo").toString());
                    meetingEntity.setRemark(soapobj.getProperty("mState").toString());

                    result.setChecked(true);
                    response.setResult(result);
                    response.setRoom(meetingEntity);

                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Fetches the stored private key and salt for userName, authenticated by password. Both are
     * required and are set directly on the response: privateKey as remark and salt as name.
     */
    @Override
    public MeetingRoomDetailEntity getPrivateKey(String userName, String password) {
        methodName = "getPrivateKey";
        endpointUrl = "https://service.example/app/ws/accountService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        params = new HashMap();
        params.put("loginName", userName);
        params.put("password", password);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                if (s_page.getPropertyCount() != 0) {
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    String privateKey = soapobj.getProperty("privateKey").toString();
                    String salt = soapobj.getProperty("salt").toString();
                    result.setChecked(true);
                    response.setResult(result);
                    response.setRemark(privateKey);
                    response.setName(salt);
                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Loads the organisation tree visible to staffId. parseTree builds it from the whole reply,
     * and it is returned as tree.
     */
    @Override
    public MeetingRoomDetailEntity getOrganizations(int id) {
        methodName = "getOrganizations";
        endpointUrl = "https://service.example/app/ws/meetingRoomService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();

        params = new HashMap();
        params.put("staffId", id);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                SoapObject s_page = (SoapObject) accounts;
                if (s_page.getPropertyCount() != 0) {
                    ZTreeNodeEntity zTreeNodeEntity = parseTree(s_page);
                    // parseTree swallows per-item failures, so any non-empty reply reports
                    // success, even one from which no node could be read.
                    result.setChecked(true);
                    response.setResult(result);
                    response.setTree(zTreeNodeEntity);
                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Loads the full record of one notice into an EmployeeEntity set as schedule. All ten fields
     * read are required.
     */
    @Override
    public MeetingRoomDetailEntity getNoticeDetailById(String noticeId) {
        methodName = "getNoticeDetailByIdWithApp";
        endpointUrl = "https://service.example/app/ws/noticeService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        params = new HashMap();
        EmployeeEntity employeeEntity = new EmployeeEntity();
        params.put("noticeId", noticeId);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    // createrId goes to rank, createrName to userName, createDate to
                    // departmentName, noticeTitle to idCard, state to phone and stateId to age.
                    // Further down, endDate goes to postName, firstCheckerName to email,
                    // noticeText to address and checkLevel to level.
                    employeeEntity.setRank(Integer.parseInt(soapobj.getProperty("createrId").toString()));
                    employeeEntity.setUserName(soapobj.getProperty("createrName").toString());
                    employeeEntity.setDepartmentName(soapobj.getProperty("createDate").toString());
                    employeeEntity.setIdCard(soapobj.getProperty("noticeTitle").toString());
                    employeeEntity.setPhone(soapobj.getProperty("state").toString());
                    employeeEntity.setAge(Integer.parseInt(soapobj.getProperty("stateId").toString()));
                    employeeEntity.setPostName(soapobj.getProperty("endDate").toString());
                    employeeEntity.setEmail(soapobj.getProperty("firstCheckerName").toString());
                    employeeEntity.setAddress(soapobj.getProperty("noticeText").toString());
                    employeeEntity.setLevel(Integer.parseInt(soapobj.getProperty("checkLevel").toString()));
                    result.setChecked(true);
                    response.setResult(result);
                    response.setSchedule(employeeEntity);
                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Lists the meetings booked by staffId, one MeetingRoomInfo per row, returned as ids in reply
     * order.
     */
    @Override
    public MeetingRoomDetailEntity findMyOrders(int id) {

        methodName = "findMyOrders";
        endpointUrl = "https://service.example/app/ws/meetingRoomService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        params = new HashMap();
        List<MeetingRoomInfo> roomInfos = new ArrayList<>();
        params.put("staffId", id);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {
                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    for (int i = 0; i < s_page.getPropertyCount(); ++i) {
                        SoapObject soapobj = (SoapObject) s_page.getProperty(i);
                        MeetingRoomInfo meetingRoomInfo = new MeetingRoomInfo();
                        DebugLog.logInfo(soapobj.toString() + "========");
                        meetingRoomInfo.setRoomCode(soapobj.getProperty("id").toString());// 会议id
                        // meetingRoom and meetingState are nested objects: the room's name goes to
                        // name and the state's content to remark. meetingDate goes to phone,
                        // startTime to manager, endTime to notes and meetingTitle to building.
                        SoapObject soapobj1 = (SoapObject) soapobj.getProperty("meetingRoom");
                        meetingRoomInfo.setName(soapobj1.getProperty("name").toString());
                        meetingRoomInfo.setPhone(soapobj.getProperty("meetingDate").toString());
                        meetingRoomInfo.setManager(soapobj.getProperty("startTime").toString());
                        meetingRoomInfo.setNotes(soapobj.getProperty("endTime").toString());
                        SoapObject soapobj2 = (SoapObject) soapobj.getProperty("meetingState");
                        meetingRoomInfo.setRemark(soapobj2.getProperty("content").toString());
                        meetingRoomInfo.setBuilding(soapobj.getProperty("meetingTitle").toString());
                        roomInfos.add(meetingRoomInfo);
                    }
                    result.setChecked(true);
                    response.setResult(result);
                    response.setIds(roomInfos);
                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Lists published notices for loginName. token holds the notice id, and startDateTime has its
     * semicolons removed as in getNoticeContentById.
     */
    @Override
    public MeetingRoomDetailEntity getNoticesPublished(String loginName) {
        methodName = "getNoticesPublishedWithApp";
        endpointUrl = "https://service.example/app/ws/noticeService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();

        params = new HashMap();
        params.put("loginName", loginName);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    List<EmployeeEntity> employeeEntities = new ArrayList<>();
                    for (int i = 0; i < s_page.getPropertyCount(); ++i) {
                        EmployeeEntity employeeEntity = new EmployeeEntity();
                        SoapObject soapobj = (SoapObject) s_page.getProperty(i);
                        // noticeTitle goes to idCard; both it and id are required.
                        employeeEntity.setIdCard(soapobj.getProperty("noticeTitle").toString());
                        employeeEntity.setToken(soapobj.getProperty("id").toString());
                        String str = soapobj.getProperty("startDateTime").toString();
                        if (str.contains(";")) {
                            str = str.replace(";", "");
                        }
                        employeeEntity.setDepartmentName(str);
                        employeeEntity.setDepartmentName(str);
                        // isValid must be numeric; it goes to count.
                        employeeEntity.setCount(Integer.valueOf(soapobj.getProperty("isValid").toString()));
                        employeeEntities.add(employeeEntity);
                    }
                    result.setChecked(true);
                    response.setResult(result);
                    response.setItems(employeeEntities);
                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

    /**
     * Loads one meeting by numeric id into a MeetingRoomInfo set as room. It uses the same
     * operation as getMeetingCheckInfo, but with a mapping that tolerates several missing fields.
     */
    @Override
    public MeetingRoomDetailEntity getMeetingInfoById(int id) {

        methodName = "getMeegtingInfoById";
        endpointUrl = "https://service.example/app/ws/meetingRoomService?wsdl";
        response = new MeetingRoomDetailEntity();
        result = new StatusEntity();
        params = new HashMap();
        MeetingRoomInfo meetingRoomInfo = new MeetingRoomInfo();
        params.put("mId", id);
        Object accounts = null;
        try {
            accounts = callSoap(methodName, endpointUrl, params);
            try {

                SoapObject s_page = (SoapObject) accounts;
                DebugLog.logInfo(s_page.toString());
                if (s_page.getPropertyCount() != 0) {
                    SoapObject soapobj = (SoapObject) s_page.getProperty(0);
                    DebugLog.logInfo(soapobj.toString());
                    // Required fields: mTitle goes to building, mApplicant to campus, managerName
                    // to contactEmail, mDateTime to phone and mTimeInfo to image.
                    meetingRoomInfo.setBuilding(soapobj.getProperty("mTitle").toString());

                    meetingRoomInfo.setCampus(soapobj.getProperty("mApplicant").toString());
                    meetingRoomInfo.setContactEmail(soapobj.getProperty("managerName").toString());
                    meetingRoomInfo.setPhone(soapobj.getProperty("mDateTime").toString());

                    meetingRoomInfo.setImage(soapobj.getProperty("mTimeInfo").toString());
                    try {
                        // mrName is optional and falls back to empty text.
                        meetingRoomInfo.setName(soapobj.getProperty("mrName").toString());

                    } catch (Exception ex) {
                        meetingRoomInfo.setName("");
                    }
                    // A StationField is attached whether or not roomField is present; its label is
                    // set only when the property exists.
                    StationField field = new StationField();
                    try {
                        field.setLabel(soapobj.getProperty("roomField").toString());
                    } catch (Exception ex) {
                    }
                    meetingRoomInfo.setStation(field);
                    try {
                        // mJoins must be numeric to set capacity. If it is not, capacity keeps its
                        // default, as address does when mMainMember is absent, and only a trace is
                        // printed.
                        meetingRoomInfo.setCapacity(Integer.parseInt(soapobj.getProperty("mJoins").toString()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        meetingRoomInfo.setAddress(soapobj.getProperty("mMainMember").toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    result.setChecked(true);
                    response.setResult(result);
                    response.setRoom(meetingRoomInfo);

                } else {
                    result.setLabel("没有数据");
                    response.setResult(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SoapFault soapFault = (SoapFault) accounts;
                result.setLabel(soapFault.faultstring.toString());
                response.setResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setLabel(ErrorMessages.getErrorMessage(ex));
            response.setResult(result);

        }
        return response;
    }

}
