/*
 * Changes a password entered in three GridPasswordView fields (current, new and repeated) together
 * with a verification code. onCreate requests a custom title and builds the views with the confirm
 * button disabled. It then binds the code-request, password-change, touch and text listeners, each
 * of which receives this activity. submit checks the login state and that the new and repeated
 * passwords match, then shows a non-cancelable progress dialog and starts
 * ChangePriPassSubmitThread. countdownTimer is cancelled in onDestroy.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.gridpasswordview.GridPasswordView;
import com.tortavo.bims.service.SecretPasswordService;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ChangePriPassActivity extends BaseActivity {
    private Button leftButton;
    private TextView titleView;
    GridPasswordView baseGridPassword;
    GridPasswordView newGridPassword;
    GridPasswordView repeatGridPassword;
    Button confirmButton;
    TextView getCodeView;
    TextView getCodeTimeView;
    EditText verifyCodeEdit;
    /**
     * Flags for the code and the three password fields; their package access lets the listener
     * classes in this package reach them.
     */
    boolean codeValid;
    SecretPasswordService requestService;
    MeetingRoomDetailEntity dataHolder;
    ProgressDialog progressDialog;
    StatusEntity submitResult;
    Handler handler = new ChangePriPassHandler(this);
    TimerTask countdownTask;
    /**
     * Starts as a Timer with no task, so onDestroy can cancel it even when no code was ever
     * requested.
     */
    Timer countdownTimer = new Timer();
    /**
     * Initial countdown value. Each code request replaces countdownTimer, cancelling the one before.
     */
    int countdownSeconds = 60;
    boolean newPasswordValid;
    boolean repeatPasswordValid;
    boolean basePasswordValid;

    private void initViews() {
        leftButton = (Button) findViewById(R.id.btn_ct_left);
        leftButton.setTypeface(DateUtils.loadIconTypeface(this));
        titleView = (TextView) findViewById(R.id.tv_ct);
        titleView.setText(R.string.setpripass);
        baseGridPassword = (GridPasswordView) this
                .findViewById(R.id.tv_grid_passwd_base);
        newGridPassword = (GridPasswordView) this
                .findViewById(R.id.tv_grid_passwd);
        repeatGridPassword = (GridPasswordView) this
                .findViewById(R.id.tv_grid_passwd_repeat);
        getCodeView = (TextView) this.findViewById(R.id.getcode);
        getCodeTimeView = (TextView) this.findViewById(R.id.getcodeTime);
        verifyCodeEdit = (EditText) this.findViewById(R.id.ed_yanzhen);
        verifyCodeEdit.clearFocus();
        confirmButton = (Button) this.findViewById(R.id.bt);
        // The confirm button starts disabled, so it fires no click until setSubmitEnabled(true) is
        // called.
        setSubmitEnabled(false);
    }

    /**
     * Package access lets the listener classes call it. Disabled shows the button at half alpha
     * and enabled at full alpha.
     */
    final void setSubmitEnabled(boolean isEnabled) {
        if (isEnabled) {
            confirmButton.setAlpha(1F);
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setAlpha(0.5F);
            confirmButton.setEnabled(false);
        }
    }

    private void bindListeners() {
        getCodeView.setOnClickListener(new ChangePriPassGetCodeListener(this));
        repeatGridPassword.setOnPasswordChangedListener(new ChangePriPassRepeatGridListener(this));
        repeatGridPassword.setOnTouchListener(new ThirdGridTouchListener(this));
        baseGridPassword.setOnTouchListener(new FirstGridTouchListener(this));
        newGridPassword.setOnTouchListener(new SecondGridTouchListener(this));
        baseGridPassword.setOnPasswordChangedListener(new ChangePriPassBaseGridListener(this));
        newGridPassword.setOnPasswordChangedListener(new ChangePriPassNewGridListener(this));
        verifyCodeEdit.addTextChangedListener(new ChangePriPassCodeWatcher(this));
    }

    public void onClickLeft(View view) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but before setContentView, the order the custom title
        // feature needs.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_alter_prepass);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.common_titlebar);
        initViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // A running code countdown stops with the screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    public void submit(View view) {
        // A press for which isRapidClick reports true is ignored entirely.
        if (!DateUtils.isRapidClick()) {
            if (!ApplicationVariable.getInstance().isLoggedIn()) {
                AppUtils.showShortToast(this, "请先开启网络!");
            } else {
                // Only the new and repeated fields are compared here; the current password and the
                // verification code are not checked in this method.
                if (!newGridPassword.getPassWord().equals(repeatGridPassword.getPassWord())) {
                    AppUtils.showShortToast(this, this.getString(R.string.newPasswordErrorInfo));
                } else {
                    // The user cannot cancel this dialog.
                    progressDialog = ProgressDialog.show(this, this.getString(R.string.information),
                            this.getString(R.string.waitInfo), true, false);
                    new ChangePriPassSubmitThread(this).start();
                }
            }
        }
    }

}
