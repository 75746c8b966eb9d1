package com.tortavo.bims.application;

import android.annotation.SuppressLint;
import android.app.Application;

import com.tortavo.bims.entity.MeetingDetailEntity;
import com.tortavo.bims.support.CrashHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Application subclass that holds the session state for the whole process. Other classes read it
 * through getInstance, and only after onCreate has run.
 */
@SuppressLint("UseSparseArrays")
public class ApplicationVariable extends Application {

    /**
     * Null until onCreate assigns it, so getInstance returns null if it is called earlier.
     */
    private static ApplicationVariable instance;

    private String serverUrl;
    private int companyId;
    private String deviceNo;
    private int departmentId;
    private String departmentName;
    private String userCode;
    private String token;
    private int userType;
    /**
     * Boxed, so it stays null until set; unboxing an unset value into a long throws
     * NullPointerException.
     */
    private Long lastLoginTime;
    /**
     * Also boxed, and nothing in this class assigns it, so getLastSyncTime returns null here.
     */
    private Long lastSyncTime;
    private MeetingDetailEntity currentUser;
    /**
     * Null until setMenuItems is called; callers must handle a null map.
     */
    private HashMap menuItems;
    /**
     * Starts empty and is never replaced. getRoomCache returns this same map, so callers change
     * the shared cache directly.
     */
    private HashMap roomCache = new HashMap();
    private int pendingCount;
    private int maxCount;
    /**
     * The same applies here: getMessages hands out this list itself rather than a copy.
     */
    private List messages = new ArrayList();
    private String appVersion;
    /**
     * Starts true and only turns false through setLoggedIn.
     */
    private boolean loggedIn = true;
    private int statusCode;
    private String pendingTag = null;
    private String selectedRoomId;
    private int selectedIndex;
    private String sessionKey;

    private String selectedDate;
    /**
     * A primitive, so it reads 0 until setStartTime is called.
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

    public void setCurrentUser(MeetingDetailEntity currentUser) {
        this.currentUser = currentUser;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setSelectedRoomId(String selectedRoomId) {
        this.selectedRoomId = selectedRoomId;
    }

    public void setMenuItems(HashMap menuItems) {
        this.menuItems = menuItems;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getSelectedRoomId() {
        return selectedRoomId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public List getMessages() {
        return messages;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setPendingTag(String pendingTag) {
        this.pendingTag = pendingTag;
    }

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

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    public int getCompanyId() {
        return this.companyId;
    }

    public String getDeviceNo() {
        return this.deviceNo;
    }

    public int getDepartmentId() {
        return this.departmentId;
    }

    public String getToken() {
        return this.token;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the crash handler is set up, so getInstance already returns this object
        // while init runs.
        instance = this;
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
    }

    public HashMap getMenuItems() {
        return menuItems;
    }

    public String getSessionKey() {
        return sessionKey;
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

    public int getPendingCount() {
        return this.pendingCount;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public int getStatusCode() {
        return this.statusCode;
    }
}
