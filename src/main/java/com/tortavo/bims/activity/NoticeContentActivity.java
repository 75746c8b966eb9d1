/*
 * Shows one notice whose title, start time, publisher and HTML body all arrive as intent string
 * extras. onCreate binds the views in initViews and only then calls fillContent, which copies the
 * extras into them.
 */
package com.tortavo.bims.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;

public class NoticeContentActivity extends BaseActivity {
	private TextView titleBarText;
	private Button leftButton;
	private TextView titleText;
	private TextView startTimeText;
	private TextView createrText;
	private WebView contentWebView;

	private void fillContent() {
		titleText.setText(getIntent().getStringExtra("title"));
		startTimeText.setText(getIntent().getStringExtra("startTime"));
		DebugLog.logDebug(getIntent().getStringExtra("startTime") + "startTime");
		// The publisher name follows a fixed label; a missing "creater" extra shows the label
		// followed by the text null.
		createrText.setText("发布者: " + getIntent().getStringExtra("creater"));
		// The "context" extra is rendered as HTML; with a null base URL, relative links and images
		// in it resolve against about:blank, so only absolute URLs load.
		contentWebView.loadDataWithBaseURL(null, getIntent().getStringExtra("context"), "text/html", "utf-8", null);
	}

	public void initViews() {
		titleBarText = (TextView) findViewById(R.id.tv_ct);
		titleBarText.setText(R.string.noticeContent);
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		titleText = (TextView) findViewById(R.id.tv_title);
		startTimeText = (TextView) findViewById(R.id.tv_startTime);
		createrText = (TextView) findViewById(R.id.tv_creater);
		contentWebView = (WebView) findViewById(R.id.wb);
	}

	public void onClickLeft(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_content);
		initViews();
		fillContent();
	}
}
