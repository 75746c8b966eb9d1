/*
 * Shows the splash screen full screen with the display kept on, fades in two images, and starts
 * WelcomeCheckThread. checkLogin reads the last user name from the "userName" preferences, looks
 * that user up in LocalStore and keeps the stored password. With a non-blank password it runs
 * AutoLoginRunnable on a new thread; otherwise it posts 2 to WelcomeHandler. onKeyDown returns
 * false without calling the base class, so the base key handling is skipped.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.UserEntity;
import com.tortavo.bims.service.LocalStore;
import com.tortavo.bims.service.impl.LocalStoreImpl;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.NetworkChecker;

public class WelcomeActivity extends BaseActivity {
	private RelativeLayout welcomeLayout;
	private ImageView textImage;
	private ImageView personImage;
	int updateType ;String updateNotes=null;
	/**
	 * Created with the activity on the main thread, so it is bound to that thread's looper.
	 * Messages posted from background threads are handled there.
	 */
	Handler handler = new WelcomeHandler(this);
	String savedPassword;
	MeetingRoomDetailEntity userEntity;
	String userName;
	NetworkChecker networkChecker;
	/*
	 * 初始化布局
	 */
	@SuppressLint("NewApi")
	private void initViews() {
		// The person image gets the alpha2 animation and the text image gets the alpha animation.
		welcomeLayout=(RelativeLayout) findViewById(R.id.welcomeLayout);
		personImage=(ImageView) findViewById(R.id.iv_person);
		textImage=(ImageView) findViewById(R.id.iv_text);
			Animation personAnimation=AnimationUtils.loadAnimation(this, R.anim.alpha2);
			personImage.setAnimation(personAnimation);
			Animation textAnimation=AnimationUtils.loadAnimation(this,R.anim.alpha);
			textImage.setAnimation(textAnimation);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_welcome);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initViews();
		networkChecker = new NetworkChecker();
		startSplash();
	}
	
	private void startSplash() {
		new WelcomeCheckThread(this).start();
	}
	
	/**
	 * 检查是否自动登录
	 */
	public void checkLogin() {
		SharedPreferences sharedPreferences=getSharedPreferences("userName", MODE_PRIVATE); 
		userName=sharedPreferences.getString("userName", "");
		if(!AppUtils.isBlank(userName)){
			LocalStore localStore=new LocalStoreImpl(this);
			UserEntity storedUser=localStore.find(userName);
		    if (storedUser!=null) {
			// savedPassword is taken from the stored entity's password field, and it alone decides the
			// auto-login branch below.
			savedPassword = storedUser.getPasswd();
		    }
		// The store is closed whether or not the user was found.
		localStore.close();			
		}
		//判断用户id
		if (!AppUtils.isBlank(savedPassword)) {
			new Thread(new AutoLoginRunnable(this)).start();
		} else {
			// With no saved password, code 2 is posted to handler instead of starting an automatic
			// login.
			Message message=new Message();
			message.what=2;
			handler.sendMessage(message);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
