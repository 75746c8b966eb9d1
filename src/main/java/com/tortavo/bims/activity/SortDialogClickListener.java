/*
 * Closes the dialog. Then, if any unanswered ids exist, it sorts them ascending and selects the
 * group in questionList whose ReportEntity type equals the smallest id.
 */
package com.tortavo.bims.activity;

import android.app.Dialog;
import android.view.View;

import com.tortavo.bims.entity.ReportEntity;
import com.tortavo.bims.support.DebugLog;

import java.util.Collections;

class SortDialogClickListener implements View.OnClickListener {
    final JoinQuestionnaireActivity activity;
    private final Dialog dialog;

    SortDialogClickListener(JoinQuestionnaireActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        if(activity.unansweredIds.size() > 0)
        {
            // The sort reorders unansweredIds in place, so the activity sees the list in ascending
            // order afterwards.
            Collections.sort(activity.unansweredIds, new IntegerComparator(this));
            // The loop does not stop at the first match, so the last matching group ends up
            // selected. For example, ids [5, 2] sort to [2, 5], and with groups of type 2 at
            // positions 1 and 4, group 4 is selected.
            for(int i = 0; i < activity.groupList.size(); i++)
                if(((ReportEntity)activity.groupList.get(i)).getType() == ((Integer)activity.unansweredIds.get(0)).intValue())
                {
                    DebugLog.logDebug("----滑动到---------" + i);
                    activity.questionList.setSelectedGroup(i);
                }

        }
    }
}
