/*
 * On a long press in AddQuestionnaireListActivity's list, records the pressed row and builds a
 * confirm dialog 90% of the screen wide, stored in the activity's dialog field. The dialog's
 * cancel button goes to DialogDismissListener and its confirm button to DeleteItemListener. Both
 * listeners receive only this object, so the row and the dialog reach them through the activity's
 * fields.
 */
package com.tortavo.bims.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.tortavo.bims.R;

public class QuestionnaireLongClickListener implements AdapterView.OnItemLongClickListener{
	final AddQuestionnaireListActivity owner;
	public QuestionnaireLongClickListener(AddQuestionnaireListActivity owner) { this.owner = owner; }
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The pressed position is kept on the activity rather than passed to the button listeners.
		owner.selectedIndex = position;
		owner.dialog = new AlertDialog.Builder(owner).create();
		owner.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		owner.dialog.setCanceledOnTouchOutside(false);
		Window window = owner.dialog.getWindow();
		DisplayMetrics metrics = owner.getResources().getDisplayMetrics();
		WindowManager.LayoutParams params = window.getAttributes();
		// Width is 90% of the screen width in pixels; for example, 1080 px gives 972.
		params.width = (int)(metrics.widthPixels * 0.9);
		window.setAttributes(params);
		owner.dialog.show();
		owner.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The custom layout is set on the window after show(), and the findViewById lookups below
		// run after this, so they find the layout's buttons and text.
		owner.dialog.getWindow().setContentView(R.layout.sure_or_cancel_dialog);
		final TextView promptInformation = (TextView) owner.dialog.findViewById(R.id.promptInformation);
		promptInformation.setVisibility(View.VISIBLE);
		promptInformation.setText(owner.getString(R.string.deleteInformation));
		final Button cancelBtn = (Button) owner.dialog.findViewById(R.id.promptCancel);
		final Button confirmBtn = (Button) owner.dialog.findViewById(R.id.promptSure);
		cancelBtn.setOnClickListener(new DialogDismissListener(this));
		confirmBtn.setOnClickListener(new DeleteItemListener(this));

		// Returning false leaves the long press unconsumed, so the list may also deliver a normal
		// item click for it.
		return false;
	}
}
