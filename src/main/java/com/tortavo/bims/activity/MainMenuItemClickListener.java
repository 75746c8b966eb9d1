/*
 * Maps a tap on the main menu to a MainActivity action by the tapped item's icon resource, not its
 * position, because adapter positions shift with the menu flags.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.AdapterView;

import com.tortavo.bims.R;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainMenuItemClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int tag = ((MainMenuItem) activity.menuAdapter.items.get(position)).getIconRes();

        // An icon that matches no case does nothing, and two entries sharing an icon would open
        // the same action.
        switch (tag) {
            case R.drawable.announcement_nm://公告
                activity.openNotice();
                break;
            case R.drawable.meeting_nm://组会
                activity.openSession();
                break;
            case R.drawable.questionnaire_nm://问卷调查
                activity.openQuestionnaire();
                break;
            case R.drawable.salary_nm://工资查询
                activity.openSalaryQuery();
                break;
            case R.drawable.station_nm:
                activity.openLocationAndDine();
                break;
            case R.drawable.system_nm://系统管理
                activity.openSystemVerify();
                break;
        }
    }
}
