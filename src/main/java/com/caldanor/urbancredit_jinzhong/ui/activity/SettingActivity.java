/*
 * Settings screen with entries for account settings and about, a line showing the app's version
 * code, and a logout button. Sign-in state is read from KernelApplication's token whenever it is
 * needed. onResume uses it to show or hide the logout button, and the account entry uses it to
 * choose between LoginActivity and SetingActivity. Logging out goes back to MainActivity through
 * loginOutAndGoActivity.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LoginActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.ArrowLayoutView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.SettingPresenter;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.SetingActivity;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.AppUtil;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

/**
 * 设置: 账号设置、关于、当前版本，登录后可退出登录。
 */
public class SettingActivity extends BaseRxDisposableActivity<SettingActivity, SettingPresenter> {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.arl_account)
    ArrowLayoutView arlAccount;
    @BindView(R.id.arl_about)
    ArrowLayoutView arlAbout;
    @BindView(R.id.arl_version)
    ArrowLayoutView arlVersion;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    @Override
    protected int initContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        textViewTitle.setText("设置");
        // Shows the numeric version code, not a version name.
        arlVersion.setValueText(String.valueOf(AppUtil.getVersionCode(mContext)));
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so signing in from the account entry and coming back shows the
        // button without reopening the screen.
        boolean loggedIn = !StringUtils.isEmpty(KernelApplication.getUserToken());
        btnLogout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @OnClick({R.id.imageViewBack, R.id.arl_account, R.id.arl_about, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.arl_account:
                // A signed-out user is sent to log in instead of to account settings.
                if (StringUtils.isEmpty(KernelApplication.getUserToken())) {
                    goActivity(null, LoginActivity.class);
                } else {
                    goActivity(null, SetingActivity.class);
                }
                break;
            case R.id.arl_about:
                goActivity(null, AboutActivity.class);
                break;
            case R.id.btn_logout:
                // The message is shown before loginOutAndGoActivity leaves this screen.
                AlertUtils.showMessage("已退出登录");
                loginOutAndGoActivity(MainActivity.class);
                break;
        }
    }
}
