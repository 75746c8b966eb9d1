/*
 * Edits a theme text in a full-width window that is as tall as its content. The incoming "theme"
 * extra fills the field. sure returns the trimmed text under "theme" with RESULT_OK, and cancel
 * returns result code 1. The back key and the left button finish without setting a result.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.tortavo.bims.R;
import com.tortavo.bims.support.EditTextWatcher;
import com.tortavo.bims.view.ClearEditText;

public class WriteThemeActivity extends BaseActivity {
	private ClearEditText themeEdit;
	Intent resultIntent=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_theme);
		// Called after setContentView, so the window spans the full width but is only as tall as
		// its content.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		initView();
		fillTheme();
	}

	private void initView() {
		themeEdit = (ClearEditText) findViewById(R.id.et_theme);
		themeEdit.addTextChangedListener(new EditTextWatcher(this, themeEdit));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void fillTheme() {
		themeEdit.setText(getIntent().getStringExtra("theme"));
	}

	public void cancel(View v) {
		// resultIntent is assigned only in sure, which itself finishes the activity, so cancel
		// passes it as null.
		setResult(1,resultIntent );
		finish();
	}

	public void onClickLeft(View v) {
		finish();
	}

	public void sure(View v) {
		resultIntent = new Intent();
		// The text is trimmed, so leading and trailing spaces never reach the caller.
		resultIntent.putExtra("theme", themeEdit.getText().toString().trim());
		setResult(RESULT_OK,resultIntent );
		finish();
	}
}
