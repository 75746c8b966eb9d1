/*
 * Builds an interactive reservation grid for one date from two room lists passed in the launching
 * Intent: physical rooms ("lmrbe1") and virtual rooms ("lmrbe2"). Each room gets a row of 96
 * quarter-hour slot buttons, and existing bookings are painted orange and locked. The state of
 * every slot button lives in its string tag "roomIndex/slot/selected/booked/isActualRoom". Taps
 * extend or shrink a single contiguous selection per group, and the three horizontal scrollers are
 * kept in step. On confirm, clickRight validates both groups, fills the application-wide message
 * list with one MeetingInfoBasic per chosen room, and opens ReserveActivity.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingInfoBasic;
import com.tortavo.bims.entity.MeettingRoomBasic;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.support.DensityUtil;
import com.tortavo.bims.view.MyHorizontalScrollView;
import com.tortavo.bims.view.ScrollViewListener;
import com.tortavo.bims.view.TextPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the click listener for every room-name and slot button it creates. It is also the scroll
 * listener that keeps the time header and both slot grids at the same horizontal offset.
 */
public class MeettingRoomResultsActivity extends BaseActivity implements
		OnClickListener, ScrollViewListener {

	private TextView titleText, actualLabel, virtualLabel, dateText,
			placeText, timeText;
	private LinearLayout timeLayout;
	private LinearLayout actualNameLayout;
	private LinearLayout virtualNameLayout;
	private LinearLayout actualDataLayout;
	private LinearLayout virtualDataLayout;
	MyHorizontalScrollView timeScrollView;
	private MyHorizontalScrollView actualScrollView;
	private MyHorizontalScrollView virtualScrollView;
	private ScrollView actualScroll;
	private ScrollView virtualScroll;
	private Button leftButton;
	private Button rightButton;
	/**
	 * Maps a room's position in its list to that room's 96 slot buttons, in slot order. Index n in
	 * the list is slot n, which is what selectRange and the first/last scans rely on.
	 */
	public HashMap actualSlots = new HashMap();
	public HashMap virtualSlots = new HashMap();
	private List actualRooms = new ArrayList();
	private List virtualRooms = new ArrayList();
	/**
	 * Maps a room's list position to the MeetingResultsHolder bookings read from that room's
	 * equipment list. Only entries whose start and end strings are both non-blank are included.
	 */
	public HashMap actualBookings = new HashMap();
	public HashMap virtualBookings = new HashMap();
	/**
	 * Written as a side effect of selectedTimeText during clickRight, then copied into the
	 * reservation records built afterwards.
	 */
	private String actualRoomName;
	private String virtualRoomName;
	private int actualRoomId = 0;
	private int virtualRoomId = 0;
	/**
	 * Points at the list shared through ApplicationVariable. clickRight clears and refills it
	 * before starting ReserveActivity, which is how the chosen reservations reach that screen.
	 */
	private List reservedList;

	/**
	 * A slot square is 35x35 dp and a room-name cell is 87x35 dp. Both get a 1 dp right and top
	 * margin, so each slot column advances 36 dp.
	 */
	private LinearLayout.LayoutParams buildLinearParams(boolean forTimeHeader) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		if (!forTimeHeader) {
			params.width = DensityUtil.dpToPx(35, MeettingRoomResultsActivity.this);
		} else {
			params.width = DensityUtil.dpToPx(87, MeettingRoomResultsActivity.this);
		}
		params.height = DensityUtil.dpToPx(35, MeettingRoomResultsActivity.this);
		params.rightMargin = DensityUtil.dpToPx(1, MeettingRoomResultsActivity.this);
		params.topMargin = DensityUtil.dpToPx(1, MeettingRoomResultsActivity.this);
		return params;
	}

	/**
	 * Same sizes as buildLinearParams, but for a view whose parent is a RelativeLayout.
	 */
	private RelativeLayout.LayoutParams buildRelativeParams(boolean forTimeHeader) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		if (!forTimeHeader) {
			params.width = DensityUtil.dpToPx(35, MeettingRoomResultsActivity.this);
		} else {
			params.width = DensityUtil.dpToPx(87, MeettingRoomResultsActivity.this);
		}
		params.height = DensityUtil.dpToPx(35, MeettingRoomResultsActivity.this);
		params.rightMargin = DensityUtil.dpToPx(1, MeettingRoomResultsActivity.this);
		params.topMargin = DensityUtil.dpToPx(1, MeettingRoomResultsActivity.this);
		return params;
	}

	/**
	 * Must run before loadRooms, which writes into dateText, placeText, timeText and the row
	 * layouts looked up here.
	 */
	private void bindViews() {
		titleText = (TextView) findViewById(R.id.tv_ct);
		titleText.setText("\u4f1a\u8bae\u5ba4\u9884\u5b9a");
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		rightButton = (Button) findViewById(R.id.bt_right);
		rightButton.setVisibility(Button.VISIBLE);
		rightButton.setText("\u786e\u5b9a");
		actualLabel = (TextView) findViewById(R.id.tv_shiti);
		timeLayout = (LinearLayout) findViewById(R.id.ll_time);
		actualNameLayout = (LinearLayout) findViewById(R.id.ll_name);
		virtualNameLayout = (LinearLayout) findViewById(R.id.ll_name2);
		actualDataLayout = (LinearLayout) findViewById(R.id.ll_data1);
		virtualDataLayout = (LinearLayout) findViewById(R.id.ll_data2);
		timeScrollView = (MyHorizontalScrollView) findViewById(R.id.hs_time);
		actualScrollView = (MyHorizontalScrollView) findViewById(R.id.hs1);
		virtualScrollView = (MyHorizontalScrollView) findViewById(R.id.hs2);
		actualScroll = (ScrollView) findViewById(R.id.sv1);
		virtualScroll = (ScrollView) findViewById(R.id.sv2);
		virtualLabel = (TextView) findViewById(R.id.tv_xuni);
		dateText = (TextView) findViewById(R.id.tv_date);
		placeText = (TextView) findViewById(R.id.tv_place);
		timeText = (TextView) findViewById(R.id.tv_time);
	}

	/**
	 * Reads the room lists from the Intent and, for each room, adds a name button and a row of 96
	 * slot squares. Each room's bookings are then painted onto its row. Both room lists must be
	 * present in the Intent, since their sizes are read without a null check.
	 */
	@SuppressLint("NewApi")
	private void loadRooms() {
		ApplicationVariable application = ApplicationVariable.getInstance();
		// The value stored as the selected id is formatted as a date here. onSlotClicked also
		// compares it with today's compact date.
		dateText.setText(DateUtils.formatDate(application.getSelectedRoomId()));
		placeText.setText(getIntent().getStringExtra("site"));
		timeText.setText(getIntent().getStringExtra("timeInfo"));
		actualRooms = getIntent().getParcelableArrayListExtra(
				"lmrbe1");
		virtualRooms = getIntent().getParcelableArrayListExtra(
				"lmrbe2");
		// An empty group hides its grid. The physical label only becomes invisible and keeps its
		// space, while the virtual label is removed from the layout.
		if (actualRooms.size() == 0) {
			actualLabel.setVisibility(LinearLayout.INVISIBLE);
			actualScroll.setVisibility(ScrollView.GONE);
		}
		if (virtualRooms.size() == 0) {
			virtualScroll.setVisibility(ScrollView.GONE);
			virtualLabel.setVisibility(ScrollView.GONE);
		}
		TextView label = null;
		// One LayoutParams instance is shared by all 24 labels. Setting gravity inside the loop
		// therefore affects every label.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.width = DensityUtil.dpToPx(144, MeettingRoomResultsActivity.this);
		// Each label is 144 dp wide, which is exactly four 36 dp slot columns. So each label spans
		// one hour of quarter-hour slots and stays aligned with the grid below.
		for (int i = 0; i < 24; i++) {
			label = new TextView(this);
			label.setText(i + ":30");
			label.setGravity(Gravity.CENTER);
			label.setLayoutParams(params);
			params.gravity = Gravity.CENTER_VERTICAL;
			timeLayout.addView(label);
		}
		// Gives the group label the same 87x35 dp size as the room-name buttons, so the label sits
		// directly above the name column.
		actualLabel.setLayoutParams(buildRelativeParams(true));
		/* 添加实体会议室名字 */
		for (int i = 0; i < actualRooms.size(); i++) {
			List square_list = new ArrayList();
			MeettingRoomBasic mb = (MeettingRoomBasic) actualRooms.get(i);
			List list = mb.getEquipment();
			List temp_list = new ArrayList();
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				MeetingInfoBasic info = (MeetingInfoBasic) iterator.next();
				// Booking times are read from the organizer field (start) and the code field (end)
				// as "HHmm" strings. clickRight writes new reservations with the same field
				// pairing.
				String reserved_start_time = info.getOrganizer();
				String reserved_end_time = info.getCode();
				if (!AppUtils.isBlank(reserved_start_time)
						&& !AppUtils.isBlank(reserved_end_time)) {
					// Worked example: start "0930" gives 570/15 = 38, and end "1030" gives 42 - 1
					// = 41. Slots 38 through 41 are then marked, covering 9:30 up to 10:30. The
					// start expression clamps at zero.
					MeetingResultsHolder h = new MeetingResultsHolder(this);
					h.setStartSlot(timeToSlot(reserved_start_time) - 1 < 0 ? 0
							: timeToSlot(reserved_start_time));
					h.setEndSlot(timeToSlot(reserved_end_time) - 1);
					h.setApplicant(info.getContact());
					h.setTheme(info.getOwner());
					h.setState(info.getSummary());
					temp_list.add(h);
					DebugLog.logInfo("duhadhjadhjacdh" + h.getStartSlot() + h.getEndSlot());
				}
			}
			actualBookings.put(i, temp_list);
			Button button = new Button(this);
			button.setBackgroundColor(getResources().getColor(
					R.color.divider_bg));
			button.setText(mb.getCode());
			button.setSingleLine(true);
			button.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			button.setTextSize(12.0f);
			button.setLayoutParams(buildLinearParams(true));
			button.setOnClickListener(this);
			// The plain tag marks this button as a room name for onClick. The keyed tags carry the
			// code, location and host shown in its popup.
			button.setTag("meettingName");
			button.setTag(R.string.meeting_name, mb.getCode());
			button.setTag(R.string.meeting_manager_name, mb.getLocation());
			button.setTag(R.string.meeting_manager_phone, mb.getHost());
			actualNameLayout.addView(button);
			/* 添加实体会议室可预定的时间段 */
			LinearLayout roomDateLayout = new LinearLayout(this);
			// The row is given the room's sort number as its view id. getRoomIdAt later reports
			// that same sort number as the chosen room id.
			roomDateLayout.setId(mb.getSortNo());
			// 96 squares, one per quarter hour of the day. Each square's view id is its slot
			// index, which onSlotClicked converts to a clock time.
			for (int j = 0; j < 96; j++) {
				Button square = new Button(this);
				square.setId(j);
				// Slots start unselected and unbooked. The last field is true for physical rooms,
				// and onClick uses it to choose which slot map to act on.
				square.setTag(i + "/" + j + "/" + false + "/" + false + "/"
						+ true);
				square.setOnClickListener(this);
				square.setBackground(getResources().getDrawable(
						R.drawable.grey_square_style));
				square.setLayoutParams(buildLinearParams(false));
				roomDateLayout.addView(square); // 添加到会议室预定时间的HoriontalScrollView中
				square_list.add(square);
			}
			/* 已经被预定的时间段用橙色显示 */
			for (Iterator iterator3 = ((List) actualBookings.get(i)).iterator(); iterator3
					.hasNext();) {
				MeetingResultsHolder temp = (MeetingResultsHolder) iterator3
						.next();
				// An end slot below the start slot makes this loop do nothing. An end slot of 96
				// or more would make getChildAt return null.
				int startTimeIndex = temp.getStartSlot();
				int endTimeIndex = temp.getEndSlot();
				for (int n = startTimeIndex; n <= endTimeIndex; n++) {
					Button square = (Button) roomDateLayout.getChildAt(n);
					square.setTag(R.string.selected, "selected");
					square.setTag(R.string.meeting_theme_, temp.getTheme());
					square.setTag(R.string.meeting_applicant, temp.getApplicant());
					square.setTag(R.string.meeting_state, temp.getState());
					square.setBackground(getResources().getDrawable(
							R.drawable.orange_square_style));
					// Rewrites only the booked flag (field 3) to true. This booked flag is what
					// refreshSlot and isRangeFree consult.
					String[] split = splitTag(square.getTag().toString());
					DebugLog.logInfo(split[2]
							+ "==========tag[2]============");
					square.setTag(split[0] + "/" + split[1] + "/" + split[2]
							+ "/" + true + "/" + split[4]);
				}
			}
			actualDataLayout.addView(roomDateLayout);
			// Keys are list positions, so on a fresh activity each room's button list is stored
			// exactly once.
			if (actualSlots.get(i) == null) {
				actualSlots.put(i, square_list);
				DebugLog.logInfo(""
						+ actualSlots.get(i).hashCode() + "/" + i + "\n");
			}
		}
		// Mirrors the physical-room loop for virtual rooms. The differences are end-ellipsized
		// name text and a final tag field of false, so these squares route to virtualSlots.
		for (int i = 0; i < virtualRooms.size(); i++) {
			List square_list = new ArrayList();
			MeettingRoomBasic mb = (MeettingRoomBasic) virtualRooms.get(i);
			List list = mb.getEquipment();
			List temp_list = new ArrayList();
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				MeetingInfoBasic info = (MeetingInfoBasic) iterator.next();
				String reserved_start_time = info.getOrganizer();
				String reserved_end_time = info.getCode();
				if (!AppUtils.isBlank(reserved_start_time)
						&& !AppUtils.isBlank(reserved_end_time)) {
					MeetingResultsHolder h = new MeetingResultsHolder(this);
					h.setStartSlot(timeToSlot(reserved_start_time) - 1 < 0 ? 0
							: timeToSlot(reserved_start_time));
					h.setEndSlot(timeToSlot(reserved_end_time) - 1);
					h.setApplicant(info.getContact());
					h.setTheme(info.getOwner());
					h.setState(info.getSummary());
					temp_list.add(h);
					DebugLog.logInfo("duhadhjadhjacdh" + h.getStartSlot() + h.getEndSlot());
				}
			}
			virtualBookings.put(i, temp_list);
			Button button = new Button(this);
			button.setBackgroundColor(getResources().getColor(
					R.color.divider_bg));
			button.setText(mb.getCode());
			button.setTextSize(12.0f);
			button.setSingleLine(true);
			button.setEllipsize(TextUtils.TruncateAt.END);
			button.setTag("meettingName");
			button.setTag(R.string.meeting_name, mb.getCode());
			button.setTag(R.string.meeting_manager_name, mb.getLocation());
			button.setTag(R.string.meeting_manager_phone, mb.getHost());
			button.setOnClickListener(this);
			button.setLayoutParams(buildLinearParams(true));
			virtualNameLayout.addView(button);
			/* 添加虚拟会议室可预定的时间段 */
			LinearLayout roomDateLayout2 = new LinearLayout(this);
			roomDateLayout2.setId(mb.getSortNo());
			for (int j = 0; j < 96; j++) {
				Button square = new Button(this);
				square.setId(j);
				square.setTag(i + "/" + j + "/" + false + "/" + false + "/"
						+ false);
				square.setOnClickListener(this);
				square.setBackground(getResources().getDrawable(
						R.drawable.grey_square_style));
				square.setLayoutParams(buildLinearParams(false));
				roomDateLayout2.addView(square); // 添加到会议室预定时间的HoriontalScrollView中
				square_list.add(square);
			}
			/* 已经被预定的时间段用橙色显示 */
			for (Iterator iterator3 = ((List) virtualBookings.get(i))
					.iterator(); iterator3.hasNext();) {
				MeetingResultsHolder temp = (MeetingResultsHolder) iterator3
						.next();
				int startTimeIndex = temp.getStartSlot();
				int endTimeIndex = temp.getEndSlot();
				for (int n = startTimeIndex; n <= endTimeIndex; n++) {
					Button square = (Button) roomDateLayout2.getChildAt(n);
					square.setTag(R.string.selected, "selected");
					square.setTag(R.string.meeting_theme_, temp.getTheme());
					square.setTag(R.string.meeting_applicant, temp.getApplicant());
					square.setTag(R.string.meeting_state, temp.getState());
					square.setBackground(getResources().getDrawable(
							R.drawable.orange_square_style));
					String[] split = splitTag(square.getTag().toString());
					square.setTag(split[0] + "/" + split[1] + "/" + split[2]
							+ "/" + true + "/" + split[4]);
				}
			}
			virtualDataLayout.addView(roomDateLayout2);
			if (virtualSlots.get(i) == null) {
				virtualSlots.put(i, square_list);
				DebugLog.logInfo(""
						+ virtualSlots.get(i).hashCode() + "/" + i + "\n");
			}
		}
	}

	/**
	 * All three scrollers report to onScrollChanged, which copies the offset to the other two.
	 */
	private void setScrollListeners() {
		timeScrollView.setScrollViewListener(MeettingRoomResultsActivity.this);
		actualScrollView.setScrollViewListener(MeettingRoomResultsActivity.this);
		virtualScrollView.setScrollViewListener(MeettingRoomResultsActivity.this);
	}

	// Slot tags read "roomIndex/slot/selected/booked/isActualRoom".
	private String[] splitTag(String string) {
		return string.split("/");
	}

	/**
	 * Parses an "HHmm" string into a quarter-hour index by flooring the minutes. For example,
	 * "1407" gives 847/15 = 56. The string must have at least four digits.
	 */
	public int timeToSlot(String time) {
		int total_minutes = Integer.valueOf(time.substring(0, 2)) * 60
				+ Integer.valueOf(time.substring(2, 4));
		return total_minutes / 15;
	}

	/**
	 * Toggles a free slot between selected (blue) and unselected (grey), writing the new flag into
	 * the tag. For a booked slot it only forces the selected flag to false and leaves the orange
	 * background alone.
	 */
	@SuppressLint("NewApi")
	public void refreshSlot(Button square) {
		boolean selected;
		String tag = square.getTag().toString();
		String[] split = tag.split("/");
		selected = Boolean.valueOf(split[2]);
		if (!Boolean.valueOf(split[3])) {
			if (selected) {
				square.setBackground(null);
				square.setBackground(getResources().getDrawable(
						R.drawable.grey_square_style));
				square.setTag(split[0] + "/" + split[1] + "/" + !selected
						+ "/" + split[3] + "/" + split[4]);
			} else {
				square.setBackground(null);
				square.setBackground(getResources().getDrawable(
						R.drawable.blue_square_style));
				square.setTag(split[0] + "/" + split[1] + "/" + true + "/"
						+ split[3] + "/" + split[4]);
			}

		} else {
			// Booked slots can be reached by a range walk. Clearing their flag keeps them out of
			// the first/last selected scans used by clickRight.
			square.setTag(split[0] + "/" + split[1] + "/" + false + "/"
					+ split[3] + "/" + split[4]);
		}
	}

	/**
	 * Applies one tap on a free slot to the selection held in id_square. The selection rules are:
	 * selections in other rooms of the group are cleared, and the range in the tapped room grows
	 * or shrinks from whichever end the tap falls on.
	 */
	private void onSlotClicked(View view, HashMap id_square) {
		Button square = (Button) view;
		int currentSlot;
		String slotTime = DateUtils.formatTimeSlot(view.getId());
		String dateId = ApplicationVariable.getInstance().getSelectedRoomId();
		// On today's date, slots starting less than 15 minutes from now, including past ones, are
		// refused with a toast and nothing changes.
		if (dateId.equals(DateUtils.currentDateCompact())) {
			if (isWithin15Min(slotTime, DateUtils.currentTimeCompact())) {
				Toast.makeText(
						MeettingRoomResultsActivity.this,
						"\u53ea\u80fd\u900915\u5206\u949f\u540e\u7684\u65f6\u95f4\uff0c\u5f53\u524d\u65f6\u95f4\u4e3a"
								+ DateUtils.currentTime(), Toast.LENGTH_SHORT)
						.show();
				return;
			}
		}
		// Every slot in the other rooms is set to selected and then toggled by refreshSlot, which
		// leaves them unselected and grey. Only one room per group can hold a selection.
		for (Iterator iterator = id_square.keySet().iterator(); iterator
				.hasNext();) {
			Integer key = (Integer) iterator.next();
			DebugLog.logInfo("================key ============="
								+ key.intValue());
			if (key.intValue() != Integer.valueOf(splitTag(square.getTag()
					.toString())[0])) {
				List list = (List) id_square.get(key);
				for (int i = 0; i < list.size(); i++) {
					Button other = (Button) list.get(i);
					String[] split = splitTag(other.getTag().toString());
					other.setTag(split[0] + "/" + split[1] + "/" + true + "/"
							+ split[3] + "/" + split[4]);
					refreshSlot(other);
				}
			}
		}
		List square_list = (List) id_square.get(Integer.valueOf(splitTag(square
				.getTag().toString())[0]));
		// Scans from the end for the last selected slot. The next loop finds the first. Both stay
		// -1 when the room has no selection.
		int selected_end_index = -1;
		for (int i = square_list.size() - 1; i >= 0; i--) {
			Button button = (Button) square_list.get(i);
			String tag = button.getTag().toString();
			String[] split = splitTag(tag);
			boolean selected = Boolean.valueOf(split[2]);
			if (selected) {
				selected_end_index = Integer.valueOf(split[1]);
				break;
			}
		}
		int firstSlot = -1;
		for (int i = 0; i < square_list.size(); i++) {
			Button button = (Button) square_list.get(i);
			String tag = button.getTag().toString();
			String[] split = splitTag(tag);
			boolean selected = Boolean.valueOf(split[2]);
			if (selected) {
				firstSlot = Integer.valueOf(split[1]);
				break;
			}
		}
		// The slot index comes from the tag, which matches the view id set when the square was
		// created.
		currentSlot = Integer.valueOf(splitTag(view.getTag().toString())[1]);
		// 第一次选择
		if (selected_end_index == -1 && firstSlot == -1) {
			selectRange(currentSlot, currentSlot, square, id_square);
			updateTimeText(currentSlot, currentSlot + 1);
			return;
		}
		// A tap strictly inside the range drops the tapped slot and everything after it. With
		// 10..15 selected, tapping 12 leaves 10..11, and the text runs from slot 10 to slot 12.
		if (currentSlot > firstSlot && currentSlot < selected_end_index) {
			selectRange(currentSlot, selected_end_index, square, id_square);
			updateTimeText(firstSlot, currentSlot);
		} else if (currentSlot < firstSlot) {
			// A tap before the range selects the gap up to the old start. With 10..15 selected,
			// tapping 8 gives 8..15, and the text runs from slot 8 to slot 16, the end of slot 15.
			selectRange(currentSlot, firstSlot - 1, square, id_square);
			updateTimeText(currentSlot, selected_end_index + 1);
		} else if (currentSlot > selected_end_index) {
			// A tap after the range selects from the old end onward. With 10..15 selected, tapping
			// 18 gives 10..18, and the text ends at slot 19.
			selectRange(selected_end_index + 1, currentSlot, square, id_square);
			updateTimeText(firstSlot, currentSlot + 1);
		} else if (currentSlot == firstSlot) {
			// Tapping the first slot toggles the whole range off, so the time text falls back to
			// the value passed in the Intent.
			selectRange(currentSlot, selected_end_index, square, id_square);

			timeText.setText(getIntent().getStringExtra("timeInfo"));
		} else if (currentSlot == selected_end_index) {
			// Tapping the last slot of a multi-slot range drops only that slot. With 10..15,
			// tapping 15 leaves 10..14, shown as slot 10 to slot 15.
			selectRange(currentSlot, selected_end_index, square, id_square);
			updateTimeText(firstSlot, currentSlot);
		}
	}

	/**
	 * Toggles each slot from start to end inclusive in the tapped square's room. Toggling, not
	 * setting, is why the callers pass ranges that are currently all on or all off.
	 */
	private void selectRange(int start, int end, Button square, HashMap id_square) {
		for (int i = start; i <= end; i++) {
			// The room index is re-read from the reassigned square each step. This stays valid
			// because every square in the list carries the same room index.
			square = (Button) ((List) id_square.get(Integer.valueOf(splitTag(square
					.getTag().toString())[0]))).get(i);
			refreshSlot(square);
		}
	}

	/**
	 * endSlot is exclusive. Passing slot n+1 shows the moment slot n ends.
	 */
	private void updateTimeText(int startSlot, int endSlot) {
		timeText.setText(DateUtils.formatTime(DateUtils.formatTimeSlot(startSlot)) + "~" + DateUtils
				.formatTime(DateUtils.formatTimeSlot(endSlot)));
	}

	/**
	 * Returns the end time of the last selected slot in one room, or "" when none is selected. As
	 * a side effect, it records that room's id and name in the physical or virtual fields chosen
	 * by isActual.
	 */
	private String selectedTimeText(List inner_layout,List room_name_list,boolean isActual)
	{
		int selected_end_index = -1;
		for (int i = inner_layout.size() -1; i >=0; i--) {
			Button button = (Button) inner_layout.get(i);
			String tag = button.getTag().toString();
			String[] split = splitTag(tag);
			boolean selected = Boolean.valueOf(split[2]);
			if (selected) {
				int roomIndex = Integer.valueOf(split[0]);
				int roomId = getRoomIdAt(room_name_list, roomIndex);
				String roomName = getRoomNameAt(room_name_list, roomIndex);
				if(isActual)
				{
					actualRoomId = roomId;
					actualRoomName = roomName;
				}else
				{
					virtualRoomId = roomId;
					virtualRoomName = roomName;
				}
				selected_end_index = Integer.valueOf(split[1]);
				break;
			}
		}		
		// Worked example: a last selected slot of 41 yields the time of slot 42, the end of that
		// quarter hour.
		return selected_end_index != -1 ? DateUtils
				.formatTimeSlot(selected_end_index + 1) : "";
	}
	
	/**
	 * Reports whether no booked slot lies in slots start_slot to end_slot - 1. An empty selection
	 * passes, because both index helpers return 0 and the loop never runs.
	 */
	private boolean isRangeFree(int start_slot, int end_slot, List inner_layout) {
		for (int i = start_slot; i < end_slot; i++) {
			DebugLog.logInfo(start_slot + "===========" + end_slot);
			Button b = (Button) inner_layout.get(i);
			String button_tag = b.getTag().toString();
			String[] split = splitTag(button_tag);
			boolean locked = Boolean.valueOf(split[3]);
			if (locked) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the sort number of the room at selected_index, or 0 for a null or empty list. An
	 * out-of-range index is not guarded.
	 */
	private int getRoomIdAt(List room_name_list, Integer selected_index) {
		if (room_name_list != null && room_name_list.size() > 0) {
			MeettingRoomBasic bdem = (MeettingRoomBasic) room_name_list
					.get(selected_index);
			return bdem.getSortNo();
		} else {
			return 0;
		}
	}

	private String getRoomNameAt(List room_name_list, Integer selected_index) {
		if (room_name_list != null && room_name_list.size() > 0) {
			MeettingRoomBasic bdem = (MeettingRoomBasic) room_name_list
					.get(selected_index);
			return bdem.getCode();
		} else {
			return "";
		}
	}
	
	/**
	 * Returns the start time of the first selected slot, or "" when the room has no selection.
	 */
	private String firstSelectedTime(List inner_layout) {
		int first_selected = -1;
		for (int i = 0; i < inner_layout.size(); i++) {
			Button button = (Button) inner_layout.get(i);
			String tag = button.getTag().toString();
			String[] split = splitTag(tag);
			boolean selected = Boolean.valueOf(split[2]);
			if (selected) {
				first_selected = Integer.valueOf(split[1]);
				break;
			}
		}
		return first_selected != -1 ? DateUtils.formatTimeSlot(first_selected)
				: "";
	}
	
	/**
	 * Unlike firstSelectedTime, this returns 0 when nothing is selected, not -1.
	 */
	private int firstSelectedIndex(List inner_layout) {
		int first_selected = 0;
		for (int i = 0; i < inner_layout.size(); i++) {
			Button button = (Button) inner_layout.get(i);
			String tag = button.getTag().toString();
			String[] split = splitTag(tag);
			boolean selected = Boolean.valueOf(split[2]);
			if (selected) {
				first_selected = Integer.valueOf(split[1]);
				break;
			}
		}
		return first_selected ;
	}
	
	/**
	 * Returns 0 when nothing is selected, so an empty room produces the empty range 0..0 in
	 * isRangeFree.
	 */
	private int lastSelectedIndex(List inner_layout) {
		int selected_end_index = 0;
		for (int i = inner_layout.size() - 1; i >= 0; i--) {
			Button button = (Button) inner_layout.get(i);
			String tag = button.getTag().toString();
			String[] split = splitTag(tag);
			boolean selected = Boolean.valueOf(split[2]);
			if (selected) {
				selected_end_index = Integer.valueOf(split[1]);
				break;
			}
		}
		return selected_end_index ;
	}
	
	/**
	 * Both arguments are read as "HHmm" from their first four characters and compared in minutes
	 * since midnight.
	 */
	private boolean isWithin15Min(String dialog_time, String now_time) {
		int dialog_minutes = Integer.valueOf(dialog_time.substring(0, 2)) * 60
				+ Integer.valueOf(dialog_time.substring(2, 4));
		int now_minutes = Integer.valueOf(now_time.substring(0, 2)) * 60
				+ Integer.valueOf(now_time.substring(2, 4));
		// Example: slot "1000" against now "0950" gives 600 - 590 = 10, which is under 15 and so
		// refused. Any earlier slot gives a negative difference and is refused too.
		return dialog_minutes - now_minutes < 15;
	}

	/**
	 * Copies one scroller's offset to the other two. View.scrollTo only reports a change when the
	 * position differs, so the echoed callbacks stop after one round.
	 */
	@Override
	public void onScrollChanged(MyHorizontalScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		if (scrollView == timeScrollView) {
			actualScrollView.scrollTo(x, y);
			virtualScrollView.scrollTo(x, y);
		} else if (scrollView == actualScrollView) {
			timeScrollView.scrollTo(x, y);
			virtualScrollView.scrollTo(x, y);
		} else if (scrollView == virtualScrollView) {
			timeScrollView.scrollTo(x, y);
			actualScrollView.scrollTo(x, y);
		}
	}
	
	/**
	 * Confirm handler. It validates the selections, then fills the shared reservation list and
	 * starts ReserveActivity. Each failed check shows a toast and returns without changing that
	 * list.
	 */
	public void clickRight(View view) {
		// Ignores the tap when DateUtils reports a rapid repeat click.
		if (!DateUtils.isRapidClick()) {
			Boolean time1_valid = true;
            String actualRoomTime = "";
            String act_first_time = "";
			for (Iterator iterator = actualSlots.keySet().iterator(); iterator
					.hasNext();) {
				Integer key = (Integer) iterator.next();
				// Called for every room, so the room id and name fields end up reflecting the last
				// room in HashMap order that has a selection. onSlotClicked allows at most one
				// such room.
				String time1 = selectedTimeText((List) actualSlots.get(key),actualRooms, true);
				String current_act_first = firstSelectedTime((List) actualSlots.get(key));
				boolean range1 = isRangeFree(
						firstSelectedIndex((List) actualSlots
								.get(key)), lastSelectedIndex((List) actualSlots.get(key)),
						(List) actualSlots.get(key));
				// Any booked slot inside a room's selected span blocks the whole confirmation.
				if (!range1) {
					Toast.makeText(MeettingRoomResultsActivity.this,
									"\u9009\u62e9\u7684\u5b9e\u4f53\u4f1a\u8bae\u65f6\u95f4\u6bb5\u5df2\u88ab\u5360\u7528\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9!",
									Toast.LENGTH_SHORT).show();
					return;
				}
				if (!AppUtils.isBlank(time1)) {
					actualRoomTime = time1;
					act_first_time = current_act_first ;
				}

			}
			Boolean time2_valid = true;
			String virtualRoomTime = "";
			String vir_first_time = "";
			for (Iterator iterator = virtualSlots.keySet().iterator(); iterator
					.hasNext();) {
				Integer key = (Integer) iterator.next();
				String time2 = selectedTimeText((List) virtualSlots.get(key),virtualRooms, false);
				String current_vir_first = firstSelectedTime((List) virtualSlots.get(key));
				boolean range2 = isRangeFree(firstSelectedIndex((List) virtualSlots
						.get(key)), lastSelectedIndex((List) virtualSlots.get(key)),(List) virtualSlots.get(key));

				if (!range2) {
					Toast.makeText(MeettingRoomResultsActivity.this,
							"\u9009\u62e9\u7684\u865a\u62df\u4f1a\u8bae\u65f6\u95f4\u6bb5\u5df2\u88ab\u5360\u7528\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9!",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (!AppUtils.isBlank(time2)) {
					virtualRoomTime = time2;
					vir_first_time = current_vir_first;
				}
			}
			// The required selection depends on which groups exist. When both exist, the later
			// check also demands that each group has its own selection.
			if (actualRooms.size() > 0 && virtualRooms.size() > 0) {
				if (AppUtils.isBlank(virtualRoomTime) && AppUtils.isBlank(actualRoomTime)) {
					Toast.makeText(MeettingRoomResultsActivity.this,
							"\u8bf7\u9009\u62e9\u9884\u5b9a\u65f6\u95f4!",
							Toast.LENGTH_SHORT).show();
					return;
				}
			} else if (actualRooms.size() > 0 && virtualRooms.size() == 0) {
                if (AppUtils.isBlank(actualRoomTime)) {
					Toast.makeText(MeettingRoomResultsActivity.this,
							"\u8bf7\u9009\u62e9\u9884\u5b9a\u65f6\u95f4!",
							Toast.LENGTH_SHORT).show();
					return;
				} 
			} else if (actualRooms.size() == 0 && virtualRooms.size() > 0) {
				 if (AppUtils.isBlank(virtualRoomTime)) {
					Toast.makeText(MeettingRoomResultsActivity.this,
							"\u8bf7\u9009\u62e9\u9884\u5b9a\u65f6\u95f4!",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}
			
			// When both groups are selected, their start times and their end times must be
			// identical.
			if(!AppUtils.isBlank(act_first_time) && !AppUtils.isBlank(vir_first_time)){
				DebugLog.logInfo(act_first_time);
				DebugLog.logInfo(vir_first_time);
				if(!act_first_time.equals(vir_first_time)){
					Toast.makeText(MeettingRoomResultsActivity.this,
							"\u865a\u62df\u4f1a\u8bae\u5ba4\u65f6\u95f4\u548c\u5b9e\u4f53\u4f1a\u8bae\u5ba4\u65f6\u95f4\u6bb5\u4e0d\u540c\u8bf7\u91cd\u65b0\u9009\u62e9!",
							Toast.LENGTH_SHORT).show();
					return;
				}else if(!actualRoomTime.equals(virtualRoomTime)){
					Toast.makeText(MeettingRoomResultsActivity.this,
							"\u865a\u62df\u4f1a\u8bae\u5ba4\u65f6\u95f4\u548c\u5b9e\u4f53\u4f1a\u8bae\u5ba4\u65f6\u95f4\u6bb5\u4e0d\u540c\u8bf7\u91cd\u65b0\u9009\u62e9!",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}
			
			if(actualRooms.size() > 0 && virtualRooms.size() > 0)
			{
				if(AppUtils.isBlank(act_first_time))
				{
					Toast.makeText(MeettingRoomResultsActivity.this,
							"\u8bf7\u9009\u62e9\u5b9e\u4f53\u4f1a\u8bae\u5ba4!",
							Toast.LENGTH_SHORT).show();
					return;
				}else if(AppUtils.isBlank(vir_first_time)){
					Toast.makeText(MeettingRoomResultsActivity.this,
							"\u8bf7\u9009\u62e9\u865a\u62df\u4f1a\u8bae\u5ba4!",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}	
			
			// Clearing here removes reservations from an earlier confirm before the new ones are
			// added.
			reservedList.clear();
			if (!AppUtils.isBlank(act_first_time) && actualRooms.size() > 0) {
				// 实体会议预定信息
				MeetingInfoBasic	reserved1 = new MeetingInfoBasic();
				reserved1.setLocation(ApplicationVariable.getInstance()
						.getSelectedRoomId());
				// The type field holds the room's sort number, and the title holds the room code
				// returned by getRoomNameAt.
				reserved1.setType(actualRoomId);
				reserved1.setTitle(actualRoomName);
				// Uses the same organizer-start and code-end pairing that loadRooms reads from
				// existing bookings.
				reserved1.setOrganizer(act_first_time);
				reserved1.setCode(actualRoomTime);
				for (Iterator iterator2 = actualRooms.iterator(); iterator2
						.hasNext();) {
					MeettingRoomBasic mb = (MeettingRoomBasic) iterator2
							.next();
					// Extra room attributes are copied only for the room whose sort number matches
					// the chosen id. The virtual record built below gets no such details.
					if (mb.getSortNo() == actualRoomId) {
						reserved1.setCapacity(mb.getSeats());
						reserved1.setFloor(mb.getFloor());
						reserved1.setRemark(mb.getName());
						reserved1.setPriority(mb.getPriority());
						reserved1.setStatus(mb.getUsage());
						reserved1.setArea(mb.getArea());
						reserved1.setSequence(mb.getCapacity());
					}
				}
				reservedList.add(reserved1);
			}
			if (!AppUtils.isBlank(vir_first_time) && virtualRooms.size() > 0) {
				// 虚拟会议预定信息
               MeetingInfoBasic	reserved2 = new  MeetingInfoBasic();
				reserved2.setLocation(ApplicationVariable.getInstance()
						.getSelectedRoomId());
				reserved2.setType(virtualRoomId);
				reserved2.setTitle(virtualRoomName);
				reserved2.setOrganizer(vir_first_time);
				reserved2.setCode(virtualRoomTime);
				reservedList.add(reserved2);
			}
		
			// The reservations are not passed in the Intent. ReserveActivity is reached with only
			// the shared list filled above.
			Intent intent = new Intent(MeettingRoomResultsActivity.this, ReserveActivity.class);
			startActivity(intent);
		}
	}
	/**
	 * Dispatches on the tapped view's tags. Name buttons open an info popup, booked slots open a
	 * booking popup, and free slots go to onSlotClicked for their group.
	 */
	@Override
	public void onClick(View v) {
		// Slot tags are slash-separated numbers and booleans, so only name buttons contain the
		// "meettingName" marker.
		String name = v.getTag().toString();
		if (name.contains("meettingName")) {
			TextPopup popupWindow = new TextPopup(
					MeettingRoomResultsActivity.this);
			String str = "" + v.getTag(R.string.meeting_name)
					+ "\n管理人:" + "" + v.getTag(R.string.meeting_manager_name)  + "\n电话:"
					+ "" + v.getTag(R.string.meeting_manager_phone) ;
			popupWindow.setText(str);
			popupWindow.toggle();
			popupWindow.popupWindow.showAsDropDown(v,
					DensityUtil.dpToPx(87, MeettingRoomResultsActivity.this) / 3, -v.getHeight() / 3);
		} else {
			String v_tag = "" + v.getTag(R.string.selected);
			// Booked squares carry a keyed "selected" tag, which is compared here with the string
			// resource of the same key.
			if (v_tag.equals(getResources().getString(R.string.selected))) {
				TextPopup popupWindow = new TextPopup(
						this);
				DebugLog.logInfo("========点击==========");
				String str = "\u4f1a\u8bae\u4e3b\u9898:" + "" + v.getTag(R.string.meeting_theme_)
						+ "\n申请人:" + "" + v.getTag(R.string.meeting_applicant) + "\n状态:"
						+ "" + v.getTag(R.string.meeting_state);
				popupWindow.setText(str);
				popupWindow.toggle();
				popupWindow.popupWindow.showAsDropDown(v, 0, -v.getHeight() / 3);
			} else {
				// The fifth tag field decides the group. A group with no rooms ignores the tap.
				Boolean is_real = Boolean.valueOf(splitTag(v.getTag()
						.toString())[4]);
				if (actualRooms.size() > 0 && is_real) {
					onSlotClicked(v, actualSlots);
				}
				if (virtualRooms.size() > 0 && !is_real) {
					onSlotClicked(v, virtualSlots);
				}
			}
		}
	}
	
	/**
	 * Closes this screen without touching the shared reservation list.
	 */
	public void onClickLeft(View view) {
		finish();
	}

	/**
	 * The setup order matters: reservedList is fetched, views are bound, the rows are built, and
	 * then scroll listeners are attached. The header runnable is posted last, so it runs only
	 * after onCreate returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_meetting_room_results);
		// Keeps a reference to the application-wide list that clickRight clears and refills.
		reservedList = ApplicationVariable.getInstance().getMessages();
		bindViews();
		loadRooms();
		setScrollListeners();
		timeScrollView.post(new MeetingResultsScrollRunnable(
				MeettingRoomResultsActivity.this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		DebugLog.logInfo("===================");
		super.onDestroy();
	}
}
