/*
 * Forgot-password screen: the user requests an SMS code for a mobile number, then submits the
 * number, the code and a new password typed twice. getAuthCode checks the number and records it in
 * phoneNum before asking the presenter to send the code. submit checks every field and compares
 * the number with phoneNum before calling the presenter's update. Results come back through
 * onSendNoteSuccess, which starts a sixty-second lock on the get-code view, and through
 * onUpdatePwdSuccess, which finishes the screen when the code is 0.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.WjPwdContract;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.presenter.WjPwdPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.CountDownUtils;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

/**
 * 忘记密码：手机号收验证码，再设置新密码。
 */
public class WjPwdActivity extends BaseRxDisposableActivity<WjPwdActivity, WjPwdPresenter> implements WjPwdContract.IWjPwd {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etCode;
    @BindView(R.id.tv_get_auth)
    TextView tvGetAuth;
    @BindView(R.id.pwd_one)
    EditText pwdOne;
    @BindView(R.id.pwd_two)
    EditText pwdTwo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private CountDownUtils utils;
    /**
     * 收到验证码的手机号，提交时手机号必须与它一致。
     */
    private String phoneNum = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_wj_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        textViewTitle.setText("忘记密码");
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected WjPwdPresenter createPresenter() {
        return new WjPwdPresenter();
    }

    @OnClick({R.id.imageViewBack, R.id.tv_get_auth, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.tv_get_auth:
                getAuthCode();
                break;
            case R.id.btn_submit:
                submit();
                // The keyboard is hidden after submit even when a check fails and submit returns
                // early.
                hideSoftKeyboard();
                break;
        }
    }

    private void getAuthCode() {
        String phone = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AlertUtils.showMessage("请输入手机号");
            return;
        }
        if (!StringUtils.checkMobile(phone)) {
            AlertUtils.showMessage("请检查手机号码格式");
            return;
        }
        // Recorded before the presenter answers, and nothing shown resets it, so the number is
        // kept whatever the send result.
        phoneNum = phone;
        mPresenter.getSendNote(phone);
    }

    private void submit() {
        String phone = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd1 = pwdOne.getText().toString().trim();
        String pwd2 = pwdTwo.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AlertUtils.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            AlertUtils.showMessage("请输入验证码");
            return;
        }
        // Example: a code is requested for one number, then the field is edited to another; submit
        // stops here and asks for a new code. If no code was requested on this screen, phoneNum is
        // empty and this check is skipped.
        if (!TextUtils.isEmpty(phoneNum) && !phone.equals(phoneNum)) {
            AlertUtils.showMessage("手机号已更改，请重新获取验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd1)) {
            AlertUtils.showMessage("请输入新密码");
            return;
        }
        // Length is counted after trimming, so leading or trailing spaces never count toward the
        // eight characters.
        if (pwd1.length() < 8) {
            AlertUtils.showMessage("密码不能小于8位");
            return;
        }
        if (!pwd1.equals(pwd2)) {
            AlertUtils.showMessage("密码不一致，请确认，后重新输入");
            return;
        }
        // Argument order is phone, then new password, then code.
        mPresenter.getUpdatePwd(phone, pwd1, code);
    }

    @Override
    public void onSendNoteSuccess(BaseMagBean baseBean) {
        // The returned code is not inspected here, so the countdown starts whenever this callback
        // runs.
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        utils = new CountDownUtils(60000, 1000, tvGetAuth);
        utils.start();
    }

    @Override
    public void onUpdatePwdSuccess(BaseMagBean baseBean) {
        if (baseBean.getCode() == 0) {
            AlertUtils.showMessage("密码修改成功，请重新登录");
            finish();
        } else {
            AlertUtils.showMessage(baseBean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (utils != null) {
            utils.cancel();
        }
    }
}
