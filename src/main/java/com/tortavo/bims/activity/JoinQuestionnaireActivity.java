/*
 * Shows one questionnaire as an expandable list of questions, validates the answers and submits
 * them. initViews wires up the title bar, the handler and the group and child click listeners.
 * onCreate then adds the scroll listener, shows a progress dialog the user cannot cancel and
 * starts a load thread. When the submit button is pressed, clickRight checks the login flag and
 * runs check() over the adapter's detailItems. If that passes, it turns the answered items into
 * Feedback objects in answerList and starts a submit thread behind another progress dialog. The
 * back key, the search key and the left button all return to JoinQuestionnaireListActivity and
 * finish this screen.
 */
package com.tortavo.bims.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.JoinQuestionnaireAdapter;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.AnswerEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.OptionEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.model.Feedback;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.support.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 参与问卷
 */

public class JoinQuestionnaireActivity extends BaseActivity
{
    private LinearLayout allLayout;
    private TextView titleView;
    private Button leftButton;
    private Button rightButton;
    private TextView explainView;
    ExpandableListView questionList;
    int state;
    MeetingRoomDetailEntity questionnaire;
    JoinQuestionnaireAdapter adapter;
    ProgressDialog progressDialog;
    StatusEntity paper;

    private String deviceId;
    ArrayList groupList = new ArrayList();
    /**
     * Replaced with a new list on each submit attempt that passes check(), so it never holds
     * entries from an earlier attempt.
     */
    ArrayList answerList = new ArrayList();
    String text;
    Handler handler;
    /**
     * Rebuilt by every call to check(). It holds the question ids that failed validation, in
     * adapter order.
     */
    List unansweredIds;
    private HashMap groupMap = new HashMap();
    private HashMap childMap = new HashMap();
    private int scrollOffset = 0;
    LinearLayout backToTopLayout;

    private ArrayList pendingList = new ArrayList();
    ArrayList choiceLists = new ArrayList();

    /**
     * Must run after initViews, because questionList is only assigned there; calling it earlier
     * would throw a NullPointerException.
     */
    private void bindScrollListener()
    {
        questionList
                .setOnScrollListener(new JoinQuestionnaireScrollListener(this));
    }

    public void initViews()
    {
        // 初始化标题
        titleView = (TextView) findViewById(R.id.tv_ct);
        titleView.setText(R.string.joinQuestionnaire);
        // 初始化标题左侧按钮
        leftButton = (Button) findViewById(R.id.btn_ct_left);
        leftButton.setTypeface(DateUtils.loadIconTypeface(this));
        rightButton = (Button) findViewById(R.id.bt_right);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.submit);

