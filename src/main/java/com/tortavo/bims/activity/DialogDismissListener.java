/*
 * Closes the dialog reached through the owner of the given QuestionnaireLongClickListener whenever
 * the clicked view is tapped.
 */
package com.tortavo.bims.activity;

import android.view.View;

// 弹出框单击关闭事件监听器
class DialogDismissListener implements View.OnClickListener {
    final QuestionnaireLongClickListener owner;

    DialogDismissListener(QuestionnaireLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.dialog.dismiss();
    }
}
