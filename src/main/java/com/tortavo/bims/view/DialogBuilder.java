/*
 * Collects the title, button texts, listeners and options, then create() inflates common_dialog
 * into a CustomDialog and configures it. A button with no text is hidden, and a button's click is
 * wired only when both its text and its listener are set. The listener classes read this builder's
 * package-visible fields at click time. When the edit field is shown, the two-button listeners
 * copy its trimmed text into message before calling back, so a caller reads getMessage() inside
 * its listener.
 */
package com.tortavo.bims.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.bims.R;

public class DialogBuilder {
	private Context context;
	private String title;
	private String message;
	private String positiveText = null;
	private String negativeText = null;
	private View contentView;
	/**
	 * Defaults to false, so create() makes the dialog non-cancelable unless setCancelable(true) is
	 * called first.
	 */
	private boolean cancelable;
	/**
	 * Package-visible so the button listener classes can call these when clicked.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	boolean showEditText = false;
	ClearEditText editText;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	public DialogBuilder(Context context, Boolean showEditText) {
		this.context = context;
		this.showEditText = showEditText;
	}

	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * create() never displays the message; the click listeners use it to hold the edit field's
	 * text.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public boolean isCancelable() {
		return cancelable;
	}

	public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}

	public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}

	public String getMessage() {
		return message;
	}

	public CustomDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final CustomDialog dialog = new CustomDialog(context,
				R.style.custom_dialog);
		// This only ever switches cancelation off; otherwise the dialog keeps its default.
		if (!isCancelable())
			dialog.setCancelable(false);

		View layout = inflater.inflate(R.layout.common_dialog, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		if (showEditText) {
			// editText is assigned only here, so the listeners read it only when showEditText is
			// true.
			editText = ((ClearEditText) layout.findViewById(R.id.et_clear));
			editText.setVisibility(View.VISIBLE);
			layout.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
		}
		
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new PositiveButtonListener(this, dialog));
			}
		} else {
			// if no confirm button just set the visibility to GONE
			layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}
		// Set the Cancel button
		if (negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
			if (negativeListener != null) {
				((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(new NegativeButtonListener(this, dialog));
			}
		} else {
			// if no cancel button just set the visibility to GONE
			layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}
		
		//单独一个确定按钮
		if (positiveText != null && negativeText == null) {
			((Button)layout.findViewById(R.id.positiveButton)).setText(positiveText);
			((Button)layout.findViewById(R.id.positiveButton)).setBackgroundResource(R.drawable.btn_dialog_left_right);
			// In the single-button case, the divider is hidden and the click handler set above is
			// replaced by SinglePositiveButtonListener, which does not copy the edit text into
			// message.
			layout.findViewById(R.id.v_h).setVisibility(View.GONE);
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new SinglePositiveButtonListener(this, dialog));
			}
		}

		// The title takes precedence, and contentView replaces the body only when no title was
		// set.
		if (title != null) {
			((TextView) layout.findViewById(R.id.tv_dialog1)).setText(title);
		} else if (contentView != null) {
			// if no title set
			// add the contentView to the dialog body
			((LinearLayout) layout.findViewById(R.id.ll_dialog_content)).removeAllViews();
			((LinearLayout) layout.findViewById(R.id.ll_dialog_content)).addView(
					contentView, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// The layout is set as content only after all of its children have been configured.
		dialog.setContentView(layout);
		return dialog;
	}
}