        allLayout = (LinearLayout) findViewById(R.id.ll_all);
        handler = new JoinQuestionnaireHandler(this);
        questionList = (ExpandableListView) findViewById(R.id.lv_questions);
        questionList
                .setOnGroupClickListener(new JoinQuestionnaireGroupClickListener(
                        this));
        questionList
                .setOnChildClickListener(new JoinQuestionnaireChildClickListener(
                        this));
        explainView = (TextView) findViewById(R.id.tv_explain);
        backToTopLayout = (LinearLayout) findViewById(R.id.ll_back2top);
    }

    /**
     * Validates every item in adapter.detailItems whose isSkip is 1 and returns true only when
     * none of them fails; items with any other isSkip value are never counted. On failure it shows
     * a full-width reminder dialog with the failure count and returns false, leaving the failing
     * ids in unansweredIds.
     */
    public boolean check()
    {
        boolean flag = false;
        unansweredIds = new ArrayList();

        DebugLog.logDebug("----answerEntitys---------"
                + adapter.detailItems.size());

        int count = 0;
        for ( int i = 0; i < adapter.detailItems.size(); i++ )
        {
            int questionType = ((AnswerEntity) adapter.detailItems.get(i)).getQuestionType();
            AnswerEntity answerEntity = (AnswerEntity) adapter.detailItems.get(i);

            // A type 4 item fails when its feedback text is empty, as judged by AppUtils.isEmpty.
            if ( questionType == 4 && answerEntity.getIsSkip() == 1
                    && AppUtils.isEmpty(answerEntity.getFeedbackDetail()) )
            {
                count++;
                unansweredIds.add(answerEntity.getQuestionId());
                DebugLog.logDebug("----未答---------");
            }

            // A type 1 item fails only when none of its options is checked; one checked option is
            // enough.
            if ( questionType == 1 && answerEntity.getIsSkip() == 1 )
            {
                int checkedCount = 0;
                for ( int j = 0; j < answerEntity.getOptions().size(); j++ )
                {
                    if ( ((OptionEntity) answerEntity.getOptions().get(j)).isChecked() )
                    {
                        checkedCount++;
                        DebugLog.logDebug("----checked---------");
                    }
                }
                if ( checkedCount == 0 )
                {
                    count++;
                    unansweredIds.add(answerEntity.getQuestionId());
                    DebugLog.logDebug("-------------"
                            + answerEntity.getQuestionId());
                }
            }

            if ( questionType == 2 && answerEntity.getIsSkip() == 1 )
            {
                int checkedCount = 0;
                for ( int j = 0; j < answerEntity.getOptions().size(); j++ )
                {
                    if ( ((OptionEntity) answerEntity.getOptions().get(j)).isChecked() )
                    {
                        checkedCount++;
                    }
                }
                // A type 2 item fails when the checked count falls outside the inclusive range
                // from minAnswerNum to maxAnswerNum. For example, with min 1 and max 3, checking 0
                // or 4 options fails, while 1 to 3 passes.
                if ( checkedCount > answerEntity.getMaxAnswerNum()
                        || checkedCount < answerEntity.getMinAnswerNum() )
                {
                    count++;
                    unansweredIds.add(answerEntity.getQuestionId());
                }
            }
        }

        // Each item has a single questionType, so it can match at most one branch above. count
        // therefore equals the number of failing questions.
        if ( count > 0 )
        {
            Dialog reminderDialog = DialogHelper.showFullWidthDialog(this);
            reminderDialog.getWindow().setContentView(R.layout.reminder_dialog);
            TextView reminder = (TextView) reminderDialog.findViewById(R.id.reminder);
            Button sureButton = (Button) reminderDialog.findViewById(R.id.promptSure);
            reminder.setText("你有" + count + "题必选题答题有误");
            sureButton.setOnClickListener(new SortDialogClickListener(this,
                    reminderDialog));
        }
        else
        {
            flag = true;
        }
        return flag;
    }

    /**
     * Handler for the right title-bar (submit) button. If ApplicationVariable reports the user is
     * not logged in, it only shows a toast; if check() fails, it only leaves the reminder dialog
     * open.
     */
    public void clickRight(View view)
    {
        if ( !ApplicationVariable.getInstance().isLoggedIn() )
        {
            AppUtils.showShortToast(this, "请先开启网络!");
            return;
        }
        // Writes every answer item to the debug log before validation.
        for ( int i = 0; i < adapter.detailItems.size(); i++ )
        {
            DebugLog.logDebug(((AnswerEntity) adapter.detailItems.get(i)).toString());
        }

        if ( check() == true )
        {

            // The device id is read once per submit and set as property 1 on every Feedback built
            // below.
            deviceId = AppUtils.getDeviceId(this);
            answerList = new ArrayList();
            for ( int i = 0; i < adapter.detailItems.size(); i++ )
            {
                AnswerEntity answerEntity = (AnswerEntity) adapter.detailItems.get(i);
                // A type 4 item produces exactly one Feedback, carrying its text, converted to a
                // String, as property 0.
                if ( answerEntity.getQuestionType() == 4 )
                {
                    Feedback answer = new Feedback();
                    answer.setProperty(1, deviceId);
                    answer.setProperty(3, answerEntity.getQuestionId());
                    answer.setProperty(0, answerEntity.getFeedbackDetail() + "");

                    answerList.add(answer);
                }
                else
                {
                    // Other types produce one Feedback per checked option, and unchecked options
                    // add nothing. For example, a type 2 question with two checked options adds
                    // two entries with the same question id, each with that option's number and id
                    // as properties 2 and 4.
                    for ( int j = 0; j < answerEntity.getOptions().size(); j++ )
                    {
                        if ( ((OptionEntity) answerEntity.getOptions().get(j)).isChecked() )
                        {
                            Feedback answer = new Feedback();
                            answer.setProperty(1, deviceId);
                            answer.setProperty(3, answerEntity.getQuestionId());
                            answer.setProperty(2,
                                    ((OptionEntity) answerEntity.getOptions().get(j)).getNumber());
                            answer.setProperty(4,
                                    ((OptionEntity) answerEntity.getOptions().get(j)).getId());
                            // The free-text detail is attached only to the option titled 其他, and
                            // only when the item's getQiTa() returns 2.
                            if ( ((OptionEntity) answerEntity.getOptions().get(j)).getTitle().equals("其他")
                                    && answerEntity.getQiTa() == 2 )
                            {
                                answer.setProperty(0, answerEntity.getFeedbackDetail()
                                        + "");
                            }

                            answerList.add(answer);
                        }
                    }
                }
            }

            // The last argument false makes this dialog non-cancelable, so the user cannot dismiss
            // it with the back key while the submit runs.
            progressDialog = ProgressDialog.show(this,
                    getString(R.string.information), getString(R.string.waitInfo),
                    true, false);
            new JoinQuestionnaireSubmitThread(this).start();
            return;
        }
    }

    public void onClickBackToTop(View view)
    {
        questionList.smoothScrollToPosition(0);
    }

    /**
     * Starts the list screen explicitly instead of relying on the back stack, then finishes this
     * screen with a left-to-right slide.
     */
    public void onClickLeft(View v)
    {
        Intent localIntent = new Intent();
        localIntent.setClass(this, JoinQuestionnaireListActivity.class);
        startActivity(localIntent);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // requestWindowFeature must be called before setContentView, or Android throws; here it is
        // also placed before super.onCreate.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_joinquestionnaire);

        initViews();

        bindScrollListener();

        // 启动线程更新列表
        progressDialog = ProgressDialog.show(this,
                getString(R.string.information), getString(R.string.waitInfo),
                true, false);
        // Loading runs off the main thread, while the non-cancelable progress dialog shown just
        // before stays up.
        new JoinQuestionnaireLoadThread(this).start();

    }

    /**
     * 按返回键或搜索键时回到问卷列表
     * 
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Both back and search behave like the left button. Other keys do nothing here, and the
        // method returns false in every case.
        if ( keyCode == KeyEvent.KEYCODE_SEARCH
                || keyCode == KeyEvent.KEYCODE_BACK )
        {
            Intent localIntent = new Intent();
            localIntent.setClass(this, JoinQuestionnaireListActivity.class);
            startActivity(localIntent);
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            this.finish();
        }
        return false;
    }

}
