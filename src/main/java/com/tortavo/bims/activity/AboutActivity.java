/*
 * Shows an about screen with a custom title bar, a back button drawn in the icon typeface, and the
 * installed app's version name. Its only action is onClickLeft, which closes the screen.
 */
package com.tortavo.bims.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.support.DateUtils;

public class AboutActivity extends BaseActivity {
    private TextView versionText;
    private Button leftButton;
    private TextView titleText;

    public void onClickLeft(View view) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title must be requested before setContentView adds content; setFeatureInt
        // fills it with the common_titlebar layout afterwards.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_about);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.common_titlebar);
        versionText = (TextView) findViewById(R.id.appVersion);
        titleText = (TextView) findViewById(R.id.tv_ct);
        titleText.setText(R.string.about_app);
        leftButton = (Button) findViewById(R.id.btn_ct_left);
        leftButton.setTypeface(DateUtils.loadIconTypeface(this));
        PackageManager pm = this.getPackageManager();
        // If the package lookup fails, the stack trace is printed and the version text stays
        // empty.
        String version = "";
        try {
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText(version);
    }
}
