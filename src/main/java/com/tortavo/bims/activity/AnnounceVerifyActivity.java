/*
 * Shows one announcement for review and lets the user pass or refuse it. onCreate builds the
 * views, creates the handler, opens a cancelable progress dialog and starts
 * AnnounceVerifyLoadThread, and both the handler and the thread receive this activity. bindData
 * then copies verifyEntity's fields into the views. verifyPass and verifyRefuse act only when
 * isLoggedIn is true and verifyEntity is set, and choose their next step from its getLevel and
 * getAge values. Leaving by the left button or the back or search key opens SystemVerifyActivity
 * with a slide animation and finishes this screen.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;

public class AnnounceVerifyActivity extends BaseActivity {
    private TextView titleView;
    private Button leftButton;
    ProgressDialog progressDialog;
    private TextView announceTitleView;
    private TextView validDateView;
    private TextView firstVerifierView;
    private TextView applicationDateView;
    private WebView contentView;
    private TextView creatorView;
    private TextView stateView;
    com.tortavo.bims.entity.MeetingRoomDetailEntity detailEntity;
    com.tortavo.bims.entity.StatusEntity checkEntity;
    com.tortavo.bims.entity.EmployeeEntity verifyEntity;
    /**
     * Assigned in onCreate before the load thread starts, so it is already set when that thread
     * begins.
     */
    Handler handler;

    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_ct);
        titleView.setText(R.string.announceVerify);
        leftButton = (Button) findViewById(R.id.btn_ct_left);
        leftButton.setTypeface(DateUtils.loadIconTypeface(this));
        creatorView = (TextView) findViewById(R.id.tv_announceCreater);
        applicationDateView = (TextView) findViewById(R.id.tv_applicationDate);
        validDateView = (TextView) findViewById(R.id.tv_validDate);
        stateView = (TextView) findViewById(R.id.tv_state);
        firstVerifierView = (TextView) findViewById(R.id.tv_firstVerifiter);
        announceTitleView = (TextView) findViewById(R.id.tv_announceTitle);
        contentView = (WebView) findViewById(R.id.wv);
    }

    /**
     * Reads verifyEntity without a null check, so it may only run once that field is set. Each
     * view takes one getter: user name as creator, department name as application date, post name
     * as valid date, phone as state, email as first verifier, and getIdCard as the title.
     */
    public void bindData() {
        creatorView.setText(verifyEntity.getUserName());
        applicationDateView.setText(verifyEntity.getDepartmentName());
        validDateView.setText(verifyEntity.getPostName());
        stateView.setText(verifyEntity.getPhone());
        firstVerifierView.setText(verifyEntity.getEmail());
        announceTitleView.setText(verifyEntity.getIdCard());
        // The address text is loaded as UTF-8 HTML with no base URL and no history URL.
        contentView.loadDataWithBaseURL(null, verifyEntity.getAddress(),
                "text/html", "utf-8", null);
    }

    public void onClickLeft(View view) {
        Intent intent = new Intent();
        intent.setClass(AnnounceVerifyActivity.this,
                SystemVerifyActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce);
        initViews();
        handler = new AnnounceVerifyHandler(this);
        // The last argument makes the dialog cancelable, so the user can dismiss it while the load
        // runs.
        progressDialog = ProgressDialog.show(this,
                this.getString(R.string.information),
                this.getString(R.string.waitInfo), true, true);
        new AnnounceVerifyLoadThread(this).start();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH
                || keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(AnnounceVerifyActivity.this,
                    SystemVerifyActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            finish();
        }
        // False is returned for every key, including after the back or search key has opened
        // SystemVerifyActivity.
        return false;
    }

    public void verifyPass(View v) {
        // If isLoggedIn is false, nothing proceeds, and the toast asks the user to turn on the
        // network. Nothing proceeds either before the announcement has loaded.
        if (!ApplicationVariable.getInstance().isLoggedIn()) {
            AppUtils.showShortToast(this, "请先开启网络!");
        } else if (verifyEntity != null) {
            // Level 0 does nothing, level 2 branches on getAge, level 1 starts AnnounceLevelThread
            // with no progress dialog, and any other level does nothing.
            if (verifyEntity.getLevel() == 0) {

            } else {
                if (verifyEntity.getLevel() == 2) {
                    // Age 2 opens VerifyPassActivity, and age 3 shows a cancelable progress dialog
                    // and starts AnnounceSpecialLevelThread. Ages 1 and 4 and any other value do
                    // nothing.
                    switch (verifyEntity.getAge()) {
                        case 1:
                            break;
                        case 2:
                            Intent intent = new Intent();
                            intent.setClass(AnnounceVerifyActivity.this,
                                    VerifyPassActivity.class);
                            startActivity(intent);
                            break;
                        case 3:
                            progressDialog = ProgressDialog.show(this,
                                    this.getString(R.string.information),
                                    this.getString(R.string.waitInfo), true,
                                    true);
                            new AnnounceSpecialLevelThread(this).start();
                            break;
                        case 4:
                            break;

                    }

                } else {
                    if (verifyEntity.getLevel() == 1) {
                        new AnnounceLevelThread(this).start();
                    }
                }
            }
        }
    }

    /**
     * Needs the same login state and loaded announcement as verifyPass, and passes getAge() to
     * VerifyRefuseActivity as the "status" extra.
     */
    public void verifyRefuse(View v) {
        if (!ApplicationVariable.getInstance().isLoggedIn()) {
            AppUtils.showShortToast(this, "请先开启网络!");
        } else if (verifyEntity != null) {
            Intent intent = new Intent();
            intent.setClass(AnnounceVerifyActivity.this,
                    VerifyRefuseActivity.class);
            intent.putExtra("status", verifyEntity.getAge());
            startActivity(intent);
        }
    }
}
