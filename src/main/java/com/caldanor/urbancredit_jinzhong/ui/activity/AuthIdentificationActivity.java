/*
 * Collects a name and an ID card number for real-name verification and passes them to the
 * presenter's identify call. Submit refuses when either trimmed field is empty; otherwise it hides
 * the keyboard and sends the request. identifySuccess then either closes the screen with a success
 * message or shows the returned message and leaves the form open for another try.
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
import com.caldanor.urbancredit_jinzhong.contract.AuthIdentificationContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.IdentifyBean;
import com.caldanor.urbancredit_jinzhong.presenter.AuthIdentificationPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

/**
 * 实名认证：姓名与身份证号。
 */
public class AuthIdentificationActivity extends BaseRxDisposableActivity<AuthIdentificationActivity, AuthIdentificationPresenter> implements AuthIdentificationContract.IAuthIdentification {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcode)
    EditText etIdCode;

    @Override
    protected int initContentView() {
        return R.layout.activity_auth_identification;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        textViewTitle.setText("实名认证");
    }

    @Override
    protected AuthIdentificationPresenter createPresenter() {
        return new AuthIdentificationPresenter();
    }

    @OnClick({R.id.imageViewBack, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_submit:
                String name = etName.getText().toString().trim();
                String idCard = etIdCode.getText().toString().trim();
                // Only emptiness is checked on this side; no format check of the name or the ID
                // number is made here.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
                    AlertUtils.showMessage("请输入姓名和身份证号");
                    return;
                }
                hideSoftKeyboard();
                mPresenter.identify(name, idCard);
                break;
        }
    }

    @Override
    public void identifySuccess(BaseBean<IdentifyBean> bean) {
        // On failure the screen stays open with the entered values, so the user can correct them
        // and submit again.
        if (bean.isSuccess()) {
            AlertUtils.showMessage("认证成功");
            finish();
        } else {
            AlertUtils.showMessage(bean.getMsg());
        }
    }
}
