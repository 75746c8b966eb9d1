/*
 * Drives the questionnaire verify screen from worker-thread messages.
 * QuestionnaireVerifyLoadThread posts 1 to fill the detail views from activity.questionnaire, or
 * 100 to toast detailEntity's failure label. QuestionnaireVerifyThread posts 2 and, two seconds
 * later, 4 to show success and then open SystemVerifyActivity, or 99 to toast checkEntity's label.
 * Case 3 shows a failure icon toast.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;

public class QuestionnaireVerifyHandler extends Handler {

    final QuestionnaireVerifyActivity activity;

    public QuestionnaireVerifyHandler(QuestionnaireVerifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The progress dialog may be null, so it is checked before dismissing.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 1:
                // The sequence is concatenated with an empty string because setText with a bare
                // int would be taken as a resource id.
                activity.idView.setText(activity.questionnaire.getSequence() + "");
                activity.titleView.setText(activity.questionnaire.getTitle());
                // Levels other than 1 and 2 leave typeView showing its previous text.
                switch (activity.questionnaire.getLevel()) {
                    case 1:
                        activity.typeView.setText(activity.getString(R.string.shimingQuestionnaire));
                        break;
                    case 2:
                        activity.typeView.setText(activity.getString(R.string.nimingQuestionnaire));
                        break;
                }
                activity.needVerifyCodeView.setText(activity.questionnaire.getNeedVerifyCode());
                activity.createrView.setText(activity.questionnaire.getCreatorName());
                activity.createDateView.setText(activity.questionnaire.getCreateDate());
                activity.firstCheckerView.setText(activity.questionnaire.getFirstChecker());
                activity.secondCheckerView.setText(activity.questionnaire.getSecondChecker());
                activity.startDateView.setText(activity.questionnaire.getReason());
                activity.endDateView.setText(activity.questionnaire.getCreator());
                // Only statuses 2 and 3 have a label; any other status leaves statusView
                // unchanged.
                switch (activity.questionnaire.getStatus()) {
                    case 2:
                        activity.statusView.setText(activity.getString(R.string.firstVerifying));
                        break;
                    case 3:
                        activity.statusView.setText(activity.getString(R.string.secondVerifying));
                        break;
                }
                activity.remarkView.setText(activity.questionnaire.getRemark());
                break;
            case 2:
                AppUtils.showIconToast(activity, "操作成功", true);
                break;
            case 3:
                AppUtils.showIconToast(activity, "操作失败", false);
                break;
            // Arrives two seconds after message 2 from QuestionnaireVerifyThread, so the success
            // toast is seen before the screen changes.
            case 4:
                Intent intent = new Intent();
                intent.setClass(activity, SystemVerifyActivity.class);
                activity.startActivity(intent);
                break;
            case 99:
                AppUtils.showShortToast(activity, activity.checkEntity.getLabel());
                break;
            case 100:
                AppUtils.showShortToast(activity, activity.detailEntity.getResult().getLabel());
                break;
        }
    }

}
