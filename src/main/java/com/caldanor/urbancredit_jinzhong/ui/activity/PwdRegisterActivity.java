/*
 * Second step of sign-up. It takes the phone and code passed in as extras, checks the two password
 * fields, and asks PwdRegisterPresenter to register with pwdVerify. registerSuccess then asks the
 * presenter for the user's profile. getUserDataSuccess copies that profile into KernelApplication
 * and replaces the whole task with MainActivity, which ends the flow.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.content.Intent;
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
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.LoginBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.presenter.PwdRegisterPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

/**
 * 注册第二步：设置密码。手机号和验证码由注册页通过 "phone"、"code" 传入，
 * 注册成功后取用户资料并进入主页。
 */
public class PwdRegisterActivity extends BaseRxDisposableActivity<PwdRegisterActivity, PwdRegisterPresenter> {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.pwd_one)
    EditText pwdOne;
    @BindView(R.id.pwd_two)
    EditText pwdTwo;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Null or empty when the screen was opened without the extras; register() refuses to continue
     * in that case.
     */
    private String phone;
    private String code;

    @Override
    protected int initContentView() {
        return R.layout.activity_pwd_register;
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void initView() {
        textViewTitle.setText("设置密码");
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected PwdRegisterPresenter createPresenter() {
        return new PwdRegisterPresenter();
    }

    @OnClick({R.id.imageViewBack, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_register:
                register();
                // Runs after register() whether or not its checks passed, so the keyboard also
                // closes when a validation message is shown.
                hideSoftKeyboard();
                break;
        }
    }

    private void register() {
        String pwd1 = pwdOne.getText().toString().trim();
        String pwd2 = pwdTwo.getText().toString().trim();
        // Checked first, because the request cannot be made without both values, whatever the
        // passwords are.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            AlertUtils.showMessage("请返回重新获取验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd1)) {
            AlertUtils.showMessage("请输入密码");
            return;
        }
        // Length is counted after trimming, so "  abc1234 " has 7 characters and is rejected.
        if (pwd1.length() < 8) {
            AlertUtils.showMessage("密码不能小于8位");
            return;
        }
        // Only compared once pwd1 is known to be at least 8 characters long. Any mismatch stops
        // here, including an empty second field.
        if (!pwd1.equals(pwd2)) {
            AlertUtils.showMessage("密码不一致，请确认，后重新输入");
            return;
        }
        mPresenter.pwdVerify(phone, code, pwd1);
    }

    public void registerSuccess(LoginBean baseBean) {
        // The LoginBean is not read; the profile is fetched separately to fill the cached user
        // fields.
        mPresenter.getUserData();
    }

    public void getUserDataSuccess(UserDataBean baseBean) {
        KernelApplication.setAcId(baseBean.getAcId());
        KernelApplication.setCreditScoreName(baseBean.getScoreName());
        // Numeric fields are turned into strings by concatenating them with "".
        KernelApplication.setCreditScore(baseBean.getCreditScore() + "");
        KernelApplication.setIsCertification(baseBean.getIsAttestation());
        KernelApplication.setCreditLevelName(baseBean.getCreditLevelName());
        KernelApplication.setUserId(baseBean.getId() + "");
        KernelApplication.setUserHeadIcon(baseBean.getHeadPortraitUrl() + "");
        KernelApplication.setUserPhone(baseBean.getTelephone());
        KernelApplication.setUserName(baseBean.getName());
        KernelApplication.setUserIdentityCard(baseBean.getIdentityCard());
        KernelApplication.setNoRealName(baseBean.getUserName());
        AlertUtils.showMessage("注册成功");
        Intent intent = new Intent(mContext, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the sign-up screens from the back stack, so
        // Back from the main screen does not come back here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
