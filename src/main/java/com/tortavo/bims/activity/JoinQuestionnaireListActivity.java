/*
 * Lists the questionnaires the user can join, with live filtering from a search box and dialogs
 * for entering a code. onCreate sets up the custom title bar, the search field, the list with its
 * item click listener, the handler and the adapter over questionnaires. It then shows a cancelable
 * progress dialog and starts a load thread. Each text change stores the keyword and calls
 * filterList, which replaces the adapter's items and switches between the list and an empty-state
 * layout. The back key, the search key and the left button return to QuestionnaireMainActivity.
 */
package com.tortavo.bims.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.JoinQuestionnaireListAdapter;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.ApplyEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.support.DialogHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 参与问卷列表
 */
public class JoinQuestionnaireListActivity extends BaseActivity
{
	/**
	 * 标题
	 */
	private TextView titleView;
	
	/**
	 * 返回按钮
	 */
	private Button leftButton;
	
	EditText searchView;
	
	/**
	 * 数据加载的进度条
	 */
	ProgressDialog progressDialog;
	
	LinearLayout emptyLayout;

	/**
	 * Reassigned each time showConfirmDialog runs, so it refers only to the most recent confirm
	 * dialog.
	 */
	Dialog confirmDialog;
	
	/**
	 * Reassigned each time showCaptchaDialog runs, so it refers only to the most recent code
	 * dialog.
	 */
	Dialog captchaDialog;
	
	MeetingRoomDetailEntity survey;

	/**
	 * 问卷内容列表，绑定ListView
	 */
	ListView listView;

	/**
	 * 绑定数据的适配器
	 */
	JoinQuestionnaireListAdapter adapter;
    
	Handler handler;
	
	StatusEntity paper;
	/**
	 * 问卷内容列表
	 */
	ArrayList questionnaires = new ArrayList();
	
	/**
	 * 被选中的问卷
	 */
	ApplyEntity selectedItem;
	
	/**
	 * 被选中的问卷在问卷对象集合中所在位置
	 */
	int position;
	
	/**
	 * 查询关键字
	 */
	String keyword = "";
	
    EditText inputText;
    EditText codeInput;

