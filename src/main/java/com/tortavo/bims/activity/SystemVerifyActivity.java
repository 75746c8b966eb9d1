/*
 * Shows the pending verification items in a list, plus a panel of type labels that narrows that
 * list to one type. onCreate builds the views and wires both lists to their click listeners. It
 * then starts SystemVerifyLoadThread behind a cancelable progress dialog. isListShowing records
 * whether the list or the type panel is visible. The title button switches between them, and the
 * right button, left button, back and search all return from the panel to the list. From the list,
 * left, back and search open MainActivity and finish this screen.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.SystemVerifyAdapter;
import com.tortavo.bims.adapter.VerifyTypeAdapter;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemVerifyActivity extends BaseActivity{

	SystemVerifyAdapter verifyAdapter;
	ListView verifyListView;
	ProgressDialog loadingDialog;
	MeetingRoomDetailEntity pendingVerify;
	VerifyTypeAdapter typeAdapter;
	/**
	 * Full, unfiltered list of HashMap entries. filterByType reads each entry's "objectTypeStr"
	 * and never changes this list.
	 */
	List verifyItems = new ArrayList();
	List typeItems = new ArrayList();
	Animation slideAnimation;
	ListView typeListView;
	private Button rightButton;
	Handler refreshHandler;
	private Button titleButton;
	private Button leftButton;

	/**
	 * Shows only the entries of verifyItems whose "objectTypeStr" equals typeName. The "全部" label,
	 * the first entry built by buildObjectTypes, shows the whole list instead. Every entry must
	 * carry a non-null "objectTypeStr", or the toString call throws.
	 */
	final void filterByType(String typeName) {
		// A new list is built on each call, so filtering twice in a row always starts from the
		// full verifyItems and not from the previous result.
		List subItems = new ArrayList();
		if (!typeName.equals("全部")) {
			subItems.clear();
			for (HashMap item : (List<HashMap>) verifyItems) {
				if (typeName.equals(item.get("objectTypeStr").toString())) {
					subItems.add(item);
				}
			}
			verifyAdapter.items = subItems;
			verifyAdapter.notifyDataSetChanged();
		} else {
			// The adapter is given verifyItems itself, not a copy, so later changes to verifyItems
			// show up in the list directly.
			verifyAdapter.items = verifyItems;
			verifyAdapter.notifyDataSetChanged();
		}
	}


	/**
	 * Returns six single-key maps in a fixed order, with "全部" first. filterByType compares a label
	 * against item strings with equals, so each label must match the items' "objectTypeStr"
	 * exactly or that type shows an empty list.
	 */
	final List buildObjectTypes() {
		List types = new ArrayList();

		HashMap fullType = new HashMap();
		fullType.put("objectTypeStr", "全部");
		types.add(fullType);

		HashMap surveyType = new HashMap();
		surveyType.put("objectTypeStr", "问卷审核");
		types.add(surveyType);

		HashMap smsType = new HashMap();
		smsType.put("objectTypeStr", "短信审核");
		types.add(smsType);

		HashMap smsModelType = new HashMap();
		smsModelType.put("objectTypeStr", "短信模版审核");
		types.add(smsModelType);
		
		HashMap meetingRoomType = new HashMap();
		meetingRoomType.put("objectTypeStr", "会议室审核");
		types.add(meetingRoomType);

		HashMap newsType = new HashMap();
		newsType.put("objectTypeStr", "通告审核");
		types.add(newsType);

		return types;
	}

	/**
	 * Hides the plain title text and shows a clickable title button with an arrow in its place.
	 * The right button is labeled 取消 here, but showTypeFilter and hideTypeFilter decide whether it
	 * is visible. This must run after setContentView and setFeatureInt, because the title bar
	 * views come from common_titlebar.
	 */
	public void initViews() {
		titleText = (TextView) findViewById(R.id.tv_ct);
		titleText.setVisibility(View.GONE);
		titleButton = (Button) findViewById(R.id.bt_ct);
		titleButton.setVisibility(View.VISIBLE);
		titleButton.setText(R.string.systemVerify);
		arrowText = (TextView) findViewById(R.id.tv_sanjiao);
		arrowText.setVisibility(View.VISIBLE);
		arrowText.setText(getResources().getString(R.string.fsanjiao));
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		rightButton = (Button) findViewById(R.id.bt_right);
		rightButton.setText("取消");
		typeListView = (ListView) findViewById(R.id.lv_systemVerify_type);
		typeLayout = (LinearLayout) findViewById(R.id.ll_systemVerify_type);
		typeListView.setOnItemClickListener(new SystemVerifyTabClickListener(this));
	}
	
	public void clickRight(View view) {
		hideTypeFilter();
	}
	private TextView titleText;
	private LinearLayout typeLayout;
	private TextView arrowText;
	/**
	 * Starts true, so the first title click opens the type panel and the first back press leaves
	 * the screen.
	 */
	private boolean isListShowing = true;

	/**
	 * Hides the list and the left button, shows the right button as the cancel control, and slides
	 * the type panel in with from_down_to_up.
	 */
	private void showTypeFilter() {
		slideAnimation = AnimationUtils.loadAnimation(this, R.anim.from_down_to_up);
		typeLayout.setVisibility(View.VISIBLE);
		typeLayout.setAnimation(slideAnimation);
		verifyListView.setVisibility(View.GONE);
		leftButton.setVisibility(View.GONE);
		isListShowing = false;
		rightButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Undoes showTypeFilter without any animation.
	 */
	final void hideTypeFilter() {
		leftButton.setVisibility(View.VISIBLE);
		typeLayout.setVisibility(View.GONE);
		verifyListView.setVisibility(View.VISIBLE);
		isListShowing = true;
		rightButton.setVisibility(View.GONE);
	}
	
	public void middleClick(View view) {
		DebugLog.logDebug("==================dianjile");
		if (isListShowing) {
			showTypeFilter();
		} else {
			hideTypeFilter();
		}
	}

	public void onClickLeft(View view) {
		if (isListShowing) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		} else {
			hideTypeFilter();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_system_verify);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.common_titlebar);
		initViews();
		// showTypeFilter and hideTypeFilter use verifyListView, so neither may run before this
		// lookup.
		verifyListView = (ListView) this.findViewById(R.id.systemVerifyListView);
		// refreshHandler is set before the load thread starts, so that thread finds it already
		// assigned.
		refreshHandler = new SystemVerifyHandler(this);
		verifyListView.setOnItemClickListener(new SystemVerifyItemClickListener(this));
		loadingDialog = ProgressDialog.show(this,
				getString(R.string.information),
				getString(R.string.waitInfo), true, true);
		new SystemVerifyLoadThread(this).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and search get the same handling as the left button. Leaving the screen also plays
		// the in_from_left/out_to_right transition. The method returns false for every key,
		// handled or not.
		if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
			if (isListShowing) {
				Intent intent = new Intent();
				intent.setClass(this, MainActivity.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.in_from_left,
						R.anim.out_to_right);
			} else {
				hideTypeFilter();
			}

		}
		return false;
	}
}
