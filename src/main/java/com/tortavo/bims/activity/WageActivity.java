/*
 * Shows a wage breakdown in an expandable list, built from the GroupsWageEntity passed as the
 * "groupwageentity" parcelable extra. The wage entries become the groups. Each bonus entry's item
 * list becomes one child list, in the same order, and WageQueryAdapter pairs groups and child
 * lists by index. The back key and the left title button both just finish.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.WageQueryAdapter;
import com.tortavo.bims.entity.GroupsWageEntity;
import com.tortavo.bims.entity.QiantaoListEntity;
import com.tortavo.bims.support.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class WageActivity extends BaseActivity {

	private TextView titleView;
	private Button leftButton;
	private ExpandableListView detailsList;
	/**
	 * This starting object is replaced in onCreate by the one read from the intent.
	 */
	private GroupsWageEntity wageEntity=new GroupsWageEntity();
	private List groupList;
	private List childList;
	WageQueryAdapter adapter;
	String name=null;
	String title=null;

	@Override
	@SuppressLint("SimpleDateFormat")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wagequery);
		initViews();
		detailsList=(ExpandableListView) findViewById(R.id.wageDetailsList);
		detailsList.setGroupIndicator(null);
		// The intent must carry extras holding this parcelable; if it is missing, wageEntity is
		// null and the next line throws.
		wageEntity=(GroupsWageEntity) getIntent().getExtras().getParcelable("groupwageentity");
		groupList = wageEntity.getWages();
		List<QiantaoListEntity> bonuses = wageEntity.getBonuses();
		// Child list i comes from bonus entry i, so the number and order of bonus entries decide
		// which group each child list is shown under.
		childList=new ArrayList<List>();
		for (int i = 0; i < bonuses.size(); i++) {
			childList.add(bonuses.get(i).getItems());
		}
		adapter = new WageQueryAdapter(this, groupList, childList);
		detailsList.setAdapter(adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is acted on; repeated key events fall through to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void initViews() {
		titleView = (TextView) findViewById(R.id.tv_ct);
		titleView.setText(R.string.wageQuery);
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
	}

	public void onClickLeft(View v) {
		finish();
	}
}
