/*
 * Handles phone-verification messages on the main thread. -1 shows a failure toast. 2 builds and
 * shows an untitled dialog at 90% of the screen width with a transparent background. 3 dismisses
 * that dialog and opens the questionnaire-name screen. PhoneVerificationCountdownThread posts 2
 * and then 3, and case 3 relies on the dialog made in case 2.
 */
package com.tortavo.bims.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Toast;

import com.tortavo.bims.R;

public class PhoneVerificationHandler extends Handler {
    final PhoneVerificationActivity activity;

    /**
     * Initializes PhoneVerificationHandler
     */
    public PhoneVerificationHandler(PhoneVerificationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -1:
                Toast.makeText(activity, activity.getString(R.string.failGetPhoneCode), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.dialog = new Dialog(activity);
                // The title feature is requested before show(), which is the step that creates the
                // content.
                activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activity.dialog.setCanceledOnTouchOutside(false);
                activity.dialog.show();
                // The window is read after show(), and its width is then overridden through its
                // layout parameters.
                Window window = activity.dialog.getWindow();
                DisplayMetrics d = activity.getResources().getDisplayMetrics();
                // 为获取屏幕宽、高
                android.view.WindowManager.LayoutParams p = window
                        .getAttributes(); // 获取对话框当前的参数值
                // A 1080 px wide screen gives 972.
                p.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕宽度的0.9
                window.setAttributes(p);
                // Color 0 is transparent, so only the layout's own drawing is visible.
                activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.dialog.getWindow().setContentView(R.layout.password_or_phone_dialog);
                break;
            case 3:
                // The dialog here must be the one created by case 2.
                activity.dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(activity, AddQuestionnaireNameActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
