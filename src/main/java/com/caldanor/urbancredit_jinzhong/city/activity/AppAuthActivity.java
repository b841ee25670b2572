/*
 * Asks the user whether to authorize the app given by the extra appId. The answer goes through
 * AppAuthPresenter.getAppAuth with "1" for authorize and "0" for cancel. The presenter reports
 * back through onAppAuthSuccess or onAppAuthFailed. The page closes only when the reply code is 0;
 * otherwise it stays open with the reply's message shown.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.AppIsAuthBean;
import com.caldanor.urbancredit_jinzhong.city.contract.AppAuthContract;
import com.caldanor.urbancredit_jinzhong.city.presenter.AppAuthPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

/**
 * 应用授权: 是否授权应用 (extra "appId", 名称取 extra "name") 使用个人信息 (app/authManage/appAuth)。
 */
public class AppAuthActivity extends BaseRxDisposableActivity<AppAuthActivity, AppAuthPresenter>
        implements AppAuthContract.IConsult {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.btn_auth)
    Button btn_auth;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    private String appId;

    @Override
    protected int initContentView() {
        return R.layout.activity_app_auth;
    }

    @Override
    protected void initData() {
        // Read in initData, which the base class runs before initAction sets up the buttons, so
        // appId is set before any tap. A missing extra leaves it null, and it is passed on as is.
        appId = getIntent().getStringExtra("appId");
    }

    @Override
    protected void initView() {
        titleView.setTitleText("应用授权");
        // A missing name extra appears as the text "null" inside the quotes.
        tv_message.setText("“" + getIntent().getStringExtra("name") + "”申请使用您的个人信息，是否授权？");
    }

    @Override
    protected void initAction() {
        btn_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getAppAuth(appId, "1");
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also goes through the server instead of simply closing the page. As
                // with authorize, the page closes only on reply code 0.
                mPresenter.getAppAuth(appId, "0");
            }
        });
    }

    @Override
    protected AppAuthPresenter createPresenter() {
        return new AppAuthPresenter();
    }

    @Override
    public void onAppAuthSuccess(AppIsAuthBean bean) {
        // The server's message is shown whatever the code, so a refusal is explained while the
        // page stays open.
        AlertUtils.showMessage(bean.getMsg());
        if (bean.getCode() == 0) {
            finish();
        }
    }

    @Override
    public void onAppAuthFailed(Throwable e) {
        // A fixed message replaces the error detail; the page stays open so the user can tap
        // again.
        AlertUtils.showMessage("授权失败，请稍后重试");
    }
}
