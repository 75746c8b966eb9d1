/*
 * Home screen with a grid of six function entries, a banner and a user button. initViews builds
 * the grid adapter from the matching title and icon arrays and the menu flags in
 * ApplicationVariable. It also sizes the banner and sets the user button's icon according to login
 * state; onCreate then attaches the grid's click listener. Each open method guards its target
 * screen: without a user code it records a target page number and opens the login screen. Four
 * entries also require isLoggedIn and show a toast when it is false. onResume refreshes the user
 * icon and may show a privacy-password dialog, and back or search asks the user to confirm
 * exiting.
 */
package com.tortavo.bims.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DensityUtil;
import com.tortavo.bims.view.DialogBuilder;

/**
 * 首页，使用GridView展示功能列表
 */
public class MainActivity extends BaseActivity
{

    // 用户按钮
    private TextView userIconView;

    // 首页顶部图片
    private ImageView bannerView;
    /**
     * 功能列表GridView
     */
    private GridView gridView;

    /**
     * 进度对话框
     */
    ProgressDialog progressDialog;

    /**
     * 绑定GridView的适配器
     */
    MainMenuAdapter menuAdapter;

    MeetingRoomDetailEntity entity;
    
    /**
     * Defaults to true and is overwritten in onResume only when a current user exists.
     */
    private boolean privacySet = true ;

    /**
     * 功能列标中标题变量
     */
    private String[] menuTitles =
        {
            "工资查询", "问卷系统", "系统审核", "工位与用餐", "通告信息", "会议室" };

    /**
     * 功能列标中图片变量
     */
    private int[] menuIcons =
        {
            R.drawable.salary_nm, R.drawable.questionnaire_nm,
            R.drawable.system_nm, R.drawable.station_nm,
            R.drawable.announcement_nm,R.drawable.meeting_nm};
    
    private Handler handler = new MainHandler(this);

    /**
     * 绑定GridView的每个按钮的行为监听
     */
    private void bindItemClick()
    {
        gridView.setOnItemClickListener(new MainMenuItemClickListener(this));
    }

    /**
     * 初始化主窗口界面组件
     */
    public void initViews()
    {
        // The adapter pairs titles and icons by index, so menuTitles[i] and menuIcons[i] must
        // describe the same entry; both arrays have six elements.
        ApplicationVariable application = ApplicationVariable.getInstance();
        application.getMenuFlags();
        // 创建GridView对象
        gridView = (GridView) findViewById(R.id.gridview);
        
        // 定义功能列表的Adapter
        menuAdapter = new MainMenuAdapter(this, menuTitles, menuIcons, this,
                application.getMenuFlags());
        // 设置GridView的Adapter
        gridView.setAdapter(menuAdapter);

        // 设置顶部图片尺寸
        bannerView = (ImageView)findViewById(R.id.iv_main);
        // The cast requires the banner ImageView's parent to be a LinearLayout. Width and height
        // come from elements 0 and 1 of the scaled size array.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) (bannerView.getLayoutParams());        
        param.width = DensityUtil.getScaledImageSize(this, this, R.drawable.home_banner)[0];
        param.height = DensityUtil.getScaledImageSize(this, this, R.drawable.home_banner)[1];
        bannerView.setLayoutParams(param);
        userIconView = (TextView) findViewById(R.id.userInfoIcon);
        // 设置User按钮的图标
        userIconView.setTypeface(DateUtils.loadIconTypeface(this));
        // A blank user code shows the user icon, otherwise the settings icon appears. onResume
        // repeats this so the icon updates after returning from login.
        if(AppUtils.isBlank(ApplicationVariable.getInstance().getUserCode()))
        {
            userIconView.setText(getResources().getString(R.string.userIcon));
        }
        else
        {
            userIconView.setText(getResources().getString(R.string.settingIcon));
        }

        // 设置User按钮的行为监听
        userIconView.setOnClickListener(new MainLoginClickListener(this));
    }

    /**
     * 跳转到工资查询界面
     */
    public void openSalaryQuery()
    {

        // 未登录，转入登录界面
        if ( ApplicationVariable.getInstance().getUserCode() == null
                || ApplicationVariable.getInstance().getUserCode().equals("") )
        {
            // Salary query records target page 6 before login. Unlike the other guarded entries,
            // it checks only the user code and never isLoggedIn.
            Intent localIntent = new Intent();
            localIntent.setClass(this, UserLoginActivity.class);
            ApplicationVariable.getInstance().setTargetPage(6);
            startActivity(localIntent);
        }
        else
        {
            Intent localIntent = new Intent();
            localIntent.setClass(this, QuerySalaryActivity.class);
            startActivity(localIntent);
        }

    }

    /**
     * 跳转到问卷调查界面
     */
    public void openQuestionnaire()
    {
        // The questionnaire entry opens without any login or network check.
        Intent localIntent = new Intent();
        localIntent.setClass(this, QuestionnaireMainActivity.class);
        startActivity(localIntent);

    }

