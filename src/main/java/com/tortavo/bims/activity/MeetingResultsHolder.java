package com.tortavo.bims.activity;

/**
 * Mutable holder for one result cell: label, value, hint and a size. Width and height are 0 until
 * set, and the strings are null until set.
 */
class MeetingResultsHolder {
    final MeettingRoomResultsActivity activity;

    private int width;

    private int height;

    private String label;

    private String value;

    private String hint;

    /**
     * Initializes MeetingResultsHolder
     */
    MeetingResultsHolder(MeettingRoomResultsActivity activity) {
        this.activity = activity;
        this.width = 0;
        this.height = 0;
    }

    /**
     * Fetches label value
     */
    public String getLabel() {
        return label;
    }

    /**
     * Updates width value
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Updates label value
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Fetches value value
     */
    public String getValue() {
        return value;
    }

    /**
     * Updates height value
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Updates value value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Fetches hint value
     */
    public String getHint() {
        return hint;
    }

    /**
     * Updates hint value
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Fetches width value
     */
    public int getWidth() {
        return width;
    }

    /**
     * Fetches height value
     */
    public int getHeight() {
        return height;
    }
}
