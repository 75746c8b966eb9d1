/*
 * Shows a list of places from the "place" parcelable list extra, or an empty list when that extra
 * is absent, and hands item clicks to PlaceItemClickListener. onCreate widens the window, finds
 * the list, loads the adapter and then binds the listener.
 */
package com.tortavo.bims.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.PlaceAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoosePalceActivity extends BaseActivity {

	private ListView placeListView;

	PlaceAdapter placeAdapter;
	List places =new ArrayList();
	

	private void initViews() {
		placeListView = (ListView) findViewById(R.id.lv_place);
	}

	private void loadPlaces() {
		// When the extra is null, places keeps its empty list.
		if(getIntent().getParcelableArrayListExtra("place")!= null){
			places = getIntent().getParcelableArrayListExtra("place");
		}
		placeAdapter = new PlaceAdapter(this,places);
		placeListView.setAdapter(placeAdapter);
	}

	private void bindListeners() {
		placeListView
				.setOnItemClickListener(new PlaceItemClickListener(this));
	}

	public void onClickLeft(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_palce);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		initViews();
		loadPlaces();
		bindListeners();
	}

	//处理用户点击事件(退出dialog)
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		boolean isback = false;
		// Only the first back press is consumed and closes the screen; repeats and other keys go
		// to the default key handling.
		if (keycode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			isback = true;
			finish();
		} else {
			isback = super.onKeyDown(keycode, event);
		}
		return isback;
	}

}
