/*
 * Resets a password using a phone number, an SMS code and a new password typed twice. The code
 * button checks the phone format and asks the presenter for a code. When the server answers with
 * code 0, getAuthCodeSuccess starts a 60-second countdown on that button. Submit needs a phone and
 * a code, a password of at least 8 characters and a matching second entry before calling
 * setPassword. resetPasswordSuccess shows the server message and closes only on success, and
 * onDestroy cancels any running countdown.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.contract.ForgetPasswordContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.presenter.ForgetPasswordPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.CountDownUtils;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

/**
 * 找回密码：手机号收验证码，再设置新密码。
 */
public class ForgetPasswordActivity extends BaseRxDisposableActivity<ForgetPasswordActivity, ForgetPasswordPresenter> implements ForgetPasswordContract.IForgetPassword {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    /**
     * Holds the SMS code, despite its view id.
     */
    @BindView(R.id.et_password)
    EditText etCode;
    @BindView(R.id.tv_get_auth)
    TextView tvGetAuth;
    @BindView(R.id.pwd_one)
    EditText pwdOne;
    @BindView(R.id.pwd_two)
    EditText pwdTwo;

    /**
     * Created on each successful code request; only the latest one is kept and cancelled in
     * onDestroy.
     */
    private CountDownUtils utils;

    @Override
    protected int initContentView() {
        return R.layout.activity_wj_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        textViewTitle.setText("找回密码");
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @OnClick({R.id.imageViewBack, R.id.tv_get_auth, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Read for every click, including back, where it goes unused.
        String phone = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.tv_get_auth:
                if (!StringUtils.checkMobile(phone)) {
                    AlertUtils.showMessage("请检查手机号码格式");
                    return;
                }
                mPresenter.getAuthCode(phone);
                break;
            case R.id.btn_submit:
                String code = etCode.getText().toString().trim();
                String pwd1 = pwdOne.getText().toString().trim();
                // Submit checks only that the phone is non-empty, not its format as the code
                // button does.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    AlertUtils.showMessage("请输入手机号和验证码");
                    return;
                }
                // Length is counted after trimming, so surrounding spaces don't count toward the
                // 8.
                if (pwd1.length() < 8) {
                    AlertUtils.showMessage("密码不能小于8位");
                    return;
                }
                // Both entries are compared trimmed, e.g. "abcd1234 " and "abcd1234" match.
                if (!pwd1.equals(pwdTwo.getText().toString().trim())) {
                    AlertUtils.showMessage("密码不一致，请确认，后重新输入");
                    return;
                }
                hideSoftKeyboard();
                mPresenter.setPassword(phone, code, pwd1);
                break;
        }
    }

    @Override
    public void getAuthCodeSuccess(BaseMagBean data) {
        // A non-zero code is a refusal: the server's message is shown and no countdown starts.
        if (data.getCode() != 0) {
            AlertUtils.showMessage(data.getMsg());
            return;
        }
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        // 60000 ms in all with a tick every 1000 ms, shown on the code button.
        utils = new CountDownUtils(60000, 1000, tvGetAuth);
        utils.start();
    }

    @Override
    public void resetPasswordSuccess(BaseBean data) {
        AlertUtils.showMessage(data.getMsg());
        if (data.isSuccess()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent successfully.
        if (utils != null) {
            utils.cancel();
        }
    }
}
