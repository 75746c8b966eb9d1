// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Questionnaires (surveyService): queryQuestionnairesByCondition, checkUser, findQuestionniareById,
 * saveQuestionnaireAnswers, queryQuestionnairesWithUser, seeded from seed-questionnaire.xml into
 * {@link #questionnaires} (the approvals area may read it through BimsStubServer.questionnaireArea).
 *
 * <p>A questionnaire that needs a code: at start every user is sent an identify code for it
 * (State.issueCode, action "questionnaire" + id, printed as an SMS; BimsStubServer.lastCode gives
 * it); checkUser accepts only that code. Each answer sent to saveQuestionnaireAnswers adds one to
 * its option, and each submit one to the questionnaire's feedbackCount; a login name (real-name)
 * or a device (anonymous) answers a questionnaire once.
 */
final class QuestionnaireArea {

    /** The service's explanation text of a questionnaire without one (= R.string.groupInfoDefault). */
    static final String NO_EXPLANATION = "无";

    static final class Option {
        public int id;
        public String number;
        public String detail;
        public int feedbacks;
    }

    static final class Question {
        public int id;
        public int sn;
        /** 1 single, 2 multiple, 4 fill-in. */
        public int type;
        public int min;
        public int max;
        public boolean required;
        public boolean other;
        public String hint;
        public String text;
        public final List<Option> options = new ArrayList<>();
        /** Texts sent for fill-in and "other" answers. */
        public final List<String> texts = new ArrayList<>();
    }

    static final class Questionnaire {
        public int id;
        public String title;
        /** 1 real-name, 2 anonymous. */
        public int type;
        public boolean needVerifyCode;
        public String accessCode;
        /** yyyyMMddHHmm. */
        public String start;
        public String end;
        public String creator;
        public String explanation;
        public int feedbackCount;
        /** false = not listed for joining (e.g. still in approval). */
        public boolean published = true;
        public final List<Question> questions = new ArrayList<>();
        /** Login names and device numbers that have answered. */
        public final Set<String> answeredBy = new HashSet<>();
    }

    /** By id, in seed order. */
    public final Map<Integer, Questionnaire> questionnaires = new LinkedHashMap<>();

    private final State state;
    /** "id|loginName" -> the identify code sent to that user. */
    private final Map<String, String> identifyCodes = new HashMap<>();

    QuestionnaireArea(BimsStubServer server) {
        state = server.state;
        for (Element e : Request.children(State.load("seed-questionnaire.xml"), "questionnaire")) {
            Questionnaire q = new Questionnaire();
            q.id = Request.toInt(e.getAttribute("id"), 0);
            q.title = e.getAttribute("title");
            q.type = Request.toInt(e.getAttribute("type"), 2);
            q.needVerifyCode = "1".equals(e.getAttribute("needVerifyCode"));
            q.accessCode = e.getAttribute("accessCode");
            q.start = e.getAttribute("start");
            q.end = e.getAttribute("end");
            q.creator = e.getAttribute("creator");
            String explanation = Request.text(e, "explanation");
            q.explanation = explanation == null ? NO_EXPLANATION : explanation;
            q.feedbackCount = Request.toInt(e.getAttribute("feedbackCount"), 0);
            for (Element qe : Request.children(e, "question")) {
                Question question = new Question();
                question.id = Request.toInt(qe.getAttribute("id"), 0);
                question.sn = Request.toInt(qe.getAttribute("sn"), 0);
                question.type = Request.toInt(qe.getAttribute("type"), 1);
                question.min = Request.toInt(qe.getAttribute("min"), 1);
                question.max = Request.toInt(qe.getAttribute("max"), 1);
                question.required = Boolean.parseBoolean(qe.getAttribute("required"));
                question.other = Boolean.parseBoolean(qe.getAttribute("other"));
                question.hint = qe.hasAttribute("hint") ? qe.getAttribute("hint") : null;
                question.text = Request.text(qe, "text");
                for (Element oe : Request.children(qe, "option")) {
                    Option o = new Option();
                    o.id = Request.toInt(oe.getAttribute("id"), 0);
                    o.number = oe.getAttribute("number");
                    o.detail = Request.text(oe);
                    o.feedbacks = Request.toInt(oe.getAttribute("count"), 0);
                    question.options.add(o);
                }
                q.questions.add(question);
            }
            questionnaires.put(q.id, q);
            if (q.needVerifyCode) {
                for (User u : state.users.values()) {
                    identifyCodes.put(q.id + "|" + u.loginName, state.issueCode(u.loginName, "questionnaire" + q.id));
                }
            }
        }
        server.on("queryQuestionnairesByCondition", this::queryByCondition);
        server.on("checkUser", this::checkUser);
        server.on("findQuestionniareById", this::findById);
        server.on("saveQuestionnaireAnswers", this::saveAnswers);
        server.on("queryQuestionnairesWithUser", this::queryWithUser);
    }

    /** ConditionWithAOrT (part of the title, or the access code; empty = all) -> the published, unfinished ones. */
    private List<?> queryByCondition(Request req) {
        String condition = req.text("ConditionWithAOrT");
        String now = now();
        List<Rec> out = new ArrayList<>();
        for (Questionnaire q : questionnaires.values()) {
            if (!q.published || q.end.compareTo(now) <= 0) {
                continue;
            }
            if (condition != null && !condition.isEmpty() && !q.title.contains(condition)
                    && !condition.equals(q.accessCode)) {
                continue;
            }
            out.add(Rec.of("questionnaireTitle", q.title, "id", q.id, "isShowQuestionnaireType", 0,
                    "feedbackCount", q.feedbackCount, "questionnaireType", Rec.of("id", q.type),
                    "startDate", q.start.substring(0, 8), "startTime", q.start.substring(8),
                    "endDate", q.end.substring(0, 8), "endTime", q.end.substring(8),
                    "activityInfos", Rec.of("needVerifyCode", q.needVerifyCode ? 1 : 0, "accessCode", q.accessCode)));
        }
        return out;
    }

    /** identifyCode, loginName, questionnaireId, feedbackDeviceNo -> return{success, resultMsg}. */
    private List<?> checkUser(Request req) {
        Questionnaire q = existing(req.intText("questionnaireId", -1));
        String loginName = req.text("loginName");
        String refusal = refusal(q, loginName, req.text("feedbackDeviceNo"));
        if (refusal != null) {
            return Rec.result(false, refusal);
        }
        if (q.needVerifyCode) {
            String code = identifyCodes.get(q.id + "|" + loginName);
            if (code == null || !code.equals(req.text("identifyCode"))) {
                return Rec.result(false, "验证码错误");
            }
        }
        return Rec.result(true, "验证通过");
    }

    /** questionnaireId -> return{questionnaireSubTitle, feedbackCount, questions{groupTitle?, question_sn, examinationQuestionBank{...}}}. */
    private List<?> findById(Request req) {
        Questionnaire q = existing(req.intText("questionnaireId", -1));
        Rec r = Rec.of("questionnaireSubTitle", q.explanation, "feedbackCount", q.feedbackCount);
        for (Question question : q.questions) {
            Rec bank = Rec.of("id", question.id, "questionDetail", question.text, "maxOptions", question.max,
                    "minOptions", question.min, "questionType", Rec.of("id", question.type),
                    "isSkip", Rec.of("id", question.required ? 1 : 2),
                    "hasOtherOption", Rec.of("id", question.other ? 2 : 1));
            for (Option o : question.options) {
                bank.put("options", Rec.of("id", o.id, "optionNumber", o.number, "optionDetail", o.detail,
                        "optionFeedbacks", o.feedbacks));
            }
            r.put("questions", Rec.of("groupTitle", question.hint, "question_sn", question.sn,
                    "examinationQuestionBank", bank));
        }
        return List.of(r);
    }

    /** loginName, questionnaireId, feedBacksAppList{feedbackDetail, feedbackDeviceNo, feedbackNumber, questionId, optionId}* -> return{success, resultMsg}. */
    private List<?> saveAnswers(Request req) {
        Questionnaire q = existing(req.intText("questionnaireId", -1));
        String loginName = req.text("loginName");
        List<Element> feedbacks = req.children("feedBacksAppList");
        if (feedbacks.isEmpty()) {
            return Rec.result(false, "没有答案");
        }
        String device = Request.text(feedbacks.get(0), "feedbackDeviceNo");
        String refusal = refusal(q, loginName, device);
        if (refusal != null) {
            return Rec.result(false, refusal);
        }
        List<Option> chosen = new ArrayList<>();
        List<Question> texts = new ArrayList<>();
        List<String> details = new ArrayList<>();
        for (Element f : feedbacks) {
            Question question = question(q, Request.toInt(Request.text(f, "questionId"), -1));
            if (question == null) {
                return Rec.result(false, "问题不存在");
            }
            String detail = Request.text(f, "feedbackDetail");
            Option option = question.type == 4 ? question.options.get(0)
                    : option(question, Request.toInt(Request.text(f, "optionId"), -1));
            if (option == null) {
                return Rec.result(false, "选项不存在");
            }
            chosen.add(option);
            if (detail != null && !detail.isEmpty()) {
                texts.add(question);
                details.add(detail);
            }
        }
        for (Option o : chosen) {
            o.feedbacks++;
        }
        for (int i = 0; i < texts.size(); i++) {
            texts.get(i).texts.add(details.get(i));
        }
        q.feedbackCount++;
        q.answeredBy.add(q.type == 1 ? loginName : device);
        return Rec.result(true, "提交成功");
    }

    /** feedbackDeviceNo, loginName -> the questionnaires the user created or answered (or the device answered). */
    private List<?> queryWithUser(Request req) {
        String loginName = req.text("loginName");
        String device = req.text("feedbackDeviceNo");
        List<Rec> out = new ArrayList<>();
        for (Questionnaire q : questionnaires.values()) {
            boolean mine = loginName != null && !loginName.isEmpty()
                    && (loginName.equals(q.creator) || q.answeredBy.contains(loginName));
            if (mine || (device != null && q.answeredBy.contains(device))) {
                out.add(Rec.of("questionnaireTitle", q.title, "id", q.id, "feedbackCount", q.feedbackCount,
                        "startDate", q.start.substring(0, 8), "endDate", q.end.substring(0, 8),
                        "endTime", q.end.substring(8)));
            }
        }
        return out;
    }

    /** Why loginName / device may not answer q now, or null. */
    private String refusal(Questionnaire q, String loginName, String device) {
        String now = now();
        if (q.start.compareTo(now) > 0) {
            return "问卷尚未开始";
        }
        if (q.end.compareTo(now) <= 0) {
            return "问卷已结束";
        }
        if (q.type == 1 && state.user(loginName) == null) {
            return "实名问卷请先登录";
        }
        if (q.answeredBy.contains(q.type == 1 ? loginName : device)) {
            return "您已参与过该问卷";
        }
        return null;
    }

    private Questionnaire existing(int id) {
        Questionnaire q = questionnaires.get(id);
        if (q == null) {
            throw new SoapFaultException("问卷不存在");
        }
        return q;
    }

    private static Question question(Questionnaire q, int id) {
        for (Question question : q.questions) {
            if (question.id == id) {
                return question;
            }
        }
        return null;
    }

    private static Option option(Question question, int id) {
        for (Option o : question.options) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
    }

}
