/*
 * Logs the user out from a dialog button. The stored record for the current user code is deleted;
 * on success the session fields are cleared and MainActivity opens. If the delete fails, a toast
 * shows and the session stays as it is.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.impl.LocalStoreImpl;
import com.tortavo.bims.support.AppUtils;

class PrivatePassExitListener implements DialogInterface.OnClickListener {
    final PrivatePassActivity activity;

    /**
     * Initializes PrivatePassExitListener
     */
    PrivatePassExitListener(PrivatePassActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.localStore = new LocalStoreImpl(activity);
        // The session fields are cleared only after the local delete returns true.
        if (activity.localStore.delete(ApplicationVariable.getInstance().getUserCode())) {
            ApplicationVariable.getInstance().setUserCode("");
            ApplicationVariable.getInstance().setDepartmentName("");
            ApplicationVariable.getInstance().setMenuFlags("");
            ApplicationVariable.getInstance().setVerifiedQuestionnaires(null);
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // Finishing removes this screen, so going back doesn't return here.
            activity.finish();
        } else {
            AppUtils.showIconToast(activity.context, "退出失败", false);
        }
    }
}
