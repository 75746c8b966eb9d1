/*
 * Handles a tap on a verifier row. A verifier equal to the item's creator is rejected with a
 * toast; otherwise the row becomes the chosen verifier and the list closes.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.AdapterView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DebugLog;

// 审核人列表中单击事件监听器
class VerifierItemClickListener implements AdapterView.OnItemClickListener {
    final VerifyPassActivity activity;

    VerifierItemClickListener(VerifyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row key is parsed as an integer to compare with the creator id, so a key that is not
        // numeric throws NumberFormatException.
        if (Integer.valueOf(activity.personAdapter.getEntity(position).getKey()) == ApplicationVariable.getInstance().getVerifyCreatorId()) {
            AppUtils.showShortToast(activity, activity.getString(R.string.verifyerEqualCreator));
        } else {
            DebugLog.logDebug("cAdapter位置" + activity.personAdapter.getEntity(position).getKey());
            DebugLog.logDebug("getVerifyCreatorId" + ApplicationVariable.getInstance().getVerifyCreatorId());
            DebugLog.logDebug("getVerifyCreatorId" + activity.personAdapter.getEntity(position).getValue());
            // The key string is kept as verifierId, which the submit and approve threads later
            // parse with Integer.valueOf.
            activity.verifierId = activity.personAdapter.getEntity(position).getKey();
            activity.checkerText.setText(activity.personAdapter.getEntity(position).getValue());
            // Marking the position and notifying the adapter redraws the list with the new
            // selection before it is hidden.
            activity.personAdapter.setSelectedPosition(position);
            activity.personAdapter.notifyDataSetChanged();
            activity.personLayout.setVisibility(View.GONE);
            activity.checkerCheck.setChecked(false);
        }
    }
}
