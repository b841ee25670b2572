/*
 * First step of a password change: the user enters a mobile number, asks the presenter to send an
 * SMS code, then submits the number and code to be checked. The presenter answers through the
 * contract callbacks. A BaseMagBean code of 0 means success, and any other code shows the server
 * message. When the check passes, the number and code are passed as extras to UpdatePwdActivity
 * and this screen finishes. A CountDownUtils timer locks the get-code view for sixty seconds after
 * a code is sent, and onDestroy cancels it.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.contract.UpDateSendPwdContract;
import com.caldanor.urbancredit_jinzhong.presenter.UpdatePwdSendPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.CountDownUtils;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

/**
 * 修改密码第一步：验证手机号，通过后在 UpdatePwdActivity 设置新密码 (extras "phone", "code")。
 */
public class UpdateSendPwdActivity extends BaseRxDisposableActivity<UpdateSendPwdActivity, UpdatePwdSendPresenter> implements UpDateSendPwdContract.IUpdateSendPwd {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etCode;
    @BindView(R.id.tv_get_auth)
    TextView tvGetAuth;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private CountDownUtils utils;
    /**
     * Set from the mobile field on every click, including back, so onUpdatePwdSuccess forwards the
     * number that was in the field at the last click.
     */
    private String phone;
    private String code;

    @Override
    protected int initContentView() {
        return R.layout.activity_phone_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        textViewTitle.setText("修改密码");
        btnSubmit.setText("下一步");
    }

    @Override
    protected UpdatePwdSendPresenter createPresenter() {
        return new UpdatePwdSendPresenter();
    }

    @OnClick({R.id.imageViewBack, R.id.tv_get_auth, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Read before the switch so that both the code request and the submit see the current
        // field value.
        phone = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.tv_get_auth:
                if (!StringUtils.checkMobile(phone)) {
                    AlertUtils.showMessage("请检查手机号码格式");
                    return;
                }
                mPresenter.getSendNote(phone);
                break;
            case R.id.btn_submit:
                code = etCode.getText().toString().trim();
                // Submit checks only that both fields are filled; the mobile format check runs
                // only in the get-code branch.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    AlertUtils.showMessage("请输入手机号和验证码");
                    return;
                }
                hideSoftKeyboard();
                mPresenter.getUpdatePwd(phone, code);
                break;
        }
    }

    @Override
    public void onSendNoteSuccess(BaseMagBean baseBean) {
        if (baseBean.getCode() != 0) {
            AlertUtils.showMessage(baseBean.getMsg());
            return;
        }
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        // Sixty seconds in one-second ticks: the get-code view stays disabled and shows the
        // remaining seconds, then gets its original text back.
        utils = new CountDownUtils(60000, 1000, tvGetAuth);
        utils.start();
    }

    /**
     * 手机号与验证码已验证通过
     */
    @Override
    public void onUpdatePwdSuccess(BaseMagBean baseBean) {
        if (baseBean.getCode() != 0) {
            AlertUtils.showMessage(baseBean.getMsg());
            return;
        }
        // phone and code were both set in onViewClicked at submit time, so the next screen
        // receives the pair that was just verified.
        Intent intent = new Intent(this, UpdatePwdActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        startActivity(intent);
        finish();
    }

    @Override
    public void onUpdatePhoneSuccess(BaseMagBean baseBean) {
        AlertUtils.showMessage(baseBean.getMsg());
        if (baseBean.getCode() == 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent successfully; cancelling stops later ticks from updating
        // the view of a destroyed activity.
        if (utils != null) {
            utils.cancel();
        }
    }
}
