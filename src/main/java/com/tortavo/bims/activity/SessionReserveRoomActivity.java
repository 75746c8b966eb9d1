/*
 * Collects search criteria for a meeting room (date, time, place, room kind, head count and
 * devices) and starts a background load with them. choose() opens one picker per tapped row, and
 * each child screen is tagged by its own request code. onActivityResult() writes what comes back
 * into both a label and the matching field. query() then checks that a place and a room kind are
 * chosen, copies every field into the shared reserveInfo object and starts
 * SessionReserveRoomLoadThread behind a progress dialog. The room-kind and device lists go out to
 * CommonDialogActivity and come back with their enabled flags, so the last choices are shown again
 * when a picker reopens.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.CommonEntity;
import com.tortavo.bims.entity.ListCommEntity;
import com.tortavo.bims.entity.ListMeettingRoomBasicEntity;
import com.tortavo.bims.entity.ListPlaceEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.entity.PlaceEntity;
import com.tortavo.bims.entity.StationField;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.support.MinDatePicker;

import java.util.ArrayList;
import java.util.List;

public class SessionReserveRoomActivity extends BaseActivity {

	private TextView titleView;
	private Button backButton;
	/**
	 * Stays 0 until a place is picked from the 0x48 result; query() reads 0 as "no place chosen"
	 * and refuses to run.
	 */
	private int selectedPlaceId;// 选择的场地序号
	String selectedPlaceName;
	/**
	 * Raw value from the time screen; it is null until a time is picked, and query() takes
	 * substrings of it.
	 */
	private String selectedTime;
	/**
	 * Starts at 1 to match the "1人" label set in initViews(); it is replaced by the people
	 * screen's result.
	 */
	private int peopleCount = 1;// 参会人数
	ProgressDialog progressDialog;
	MeetingRoomDetailEntity sessionInfo;
	List actualRooms;
	List virtualRooms;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_meeting_reserve);
		// initViews() must run first, because initCommonData() writes today's date into dateView,
		// which is only looked up there.
		initViews();
		initCommonData();

	}

	// 存放房间信息查询信息
	private ArrayList selectedRoomKinds = new ArrayList();
	private ArrayList selectedDevices = new ArrayList();
	// 保存会议信息查询信息
	private ListCommEntity roomKindEntity = new ListCommEntity();
	private ListCommEntity deviceEntity = new ListCommEntity();
	MeetingRoomInfo reserveInfo = new MeetingRoomInfo();

	/**
	 * 增加基本数据映射
	 */

	private void initCommonData() {

		dateView.setText(DateUtils.currentDate());

		// Three room kinds with identifiers 1 to 3, in this order; query() reads them by position
		// 0, 1 and 2 and also checks each identifier, so the order and the identifiers must stay
		// in step.
		CommonEntity a0 = new CommonEntity();
		a0.setIdentifier(1);
		a0.setName("实体");
		selectedRoomKinds.add(a0);

		CommonEntity a = new CommonEntity();
		a.setIdentifier(2);
		a.setName("虚拟");
		selectedRoomKinds.add(a);

		CommonEntity a1 = new CommonEntity();
		a1.setIdentifier(3);
		a1.setName("实体&虚拟");
		selectedRoomKinds.add(a1);

		// Builds four device entries with identifiers 2 to 5; query() maps identifiers 2, 3, 4 and
		// 5 onto area, seats, price and status, so changing the range changes which reserveInfo
		// fields get set.
		for (int i = 2; i < 6; i++) {

			CommonEntity b = new CommonEntity();
			b.setIdentifier(i);
			switch (i) {
			case 2:
				b.setName("投影");
				break;

			case 3:
				b.setName("音响");
				break;

			case 4:
				b.setName("电脑");
				break;
			case 5:
				b.setName("白板");
				break;
			}
			selectedDevices.add(b);
		}
	}

	TextView timeView;
	TextView dateView;
	private TextView areaView;
	private TextView attributeView;
	private TextView peopleView;
	private TextView equipmentView;
	private TextView rightView1;
	private TextView rightView2;
	private TextView rightView3;
	private TextView rightView4;
	private TextView rightView5;
	private TextView rightView6;

	public void initViews() {
		titleView = (TextView) findViewById(R.id.tv_ct);
		titleView.setText(R.string.meetingRoomReverse);

		backButton = (Button) findViewById(R.id.btn_ct_left);
		backButton.setTypeface(DateUtils.loadIconTypeface(this));

		timeView = (TextView) findViewById(R.id.tv_time);
		dateView = (TextView) findViewById(R.id.tv_date);
		areaView = (TextView) findViewById(R.id.tv_area);
		attributeView = (TextView) findViewById(R.id.tv_attribute);
		peopleView = (TextView) findViewById(R.id.tv_people);
		peopleView.setText("1人");
		equipmentView = (TextView) findViewById(R.id.tv_equipment);

		rightView1 = (TextView) findViewById(R.id.tv_right_1);
		rightView2 = (TextView) findViewById(R.id.tv_right_2);
		rightView3 = (TextView) findViewById(R.id.tv_right_3);
		rightView4 = (TextView) findViewById(R.id.tv_right_4);
		rightView5 = (TextView) findViewById(R.id.tv_right_5);
		rightView6 = (TextView) findViewById(R.id.tv_right_6);

		rightView1.setTypeface(DateUtils.loadIconTypeface(this));
		rightView2.setTypeface(DateUtils.loadIconTypeface(this));
		rightView3.setTypeface(DateUtils.loadIconTypeface(this));
		rightView4.setTypeface(DateUtils.loadIconTypeface(this));
		rightView5.setTypeface(DateUtils.loadIconTypeface(this));
		rightView6.setTypeface(DateUtils.loadIconTypeface(this));
	}

	ListPlaceEntity placeList;
	ListMeettingRoomBasicEntity actualRoomInfo = new ListMeettingRoomBasicEntity();
	ListMeettingRoomBasicEntity virtualRoomInfo = new ListMeettingRoomBasicEntity();
	List foundRooms = new ArrayList();

	// 点击选择信息
	public void choose(View v) {
		switch (v.getId()) {
		case R.id.ll_time:
			if (!DateUtils.isRapidClick()) {
				Intent intent_time = new Intent();
				intent_time.setClass(this, ChooseMeettingTimeActivity.class);
				// The time screen gets the shown text; selectedTime keeps the raw value of the last
				// time picked.
				intent_time.putExtra("time", timeView.getText().toString());
				intent_time.putExtra("date", dateView.getText().toString());
				// The reply arrives in onActivityResult() under 0x47, where the "isTime" flag
				// decides between a formatted "seTime" value and a plain "time" text.
				this.startActivityForResult(intent_time, 0x47);
			}
			break;
		case R.id.ll_date:
			if (!DateUtils.isRapidClick()) {
				@SuppressWarnings("deprecation")
				MinDatePicker dpd = new MinDatePicker(SessionReserveRoomActivity.this, dateView.getText().toString(), new ReserveDateSetListener(this));
				dpd.show();

			}
			break;
		case R.id.ll_place:
			if (!DateUtils.isRapidClick()) {
				// Cancelable is false, so the user cannot dismiss this dialog; it stays up until
				// code closes it while SessionReserveRoomPlaceThread runs.
				progressDialog = ProgressDialog.show(SessionReserveRoomActivity.this, this.getString(R.string.information), this.getString(R.string.waitInfo), true, false);
				new SessionReserveRoomPlaceThread(this).start();
			}
			break;
		case R.id.ll_room_kind:
			if (!DateUtils.isRapidClick()) {
				Intent intent_roomKind = new Intent();
				intent_roomKind.setClass(SessionReserveRoomActivity.this, CommonDialogActivity.class);
				intent_roomKind.putExtra("73", true);
				if (selectedRoomKinds != null) {
					// The current list, with its enabled flags from the last pick, is sent so the
					// dialog shows earlier choices; the reply replaces selectedRoomKinds in
					// onActivityResult().
					roomKindEntity.setList(selectedRoomKinds);
					Bundle bundle = new Bundle();
					// Bundle绑定list,所以这里的isMeetting其实是一个Arraylist
					bundle.putParcelableArrayList("isMeetting", (ArrayList<CommonEntity>) roomKindEntity.getList());
					// 把list数据传给下一个页面CommonDialogAcitivity
					intent_roomKind.putExtras(bundle);
				}
				this.startActivityForResult(intent_roomKind, 0x49);
			}
			break;
		case R.id.ll_person:
			if (!DateUtils.isRapidClick()) {
				Intent intent_people = new Intent();
				intent_people.setClass(SessionReserveRoomActivity.this, PeopleNumberActivity.class);
				// Sends the current count so the people screen starts from it.
				intent_people.putExtra("personNu", peopleCount);
				this.startActivityForResult(intent_people, 0x4a);
			}
			break;
		case R.id.ll_device:
			if (!DateUtils.isRapidClick()) {
				Intent intent_devices = new Intent();
				intent_devices.setClass(SessionReserveRoomActivity.this, CommonDialogActivity.class);
				if (selectedDevices != null) {
					deviceEntity.setList(selectedDevices);
					Bundle bundle = new Bundle();
					// Same round trip as the room kinds, under the key "isDivice" and request code
					// 0x4b.
					bundle.putParcelableArrayList("isDivice", (ArrayList<CommonEntity>) deviceEntity.getList());
					intent_devices.putExtras(bundle);
				}
				this.startActivityForResult(intent_devices, 0x4b);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugLog.logDebug("-----     requestCode     --------" + requestCode);
		DebugLog.logDebug("-----    resultCode      --------" + resultCode);
		// Only RESULT_OK replies are applied; a cancelled picker leaves labels and fields as they
		// were.
		if (resultCode == SessionReserveRoomActivity.RESULT_OK) {
			if (requestCode == 0x46) {
				dateView.setText(data.getStringExtra("date"));
			} else if (requestCode == 0x47) {
				if (data.getBooleanExtra("isTime", false)) {
					// The label shows the formatted range, while selectedTime keeps the
					// unformatted "seTime" value that query() slices.
					timeView.setText(DateUtils.formatTimeRange(data.getStringExtra("seTime")));
					selectedTime = data.getStringExtra("seTime");
				} else {
					timeView.setText(data.getStringExtra("time"));
				}

			} else if (requestCode == 0x48) {
				// "selectedId" is a decimal position in placeList, not a place id, and both name
				// and id are read from that position, so placeList must already hold the list the
				// picker showed. Example: "2" takes the third entry and stores its getId() in
				// selectedPlaceId.
				selectedPlaceName = ((PlaceEntity) placeList.getList().get(Integer.valueOf(data.getStringExtra("selectedId")))).getName();
				areaView.setText(selectedPlaceName);
				selectedPlaceId = ((PlaceEntity) placeList.getList().get(Integer.valueOf(data.getStringExtra("selectedId")))).getId();
			} else if (requestCode == 0x49) {
				Bundle bundle = data.getExtras();
				String roomKind = "";
				// The returned list replaces the old one, so the next opening of the picker and
				// query() both see these flags.
				selectedRoomKinds = bundle.getParcelableArrayList("isMeetting");
				for (int i = 0; i < selectedRoomKinds.size(); i++) {
					if (((CommonEntity) selectedRoomKinds.get(i)).isEnabled())// 选中为true
					{
						// Enabled names are joined with no separator; picking kinds 1 and 2 shows
						// "实体虚拟".
						roomKind += ((CommonEntity) selectedRoomKinds.get(i)).getName();
					}
				}
				attributeView.setText(roomKind);
			} else if (requestCode == 0x4a) {
				peopleView.setText(data.getStringExtra("personNu") + "人");
				// "personNu" must be a decimal integer string; the label gets it with "人"
				// appended, and peopleCount gets its parsed value.
				peopleCount = Integer.valueOf(data.getStringExtra("personNu"));
			} else if (requestCode == 0x4b) {
				Bundle bundle = data.getExtras();
				String equipment = "";
				selectedDevices = bundle.getParcelableArrayList("isDivice");
				for (int i = 0; i < selectedDevices.size(); i++) {
					if (((CommonEntity) selectedDevices.get(i)).isEnabled())// 选中为true
					{
						equipment += ((CommonEntity) selectedDevices.get(i)).getName();
					}
				}
				equipmentView.setText(equipment);
			}
		}
	}

	/**
	 * Goes to SessionActivity with a slide-right animation and finishes this screen; onKeyDown()
	 * does the same for Back.
	 */
	public void onClickLeft(View v) {
		Intent intent = new Intent();
		intent.setClass(this, SessionActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back event (repeat count 0) is handled and consumed; other keys get the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(this, SessionActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 点击查询
	 * 
	 * @param v
	 */
	public void query(View v) {
		if (!DateUtils.isRapidClick()) {
			if (selectedPlaceId == 0) {
				AppUtils.showShortToast(this, "请选择场地!");
			} else {
				// reserveInfo is one object reused across queries, and each call overwrites its
				// fields. If the room-kind check below fails, the method returns after these
				// fields are already written.
				reserveInfo.setPhone(DateUtils.removeLineBreaks(dateView.getText().toString(), this));
				try {
					// Characters 0 to 3 of selectedTime go to setManager and characters 4 to 7 go
					// to setNotes. When no time was picked (null) or the value is too short, the
					// catch stores "". Example: a 6-character value fills the manager part and
					// leaves notes empty.
					reserveInfo.setManager(selectedTime.substring(0, 4));
				} catch (Exception e) {
					reserveInfo.setManager("");
				}

				try {
					reserveInfo.setNotes(selectedTime.substring(4, 8));
				} catch (Exception e) {
					reserveInfo.setNotes("");
				}

				reserveInfo.setStation(new StationField(selectedPlaceId));
				// 会议信息
				CommonEntity entity1 = (CommonEntity) selectedRoomKinds.get(0);
				CommonEntity entity2 = (CommonEntity) selectedRoomKinds.get(1);
				CommonEntity entity3 = (CommonEntity) selectedRoomKinds.get(2);

				// The first enabled kind in list order wins: kind 1 gives roomId 1, kind 2 gives 2
				// and kind 3 gives 0. With kinds 1 and 2 both enabled, roomId is 1; with none
				// enabled a toast is shown and no load starts.
				if (entity1.isEnabled() && entity1.getIdentifier() == 1) {
					reserveInfo.setRoomId(1);
				} else if (entity2.isEnabled() && entity2.getIdentifier() == 2) {
					reserveInfo.setRoomId(2);
				} else if (entity3.isEnabled() && entity3.getIdentifier() == 3) {
					reserveInfo.setRoomId(0);
				} else {
					AppUtils.showShortToast(this, "请选择房间属性!");
					return;
				}
				reserveInfo.setFloor(peopleCount);

				for (int i = 0; i < selectedDevices.size(); i++) {
					CommonEntity entity = (CommonEntity) selectedDevices.get(i);
					// Each device's enabled flag becomes 1 or 0 in its own field: identifier 2
					// sets area, 3 sets seats, 4 sets price and 5 sets status. Identifier 1 only
					// touches description, and only when enabled.
					switch (entity.getIdentifier()) {
					case 1:
						if (entity.isEnabled())// 选中为true
						{
							reserveInfo.setDescription("");
						}
						break;
					case 2:
						if (entity.isEnabled())// 选中为true
						{
							reserveInfo.setArea(1);
						} else {
							reserveInfo.setArea(0);
						}
						break;
					case 3:
						if (entity.isEnabled())// 选中为true
						{
							reserveInfo.setSeats(1);
						} else {
							reserveInfo.setSeats(0);
						}
						break;

					case 4:
						if (entity.isEnabled())// 选中为true
						{
							reserveInfo.setPrice(1);
						} else {
							reserveInfo.setPrice(0);
						}
						break;
					case 5:
						if (entity.isEnabled())// 选中为true
						{
							reserveInfo.setStatus(1);
						} else {
							reserveInfo.setStatus(0);
						}
						break;
					}
				}
				// The current user's rank is stored as text through setEquipment, so
				// getCurrentUser() must return a user here.
				reserveInfo.setEquipment(ApplicationVariable.getInstance().getCurrentUser().getRank() + "");
				progressDialog = ProgressDialog.show(SessionReserveRoomActivity.this, this.getString(R.string.information), this.getString(R.string.waitInfo), true, false);
				// Cancelable is false, so the dialog stays up until code closes it while
				// SessionReserveRoomLoadThread runs.
				new SessionReserveRoomLoadThread(this).start();
			}
		}
	}

	Handler resultHandler = new SessionReserveRoomHandler(this);
}
