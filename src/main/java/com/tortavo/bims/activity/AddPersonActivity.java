/*
 * Edits a list of selected participants in a swipe-to-delete list. onCreate builds the views,
 * fills selectedPersons with the values of the map from getRoomCache, and attaches the swipe menu.
 * add shows a non-cancelable progress dialog and starts AddPersonLoadThread, and a result for
 * request code 104 reads the cache's values again. Leaving through onClickLeft or the back or
 * search key returns, with RESULT_OK, a new ZTreeNodeEntity whose children are selectedPersons.
 * The adapter is built on that same list, so changes to it show after notifyDataSetChanged.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.CheckItemAdapter;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.ZTreeNodeEntity;
import com.tortavo.bims.swipemenulistview.SwipeMenuListView;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class AddPersonActivity extends BaseActivity {
    private SwipeMenuListView personListView;
    ProgressDialog progressDialog;
    public CheckItemAdapter personAdapter;
    MeetingRoomDetailEntity treeResult;
    /**
     * Replaced by the map from getRoomCache in loadSelectedPersons and onActivityResult;
     * clickRight clears whichever map it last held.
     */
    HashMap selectedNodes = new HashMap();
    List selectedPersons;
    ZTreeNodeEntity departmentTree = new ZTreeNodeEntity();
    Handler handler = new AddPersonHandler(this);
    private Button leftButton;
    private Button rightButton;
    private TextView titleText;

    /**
     * Needs initViews first, since it sets the adapter on personListView. Values are added in the
     * map's key iteration order, appended to the list created here on the first call.
     */
    private void loadSelectedPersons() {
        if (selectedPersons == null) {
            selectedPersons = new ArrayList();
        }
        selectedNodes = ApplicationVariable.getInstance().getRoomCache();
        // Keys are cast to Integer and unboxed to int, so the map must hold only non-null Integer
        // keys.
        for (int id : (Set<Integer>) selectedNodes.keySet()) {
            selectedPersons.add(selectedNodes.get(id));
        }
        personAdapter = new CheckItemAdapter(this, selectedPersons);
        personListView.setAdapter(personAdapter);
    }

    private void initMenu() {
        personListView.setMenuCreator(new SwipeDeleteMenuCreator(this));
        personListView.setOnMenuItemClickListener(new AddPersonSwipeDeleteListener(this));
    }

    @SuppressLint("NewApi")
    public void initViews() {
        titleText = (TextView) findViewById(R.id.tv_ct);
        titleText.setText("参会人员");
        leftButton = (Button) findViewById(R.id.btn_ct_left);
        leftButton.setTypeface(DateUtils.loadIconTypeface(this));
        personListView = (SwipeMenuListView) findViewById(R.id.lv_person);
        rightButton = (Button) findViewById(R.id.bt_right);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.delete_icon);
        rightButton.setTypeface(DateUtils.loadTypeface(this,
                "delete_icon/iconfont.ttf"));
    }

    public void add(View view) {
        progressDialog = ProgressDialog.show(this, this.getString(R.string.information),
                this.getString(R.string.waitInfo), true, false);
        new AddPersonLoadThread(this).start();
    }

    /**
     * Empties both the map and the list, then refreshes the adapter so the list shows no rows.
     */
    public void clickRight(View view) {
        selectedNodes.clear();
        selectedPersons.clear();
        personAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.logDebug("-----     requestCode     --------" + requestCode);
        DebugLog.logDebug("-----    resultCode      --------" + resultCode);
        if (requestCode == 104) {
            selectedNodes = ApplicationVariable.getInstance().getRoomCache();
            // The list is not cleared first, so a person already shown from an earlier read is
            // appended once more, and the adapter is notified after each append.
            for (int id : (Set<Integer>) selectedNodes.keySet()) {
                selectedPersons.add(selectedNodes.get(id));
                personAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onClickLeft(View view) {
        ZTreeNodeEntity node = new ZTreeNodeEntity();
        node.setChildren(selectedPersons);
        Intent data = new Intent();
        data.putExtra("zTreeNodeEntity", node);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_person);
        initViews();
        loadSelectedPersons();
        initMenu();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result node is built on every key press, but only the search key or a non-repeated
        // back key sets the result and finishes; false is returned in every case.
        ZTreeNodeEntity node = new ZTreeNodeEntity();
        node.setChildren(selectedPersons);
        if (keyCode == KeyEvent.KEYCODE_SEARCH || (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            Intent data = new Intent();
            data.putExtra("zTreeNodeEntity", node);
            setResult(RESULT_OK, data);
            finish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
