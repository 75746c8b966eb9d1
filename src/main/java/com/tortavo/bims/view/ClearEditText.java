/*
 * EditText that shows a clear icon in the right compound-drawable slot only while it has focus and
 * holds text, and empties the text when a touch is released over that slot. Focus changes and text
 * changes both go through setClearIconVisible, which swaps only the right drawable and keeps the
 * other three. onFocusChange records hasFocus, and onTextChanged uses it to decide whether to
 * update the icon.
 */
package com.tortavo.bims.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tortavo.bims.R;
import com.tortavo.bims.support.DebugLog;

/**
 * 自定义输入删除控件
 * 
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener,
		TextWatcher {

	/**
	 * 删除按钮的引用
	 */
	private Drawable clearIcon;

	/**
	 * 控件是否有焦点
	 */
	private boolean hasFocus;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// Index 2 is the right-hand drawable, so an icon set there in XML is reused and the
		// default delete drawable is only a fallback.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {// 右侧没有贴图时使用默认删除图标
			clearIcon = getResources().getDrawable(R.drawable.delete);
		}
		// setCompoundDrawables does not size drawables itself, so the bounds must be set here or
		// the icon would not show.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
				clearIcon.getIntrinsicHeight());
		// 默认设置隐藏图标
		setClearIconVisible(false);
		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
	}

	/**
	 * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度
	 * - 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The current right drawable is checked, so taps in that zone do nothing while the
			// icon is hidden.
			if (getCompoundDrawables()[2] != null) {
				// The hit test is horizontal only. For example, with width 400, total right
				// padding 60 (icon plus padding) and plain right padding 10, a release at x
				// between 340 and 390 clears the text.
				boolean isClean = (event.getX() > (getWidth() - getTotalPaddingRight()))
						&& (event.getX() < ((getWidth() - getPaddingRight())));
				System.out.println("=============?"+String.valueOf(isClean));
				if (isClean) {
					this.setText("");
				}
			}
		}
		// The event still goes to EditText, so focus and cursor handling happen as usual, even
		// after a clear.
		return super.onTouchEvent(event);
	}

	/**
	 * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.hasFocus = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0 ? true : false);
		} else {
			setClearIconVisible(false);
		}
	}

	public void setClearIconVisible(boolean visible) {
		DebugLog.logDebug("=======++++1==========>");
		Drawable right = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Text changes made while unfocused leave the icon alone, because losing focus has already
		// hidden it.
		if (hasFocus) {
			DebugLog.logDebug("=======++++1==========>"+s);
			setClearIconVisible(s.length()>0?true:false);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
