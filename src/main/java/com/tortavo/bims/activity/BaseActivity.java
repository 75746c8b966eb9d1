/*
 * Base for activities that must stay registered in AppManager for their whole lifetime: each
 * instance is added after super.onCreate and removed before super.onDestroy.
 */
package com.tortavo.bims.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tortavo.bims.application.AppManager;

/**
 * Activity基类：加入与移出activity管理。Sets no content and no window feature, so subclasses
 * may still call requestWindowFeature after super.onCreate.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加入activity管理
		AppManager.add(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// A subclass overriding onDestroy must call super, or this removal never runs.
		AppManager.removeActivity(this);
		super.onDestroy();
	}
}
