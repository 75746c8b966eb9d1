/*
 * Hosts an AddPersonFragment for the tree node passed in the "zTreeNodeEntity" extra. onCreate
 * reads that node and hands it to the fragment's arguments under the same key. It then adds the
 * fragment to the back stack, which onKeyDown pops on back, closing the activity once only one
 * entry was left.
 */
package com.tortavo.bims.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.ZTreeNodeEntity;
import com.tortavo.bims.fragment.AddPersonFragment;

public class AddDepartmentActivity extends Activity {
    FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    private ZTreeNodeEntity treeNode = new ZTreeNodeEntity();

    private void initViews() {
    }

    private void initListeners() {

    }

    private void readIntentData() {
        // getParcelableExtra returns null when the extra is absent, so the field's default node is
        // replaced by null and the fragment then receives null.
        treeNode = getIntent().getParcelableExtra("zTreeNodeEntity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_department);
        initViews();
        // Runs before the bundle is filled, which is how the intent's node reaches the fragment.
        readIntentData();
        initListeners();
        AddPersonFragment addPerson = new AddPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("zTreeNodeEntity", treeNode);
        addPerson.setArguments(bundle);
        fragmentManager = getFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.addperson, addPerson);
        // Recording the add gives the back stack its single entry, the count onKeyDown compares
        // with 1 to decide whether to finish.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        event.getAction();
        // On the first back press, one fragment is popped, and the activity closes when it was the
        // only entry. Back presses are consumed; other keys go on to the system.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            int stackCount = getFragmentManager().getBackStackEntryCount();
            getFragmentManager().popBackStack();
            if (stackCount == 1) {
                finish();
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
