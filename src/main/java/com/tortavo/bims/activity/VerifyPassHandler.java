/*
 * Applies results from the verifier load and verify threads to VerifyPassActivity on the UI
 * thread, closing the loading dialog first. Code 1 preselects the first candidate and binds the
 * list, and 2 reports success and returns to SystemVerifyActivity. Codes 99 and 100 show the
 * failure label of the submit or load reply.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.VerifyAdapter;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DebugLog;

// 审核界面的Handler
public class VerifyPassHandler extends Handler {
    final VerifyPassActivity activity;

    public VerifyPassHandler(VerifyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        switch (message.what) {
            case 1:
                activity.verifierChosen = true;
                // The first entry becomes the default verifier, so a successful load with an empty
                // list throws IndexOutOfBoundsException here.
                activity.verifierId =  activity.personItems.get(0).getKey();
                activity.checkerText.setText(activity.personItems.get(0).getValue());
                activity.personAdapter = new VerifyAdapter(activity, activity.personItems);
                activity.personList.setAdapter(activity.personAdapter);
                // Selection 0 matches the default set above, so the list highlights the verifier
                // already shown in checkerText.
                activity.personAdapter.setSelectedPosition(0);
                for (int k = 0; k < activity. personItems.size(); k++) {
                    DebugLog.logInfo(activity.personItems.get(k).getKey() + "---------" + activity.personItems.get(k).getValue());
                }
                break;
            case 2:
                AppUtils.showIconToast(activity, activity.getString(R.string.verifySuccess), true);
                Intent intent = new Intent();
                intent.setClass(activity, SystemVerifyActivity.class);
                activity.startActivity(intent);
                // This screen is finished here, as VerifyRefuseHandler finishes its own.
                activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                activity.finish();
                break;
            case 99:
                // Code 99 reads verifyResult, set by the submit and approve threads; 100 reads
                // verifyRecord from the load thread.
                Toast.makeText(activity, activity.verifyResult.getLabel(), Toast.LENGTH_SHORT).show();
                break;
            case 100:
                Toast.makeText(activity, activity.verifyRecord.getResult().getLabel(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
