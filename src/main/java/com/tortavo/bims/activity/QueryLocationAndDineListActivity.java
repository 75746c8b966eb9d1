/*
 * Shows a list of InfoEntity rows for the user's work location and dining, held in dataList and
 * drawn by a LocationAdapter. onCreate runs initViews, then loadData, then initScrollListener.
 * initViews must come first because loadData and the scroll listener both use listView, and the
 * LocationListHandler is in place before LocationListLoadThread starts. When a request-104
 * activity returns, onActivityResult rewrites one row's fields in place and refreshes the adapter.
 */
package com.tortavo.bims.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.LocationAdapter;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.InfoEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.service.StationService;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class QueryLocationAndDineListActivity extends BaseActivity  {

	private TextView titleView;

	private Button backButton;

	/**
	 * Raw list that loadData hands to LocationAdapter; onActivityResult casts its entries to
	 * InfoEntity and edits them by index.
	 */
	List dataList = new ArrayList();

	ProgressDialog progressDialog;

	Handler handler;

	LinearLayout backToTopLayout;

	LocationAdapter adapter;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.tv_ct);
		titleView.setText("工位&用餐");
		backButton = (Button) findViewById(R.id.btn_ct_left);
		backButton.setTypeface(DateUtils.loadIconTypeface(this));
		listView = (ListView) findViewById(R.id.lv_wql);
		backToTopLayout = (LinearLayout) findViewById(R.id.ll_back2top);
		handler = new LocationListHandler(this);
	}

	private void initScrollListener() {
		listView.setOnScrollListener(new LocationListScrollListener(this));
	}

	public void loadData() {
		// The adapter is created before the login check, so it exists even on the path that
		// finishes at once; onResume and onClickBackToTop call notifyDataSetChanged on it without
		// a null check.
		adapter = new LocationAdapter(this, dataList);
		listView.setAdapter(adapter);
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(this, "请先开启网络!");
			finish();
		} else {
			// This progress dialog cannot be cancelled (last argument false), so the user waits
			// until LocationListLoadThread has finished loading.
			progressDialog = ProgressDialog.show(this,
					getString(R.string.information), getString(R.string.waitInfo),
					true, false);
			new LocationListLoadThread(this).start();
		}
	}

	ListView listView;

	MeetingRoomDetailEntity locationEntity;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugLog.logDebug("-----     requestCode     --------" + requestCode);
		DebugLog.logDebug("-----    resultCode      --------" + resultCode);
		if (resultCode == Activity.RESULT_OK) {
			// Expects a "position" extra holding a decimal row index and a "data" string array
			// with at least four entries: [0] total (parsed as int), [1] phone, [2] email, [3]
			// code. For example, position "3" with data {"5", p, e, c} sets row 3's total to 5. A
			// non-numeric value throws NumberFormatException, and a short array throws
			// ArrayIndexOutOfBoundsException.
			if (requestCode == 104) {
				String position = data.getStringExtra("position");
				Bundle bundle = data.getExtras();
				String[] result = bundle.getStringArray("data");
				((InfoEntity) dataList.get(Integer.valueOf(position))).setTotal(Integer.valueOf(result[0]));
				((InfoEntity) dataList.get(Integer.valueOf(position))).setEmail(result[2]);
				((InfoEntity) dataList.get(Integer.valueOf(position))).setPhone(result[1]);
				((InfoEntity) dataList.get(Integer.valueOf(position))).setCode(result[3]);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Refreshes the rows, then jumps the list back to its first item.
	 */
	public void onClickBackToTop(View view) {
		adapter.notifyDataSetChanged();
		listView.setSelection(0);
	}

	public void onClickLeft(View view) {
		finish();
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_location_and_dine_list);
		initViews();
		loadData();
		initScrollListener();
	}

	/**
	 * Back and Search both close the screen with a slide-out animation; the method returns false
	 * for every key, so it never reports the event as consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_SEARCH:
			case KeyEvent.KEYCODE_BACK:
				finish();
				overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
				break;
		}
		return false;
	}

	@Override
	protected void onResume() {
		// Refreshes before the screen is shown again, so row edits made while another activity was
		// on top appear.
		adapter.notifyDataSetChanged();
		super.onResume();
	}

	StationService dataHelper;
}
