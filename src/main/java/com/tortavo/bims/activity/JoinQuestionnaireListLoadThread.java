/*
 * Fetches the questionnaire list that matches the activity's search text on a worker thread and
 * hands the outcome to the activity's handler as 1 or 100.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.service.QuestionnaireService;
import com.tortavo.bims.service.impl.QuestionnaireServiceImpl;

/**
 * 问卷答疑线程.
 *
 */
public class JoinQuestionnaireListLoadThread extends Thread
{
    /**
     * List activity whose survey, questionnaires and handler fields this thread writes or uses.
     */
    final JoinQuestionnaireListActivity activity;

    /**
     * 构造函数.
     *
     * @param activity 问卷列表界面
     */
    public JoinQuestionnaireListLoadThread(JoinQuestionnaireListActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * 从互联网读取答疑列表.
     */
    @Override
    public void run()
    {
        // A new Message per run, since a Message that has been sent must not be reused.
        Message message = new Message();
        QuestionnaireService service = new QuestionnaireServiceImpl();
        // The search box text is the filter, and empty text is passed as it is.
        activity.survey = service.queryQuestionnairesByCondition(activity.searchView.getText().toString());
        // questionnaires is replaced only on success. On 100 the list keeps its previous data
        // while the handler shows survey's message.
        if (activity.survey.getResult().isChecked())
        {
            // 返回问卷答疑列表
            activity.questionnaires = activity.survey.getUsers();
            // 发送消息
            message.what = 1;
        } else
        {
            // 发送消息
            message.what = 100;
        }
        // survey is written on both paths, so the handler can read its result for either code.
        activity.handler.sendMessage(message);
    }
}
