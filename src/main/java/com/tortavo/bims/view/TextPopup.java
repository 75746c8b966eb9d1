package com.tortavo.bims.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortavo.bims.R;

public class TextPopup {
	private Context context;
	/**
	 * Public so that PopupTouchListener can clear it after dismissing.
	 */
	public PopupWindow popupWindow;
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public TextPopup(Context context) {
		this.context = context;
	}

	/**
	 * The text is read when the popup is built, so later setText calls leave an existing popup
	 * unchanged.
	 */
	protected void showPopup() {
		View onScreenTipsLayout = LayoutInflater.from(context).inflate(R.layout.popupwindow, null, false);
		popupWindow = new PopupWindow(onScreenTipsLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		((TextView)onScreenTipsLayout.findViewById(R.id.tv_pop)).setText(getText());
		onScreenTipsLayout.setOnTouchListener(new PopupTouchListener(this));
	}

	public void toggle() {
		if (popupWindow != null)
			popupWindow.dismiss();
		else
			showPopup();
	}
}
