/*
 * Handles the confirm dialog's button. The typed code is compared with the selected item's
 * department value, and a match records the item as verified before moving on to the join. On a
 * level 1 item a stored user code is required, and priority 1 also routes through the captcha
 * dialog. Every other matched case starts JoinActivityLoginThread directly. A mismatch shows
 * activityCodeError, and an empty field shows activityCodeInfo.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.support.AppUtils;

import java.util.HashMap;

class JoinCodeVerifyClickListener implements View.OnClickListener {
    final JoinQuestionnaireListActivity activity;

    JoinCodeVerifyClickListener(JoinQuestionnaireListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onClick(View v) {
        activity.codeInput = (EditText) activity.confirmDialog.findViewById(R.id.inputCode);

        if (!ApplicationVariable.getInstance().isLoggedIn()) {
            AppUtils.showShortToast(activity, "请先开启网络!");
        } else if (activity.codeInput.getText() != null && !activity.codeInput.getText().toString().equals("")) {
            if (activity.codeInput.getText().toString().equals(activity.selectedItem.getDepartment())) {
                // The verified map is created on the first success. Keys are item sequences as
                // strings with the value 1, so verifying the same item again overwrites its entry.
                if (ApplicationVariable.getInstance().getVerifiedQuestionnaires() == null) {
                    HashMap<String, Integer> itemMap = new HashMap<String, Integer>();

                    itemMap.put(String.valueOf(activity.selectedItem.getSequence()), 1);
                    ApplicationVariable.getInstance().setVerifiedQuestionnaires(itemMap);
                } else {
                    ApplicationVariable.getInstance().getVerifiedQuestionnaires().put(String.valueOf(activity.selectedItem.getSequence()), 1);
                }
                activity.confirmDialog.dismiss();

                if (activity.selectedItem.getLevel() == 1) {
                    if (ApplicationVariable.getInstance().getUserCode() != null && !ApplicationVariable.getInstance().getUserCode().equals("")) {
                        if (activity.selectedItem.getPriority() == 1) {
                            activity.showCaptchaDialog();
                        } else {
                            new JoinActivityLoginThread(activity).start();
                        }
                    } else {
                        // A level 1 item without a user code hands over to the login screen, and
                        // no join thread starts here.
                        activity.gotoLogin();
                    }
                } else {
                    new JoinActivityLoginThread(activity).start();
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.activityCodeError), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.activityCodeInfo), Toast.LENGTH_SHORT).show();
        }
    }
}
