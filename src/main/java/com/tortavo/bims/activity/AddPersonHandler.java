/*
 * Turns the background results stored on AddPersonActivity into screen changes on the thread that
 * created this handler. Any progress dialog is closed first. Then 100 shows the label from
 * treeResult, and 1 saves the tree, clears selectedPersons and opens AddDepartmentActivity for a
 * result.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class AddPersonHandler extends Handler {
    final AddPersonActivity activity;

    AddPersonHandler(AddPersonActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if(activity.progressDialog != null)
            activity.progressDialog.dismiss();
        switch(msg.what)
        {
        case 100:
            Toast.makeText(activity, activity.treeResult.getResult().getLabel(), Toast.LENGTH_SHORT).show();
            break;

        // 1: the same tree object goes into departmentTree and into the intent under
        // "zTreeNodeEntity". The answer comes back to the activity under request code 104.
        case 1:
            activity.departmentTree = activity.treeResult.getTree();
            activity.selectedPersons.clear();
            Intent intent = new Intent(activity, AddDepartmentActivity.class);
            intent.putExtra("zTreeNodeEntity", activity.departmentTree);
            activity.startActivityForResult(intent, 104);
            break;

        default:
            return;
        }
    }
}
