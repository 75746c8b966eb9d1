/*
 * Builds the meeting-room reservation form from the MeetingInfoBasic entries held in the
 * ApplicationVariable singleton, then submits them. onCreate must run initView before
 * setMeetingInfo and setListener, because both write into views that initView looks up. Attendees
 * and the theme come back from child activities through onActivityResult, under request codes 102
 * and 103. reserve copies the form values into every shared entry, then either shows a
 * confirmation dialog or shows a progress dialog and starts ReserveThread. The shared message list
 * is cleared when the user leaves with the back key or the left button, and the room cache is
 * cleared in onDestroy.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.ListCommEntity;
import com.tortavo.bims.entity.MeetingInfoBasic;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.entity.ZTreeNodeEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.view.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室预定 主页面
 */
public class ReserveActivity extends BaseActivity {
    private TextView tvTitle;
    private Button leftButton;
    private TextView tvRight2;
    private TextView tvRight3;
    private TextView personCountView, personNameView, themesView;
    private TextView dateView, timeView, kindView, capableView, devicesView, roomView;
    /**
     * Starts at 1, so if no attendees are ever picked, reserve writes a level of 1 into each
     * entry.
     */
    private int personCount = 1;
    /**
     * Both start empty; reserve refuses to submit while theme is blank, and personIds stays empty
     * until attendees come back under request 102.
     */
    private String personIds = "",theme = "";
    private ListCommEntity personList = new ListCommEntity();
    Intent intent = null;
    ImageView switchImage;
    ProgressDialog progressDialog;
    StatusEntity meetingEntity;
    boolean notifyOn;
    /**
     * Defaults to 0; reserve copies it into each entry's duration.
     */
    int notifyFlag;
    Handler handler = new ReserveActivityHandler(this);

    /**
     * 设备的类型
     * @param basic 会议室信息
     */
    private String getType(MeetingInfoBasic basic){
        // Labels are appended with no separator, so the result reads as one run of text. Example:
        // remark "无", priority 1 and area 1 give "电脑白板"; remark "123" with every flag 0 gives
        // "电话:123".
        String type = "";
        type = type + (basic.getRemark().equals("无")?"":"电话:" +basic.getRemark());
        type = type + (basic.getPriority() == 1 ? "电脑" : "");
        type = type + (basic.getFloor() == 1 ? "投影" : "");
        type = type + (basic.getStatus() == 1 ? "音响" : "");
        type = type + (basic.getArea() == 1 ? "白板" : "");
        return type;
    }

