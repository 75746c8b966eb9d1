/*
 * Holds attribute id arrays and named int positions into them: each int constant is an index into
 * the array with the same prefix, so CYTextView_textSize = 2 selects CYTextView[2], which is
 * 0x7f010002. Every index lies inside its array: 0 to 4 for the five CYTextView ids, 0 to 7 for
 * the eight gridPasswordView ids and 0 to 1 for the two round_textview ids.
 */
package com.tortavo.bims;

public final class StyleableIds {
    public static final int CYTextView_lineSpacingExtra = 4;
    public static final int CYTextView_textColor = 3;
    public static final int CYTextView_textSize = 2;
    public static final int CYTextView_textwidth = 0;
    public static final int CYTextView_typeface = 1;
    public static final int gridPasswordView_gridColor = 3;
    public static final int gridPasswordView_lineColor = 2;
    public static final int gridPasswordView_lineWidth = 4;
    public static final int gridPasswordView_passwordLength = 5;
    public static final int gridPasswordView_passwordTransformation = 6;
    public static final int gridPasswordView_passwordType = 7;
    public static final int gridPasswordView_textColor_ = 0;
    public static final int gridPasswordView_textSize_ = 1;
    public static final int round_textview_round_tv_color = 0;
    public static final int round_textview_round_tv_corner_size = 1;
    /**
     * Each array stays in ascending order, and moving an entry changes which id every index
     * constant pointing at that slot selects.
     */
    public static final int[] CYTextView = new int[]{
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004
    };
    public static final int[] gridPasswordView = new int[]{
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e
    };
    public static final int[] round_textview = new int[]{
            0x7f010005, 0x7f010006
    };

}
