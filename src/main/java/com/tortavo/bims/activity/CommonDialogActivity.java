/*
 * A dialog-style list chooser with two modes, picked by the boolean "73" extra: meeting kinds
 * under the "isMeetting" key, or devices under the "isDivice" key. loadItems reads the list from
 * the chosen key into items, sets the matching title and hands the list to CommonDialogAdapter.
 * Item clicks go to CommonDialogItemClickListener. sure wraps items in a ListCommEntity and sends
 * that list back with RESULT_OK under the same key it was read from.
 */
package com.tortavo.bims.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.CommonDialogAdapter;
import com.tortavo.bims.entity.ListCommEntity;
import com.tortavo.bims.support.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonDialogActivity extends BaseActivity {

	private ListView listView;
	private TextView titleView;
	/**
	 * Public, and true only when the "73" extra is true.
	 */
	public boolean isMeeting;

	CommonDialogAdapter adapter;
	List items = new ArrayList();
	private ListCommEntity selection = new ListCommEntity();

	private void initViews() {
		listView = (ListView) findViewById(R.id.lv_common);
		titleView = (TextView) findViewById(R.id.tv_common);
	}

	private void loadItems() {
		if(getIntent().getBooleanExtra("73", false)){
			isMeeting = true;
		}
		
		// The intent must carry extras, or the reads below throw.
		Bundle extras = getIntent().getExtras();
		if (this.isMeeting) {
			items = extras.getParcelableArrayList("isMeetting");
			titleView.setText(getResources().getString(R.string.meetting_kind));

		} else {
			titleView.setText(getResources().getString(R.string.choose_device));
			items = extras.getParcelableArrayList("isDivice");
			
		}
		adapter = new CommonDialogAdapter(this, items);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}

	private void bindListeners() {
		listView.setOnItemClickListener(new CommonDialogItemClickListener(this));
	}
	
	public void cancel(View view) {
		// cancel ignores rapid clicks, while onClickLeft closes at once.
		if(!DateUtils.isRapidClick()){
			finish();
		}
	}

	public void onClickLeft(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_dialog);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		initViews();
		loadItems();
		bindListeners();
	}

	 //处理用户点击事件(退出dialog)
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		boolean isback = false;
		// Only the first back press is consumed and closes the dialog; repeats and other keys go
		// to the default key handling.
		if (keycode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			isback = true;
			finish();
		} else {
			isback = super.onKeyDown(keycode, event);
		}
		return isback;
	}

	public void sure(View view) {
		if(!DateUtils.isRapidClick()){
			// Puts the current items into selection so the list can go back in the result. The
			// ArrayList casts below need it to be an ArrayList, which holds for a list read with
			// getParcelableArrayList.
			this.selection.setList(this.items);
			if (this.isMeeting)
			{
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("isMeetting",
						(ArrayList) this.selection.getList());
				intent.putExtras(bundle);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
			else {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("isDivice",
						(ArrayList) this.selection.getList());
				intent.putExtras(bundle);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	}
}
