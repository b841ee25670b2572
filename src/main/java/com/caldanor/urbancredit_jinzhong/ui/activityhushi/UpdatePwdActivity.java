/*
 * Sets a new password for a phone number that was already verified with a code. initData keeps the
 * phone and code extras, and the submit click checks the two password fields. The presenter then
 * sends the phone, code and new password and replies through onUpdatePwdSuccess.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.contract.UpDatePwdContract;
import com.caldanor.urbancredit_jinzhong.presenter.UpdatePwdPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

/**
 * 修改密码第二步：设置新密码。extras "phone", "code": 已验证的手机号和验证码 (UpdateSendPwdActivity)。
 */
public class UpdatePwdActivity extends BaseRxDisposableActivity<UpdatePwdActivity, UpdatePwdPresenter> implements UpDatePwdContract.IUpdatePwd {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.ll_old_pwd)
    View llOldPwd;
    @BindView(R.id.pwd_one)
    EditText pwdOne;
    @BindView(R.id.pwd_two)
    EditText pwdTwo;

    private String phone;
    private String code;

    @Override
    protected int initContentView() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void initView() {
        textViewTitle.setText("设置新密码");
        // The old-password row is hidden; the request below sends no old password, only the phone
        // and code.
        llOldPwd.setVisibility(View.GONE);
    }

    @Override
    protected UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter();
    }

    @OnClick({R.id.imageViewBack, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_submit:
                String pwd1 = pwdOne.getText().toString().trim();
                // The length is measured after trimming: a 7-character entry is rejected and 8 is
                // accepted, and spaces at either end do not count.
                if (pwd1.length() < 8) {
                    AlertUtils.showMessage("密码不能小于8位");
                    return;
                }
                // The confirmation is trimmed the same way, so "abc12345 " matches "abc12345".
                if (!pwd1.equals(pwdTwo.getText().toString().trim())) {
                    AlertUtils.showMessage("密码不一致，请确认，后重新输入");
                    return;
                }
                // The keyboard is closed only once both checks pass.
                hideSoftKeyboard();
                mPresenter.getUpdatePwd(phone, code, pwd1);
                break;
        }
    }

    @Override
    public void onUpdatePwdSuccess(BaseMagBean baseBean) {
        AlertUtils.showMessage(baseBean.getMsg());
        // The server message is shown either way. Only code 0 closes the screen; otherwise the
        // entered passwords stay for another try.
        if (baseBean.getCode() == 0) {
            finish();
        }
    }
}
