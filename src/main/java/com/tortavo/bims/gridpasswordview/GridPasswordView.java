/*
 * Builds a fixed-length password grid from XML attributes and keeps the typed characters. The
 * constructor reads the style values, then creates the cells, the separator lines and the input
 * field. It then attaches text, key, focus, delete and click listeners, each built with this view,
 * and those listeners reach the package-private fields. getPassWord joins the filled cells,
 * notifyPasswordChanged hands that string to the registered listener, and setGridColor recolours
 * the frame and separators together.
 */
package com.tortavo.bims.gridpasswordview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.bims.StyleableIds;

/**
 * A row of password cells. The first cell is the hidden-cursor input field that receives every
 * keystroke; GridTextWatcher moves each new character on to the next free cell, and delete clears
 * the last filled one. Every cell shows the mask character instead of what was typed.
 */
public class GridPasswordView extends LinearLayout {

    /**
     * One entry per cell, null while the cell is empty; its length is passwordLength.
     */
    String[] passwordChars;
    TextView[] digitViews;
    ImeDelBugFixedEditText inputView;
    /**
     * Created with the field, before the constructor body runs, so it is ready when the input
     * field is set up.
     */
    DelKeyListener delKeyListener = new GridDeleteListener(this);
    private PasswordInputListener passwordInputListener;
    private GradientDrawable gridBackground;
    private View[] lineViews;
    private int lineWidth;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.gridPasswordView, defStyle, 0);
        int textColor = ta.getColor(StyleableIds.gridPasswordView_textColor_, 0xff333333);
        int textSize = ta.getDimensionPixelSize(StyleableIds.gridPasswordView_textSize_, 0);
        int lineColor = ta.getColor(StyleableIds.gridPasswordView_lineColor, 0xffaaaaaa);
        int gridColor = ta.getColor(StyleableIds.gridPasswordView_gridColor, 0xffffffff);
        // Default is one pixel per density unit but at least 1 px, e.g. density 0.75 gives max(1,
        // 0) = 1 and density 3 gives 3.
        lineWidth = ta.getDimensionPixelSize(StyleableIds.gridPasswordView_lineWidth, Math.max(1, (int) density));
        // Must be at least 1: with 0 the first cell assignment throws
        // ArrayIndexOutOfBoundsException.
        int passwordLength = ta.getInt(StyleableIds.gridPasswordView_passwordLength, 6);
        String mask = ta.getString(StyleableIds.gridPasswordView_passwordTransformation);
        int type = ta.getInt(StyleableIds.gridPasswordView_passwordType, 0);
        ta.recycle();
        if (mask == null || mask.length() == 0) {
            mask = "\u25cf";
        }

        setOrientation(HORIZONTAL);
        gridBackground = new GradientDrawable();
        gridBackground.setColor(gridColor);
        gridBackground.setStroke(lineWidth, lineColor);
        // The background draws the outer frame; padding equal to the stroke width keeps the cells
        // from covering it.
        setBackgroundDrawable(gridBackground);
        setPadding(lineWidth, lineWidth, lineWidth, lineWidth);

        passwordChars = new String[passwordLength];
        digitViews = new TextView[passwordLength];
        // One separator between each pair of cells, e.g. 6 cells give 5 lines; max avoids a
        // negative size for length 0.
        lineViews = new View[Math.max(0, passwordLength - 1)];
        PasswordMaskTransformation transformation = new PasswordMaskTransformation(mask);

        inputView = new ImeDelBugFixedEditText(context);
        inputView.setBackgroundDrawable(null);
        inputView.setPadding(0, 0, 0, 0);
        inputView.setCursorVisible(false);
        // type is clamped to 0..3 before indexing values(), e.g. 7 becomes 3 and -2 becomes 0.
        inputView.setInputType(inputTypeOf(PasswordInputType.values()[Math.max(0, Math.min(type, 3))]));
        inputView.setDelKeyEventListener(delKeyListener);
        digitViews[0] = inputView;
        for (int i = 0; i < passwordLength; i++) {
            // Cell 0 is the input field itself, so only that cell takes keyboard input.
            TextView cell = i == 0 ? inputView : new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(textColor);
            // A positive attribute is in pixels; 0, meaning not set, falls back to 16sp.
            if (textSize > 0) {
                cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else {
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            cell.setTransformationMethod(transformation);
            digitViews[i] = cell;
            // Each cell after the first is preceded by a fixed-width line, giving cell, line,
            // cell; the cells share the rest of the width by weight 1.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(lineColor);
                lineViews[i - 1] = line;
                addView(line, new LayoutParams(lineWidth, LayoutParams.MATCH_PARENT));
            }
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // 44 dp minimum, e.g. 88 px at density 2.
        setMinimumHeight((int) (44 * density));

        // Text, key and focus listeners go on the input field, the only cell that takes input; the
        // click listener covers the whole grid.
        inputView.addTextChangedListener(new GridTextWatcher(this));
        inputView.setOnKeyListener(new GridKeyListener(this));
        inputView.setOnFocusChangeListener(new GridFocusListener(this));
        setOnClickListener(new GridClickListener(this));
    }

    /**
     * Any value other than the three text kinds gives a numeric password keyboard.
     */
    private static int inputTypeOf(PasswordInputType type) {
        switch (type) {
            case TEXT:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case TEXTVISIBLE:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            case TEXTWEB:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
            default:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        }
    }

    /**
     * Tells the listener on every change: onInputChanged, then onInputComplete with the same text,
     * which is the full password once every cell is filled (the listeners decide by its length).
     */
    void notifyPasswordChanged() {
        if (passwordInputListener == null) {
            return;
        }
        String password = getPassWord();
        passwordInputListener.onInputChanged(password);
        passwordInputListener.onInputComplete(password);
    }

    /**
     * Focuses the input cell and shows the soft keyboard.
     */
    void onGridClick() {
        // Focus comes first because showSoftInput acts on the view that has focus.
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Colours the grid's border and the lines between the cells.
     */
    public void setGridColor(int color) {
        // Only the colour changes, and the stroke keeps lineWidth. Colour 0 makes the frame and
        // separators transparent.
        gridBackground.setStroke(lineWidth, color);
        for (View line : lineViews) {
            line.setBackgroundColor(color);
        }
        invalidate();
    }

    public void setOnPasswordChangedListener(PasswordInputListener listener) {
        this.passwordInputListener = listener;
    }

    public String getPassWord() {
        // Null cells are skipped, so the length equals the number of filled cells, e.g. 4 of 6
        // filled gives 4 characters.
        StringBuilder sb = new StringBuilder();
        for (String c : passwordChars) {
            if (c != null) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
