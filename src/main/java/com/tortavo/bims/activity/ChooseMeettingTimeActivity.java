/*
 * A time-range picker with four cyclic wheels for start hour, start minute, end hour and end
 * minute. onCreate widens the window and finds the views. bindListeners then creates the scroll
 * and change listeners before loadIntentData sets up the wheels, so the listener field is not null
 * when loadIntentData attaches it. The wheels start at the current time, or at the times parsed
 * from the "time" extra. sure compares start and end as zero-padded HHMM strings and returns them
 * as the "seTime" extra, or returns chosenDuration as "time" when useDurationMode is set.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.SimpleDialogAdapter;
import com.tortavo.bims.wheel.widget.NumericWheelAdapter;
import com.tortavo.bims.wheel.widget.OnWheelChangedListener;
import com.tortavo.bims.wheel.widget.OnWheelScrollListener;
import com.tortavo.bims.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NewApi") public class ChooseMeettingTimeActivity extends BaseActivity {
	private ListView timeListView;
	private Button confirmButton;
	private Button cancelButton;
	SimpleDialogAdapter durationAdapter;
	//时间选择器1
	WheelView startHourWheel;
	//时间选择器2
	WheelView startMinuteWheel;
	//时间选择器3
	WheelView endHourWheel;
	//时间选择器4
	WheelView endMinuteWheel;
	//时间选择器变化监听
	private OnWheelChangedListener wheelChangedListener;
	//开始小时
	String startHour;
	//开始分钟
	String startMinute;
	//结束小时
	String endHour;
	//结束分钟
	String endMinute;
	
	private LinearLayout timeLayout;
	private RelativeLayout cancelSureLayout;
	
	//时间列表
	List durationOptions;
	//选中的时间
	private String timeText;
	String selectedDate;
	private OnWheelScrollListener wheelScrollListener;
	/**
	 * loadIntentData sets this to false, which sends sure down the seTime branch.
	 */
	private boolean useDurationMode = true;
	String chosenDuration = "";
	/**
	 * Read once when the activity object is created; currentHour and currentMinute are taken from
	 * it.
	 */
	private Calendar calendar = Calendar.getInstance();
	//当前小时
	int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
	//当前分钟
	int currentMinute = calendar.get(Calendar.MINUTE);
	boolean timeChanged = false;
	//返回值
	Intent resultIntent = null;

	private void initViews() {
		timeListView = (ListView) findViewById(R.id.lv_time);
		confirmButton = (Button) findViewById(R.id.bt_right_);
		confirmButton.setBackground(getResources().getDrawable(
				R.drawable.btn_blue_style));
		cancelButton = (Button) findViewById(R.id.bt_left);
		// The cancel button is hidden, so only the confirm button is shown.
		cancelButton.setVisibility(View.GONE);
		startHourWheel = (WheelView) findViewById(R.id.timePic1);
		startMinuteWheel = (WheelView) findViewById(R.id.timePic2);
		endHourWheel = (WheelView) findViewById(R.id.timePic3);
		endMinuteWheel = (WheelView) findViewById(R.id.timePic4);
		
		
		
		timeLayout = (LinearLayout) findViewById(R.id.ll_time);
		cancelSureLayout = (RelativeLayout) findViewById(R.id.rl_cancel_sure);
		
		// Shows the wheel layout and hides the duration list.
		timeLayout.setVisibility(View.VISIBLE);
		timeListView.setVisibility(View.GONE);
		confirmButton.setBackground(getResources().getDrawable(
				R.drawable.btn_blue_style));
		cancelSureLayout.setVisibility(View.VISIBLE);
		

	}

	
	/**
	 * Scrolls the wheel by offset items over 1000 ms.
	 */
	final void scrollWheelBy(WheelView wheel, int offset) {
		wheel.scroll(offset, 1000);
	}

	private void loadIntentData() {
		selectedDate = getIntent().getStringExtra("date");
		useDurationMode = false;

		// A fixed set of duration choices, given to the hidden list view.
		durationOptions = new ArrayList();
		durationOptions.add("1h");
		durationOptions.add("1.5h");
		durationOptions.add("2h");
		durationOptions.add("2.5h");
		durationOptions.add("3h");
		durationOptions.add("3h以上");
		durationAdapter = new SimpleDialogAdapter(this,durationOptions);
		timeListView.setAdapter(durationAdapter);

		// The "time" extra must be present, since a null value throws on the equals call below.
		timeText = getIntent().getStringExtra("time");
		// The placeholder text means no time was chosen yet, so all four wheels start at the
		// current hour and minute.
		if(timeText.equals("请选择时间")){
			startHourWheel.setLabel("时");
			// Covers hours 0 to 23. Because the range starts at 0, a wheel index equals its hour,
			// so setCurrentItem(currentHour) selects the current hour.
			startHourWheel.setAdapter(new NumericWheelAdapter(0,23));
			startHourWheel.setCyclic(true);
			startHourWheel.setCurrentItem(currentHour);
			startHour=currentHour+"";
			startHourWheel.addChangingListener(this.wheelChangedListener);
			
			
			
			startMinuteWheel.setLabel("分");
			// Covers minutes 0 to 59, shown with two digits.
			startMinuteWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
			startMinuteWheel.setCyclic(true);
			startMinuteWheel.setCurrentItem(currentMinute);
			// Takes the wheel index, which equals the minute because the range starts at 0.
			startMinute=startMinuteWheel.getCurrentItem()+"";
			
			
			endHourWheel.setLabel("时");
			endHourWheel.setAdapter(new NumericWheelAdapter(0,23));
			endHourWheel.setCyclic(true);
			endHourWheel.setCurrentItem(currentHour);
			endHour=currentHour+"";
			
			
			endMinuteWheel.setLabel("分");
			endMinuteWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
			endMinuteWheel.setCyclic(true);
			endMinuteWheel.setCurrentItem(currentMinute);
			endMinute=endMinuteWheel.getCurrentItem()+"";
		}else{
			
			// Otherwise the text is read by position as HH:MM-HH:MM, skipping the separators at 2,
			// 5 and 8. "09:30-11:00" gives a start of 09:30 and an end of 11:00; text shorter than
			// 11 characters throws.
			startHourWheel.setLabel("时");
			startHourWheel.setAdapter(new NumericWheelAdapter(0,23));
			startHourWheel.setCyclic(true);
			startHourWheel.setCurrentItem(Integer.parseInt(timeText.substring(0, 2)));
			// Keeps the two-character text, such as "09", which sure parses back into an integer.
			startHour=timeText.substring(0, 2)+"";
			startHourWheel.addChangingListener(this.wheelChangedListener);
			
			
			
			startMinuteWheel.setLabel("分");
			startMinuteWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
			startMinuteWheel.setCyclic(true);
			startMinuteWheel.setCurrentItem(Integer.parseInt(timeText.substring(3, 5)));
			startMinute=timeText.substring(3, 5)+"";
			
			
			endHourWheel.setLabel("时");
			endHourWheel.setAdapter(new NumericWheelAdapter(0,23));
			endHourWheel.setCyclic(true);
			endHourWheel.setCurrentItem(Integer.parseInt(timeText.substring(6, 8)));
			endHour=timeText.substring(6, 8)+"";
			
			
			endMinuteWheel.setLabel("分");
			endMinuteWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
			endMinuteWheel.setCyclic(true);
			endMinuteWheel.setCurrentItem(Integer.parseInt(timeText.substring(9, 11)));
			endMinute=timeText.substring(9, 11)+"";
			
			
			
		}
		
		
		

	}

	
	

	/**
	 * Each wheel gets the same scroll listener and change listener objects, plus its own
	 * AnticipateOvershootInterpolator.
	 */
	private void bindListeners() {
		timeListView
				.setOnItemClickListener(new MeettingTimeItemClickListener(this));
		wheelScrollListener = new TimeWheelScrollListener(this);
		wheelChangedListener = new TimeWheelChangedListener(this);
		startHourWheel.addScrollingListener(this.wheelScrollListener);
		startHourWheel.addChangingListener(this.wheelChangedListener);
		startHourWheel.setInterpolator(new AnticipateOvershootInterpolator());
		 
		startMinuteWheel.addScrollingListener(this.wheelScrollListener);
		startMinuteWheel.setInterpolator(new AnticipateOvershootInterpolator());

		endHourWheel.addScrollingListener(this.wheelScrollListener);
		endHourWheel.setInterpolator(new AnticipateOvershootInterpolator());
		
		endMinuteWheel.addScrollingListener(this.wheelScrollListener);
		endMinuteWheel.setInterpolator(new AnticipateOvershootInterpolator());

		
		startMinuteWheel.addChangingListener(this.wheelChangedListener);
		endHourWheel.addChangingListener(this.wheelChangedListener);
		endMinuteWheel.addChangingListener(this.wheelChangedListener);
	}

	/**
	 * Returns RESULT_CANCELED with resultIntent, which is null unless sure has built it.
	 */
	public void cancel(View view) {
			setResult(Activity.RESULT_CANCELED, resultIntent);
			finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_meetting_time);
		// Stretches the window to full width and to the height of its content.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		initViews();
		bindListeners();
		loadIntentData();
	}

	

	/**
	 * Zero-padded HHMM strings all have the same length, so string order matches time order. For
	 * example, 09:05 becomes "0905" and 10:00 becomes "1000", and "0905" < "1000" means the range
	 * is accepted.
	 */
	public void sure(View view) {

			String start = String.format("%02d",Integer.valueOf(startHour))+ String.format("%02d",Integer.valueOf(startMinute));
			
			String end = String.format("%02d",Integer.valueOf(endHour))+ String.format("%02d",Integer.valueOf(endMinute));
			int in=start.compareTo(end);
			// A start time equal to or later than the end time gets a toast and keeps the screen
			// open, so a range can't cross midnight.
			if(in==0){
				Toast.makeText(this, "开始时间不能等于结束时间请重新选择", Toast.LENGTH_SHORT).show();
			}else if(in>0){
				Toast.makeText(this, "开始时间不能大于结束时间请重新选择", Toast.LENGTH_SHORT).show();
			}else{
				resultIntent = new Intent();
				if (this.useDurationMode)
					resultIntent.putExtra("time", chosenDuration);
				else{
					resultIntent.putExtra("isTime", true);
					// seTime is the start followed by the end, for example "09051000".
					resultIntent.putExtra("seTime", start+end);
				}
	
				setResult(Activity.RESULT_OK, resultIntent);
				finish();
			}
		}
}