    @SuppressLint("NewApi")
    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_ct);
        tvTitle.setText("会议室预定");
        leftButton = (Button) findViewById(R.id.btn_ct_left);
        leftButton.setTypeface(DateUtils.loadIconTypeface(this));
        tvRight2 = (TextView) findViewById(R.id.tv_right2);
        tvRight3 = (TextView) findViewById(R.id.tv_right3);
        tvRight2.setTypeface(DateUtils.loadIconTypeface(this));
        tvRight3.setTypeface(DateUtils.loadIconTypeface(this));
        roomView = (TextView) findViewById(R.id.tv_room);
        // A ";" follows every title only when there is more than one entry: titles A and B give
        // "A;B;", while a single A gives "A".
        int size = ApplicationVariable.getInstance().getMessages().size();
        String str = "";
        for (MeetingInfoBasic basic : (List<MeetingInfoBasic>) ApplicationVariable.getInstance().getMessages()) {
            str = str + basic.getTitle() + (size > 1 ?";":"");
        }
        roomView.setText(str);
        personCountView = (TextView) findViewById(R.id.tv_person_nu);
        personNameView = (TextView) findViewById(R.id.tv_person_name);
        themesView = (TextView) findViewById(R.id.tv_themes);
        dateView = (TextView) findViewById(R.id.tv_date);
        timeView = (TextView) findViewById(R.id.tv_time);
        kindView = (TextView) findViewById(R.id.tv_kind);
        capableView = (TextView) findViewById(R.id.tv_capable);
        devicesView = (TextView) findViewById(R.id.tv_devices);
        switchImage = (ImageView) findViewById(R.id.iv_on_off);
        // The switch image always starts in the off state.
        switchImage.setBackground(getResources().getDrawable(R.drawable.btn_off));
    }

    /**
     * 填入会议信息
     */
    private void setMeetingInfo() {
        List<MeetingInfoBasic> basics = ApplicationVariable.getInstance().getMessages();
        // The date text is formatted from the selected room id stored in the singleton.
        dateView.setText(DateUtils.formatDate(ApplicationVariable.getInstance().getSelectedRoomId()));
        if (basics != null && basics.size() >0 ) {
            // The time range is built only from the first entry, from its organizer and code
            // joined with +, so later entries do not affect it.
            timeView.setText(DateUtils.formatTimeRange(basics.get(0).getOrganizer() +  basics.get(0).getCode()));
        }
        String kind = "";
        String devices = "";
        for (MeetingInfoBasic basic : basics) {
            // Kinds are concatenated per entry: sequences 1 then 2 give "实体虚拟". The capacity shown
            // comes from the last entry whose sequence is 1.
            kind = kind + (basic.getSequence() == 1 ? "实体" : "虚拟");
            devices =  devices + getType(basic);
            if(basic.getSequence() == 1) {
                capableView.setText(basic.getCapacity() + "人");
            }
        }
        kindView.setText(kind);
        devicesView.setText(devices);
    }

    @SuppressLint("NewApi")
    private void setListener() {
        switchImage.setOnClickListener(new ReserveToggleClickListener(this));
    }

    /**
     * Dispatches on the clicked row's id; each request code used here must match a branch in
     * onActivityResult.
     */
    public void check(View view) {
        switch (view.getId()) {
            case R.id.rl_person_name:
                intent = new Intent(this, AddPersonActivity.class);

                // The current attendee list is passed only when it is non-empty, so the picker
                // opens with no preselection otherwise.
                if (personList.getList().size() > 0) {
                    intent.putParcelableArrayListExtra("ListPerson",
                            (ArrayList<? extends Parcelable>) personList.getList());
                }
                startActivityForResult(intent, 102);
                break;
            case R.id.rl_theme:
                intent = new Intent(this, WriteThemeActivity.class);
                intent.putExtra("theme", theme);
                startActivityForResult(intent, 103);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, leaves the form and its fields
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                ZTreeNodeEntity zTreeNodeEntity = data
                        .getParcelableExtra("zTreeNodeEntity");
                // The count is replaced by the number of returned children; zero children sets
                // personCount to 0 and leaves personIds empty.
                personCount = zTreeNodeEntity.getChildren().size();
                personCountView.setText(personCount+"人");
                String personName = "";
                // Reset before the loop so that a new selection replaces the previous IDs instead
                // of appending to them.
                personIds = "";
                for (int i = 0; i < personCount; i++) {
                    // Uses the same separator rule as the room titles: one person gives "Li", two
                    // give "Li;Wang;".
                    personName += ((ZTreeNodeEntity) zTreeNodeEntity.getChildren().get(i))
                            .getName()+(personCount > 1 ? ";" : "");
                    personIds += ((ZTreeNodeEntity) zTreeNodeEntity.getChildren().get(i))
                            .getNodeId()+(personCount > 1 ? ";" : "");
                }
                // Checks the ID string rather than the names to decide whether anyone was
                // selected.
                if(AppUtils.isBlank(personIds)) {
                    personNameView.setText("请选择参会人员");
                } else {
                    personNameView.setText(personName);
                }

            } else if(requestCode == 103) {
                theme = data.getStringExtra("theme");
                if(AppUtils.isBlank(theme)) {
                    themesView.setText("请填写会议主题");
                }else {
                    themesView.setText(theme);
                }
            }

        }

    }

    public void onClickLeft(View view) {
        this.finish();
        // Clears the shared list that initView, setMeetingInfo and reserve read.
        ApplicationVariable.getInstance().getMessages().clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_reserve); //创建视图
        DebugLog.logDebug("-----     onCreate     --------");
        initView();
        setMeetingInfo();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Only the room cache is cleared here; the message list is cleared by the back paths
        // instead.
        ApplicationVariable.getInstance().getRoomCache().clear();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first key-down, ignoring auto-repeat; returning true consumes the event
        // so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.finish();
            ApplicationVariable.getInstance().getMessages().clear();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void reserve(View view) {

        // Rapid repeat taps are dropped, which avoids starting a second submission.
        if(DateUtils.isRapidClick()) {
            return;
        }

        if(AppUtils.isBlank(theme)) {
            Toast.makeText(this, "请输入会议主题!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every shared entry is stamped with theme (owner), attendee count (level), IDs
        // (attachment), notifyFlag (duration) and the user's rank as a string (contact), before
        // the size check below.
        for (MeetingInfoBasic basic : (List<MeetingInfoBasic>) ApplicationVariable.getInstance().getMessages()) {
            basic.setOwner(theme);
            basic.setLevel(personCount);
            basic.setAttachment(personIds);
            basic.setDuration(notifyFlag);
            DebugLog.logInfo("hd=======>"+personIds);
            basic.setContact(ApplicationVariable.getInstance().getCurrentUser().getRank()+"");
        }
        // Above 75 attendees, a warning dialog is shown and its confirm listener takes over; at 75
        // or fewer, submission starts at once.
        if(personCount > 75) {
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.setMessage("所选人数太多，与会人员可能无法显示完整");
            dialogBuilder.setPositiveButton("确定",new ReserveConfirmClickListener(this));
            dialogBuilder.create().show();
        }else {
            // The indeterminate progress dialog cannot be cancelled (last argument false).
            progressDialog = ProgressDialog.show(ReserveActivity.this,getString(R.string.information),getString(R.string.waitInfo), true, false);
            new ReserveThread(this).start();
        }
    }
}
