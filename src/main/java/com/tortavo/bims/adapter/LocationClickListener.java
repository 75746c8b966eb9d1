/*
 * Checks a click on a location row before opening the station chooser. A rapid repeat click, a
 * logged-out state, a zero total or a pageNo other than 2 each stops it, and the last three show a
 * toast. Otherwise ChooseLocationActivity starts for result with request code 104, getting
 * allocateId and the row position as text.
 */
package com.tortavo.bims.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tortavo.bims.activity.ChooseLocationActivity;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.InfoEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;

class LocationClickListener implements View.OnClickListener{
    final LocationAdapter adapter;
    private final InfoEntity allocation;
    private final int allocateId;
    private final String position;

    LocationClickListener(LocationAdapter adapter, InfoEntity allocation, int allocateId, String position){
        this.adapter=adapter;
        this.allocation=allocation;
        this.allocateId=allocateId;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        if (DateUtils.isRapidClick()) {
            return;
        }
        if (!ApplicationVariable.getInstance().isLoggedIn()){
            AppUtils.showShortToast(adapter.context, "请先开启网络!");
            return;
        }
        // Tests the entity's current total, which can differ from the allocateId taken at bind
        // time.
        if (allocation.getTotal() == 0){
            AppUtils.showShortToast(adapter.context, "当天没有分配工位，不能选择!");
            return;
        }
        if (allocation.getPageNo() != 2){
            AppUtils.showShortToast(adapter.context, "不是初次分配状态，不能选择工位!");
            return;
        }
        if (allocation.getPageNo() == 2){
            Intent intent = new Intent(adapter.context, ChooseLocationActivity.class);
            DebugLog.logDebug("allocateId==222222=="+allocateId);
            intent.putExtra("allocateId", allocateId);
            intent.putExtra("position", position);
            ((Activity) adapter.context).startActivityForResult(intent, 104);
        }
    }
}
