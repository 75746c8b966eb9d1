package com.tortavo.bims.activity;

/**
 * Mutable holder for one booking on the results grid: its first and last slot, applicant, theme
 * and state. The slots are 0 until set, and the strings are null until set.
 */
class MeetingResultsHolder {
    final MeettingRoomResultsActivity activity;

    private int startSlot;

    private int endSlot;

    private String applicant;

    private String theme;

    private String state;

    /**
     * Initializes MeetingResultsHolder
     */
    MeetingResultsHolder(MeettingRoomResultsActivity activity) {
        this.activity = activity;
        this.startSlot = 0;
        this.endSlot = 0;
    }

    /**
     * Fetches applicant value
     */
    public String getApplicant() {
        return applicant;
    }

    /**
     * Updates startSlot value
     */
    public void setStartSlot(int startSlot) {
        this.startSlot = startSlot;
    }

    /**
     * Updates applicant value
     */
    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    /**
     * Fetches theme value
     */
    public String getTheme() {
        return theme;
    }

    /**
     * Updates endSlot value
     */
    public void setEndSlot(int endSlot) {
        this.endSlot = endSlot;
    }

    /**
     * Updates theme value
     */
    public void setTheme(String theme) {
        this.theme = theme;
    }

    /**
     * Fetches state value
     */
    public String getState() {
        return state;
    }

    /**
     * Updates state value
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Fetches startSlot value
     */
    public int getStartSlot() {
        return startSlot;
    }

    /**
     * Fetches endSlot value
     */
    public int getEndSlot() {
        return endSlot;
    }
}
