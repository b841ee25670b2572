/*
 * Hosts the app's main screen: a bottom bar of MainTabView items drives a HomeViewPager that
 * cannot be swiped by touch, and a cover image is hidden after a three-second timer while runtime
 * permissions are requested. initData builds the pager adapter and records the home tab's height,
 * initView attaches the adapter and selects tab 0, and initAction registers a push alias and asks
 * the presenter for the latest app version. Tab changes go through switchTabPosition, whether they
 * come from bar clicks, from EventHomeTabSwitch bus events, or from the initial selection.
 * onAppVersionSuccess shows a reusable update dialog only when the server's version code is newer
 * than the installed one.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.kongzue.kongzueupdatesdk.UpdateInfo;
import com.kongzue.kongzueupdatesdk.UpdateUtil;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LoginActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.HomeViewPager;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.MainTabView;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.widget.ChooseDialog;
import com.caldanor.urbancredit_jinzhong.adapter.HomePagerAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.MainContract;
import com.caldanor.urbancredit_jinzhong.model.bean.AppVersionInfo;
import com.caldanor.urbancredit_jinzhong.model.rxbus.IEvent;
import com.caldanor.urbancredit_jinzhong.model.rxbus.Subscribe;
import com.caldanor.urbancredit_jinzhong.model.rxbus.event.EventHomeTabSwitch;
import com.caldanor.urbancredit_jinzhong.model.rxbus.event.EventSendMsg;
import com.caldanor.urbancredit_jinzhong.presenter.MainPresenter;
import com.caldanor.urbancredit_jinzhong.ui.activity.MsgListActivity;
import com.caldanor.urbancredit_jinzhong.utils.AppStackManager;
import com.caldanor.urbancredit_jinzhong.utils.AppUtil;
import com.caldanor.urbancredit_jinzhong.utils.ExitUtils;
import com.caldanor.urbancredit_jinzhong.utils.HLogUtil;
import com.caldanor.urbancredit_jinzhong.utils.SPUtil;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;
import com.caldanor.urbancredit_jinzhong.utils.ToastUtils;
import com.caldanor.urbancredit_jinzhong.utils.statusbar.Eyes;

public class MainActivity extends BaseRxDisposableActivity<MainActivity, MainPresenter> implements MainContract.IMain, View.OnClickListener {

    @BindView(R.id.home_bar)
    MainTabView homeBar;
    @BindView(R.id.credit_app_bar)
    MainTabView creditAppBar;
    @BindView(R.id.probe_bar)
    MainTabView probeBar;
    @BindView(R.id.homeViewPager)
    HomeViewPager homeViewPager;
    @BindView(R.id.myself_bar)
    MainTabView myselfBar;

    @BindView(R.id.ll_bar_layout)
    LinearLayout mainViewGroup;
    @BindView(R.id.icon)
    ImageView icon;

    /**
     * Built in initData and attached in initView, so initView relies on initData having already
     * run.
     */
    private HomePagerAdapter pagerAdapter;
    /**
     * Created once on the first version result and reused for later results, so listeners and
     * texts are set again on each call.
     */
    private ChooseDialog mAppUpdateDialog;
    /**
     * The listeners on the update dialog read this field rather than a captured parameter, so they
     * always act on the most recent version result.
     */
    private AppVersionInfo appVersionInfo;

    /**
     * Captured once in initView; the login gate in onClick checks this copy, not a fresh read.
     */
    private String userToken;
    private CountDownTimer mCountDownTimer;


    @Override
    protected void initData() {
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        homeViewPager.setNotTouchScroll(true);
        // Tabs are addressed by indices 0 to 3 here, and a limit of 3 keeps the other pages alive
        // whichever tab is current.
        homeViewPager.setOffscreenPageLimit(3);
        ViewTreeObserver viewTreeObserver = homeBar.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the height is measured and stored just once,
                // after the bar has been laid out and has a real height.
                homeBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int butHeight = homeBar.getHeight();
                // Persists the measured home-tab height in default preferences under the key
                // "butHeight".
                SPUtil.putIntForDefault("butHeight",butHeight);
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        Eyes.setStatusBarLightMode(this,0,true);

        userToken = KernelApplication.getUserToken();

        homeViewPager.setAdapter(pagerAdapter);

        try {
            // An intent carrying a non-empty "jsonData" string opens the message list on top of
            // this screen; any exception reading the extra is only printed.
            String pushData = getIntent().getStringExtra("jsonData");
            if (!StringUtils.isEmpty(pushData)) {
                Intent mIntent = new Intent();
                mIntent.setClass(this, MsgListActivity.class);
                startActivity(mIntent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //3s 1s
        startCoverTimerAndRequestPermissions();

        homeBar.setOnClickListener(this);
        creditAppBar.setOnClickListener(this);
        probeBar.setOnClickListener(this);
        myselfBar.setOnClickListener(this);
        // Selects the first tab at startup so the bar's checked state matches page 0 of the pager.
        switchTabPosition(0);
    }



    @Override
    protected void initAction() {
        // 100 is the sequence number passed along with the alias, which is the user id from
        // KernelApplication.
        JPushInterface.setAlias(this,100,KernelApplication.getUserId_2());
        mPresenter.checkAppVersion();
    }




    /**
     * The cover is hidden three seconds after start whether or not permissions are granted; the
     * permission request runs alongside the timer instead of delaying it.
     */
    private void startCoverTimerAndRequestPermissions(){
        // 3000 ms in total with 1000 ms ticks; the ticks do nothing, and only onFinish acts,
        // hiding the cover icon.
        mCountDownTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {


            }

            public void onFinish() {
                icon.setVisibility(View.GONE);
            }
        };
        // Android6.0需要动态获取权限

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the first entry, READ_PHONE_STATE, is checked; if it is missing, all four
            // permissions are requested together with REQUEST_PERMISSION_CODE.
            if (ActivityCompat.checkSelfPermission(this, permission[0]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permission, REQUEST_PERMISSION_CODE);
                mCountDownTimer.start();

            } else {
                mCountDownTimer.start();
            }
        } else {

            mCountDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from touching the icon after the activity is gone.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_bar:
                switchTabPosition(0);
                break;

            case R.id.credit_app_bar:
                // Without a token the user is sent to LoginActivity and the tab stays unchanged;
                // the same gate applies to the myself tab.
                if (StringUtils.isEmpty(userToken)){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }else{
                    switchTabPosition(1);
                }

                break;

            case R.id.myself_bar:
                if (StringUtils.isEmpty(userToken)){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }else{
                    switchTabPosition(3);
                }
                break;
            case R.id.probe_bar:
                switchTabPosition(2);
                break;
        }
    }

    /**
     * Every child of ll_bar_layout must be a MainTabView, or the cast below fails. For example,
     * position 2 with four children checks the third tab, unchecks the other three and shows page
     * 2. A negative position passes both checks, unchecks every tab and is still handed to the
     * pager.
     */
    public void switchTabPosition(int position) {
        Eyes.setStatusBarLightMode(this,0,true);

        int childCount = mainViewGroup.getChildCount();
        if (childCount <= 0) {
            throw new IllegalArgumentException("native view's child count can not be less than 0!");
        }
        if (position >= childCount) {
            throw new IllegalArgumentException("native view's child index can not be greater than childCount!");
        }
        for (int i = 0; i < childCount; i++) {
            MainTabView tabView = (MainTabView) mainViewGroup.getChildAt(i);
            if (position == i) {
                tabView.setCheckedIndex(true);
            } else {
                tabView.setCheckedIndex(false);
            }
        }
        //切换到指定界面
        homeViewPager.setCurrentItem(position, false);
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true opts this activity into bus events, which arrive at mainEvent.
        return true;
    }

    @Subscribe()
    public void mainEvent(IEvent event) {
        if (event instanceof EventSendMsg) {
            ToastUtils.show("此处event能收到吧");
        }
        else if (event instanceof EventHomeTabSwitch) {
            switchTabPosition(((EventHomeTabSwitch) event).position);
            // After switching tabs, the event's address is pushed to the static
            // categoryCityFragment held by HomePagerAdapter.
            HomePagerAdapter.categoryCityFragment.updataAddress(((EventHomeTabSwitch) event).address);
        }
    }

    @Override
    protected boolean canSlideClose() {
        return false;
    }



    @Override
    public void onAppVersionSuccess(AppVersionInfo mAppVersionInfo) {
        if (mAppUpdateDialog == null) {
            mAppUpdateDialog = new ChooseDialog(mContext);
        }
        // This installed version code is compared with the server code further down to decide
        // whether the dialog appears.
        int packageCode = AppUtil.getVersionCode(mContext);
        appVersionInfo = mAppVersionInfo;
        mAppUpdateDialog.setTitleText("更新提示").setSubtitleText(mAppVersionInfo.getDescribe());
        mAppUpdateDialog.setLeftBtnText("取消").setRightBtnText("立即更新");

        mAppUpdateDialog.setCanceledOnTouchOutside(false);

        mAppUpdateDialog.setLeftListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With update level 1, pressing cancel closes this activity instead of
                        // just dismissing the dialog.
                        if (appVersionInfo.getUpdateLevel() == 1) {
                            finish();
                        }
                    }
                }
        );

        mAppUpdateDialog.setRightListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                        // The version string is left empty; only the description and the download
                        // URL from the server response are used.
                        UpdateInfo info = new UpdateInfo().setInfo(appVersionInfo.getDescribe()).setVer("").setDownloadUrl(appVersionInfo.getUrl());
                        UpdateUtil util = new UpdateUtil(MainActivity.this, "com.caldanor.urbancredit_jinzhong");
                        // This static flag is set before doUpdate so that the download runs
                        // without a progress dialog.
                        UpdateUtil.isShowProgressDialog = false;//这里设置是否使用下载进度条
                        util.doUpdate(info);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                }
                });

        // With update level 1 the cancel button is hidden, so the only choice is to update.
        if (appVersionInfo.getUpdateLevel() == 1) {
            mAppUpdateDialog.hideLeftButton();
        }
        HLogUtil.e("=appVersionInfo.version_code===" + appVersionInfo.getCode());
        // Shown only for a newer server build and not twice: installed 12 against server 13 shows
        // the dialog, while 13 against 13 does not.
        if (packageCode < appVersionInfo.getCode() && !mAppUpdateDialog.isShowing()) {
            mAppUpdateDialog.show();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // ExitUtils decides whether this back press should exit; when it does, every
                // activity in the app stack is closed.
                if (ExitUtils.getInstance().isExit(this)) {
                    AppStackManager.getAppStackManager().AppExit();
                    finish();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returning false lets the back key continue on to the default handling.
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {

        switch(event.getAction())
        {
            case MotionEvent.ACTION_MOVE:
                Log.d("rrrrrrrrrrrrrrrrrrrrrr","ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                Log.d("rrrrrrrrrrrrrrrrrrrrrr","ACTION_UP");
                break;
            case MotionEvent.ACTION_DOWN:
                Log.d("rrrrrrrrrrrrrrrrrrrrrr","ACTION_DOWN");
                break;
        }
        // Touches that reach the activity are only logged, and returning true marks them as
        // consumed.
        return true;
    }


    /**
     * Requested together in startCoverTimerAndRequestPermissions, where only the first entry is
     * checked beforehand.
     */
    private String[] permission = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
              };

    /**
     * Identifies this permission request (0x101, which is 257) in the permission result callback.
     */
    public static final int REQUEST_PERMISSION_CODE = 0X101;



}