	/**
	 * 对问卷列表中数据根据查询关键字进行模糊查询
	 * @param keyword 查询关键字，根据写作部门和问卷标题进行模糊查询
	 */
	final void filterList(String keyword)
	{
		// Starts empty, so a keyword that matches nothing leaves the adapter with no items and
		// shows the empty layout.
		ArrayList tempList = new ArrayList();
		if ( !TextUtils.isEmpty(keyword) )
		{
			tempList.clear();
			// Matching is a plain case-sensitive substring test, for example keyword "HR" matches
			// title "HR survey" but not "hr survey". The department is tested only when the title
			// does not match, so an item that matches on both is added once.
			for (Iterator it = questionnaires.iterator(); it.hasNext();)
			{
				ApplyEntity e = (ApplyEntity) it.next();
				String title = e.getTitle();
				String department = e.getDepartment();
				DebugLog.logDebug(department + "--------------------");
				// 根据文件标题进行模糊查询
				if ( !AppUtils.isBlank(title)
						&& (title.indexOf(keyword.toString()) != -1) )
				{
					tempList.add(e);
				}
				// 根据拟稿部门进行模糊查询
				else if ( !AppUtils.isBlank(department)
						&& (department.indexOf(keyword.toString()) != -1) )
				{
					tempList.add(e);
					DebugLog.logDebug(tempList.size() + "filterDateList大小");
				}
			}
		}
		else
		{
			// An empty keyword gives the adapter the questionnaires list itself, not a copy, so
			// later changes to questionnaires show through it.
			tempList = questionnaires;
		}
		adapter.items = tempList;
		// notifyDataSetChanged is called only in the non-empty branch; the empty branch hides the
		// list instead.
		if ( tempList.size() <= 0 )
		{
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		else
		{
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
		}
	}
	

	/**
	 * 进入登录界面
	 */
	final void gotoLogin()
	{
		// Stores target page 10 on the shared ApplicationVariable before opening the login screen,
		// then finishes this activity.
		ApplicationVariable.getInstance().setTargetPage(10);
		Intent intent = new Intent();
		intent.setClass(this, UserLoginActivity.class);
		startActivity(intent);
		finish();
	}
	
    /**
     * 显示验证码输入对话框
     */
    final void showCaptchaDialog(){
         // Builds a new full-width dialog from the shared sure/cancel layout and shows its
         // code-entry row. The entry field is limited to 4 characters by a LengthFilter.
         captchaDialog = DialogHelper.showFullWidthDialog(this);
        captchaDialog.getWindow().setContentView(R.layout.sure_or_cancel_dialog);
        LinearLayout captchaLayout = (LinearLayout) captchaDialog.findViewById(R.id.dialogActivityCode);
        captchaLayout.setVisibility(View.VISIBLE);
        EditText codeText = (EditText) captchaDialog.findViewById(R.id.inputCode);
         
        codeText.setHint(getString(R.string.captchaWithColon));
        codeText.setFilters(new InputFilter[]
        {
                new InputFilter.LengthFilter(4)
        });
        
         
        Button sureButton = (Button) captchaDialog.findViewById(R.id.promptSure);
        Button cancelButton = (Button) captchaDialog.findViewById(R.id.promptCancel);
        
        sureButton.setOnClickListener(new InputCodeClickListener(this));
        cancelButton.setOnClickListener(new CancelFirstDialogListener(this));

    }
    
    /**
     * 显示确认对话框
     */
    final void showConfirmDialog(){
         // Uses the same layout and also shows its code-entry row; only the button listeners
         // differ from showCaptchaDialog.
         confirmDialog = DialogHelper.showFullWidthDialog(this);
        confirmDialog.getWindow().setContentView(R.layout.sure_or_cancel_dialog);
        LinearLayout captchaLayout = (LinearLayout) confirmDialog.findViewById(R.id.dialogActivityCode);
        captchaLayout.setVisibility(View.VISIBLE);
         
        Button sureButton = (Button) confirmDialog.findViewById(R.id.promptSure);
        Button cancelButton = (Button) confirmDialog.findViewById(R.id.promptCancel);
        
        sureButton.setOnClickListener(new JoinCodeVerifyClickListener(this));
        cancelButton.setOnClickListener(new CancelSecondDialogListener(this));

    }

	/**
	 * 初始化界面
	 */
	public void initViews()
	{
		// 初始化标题
		titleView = (TextView) findViewById(R.id.tv_ct);
		titleView.setText(R.string.joinQuestionnaire);
		// 初始化标题左侧按钮
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		
		emptyLayout = (LinearLayout) this.findViewById(R.id.ll_no_data);
	}

    /**
     * 点击返回按钮,返回上一层
     * @param v View
     */
    public void onClickLeft(View v){
        // Returns explicitly to QuestionnaireMainActivity and finishes, the same path as the back
        // key.
        Intent  localIntent = new Intent();
        localIntent.setClass(JoinQuestionnaireListActivity.this, QuestionnaireMainActivity.class);
        startActivity(localIntent);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        finish();
    }	
	
	/**
	 * Called when the activity is first created.
	 * @param savedInstanceState Bundle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// FEATURE_CUSTOM_TITLE must be requested before setContentView, and setFeatureInt with the
		// title layout must come after it; the other order throws or leaves the default title.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_joinquestionnaire_list);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.common_titlebar);
		initViews();
		searchView = (EditText) findViewById(R.id.tv_search_bar);
		searchView.setTypeface(DateUtils.loadIconTypeface(this));
		searchView.setHint(this.getString(R.string.searchIcon) + " "
				+ this.getString(R.string.search_bar1));
		searchView.addTextChangedListener(new TextWatcher()
		{

			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
				// Runs on every keystroke, so the list is filtered again as the user types, and
				// keyword always holds the latest text.
				keyword = s.toString();
				filterList(keyword);
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
			}

			public void afterTextChanged(Editable s)
			{
			}

		});
		listView = (ListView) findViewById(R.id.joinQuestionnaireList);
		listView.setOnItemClickListener(new JoinQuestionnaireItemClickListener(this) );

		handler = new JoinQuestionnaireListHandler(this);
		adapter = new JoinQuestionnaireListAdapter(this, questionnaires);
		listView.setAdapter(adapter);
		// Unlike the single-questionnaire screen, this progress dialog is cancelable (last
		// argument true).
		progressDialog = ProgressDialog.show(this,
				getString(R.string.information), getString(R.string.waitInfo),
				true, true);
		new JoinQuestionnaireListLoadThread(this).start();

	}

	/**
	 * 按返回键或搜索键时回到问卷首页
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back and search return to QuestionnaireMainActivity, and the method returns false for
		// every key.
		if ( keyCode == KeyEvent.KEYCODE_SEARCH
				|| keyCode == KeyEvent.KEYCODE_BACK )
		{
			Intent localIntent = new Intent();
			localIntent.setClass(this, QuestionnaireMainActivity.class);
			startActivity(localIntent);
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			this.finish();
		}
		return false;
	}

}
