/*
 * Shows one SMS or SMS-template approval record and lets the user pass or refuse it. onCreate
 * looks up the views, uses getVerifyObjectType to choose the title and whether the template-title
 * row is visible, then creates the handler before starting SMSVerifyLoadThread behind a progress
 * dialog. verifyPass branches on verifyInfo's status and level to run SMSVerifyThread or open
 * VerifyPassActivity, while verifyRefuse opens VerifyRefuseActivity. Both actions first require
 * ApplicationVariable to report a logged-in user.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.ApprovalEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;

/**
 * 短讯审核 主页面
 */
public class SMSVerifyActivity extends BaseActivity {

    private Button leftButton;
    private TextView titleView;
    TextView verifySmsIdView;// 编号
    TextView createDateView;// 日期
    TextView firstCheckerView;// 审核人
    TextView contentView;// 内容
    TextView stateView;// 审核状态
    TextView sendDateView;// 发送时间
    TextView secondCheckerView;// 第二审核人
    TextView senderView;// 发送人

    ProgressDialog progressDialog;//进度条
    StatusEntity checkEntity;
    MeetingRoomDetailEntity detailEntity;
    ApprovalEntity verifyInfo;// 存储当前审批信息
    Handler handler;
    private LinearLayout modelTitleLayout;//短信模板和短信Title
    TextView titleTextView;//title

    public void initView() {
        //通用标题栏控件
        titleView = (TextView) findViewById(R.id.tv_ct);
        // Placeholder title, overwritten below when getVerifyObjectType() is 1 or 2. Any other value keeps
        // it and leaves the template layout as inflated.
        titleView.setText(R.string.userLogin);
        leftButton = (Button) findViewById(R.id.btn_ct_left);
        leftButton.setTypeface(DateUtils.loadIconTypeface(SMSVerifyActivity.this));
    }

    /**
     * 通用标题栏-返回
     * @param view
     */
    public void onClickLeft(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before setContentView, as Android requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verify);
        initView();
        verifySmsIdView = (TextView) findViewById(R.id.verifySmsId);
        createDateView = (TextView) findViewById(R.id.verifySmsCreateDate);
        firstCheckerView = (TextView) findViewById(R.id.verifySmsFirstChecker);
        contentView = (TextView) findViewById(R.id.verifySmsContent);
        titleTextView = (TextView) findViewById(R.id.verifySmsTitle);
        stateView = (TextView) findViewById(R.id.verifySmsState);
        secondCheckerView = (TextView) findViewById(R.id.verifySmsSecondChecker);
        senderView = (TextView) findViewById(R.id.verifySmsSender);
        sendDateView = (TextView) findViewById(R.id.verifySmsSendDate);
        modelTitleLayout = (LinearLayout) findViewById(R.id.smsModelTitle);
        //根据短信审批和短信模版审批的权限改变按钮的显示状态
        if(ApplicationVariable.getInstance().getVerifyObjectType() == 2) {
            titleView.setText(getString(R.string.smsVerify));
            modelTitleLayout.setVisibility(View.GONE);
        } else if(ApplicationVariable.getInstance().getVerifyObjectType() == 1) {
            titleView.setText(getString(R.string.smsModelVerify));
            modelTitleLayout.setVisibility(View.VISIBLE);
        }
        //加载审批信息
        handler = new SMSVerifyHandler(this);
        // The handler is assigned just above, before the load thread starts. This dialog is
        // cancelable (last argument true).
        progressDialog = ProgressDialog.show(SMSVerifyActivity.this,getString(R.string.information),getString(R.string.waitInfo),true,true);
        new SMSVerifyLoadThread(this).start();
    }

    /**
     * 审核完成
     * @param view
     */
    public void verifyPass(View view) {
        // A logged-out state is reported as a network problem; before the record has loaded,
        // nothing happens.
        if(!ApplicationVariable.getInstance().isLoggedIn()) {
            AppUtils.showShortToast(this, "请先开启网络!");
        } else if (verifyInfo != null) {
            //根据当前审批记录状态来决定做出什么反馈
            switch (verifyInfo.getStatus()) {
                // Status 2 branches on level: level 1 runs the verify thread directly with no
                // progress dialog, level 2 opens VerifyPassActivity, and any other level does
                // nothing.
                case 2:
                    if(verifyInfo.getLevel() == 1) {
                        new SMSVerifyThread(this).start();
                    } else if (verifyInfo.getLevel() == 2) {
                        Intent intent = new Intent();
                        intent.setClass(SMSVerifyActivity.this, VerifyPassActivity.class);
                        startActivity(intent);
                    }
                    break;
                // Status 3 shows a cancelable progress dialog before running the same verify
                // thread. Statuses other than 2 and 3 do nothing.
                case 3:
                    progressDialog = ProgressDialog.show(SMSVerifyActivity.this,getString(R.string.information),getString(R.string.waitInfo),true,true);
                    new SMSVerifyThread(this).start();
                    break;
            }

        }
    }

    /**
     * 审核拒绝，打开结果填写页面
     * @param view
     */
    public void verifyRefuse(View view) {
        // Unlike verifyPass, this does not wait for verifyInfo to load; it opens the refuse screen
        // whenever the user is logged in.
        if(!ApplicationVariable.getInstance().isLoggedIn()) {
            AppUtils.showShortToast(this, "请先开启网络!");
        } else {
            Intent intent = new Intent();
            intent.setClass(SMSVerifyActivity.this, VerifyRefuseActivity.class);
            startActivity(intent);
        }
    }
}
