/*
 * Lets the user pick a seat from a grid of station buttons and submit the choice. onCreate lays
 * out the views, then loadIntentData reads the allocateId and position extras, shows a modal
 * progress dialog and starts LoadStationsThread with this activity. buildStationButtons turns a
 * list of station columns into vertical button columns inside stationLayout and keeps each enabled
 * seat button in seatButtons. save checks the login state and that seatButtons is not empty before
 * it shows the progress dialog again and starts ChooseLocationSubmitThread.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StationEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseLocationActivity extends BaseActivity {
	private TextView titleView;
	private TextView leftButton;
	

	private LinearLayout stationLayout;
	
	private ScrollView scrollView;
	
	

	String position;

	TextView placeText;
	TextView floorText;

	/**
	 * Holds only the enabled seat buttons from buildStationButtons; save does nothing while this
	 * list is empty.
	 */
	List seatButtons = new ArrayList();
	MeetingRoomDetailEntity stationInfo;
	String[] selectedTagFields;
	String[] tagFields;

	List stationList = new ArrayList();
	ProgressDialog progressDialog;
	/**
	 * Stays -1 when the intent has no allocateId extra.
	 */
	int allocateId;

	StatusEntity submitStatus;
	Handler handler = new ChooseLocationHandler(this);

	/**
	 * Builds a two-line label with the seat name above the address, and the address in a smaller
	 * 12sp size. An empty address is replaced by a fixed placeholder label.
	 */
	private SpannableString buildTitleSpan(String seatName, String address) {
		if (AppUtils.isEmpty(address)) {
			address = "待选位";
		}
		String strTitle = seatName + "\n" + address;
		SpannableString spanString = new SpannableString(strTitle);
		// The first span covers characters 0 to 5, or the whole label when it is shorter.
		spanString.setSpan(
				new AbsoluteSizeSpan(DensityUtil.spToPx(20, this)), 0, Math.min(5, strTitle.length()),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置给定位置的字符

		// The second span starts right after the newline, so it covers exactly the address. For
		// "12" and "A" the text "12\nA" has length 4: the first span covers 0 to 4 and this one
		// covers 3 to 4, so the two overlap on the address.
		spanString.setSpan(
				new AbsoluteSizeSpan(DensityUtil.spToPx(12, this)),
				strTitle.length() - address.length(), strTitle.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanString;
	}

	

	/**
	 * Rewrites only the fifth field of a tag in the stationId/capacity/floor/location/flag form
	 * that buildStationButtons writes, and keeps the first four. The tag must split into at least
	 * four fields on "/".
	 */
	void updateButtonTag(Button b, boolean isUser) {
		String[] strs = b.getTag().toString().split("/");
		b.setTag(strs[0] + "/" + strs[1] + "/" + strs[2] + "/" + strs[3] + "/"
				+ isUser);

	}

	/**
	 * Expects a list of lists of StationEntity, one inner list per column. Each column's header
	 * button reads the floor of its first entry, so an empty inner list throws.
	 */
	@SuppressLint("NewApi")
	final void buildStationButtons(List stations) {

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// The 1px top and left margins leave thin gaps between the seat buttons. Every view
		// created below shares these two parameter objects.
		layoutParams2.setMargins(1, 1, 0, 0);
		// Gives three columns across the screen width minus 12dp on each side. For example, a
		// 1080px screen where 12dp is 36px gives (1080 - 72) / 3 = 336px per column.
		layoutParams.width = (DensityUtil.getScreenWidth(this) - DensityUtil
				.dpToPx(12, this) * 2) / 3;
		for (int i = 0; i < stations.size(); i++) {
			LinearLayout ll = new LinearLayout(this);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setLayoutParams(layoutParams);
			Button rowBtn = new Button(this);
			rowBtn.setBackground(getResources().getDrawable(
					R.drawable.l_normal_style));
			rowBtn.setText(((StationEntity) ((List) stations.get(i)).get(0))
					.getFloor() + "列");
			ll.addView(rowBtn);
			rowBtn.setTextColor(getResources().getColor(R.color.blue_norml));
			List stationS = (List) stations.get(i);

			for (int j = 0; j < stationS.size(); j++) {
				StationEntity cs = (StationEntity) stationS.get(j);

				// Each button starts disabled and grey. The checks below run in order, and each
				// later match overrides the colours and enabled state set before it.
				final Button fb = new Button(this);

				fb.setTextColor(getResources().getColor(R.color.defaultTextColor));
				fb.setBackgroundColor(getResources().getColor(R.color.divider_bg));
				fb.setEnabled(false);
				fb.setLayoutParams(layoutParams2);
				// A seat with an empty remark shows the placeholder label and becomes selectable
				// and white.
				if (AppUtils.isEmpty(cs.getRemark())) {
					fb.setBackgroundColor(getResources().getColor(R.color.white));
					fb.setEnabled(true);
					fb.setTextColor(getResources().getColor(R.color.secondBlackColor));
				}
				// Status 2 turns the seat red and disabled, even when its remark is empty.
				if (cs.getStatus() == 2) {
					fb.setBackgroundColor(getResources().getColor(R.color.red));
					fb.setEnabled(false);
					fb.setTextColor(getResources().getColor(R.color.white));
				}

				// The address must parse as an integer, or this throws NumberFormatException. When
				// it equals the current user's rank, the seat turns blue and enabled with true as
				// its tag flag, even if its status is 2.
				if (Integer
						.valueOf(cs.getAddress())==ApplicationVariable
						.getInstance().getCurrentUser().getRank()) {
					fb.setBackgroundColor(getResources().getColor(R.color.blue_norml));
					fb.setEnabled(true);
					fb.setTag(cs.getStationId() + "/" + cs.getCapacity() + "/"
							+ cs.getFloor() + "/" + cs.getLocation() + "/"+true);
					fb.setTextColor(getResources().getColor(R.color.white));
				}else {
					fb.setTag(cs.getStationId() + "/" + cs.getCapacity() + "/"
							+ cs.getFloor() + "/" + cs.getLocation() + "/"+false);
				}
				
				fb.setId(cs.getSeats());
				fb.setGravity(Gravity.CENTER);
				fb.setText(buildTitleSpan(cs.getLocation() + "", cs.getRemark()));
				fb.setOnClickListener(new ChooseLocationClickListener(this));

				// Only enabled buttons are tracked, so red and grey seats never count toward save.
				if (fb.isEnabled()) {
					seatButtons.add(fb);
				}
				ll.addView(fb);
			}
			stationLayout.addView(ll);
		}
	}

	

	private void loadIntentData() {
		allocateId = getIntent().getIntExtra("allocateId", -1);
		position = getIntent().getStringExtra("position");
		// The last argument makes the dialog non-cancelable while the stations load.
		progressDialog = ProgressDialog.show(this,
				getString(R.string.information),
				getString(R.string.waitInfo), true, false);
		new LoadStationsThread(this).start();
	}

	public void initViews() {
		
		titleView = (TextView) findViewById(R.id.tv_ct);
		titleView.setText(R.string.chooseLocationAndDine);
		// R.id.btn_ct_left must be a Button in the layout, even though the field is typed
		// TextView.
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		

		placeText = (TextView) findViewById(R.id.tv_palce);
		floorText = (TextView) findViewById(R.id.tv_floor);
		stationLayout = (LinearLayout) findViewById(R.id.ll_hs);
		scrollView = (ScrollView) findViewById(R.id.sv_);
		FrameLayout.LayoutParams scroll = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// The integer division happens before the multiply by 7.5. For example, a 1917px screen
		// gives 1917 / 12 = 159, then 159 * 7.5 = 1192.5, which is cut to 1192.
		scroll.height = (int) (DensityUtil.getScreenHeight(this) / 12 * 7.5);	
		scrollView.setLayoutParams(scroll);
		
		

	}

	public void onClickLeft(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run before setContentView, or the framework rejects the window feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_location);
		initViews();
		loadIntentData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The method returns false for every key, so no key event is ever consumed.
		if ((keyCode == KeyEvent.KEYCODE_SEARCH) || (keyCode == KeyEvent.KEYCODE_BACK)) {
			finish();
		}
		return false;
	}

	public void save(View view) {
		// While the app is not logged in, submitting is blocked and a short toast is shown.
		if(!ApplicationVariable.getInstance().isLoggedIn()){
			AppUtils.showShortToast(this, "请先开启网络!");
			return;
		}
		// Clicks for which DateUtils.isRapidClick() returns true are ignored.
		if(!DateUtils.isRapidClick()){
			if (seatButtons.size() == 0) {
				return;
			} else {
				// Replaces progressDialog with a new dialog for the submit thread.
				progressDialog = ProgressDialog.show(this,
						getString(R.string.information),
						getString(R.string.waitInfo), true, false);
				new ChooseLocationSubmitThread(this).start();
			}
		}
	}

}
