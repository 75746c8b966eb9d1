/*
 * Turns the decrypted salary data left on QuerySalaryActivity by SalaryLoadRunnable into a
 * GroupsWageEntity and opens WageActivity with it. On 100 or 101 it toasts the failure label. The
 * runnable fills salaryList and wageList before posting 1, so this handler only packages them.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.entity.GroupsWageEntity;
import com.tortavo.bims.entity.QiantaoListEntity;

import java.util.ArrayList;
import java.util.List;

public class SalaryHandler extends Handler {

    final QuerySalaryActivity activity;

    public SalaryHandler(QuerySalaryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog is dismissed for every message code, including failures.
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        switch (msg.what) {
            case 1:
                activity.wageGroup = new GroupsWageEntity();
                activity.wageGroup.setWages(activity.salaryList);
                List<QiantaoListEntity> bonusList = new ArrayList<QiantaoListEntity>();
                // Each inner list of wageList becomes one QiantaoListEntity, so bonusList keeps
                // the same order and length as wageList, one entry per salary row.
                for (int i = 0; i < activity.wageList.size(); i++) {
                    QiantaoListEntity qiantaoListEntity = new QiantaoListEntity();
                    // wageList holds raw lists, so the cast to List is unchecked.
                    qiantaoListEntity.setList((List) activity.wageList.get(i));
                    bonusList.add(qiantaoListEntity);
                }
                activity.wageGroup.setBonuses(bonusList);
                Intent intent = new Intent();
                intent.setClass(activity, WageActivity.class);
                Bundle bundle = new Bundle();
                // The whole group is passed as a Parcelable under the key groupwageentity, and the
                // receiving screen has to read that same key.
                bundle.putParcelable("groupwageentity", activity.wageGroup);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case 100:
                Toast.makeText(activity, activity.detailEntity.getResult().getLabel(), Toast.LENGTH_SHORT).show();
                break;
            // 101 marks a failed key or salary request and 100 a failed row decryption; both show
            // the label stored on detailEntity.
            case 101:
                Toast.makeText(activity, activity.detailEntity.getResult().getLabel(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
