/*
 * Logs in with an account and password in two requests. login() checks both fields before calling
 * PasswordLoginPresenter.login. On code 0, passwordLoginSuccess saves the token, user id and type,
 * and only then requests the profile. getUserDataSuccess copies the profile into KernelApplication
 * and restarts MainActivity in a fresh task. Any failure shows a toast and leaves the user on this
 * screen.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.LoginNewBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.PasswordLoginContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.PasswordLoginPresenter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.LoginDataBean;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppWebViewActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.WjPwdActivity;
import com.caldanor.urbancredit_jinzhong.utils.ActivityUtils;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

/**
 * 账号密码登录。登录成功后保存 token、用户 id 和用户类型，再取一次用户资料存入 KernelApplication，
 * 然后清空任务栈回到主页，主页重新读取 token。
 */
public class PasswordLoginActivity extends BaseRxDisposableActivity<PasswordLoginActivity, PasswordLoginPresenter>
        implements PasswordLoginContract.IPasswordLogin {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.wj_pwd)
    TextView wjPwd;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @Override
    protected int initContentView() {
        return R.layout.activity_password_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initAction() {

    }

    @Override
    protected PasswordLoginPresenter createPresenter() {
        return new PasswordLoginPresenter();
    }

    @OnClick({R.id.back, R.id.btn_login, R.id.iv_show_pwd, R.id.tv_register, R.id.wj_pwd, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.btn_login:
                login();
                // The keyboard is hidden after the request is sent, whether or not validation
                // passed.
                hideSoftKeyboard();
                break;
            case R.id.iv_show_pwd:
                // Toggles on the input type compared with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // alone, so the layout's starting type counts as hidden and the first tap reveals
                // the password.
                if (etPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.pass_visuable);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.pass_gone);
                }
                // Changing the input type can move the cursor, so it is put back at the end of any
                // text.
                String pwd = etPassword.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {
                    etPassword.setSelection(pwd.length());
                }
                break;
            case R.id.tv_register:
                goActivity(null, RegisterActivity.class);
                break;
            case R.id.wj_pwd:
                goActivity(null, WjPwdActivity.class);
                break;
            case R.id.tv_protocol:
                Bundle bundle = new Bundle();
                bundle.putInt("target", 1);
                goActivity(bundle, AppWebViewActivity.class);
                break;
        }
    }

    private void login() {
        String username = etMobile.getText().toString().trim();
        // The password is trimmed like the account, so leading and trailing spaces are never sent.
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            AlertUtils.showMessage("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            AlertUtils.showMessage("请输入密码");
            return;
        }
        mPresenter.login(username, password);
    }

    @Override
    public void passwordLoginSuccess(LoginNewBean bean) {
        // A null reply, a non-zero code and a missing data object all stop here; the server's msg
        // is shown when it has one, otherwise a generic retry message.
        if (bean == null) {
            AlertUtils.showMessage("登录失败，请再试一次");
            return;
        }
        if (bean.getCode() != 0 || bean.getData() == null) {
            AlertUtils.showMessage(TextUtils.isEmpty(bean.getMsg()) ? "登录失败，请再试一次" : bean.getMsg());
            return;
        }
        LoginNewBean.DataBean data = bean.getData();
        KernelApplication.setUserToken(data.getToken());
        KernelApplication.setUserId_2(data.getUserId());
        KernelApplication.setUserType(data.getUserType());
        // A fresh LoginDataBean holding only app_user_id replaces whatever login object was stored
        // before.
        LoginDataBean loginData = new LoginDataBean();
        loginData.app_user_id = data.getUserId();
        KernelApplication.setLoginData(loginData);
        // 账号资料 (实名状态、信用分、身份证等) 由用户资料接口返回
        mPresenter.getUserData();
    }

    @Override
    public void passwordLoginFailed(Throwable e) {
        // Any thrown error gets the same generic message, with no detail from the error.
        AlertUtils.showMessage("登录失败，请再试一次");
    }

    @Override
    public void getUserDataSuccess(UserDataBean baseBean) {
        // Each profile field is saved separately; numeric ids and scores are joined with "" to fit
        // the String setters.
        KernelApplication.setAcId(baseBean.getAcId());
        KernelApplication.setCreditScoreName(baseBean.getScoreName());
        KernelApplication.setCreditScore(baseBean.getCreditScore() + "");
        // Stored as an int, which KernelApplication treats as 1 for certified and 0 for not.
        KernelApplication.setIsCertification(baseBean.getIsAttestation());
        KernelApplication.setCreditLevelName(baseBean.getCreditLevelName());
        KernelApplication.setUserId(baseBean.getId() + "");
        KernelApplication.setUserHeadIcon(baseBean.getHeadPortraitUrl() + "");
        KernelApplication.setUserPhone(baseBean.getTelephone());
        KernelApplication.setUserName(baseBean.getName());
        KernelApplication.setUserIdentityCard(baseBean.getIdentityCard());
        // The account's user name is saved under the no-real-name key.
        KernelApplication.setNoRealName(baseBean.getUserName());
        AlertUtils.showMessage("登录成功");
        Intent intent = new Intent(mContext, MainActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task, so back from MainActivity does not
        // return to this login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected boolean canSlideClose() {
        // Turns off the base class's slide-to-close for this screen.
        return false;
    }
}
