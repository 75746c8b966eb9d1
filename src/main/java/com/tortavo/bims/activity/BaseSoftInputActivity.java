/*
 * Base activity that pans its window above the soft keyboard and registers itself with AppManager
 * for its lifetime, removing itself again in onDestroy.
 */
package com.tortavo.bims.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.tortavo.bims.application.AppManager;

/**
 * Activity基类，使输入框不被软键盘遮挡
 *
 */
public class BaseSoftInputActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Pan mode shifts the window instead of resizing it, which keeps the focused input field
		// visible above the keyboard.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		super.onCreate(savedInstanceState);
		// 加入activity管理
		com.tortavo.bims.application.AppManager.add(this);
	}

	@Override
	protected void onDestroy() {
		AppManager.removeActivity(this);
		super.onDestroy();
	}
}
