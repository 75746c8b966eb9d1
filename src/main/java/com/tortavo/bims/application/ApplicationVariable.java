/*
 * Holds the app's session state in one Application subclass: server, device, department and user
 * identifiers, the logged-in user entity, questionnaire and verification ids, selection state, and
 * two shared collections. onCreate stores the running instance in a static field, and other code
 * reaches the state through getInstance, so every getter and setter works on that one object. Most
 * members are plain field accessors with no validation, and the collection getters hand out the
 * live objects rather than copies.
 */
package com.tortavo.bims.application;

import android.annotation.SuppressLint;
import android.app.Application;

import com.tortavo.bims.entity.MeetingDetailEntity;
import com.tortavo.bims.support.CrashHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Silences Android lint's UseSparseArrays check for the whole class, which otherwise flags HashMap
 * use that a SparseArray could replace.
 */
@SuppressLint("UseSparseArrays")
public class ApplicationVariable extends Application {

    /**
     * Set only in onCreate, so getInstance returns null if called before the platform has created
     * this Application.
     */
    private static ApplicationVariable instance;

    private String serverUrl;
    private int questionnaireSequence;
    private String deviceNo;
    private int departmentId;
    private String departmentName;
    private String userCode;
    private String userNameAfterReset;
    private int targetPage;
    /**
     * Boxed Long, so the login and sync times read as null until assigned, and unboxing them into
     * a long at that point throws NullPointerException.
     */
    private Long lastLoginTime;
    private Long lastSyncTime;
    private MeetingDetailEntity currentUser;
    /**
     * Null until setVerifiedQuestionnaires is called; callers must handle a null map.
     */
    private HashMap verifiedQuestionnaires;
    /**
     * Created eagerly, so getRoomCache never returns null; entries are whatever callers put into
     * the raw map.
     */
    private HashMap roomCache = new HashMap();
    private int verifyObjectId;
    private int verifyObjectType;
    /**
     * Also created eagerly; getMessages returns this same list, so callers add and remove messages
     * directly on shared state.
     */
    private List messages = new ArrayList();
    private String questionnaireStartTime;
    /**
     * Starts true, so isLoggedIn reports a logged-in session until setLoggedIn(false) is called.
     */
    private boolean loggedIn = true;
    private int verifyCreatorId;
    private String pendingTag = null;
    private String selectedRoomId;
    private int selectedIndex;
    private String userNameToReset;

    private String menuFlags;
    /**
     * Primitive, so getStartTime returns 0 until setStartTime runs.
     */
    private long startTime;

    private String remark;

    public static ApplicationVariable getInstance() {
        return instance;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * AccountServiceImpl.loginAndSave sets this to the config entity of a checked login;
     * getCurrentUser returns null before that.
     */
    public void setCurrentUser(MeetingDetailEntity currentUser) {
        this.currentUser = currentUser;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setSelectedRoomId(String selectedRoomId) {
        this.selectedRoomId = selectedRoomId;
    }

    public void setVerifiedQuestionnaires(HashMap verifiedQuestionnaires) {
        this.verifiedQuestionnaires = verifiedQuestionnaires;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getSelectedRoomId() {
        return selectedRoomId;
    }

    public void setTargetPage(int targetPage) {
        this.targetPage = targetPage;
    }

    /**
     * Receives the note text of the login config entity when loginAndSave succeeds.
     */
    public void setMenuFlags(String menuFlags) {
        this.menuFlags = menuFlags;
    }

    public List getMessages() {
        return messages;
    }

    public void setQuestionnaireSequence(int questionnaireSequence) {
        this.questionnaireSequence = questionnaireSequence;
    }

    public void setPendingTag(String pendingTag) {
        this.pendingTag = pendingTag;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes are seen by every later reader.
     */
    public HashMap getRoomCache() {
        return roomCache;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setVerifyObjectId(int verifyObjectId) {
        this.verifyObjectId = verifyObjectId;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getMenuFlags() {
        return menuFlags;
    }

    public void setVerifyObjectType(int verifyObjectType) {
        this.verifyObjectType = verifyObjectType;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setVerifyCreatorId(int verifyCreatorId) {
        this.verifyCreatorId = verifyCreatorId;
    }

    public void setUserNameAfterReset(String userNameAfterReset) {
        this.userNameAfterReset = userNameAfterReset;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setUserNameToReset(String userNameToReset) {
        this.userNameToReset = userNameToReset;
    }

    public int getTargetPage() {
        return this.targetPage;
    }

    public void setQuestionnaireStartTime(String questionnaireStartTime) {
        this.questionnaireStartTime = questionnaireStartTime;
    }

    /**
     * Written by loginAndSave with the code the user logged in with, only when that login result
     * is checked.
     */
    public String getUserCode() {
        return this.userCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    public int getQuestionnaireSequence() {
        return this.questionnaireSequence;
    }

    public String getDeviceNo() {
        return this.deviceNo;
    }

    public int getDepartmentId() {
        return this.departmentId;
    }

    public String getUserNameAfterReset() {
        return this.userNameAfterReset;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published right after super.onCreate and before crash handling is set up, so activities
        // created later can reach it through getInstance.
        instance = this;
        CrashHandler crashHandler = CrashHandler.getInstance();
        // The handler gets the application context, which lives as long as the process.
        crashHandler.init(getApplicationContext());
    }

    public HashMap getVerifiedQuestionnaires() {
        return verifiedQuestionnaires;
    }

    public String getUserNameToReset() {
        return userNameToReset;
    }

    public Long getLastLoginTime() {
        return this.lastLoginTime;
    }

    public Long getLastSyncTime() {
        return this.lastSyncTime;
    }

    public MeetingDetailEntity getCurrentUser() {
        return this.currentUser;
    }

    public int getVerifyObjectId() {
        return this.verifyObjectId;
    }

    public int getVerifyObjectType() {
        return this.verifyObjectType;
    }

    public String getQuestionnaireStartTime() {
        return this.questionnaireStartTime;
    }

    public int getVerifyCreatorId() {
        return this.verifyCreatorId;
    }
}
