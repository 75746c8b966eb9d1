/*
 * Meeting home screen: a custom title bar, a day-digit icon and a background image sized to the
 * screen, with two actions. meetingReserve opens SessionReserveRoomActivity, and myReserve shows a
 * non-cancelable progress dialog and starts SessionLoadThread. The handler field is a
 * SessionHandler built with this activity. Both reservation actions require ApplicationVariable to
 * report a logged-in user. The left button and the back key each open MainActivity with a
 * slide-in-from-left animation.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议 主页面
 */
public class SessionActivity extends BaseActivity {

    private Button leftButton;
    private TextView titleView;
    private ImageView bgImage;//背景图片
    private TextView dataBgView,crossBgView;//背景图标
    ProgressDialog progressDialog;//进度条
    MeetingRoomDetailEntity sessionEntity;
    List sessionList = new ArrayList();
    Handler handler = new SessionHandler(this);

    // 所有TextView、Button等这里也都可声明
    public void initView() {
        //通用标题栏控件
        titleView = (TextView) findViewById(R.id.tv_ct);
        titleView.setText(R.string.meetingTitle);
        leftButton = (Button) findViewById(R.id.btn_ct_left);
        leftButton.setTypeface(DateUtils.loadIconTypeface(SessionActivity.this));

        //背景文字图标
        dataBgView = (TextView) findViewById(R.id.tv_data_bg);
        dataBgView.setTypeface(DateUtils.loadIconTypeface(SessionActivity.this));
        // Shows characters 6 and 7 (substring 6 to 8) of the compact current date-time string; a
        // string shorter than 8 characters would throw here.
        dataBgView.setText(DateUtils.currentDateTimeCompact().substring(6,8));
        crossBgView = (TextView) findViewById(R.id.tv_cross_bg);
        crossBgView.setTypeface(DateUtils.loadIconTypeface(SessionActivity.this));

        //会议背景图
        bgImage = (ImageView) findViewById(R.id.iv_meeting_bg);

        //设置适配屏幕
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) bgImage.getLayoutParams();
        // The returned array holds the scaled width at index 0 and the height at index 1; both are
        // applied to the image's existing RelativeLayout parameters.
        int[] arrs = DensityUtil.getScaledImageSize(this,SessionActivity.this,R.drawable.questionnaire_bg);
        linearParams.width = arrs[0] ;
        linearParams.height = arrs[1];
        bgImage.setLayoutParams(linearParams);
    }

    /**
     * 预定房间
     * @param view
     */
    public void meetingReserve(View view) {
        if(!ApplicationVariable.getInstance().isLoggedIn()) {
            AppUtils.showShortToast(this, "请先开启网络!");
        } else {
            Intent intent = new Intent();
            intent.setClass(SessionActivity.this, SessionReserveRoomActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 我会议预定的房间
     * @param view
     */
    public void myReserve(View view) {
        if(!ApplicationVariable.getInstance().isLoggedIn()) {
            AppUtils.showShortToast(this, "请先开启网络!");
        } else {
            // Indeterminate and not cancelable (last argument false), so the user cannot dismiss
            // it.
            progressDialog = ProgressDialog.show(SessionActivity.this,getString(R.string.information),getString(R.string.waitInfo),true,false);
            new SessionLoadThread(this).start();
        }
    }

    /**
     * 通用标题栏-返回
     * @param view
     */
    public void onClickLeft(View view) {
        Intent intent = new Intent();
        intent.setClass(SessionActivity.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right );
        SessionActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom-title feature must be requested before setContentView; setFeatureInt is
        // called only after setContentView to install common_titlebar.
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_meeting_main);
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.common_titlebar);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Unlike onClickLeft, this does not finish the activity, so it stays on the back stack
            // beneath MainActivity.
            Intent intent = new Intent();
            intent.setClass(SessionActivity.this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right );
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