    /**
     * 跳转到系统审核界面
     */
    public void openSystemVerify()
    {
        // Three-way guard also used by the entries below. No user code leads to login with a
        // target page (7 here), and a user code without isLoggedIn shows a toast. Otherwise the
        // screen opens.
        if ( ApplicationVariable.getInstance().getUserCode() == null
                || ApplicationVariable.getInstance().getUserCode().equals("") )
        {
            Intent localIntent = new Intent();
            localIntent.setClass(this, UserLoginActivity.class);
            ApplicationVariable.getInstance().setTargetPage(7);
            startActivity(localIntent);
        }
        else
        {
            if(!ApplicationVariable.getInstance().isLoggedIn())
            {
                AppUtils.showShortToast(this, "请先开启网络!");
            }
            else
            {
                Intent localIntent = new Intent();
                localIntent.setClass(this, SystemVerifyActivity.class);
                startActivity(localIntent);
            }
        }
    }

    /**
     * 跳转到工位与用餐界面
     */
    public void openLocationAndDine()
    {
        // One Intent serves whichever branch runs; the target page is 8.
        Intent localIntent = new Intent();
        if ( ApplicationVariable.getInstance().getUserCode() == null
                || ApplicationVariable.getInstance().getUserCode().equals("") )
        {
            localIntent.setClass(this, UserLoginActivity.class);
            ApplicationVariable.getInstance().setTargetPage(8);
            startActivity(localIntent);
        }
        else
        {
            if(!ApplicationVariable.getInstance().isLoggedIn())
            {
                AppUtils.showShortToast(this, "请先开启网络!");
            }
            else
            {
                localIntent.setClass(this, QueryLocationAndDineActivity.class);
                startActivity(localIntent);
            }
        }
    }

    /**
     * 跳转到通告信息界面
     */
    public void openNotice()
    {
        Intent localIntent = new Intent();
        // Tests the user code with AppUtils.isBlank instead of the null-or-empty comparison; the
        // target page is 9.
        if ( AppUtils.isBlank(ApplicationVariable.getInstance().getUserCode()) )
        {
            localIntent.setClass(this, UserLoginActivity.class);
            ApplicationVariable.getInstance().setTargetPage(9);
            startActivity(localIntent);
        }
        else
        {
            if(!ApplicationVariable.getInstance().isLoggedIn())
            {
                AppUtils.showShortToast(this, "请先开启网络!");
            }
            else
            {
                localIntent.setClass(this, LookNoticeActivity.class);
                startActivity(localIntent);
            }
        }
    }
    
    /**
     * 跳转到会议室申请界面
     */
    protected void openSession()
    {
        // Target page 11. Together with page 10 from the questionnaire list, pages 6 to 11 are
        // each recorded by exactly one entry point in these files.
        Intent intent = new Intent();
        if(AppUtils.isBlank(ApplicationVariable.getInstance().getUserCode()))
        {
            intent.setClass(this, UserLoginActivity.class);
            ApplicationVariable.getInstance().setTargetPage(11);
            startActivity(intent);
        }
        else
        {
            if(!ApplicationVariable.getInstance().isLoggedIn())
            {
                AppUtils.showShortToast(this, "请先开启网络!");
                
            }
            else
            {
                intent.setClass(this, SessionActivity.class);
                startActivity(intent);
            }
        }
        
    }

    /**
     * Called when the activity is first created.
     * 
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The title feature is requested before super.onCreate and setContentView.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        // bindItemClick needs gridView, which initViews assigns, so it must run second.
        bindItemClick();

    }

    /**
     * 监听返回键和搜索键，弹出退出确认对话框
     * 
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The positive button goes to ExitDialogListener. The negative button has no listener,
            // so it only closes the dialog; the method returns false either way.
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle(getString(R.string.information))
                    .setMessage(getString(R.string.exitMessage))
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setPositiveButton(getString(R.string.sure),new ExitDialogListener(this) )
                    .setNegativeButton(getString(R.string.cancel), null).show();

        }

        return false;

    }
    
    /**
     * 页面回退时会执行该方法
     */
    @Override
    protected void onResume()
    {
        // Runs on every return to this screen, including after login, so the icon and the privacy
        // prompt reflect the current user.
        if(AppUtils.isBlank(ApplicationVariable.getInstance().getUserCode()))
        {
            userIconView.setText(getResources().getString(R.string.userIcon));
        }
        else
        {
            userIconView.setText(getResources().getString(R.string.settingIcon));
            if(ApplicationVariable.getInstance().getCurrentUser() != null )
            {
                // The current user's isActive() sets privacySet. The prompt appears only when that
                // is false and the launching intent's isJump extra is absent or false, so an
                // inactive user arriving with isJump=true sees no dialog.
                privacySet = ApplicationVariable.getInstance().getCurrentUser().isActive();
                if(!getIntent().getBooleanExtra("isJump",false) &&!privacySet )
                {
                     DialogBuilder builder = new DialogBuilder(MainActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("经检测您还未设置隐私密码，您的工资查询功能将无法正常使用！");
                    builder.setPositiveButton("确定", new PrivatePassDialogListener(this));
                    builder.create().show();
                }
            }
        }
        super.onResume();
    }
}
