/*
 * Sets or changes the login password on one form. Both new fields must match and be at least 8
 * characters long, and the old-password field decides which SetPasswordPresenter call is made.
 * Both success callbacks show the server's message and close the screen only if the request
 * succeeded.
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
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.presenter.SetPasswordPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

/**
 * 设置密码 (不填原密码) 或修改密码 (填原密码)。
 */
public class SetPasswordActivity extends BaseRxDisposableActivity<SetPasswordActivity, SetPasswordPresenter> {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.pwd_one)
    EditText pwdOne;
    @BindView(R.id.pwd_two)
    EditText pwdTwo;

    @Override
    protected int initContentView() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        textViewTitle.setText("设置密码");
    }

    @Override
    protected SetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter();
    }

    @OnClick({R.id.imageViewBack, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_submit:
                String oldPwd = etOldPwd.getText().toString().trim();
                String pwd1 = pwdOne.getText().toString().trim();
                // Also catches an empty field, since "" has length 0. For example, "1234567" is
                // refused and "12345678" passes.
                if (pwd1.length() < 8) {
                    AlertUtils.showMessage("密码不能小于8位");
                    return;
                }
                // The confirmation is trimmed too, so trailing spaces in either field do not cause
                // a mismatch.
                if (!pwd1.equals(pwdTwo.getText().toString().trim())) {
                    AlertUtils.showMessage("密码不一致，请确认，后重新输入");
                    return;
                }
                hideSoftKeyboard();
                // An empty old-password field sets a new password with no old one to check. Any
                // text there makes this a change, and the old password is sent as well.
                if (TextUtils.isEmpty(oldPwd)) {
                    mPresenter.setPassword(pwd1);
                } else {
                    mPresenter.updatePassword(oldPwd, pwd1);
                }
                break;
        }
    }

    public void setPasswordSuccess(BaseBean baseBean) {
        AlertUtils.showMessage(baseBean.getMsg());
        // On failure the screen stays open so the user can correct the input after reading the
        // message.
        if (baseBean.isSuccess()) {
            finish();
        }
    }

    public void updatePasswordSuccess(BaseBean baseBean) {
        AlertUtils.showMessage(baseBean.getMsg());
        if (baseBean.isSuccess()) {
            finish();
        }
    }
}
