/*
 * Shows the notice list. onCreate hides the title bar, inflates the layout and wires the list and
 * its item click listener through initViews. It then shows a cancelable progress dialog and starts
 * a load thread. The left button and the back or search keys return to MainActivity and finish
 * this screen, and onResume refreshes the adapter when one exists.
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
import android.widget.ListView;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.NoticeAdapter;
import com.tortavo.bims.entity.EmployeeEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.service.NoticeService;
import com.tortavo.bims.support.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看通知界面
 */
public class LookNoticeActivity extends BaseActivity
{
	
	/**
	 * 显示通告列表的ListView
	 */
	ListView noticeList;
	
	ArrayList openedRows = new ArrayList();
	
	/**
	 *绑定ListView的适配器 
	 */
	NoticeAdapter noticeAdapter;
	
	/**
	 * 数据加载的进度条
	 */
	ProgressDialog progressDialog;
	
	/**
	 * Created during field initialization, so it already exists before onCreate runs.
	 */
	Handler handler = new NoticeHandler(this);

	EmployeeEntity selectedNotice;
	
	List notices;

	NoticeService noticeLoader;
	
	/**
	 * 查询关键字
	 */
	String keyword = "";
	
	MeetingRoomDetailEntity entity;
	
	/**
	 * Starts at -1, a value that no list position can take.
	 */
	int selectedIndex = -1;
    
    /**
     * 标题
     */
    private TextView titleView;
    
    /**
     * 返回按钮
     */
    private TextView leftButton;	
	
	public void initViews(){
        // 初始化标题
        titleView = (TextView) findViewById(R.id.tv_ct);
        titleView.setText(R.string.noticeMessage);
        // 初始化标题左侧按钮
        leftButton = (Button) findViewById(R.id.btn_ct_left);
        //定义字体
        leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		
		noticeList = (ListView)this.findViewById(R.id.lv_notice);
		noticeList.setOnItemClickListener(new NoticeItemClickListener(this));
	}

	/**
	 * 点击返回按钮,返回上一层，左滑动
	 * @param v View
	 */
	public void onClickLeft(View v){
		Intent  localIntent = new Intent();
		localIntent.setClass(LookNoticeActivity.this, MainActivity.class);
		startActivity(localIntent);
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
		finish();
	}

	/**
	 * Called when the activity is first created.
	 * @param savedInstanceState Bundle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		
        // The title feature is requested before setContentView, as Android requires.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_notice);
		initViews();
		progressDialog = ProgressDialog.show(this,
                getString(R.string.information), getString(R.string.waitInfo),
                true, true);
		new NoticeListLoadThread(this).start();
		
	}
	
	/**
	 * 按返回键或搜索键时回到首页
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Same return path as onClickLeft; the method returns false for all keys.
		if ( keyCode == KeyEvent.KEYCODE_SEARCH
				|| keyCode == KeyEvent.KEYCODE_BACK )
		{
			Intent localIntent = new Intent();
			localIntent.setClass(this, MainActivity.class);
			startActivity(localIntent);
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			this.finish();
		}
		return false;
	}


	@Override
	protected void onResume()
	{
		// onCreate never assigns noticeAdapter, so it can still be null on the first resume; this
		// check avoids a NullPointerException then.
		if ( noticeAdapter != null )
		{
			noticeAdapter.notifyDataSetChanged();
		}
		super.onResume();
	}
	
	
}
