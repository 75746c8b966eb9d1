/*
 * Lists the user's meeting-room bookings from the "lmri" intent extra in two tabs backed by one
 * MeetingRoomOrderAdapter. loadRooms splits the rooms by remark into orderedRooms, shown first,
 * and historyRooms. myreverse and hisreverse swap the adapter's items between those two lists and
 * switch the tab backgrounds. Only the ordered tab has the swipe menu, whose creator and listeners
 * are built in setupListeners. showNotifyDialog asks whether to notify attendees and hands each
 * answer to its own listener class, and these helpers get this activity and its package-private
 * fields.
 */
package com.tortavo.bims.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.MeetingRoomOrderAdapter;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.swipemenulistview.SwipeMenuCreator;
import com.tortavo.bims.swipemenulistview.SwipeMenuListView;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.view.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class MyOrderMeetingActivity extends Activity {
	private Button leftButton;
	private LinearLayout buttonLayout; //btn_choose11 btn_choose1
	private Button myReverseButton, hisReverseButton;//我的预订
	boolean notifyAttendees;
	 SwipeMenuListView listView;
	 private List allRooms = new ArrayList();
	 List orderedRooms = new ArrayList();// 预约//已预约、审核中
	 List historyRooms = new ArrayList();// 历史预约
	ProgressDialog progressDialog;
	StatusEntity personEntity;
	 SwipeMenuCreator menuCreator;
	MeetingRoomDetailEntity userEntity;
	public MeetingRoomOrderAdapter adapter;
	MeetingRoomInfo roomInfo;
	int selectedRoomCode;
	/**
	 * Starts at -1, which is no valid list index.
	 */
	int selectedPosition = -1;
	String cancelReason = "安卓端取消";
	int pageState = 0;
	Handler handler = new MyOrderMeetingHandler(this);
	
	private void initViews() {

		// The tab row starts with the ordered tab highlighted, matching the list that loadRooms
		// shows first.
		buttonLayout = (LinearLayout) findViewById(R.id.lay_linear);
		buttonLayout.setVisibility(View.VISIBLE);
		myReverseButton = (Button) findViewById(R.id.tv_myreverse);
		myReverseButton.setText("我的预订");
		myReverseButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_choose11));
		hisReverseButton = (Button) findViewById(R.id.tv_hisreverse);
		hisReverseButton.setText("历史预订");
		
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		listView = (SwipeMenuListView) findViewById(R.id.lv_person);
	}

	@SuppressWarnings("unchecked")
	private void loadRooms() {
		// The extra must be present: a null list would fail at size().
		allRooms = getIntent().getParcelableArrayListExtra("lmri");
		// A room goes to orderedRooms when its remark equals "已预约" or "审核中" and to historyRooms
		// otherwise; e.g. remarks 审核中, some other value, 已预约 put items 0 and 2 in orderedRooms and
		// item 1 in historyRooms. Every remark must be non-null, since equals is called on it.
		for (int i = 0; i < allRooms.size(); i++) {
			if (!((MeetingRoomInfo) allRooms.get(i)).getRemark().equals("已预约")
					&& !((MeetingRoomInfo) allRooms.get(i)).getRemark().equals("审核中")) {
				historyRooms.add(allRooms.get(i));// 历史预约
			}else {
				orderedRooms.add(allRooms.get(i));// 预约
			}
		}
		// The adapter is built once on orderedRooms; tab switches later reassign its items field
		// instead of creating a new adapter.
		adapter = new MeetingRoomOrderAdapter(this, orderedRooms);
		listView.setAdapter(adapter);
	}

	private void setupListeners() {

		// Kept in a field so myreverse can restore it after hisreverse removes it.
		menuCreator = new MyOrderSwipeMenuCreator(this);
		listView.setMenuCreator(menuCreator);
		listView.setOnMenuItemClickListener(new MyOrderSwipeMenuItemClickListener(this));
		listView.setOnItemClickListener(new MyOrderItemClickListener(this));
	}



	final void showNotifyDialog() {
		DialogBuilder builder = new DialogBuilder(this, true);
		builder.setTitle("是否通知与会人员");
		builder.setNegativeButton("否", new MyOrderCancelQuietListener(this, builder));
		builder.setPositiveButton("是", new MyOrderCancelNotifyListener(this, builder));
		builder.create().show();
	}
	
	public void hisreverse(View v){//当历史预订时，点击单项中的取消或退订无任何反应
		hisReverseButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_choose22));
		myReverseButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_choose1));
		// Reassigning items swaps the backing list by reference, so the adapter now reads
		// historyRooms directly.
		adapter.items = historyRooms;
		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);
		// With no creator there is no swipe menu, so history rows offer no cancel actions.
		listView.setMenuCreator(null);
		// loadRooms never places a "已预约" room in historyRooms, so only entries added to it later
		// are relabelled "已取消".
		for (int i = 0; i < historyRooms.size(); i++) {
			if (((MeetingRoomInfo) historyRooms.get(i)).getRemark().equals("已预约")) {
				((MeetingRoomInfo) historyRooms.get(i)).setRemark("已取消");
			}
		}

	}
	public void myreverse(View v){//我的预订
		myReverseButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_choose11));
		hisReverseButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_choose2));
		adapter.items = orderedRooms;
		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);
		// Restores the creator from setupListeners, so the ordered tab gets its swipe menu back.
		listView.setMenuCreator(menuCreator);
	}


	public void onClickLeft(View view) {
		finish();
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_order_meeting);
		// Order matters: loadRooms sets the adapter on the listView that initViews found, and
		// setupListeners attaches to that same list.
		initViews();
		loadRooms();
		setupListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
