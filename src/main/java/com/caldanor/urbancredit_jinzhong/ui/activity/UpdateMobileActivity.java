/*
 * Binds a new mobile number in two steps: first it requests a verification code for the typed
 * number, then it submits the number and code through UpDataMobilePresenter. The presenter reports
 * back through getAuthCodeSuccess and updateMobileSuccess. A successful code request starts a
 * countdown on the "get code" text, and onDestroy cancels that countdown.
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
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.presenter.UpDataMobilePresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.CountDownUtils;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

/**
 * 更换手机号第二步：用新手机号的验证码绑定新手机号。
 */
public class UpdateMobileActivity extends BaseRxDisposableActivity<UpdateMobileActivity, UpDataMobilePresenter> {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    /**
     * Holds the verification code, although the bound view id is et_password.
     */
    @BindView(R.id.et_password)
    EditText etCode;
    @BindView(R.id.tv_get_auth)
    TextView tvGetAuth;

    private CountDownUtils utils;

    @Override
    protected int initContentView() {
        return R.layout.activity_phone_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        textViewTitle.setText("绑定新手机号");
        etMobile.setHint("请输入新手机号");
    }

    @Override
    protected UpDataMobilePresenter createPresenter() {
        return new UpDataMobilePresenter();
    }

    @OnClick({R.id.imageViewBack, R.id.tv_get_auth, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The number is read and trimmed once before the switch, so the code request and the
        // submit both use the same value.
        String phone = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.tv_get_auth:
                // Only the code request checks the number's format. The submit branch only checks
                // that both fields are non-empty.
                if (!StringUtils.checkMobile(phone)) {
                    AlertUtils.showMessage("请检查手机号码格式");
                    return;
                }
                mPresenter.getAuthCode(phone);
                break;
            case R.id.btn_submit:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    AlertUtils.showMessage("请输入手机号和验证码");
                    return;
                }
                hideSoftKeyboard();
                mPresenter.updatePhone(phone, code);
                break;
        }
    }

    public void getAuthCodeSuccess(BaseMagBean baseBean) {
        // Any code other than 0 counts as a failure: the server message is shown and no countdown
        // starts.
        if (baseBean.getCode() != 0) {
            AlertUtils.showMessage(baseBean.getMsg());
            return;
        }
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        // 60000 ms in total with a 1000 ms tick gives 60 one-second steps on tvGetAuth.
        utils = new CountDownUtils(60000, 1000, tvGetAuth);
        utils.start();
    }

    public void updateMobileSuccess(BaseBean baseBean) {
        AlertUtils.showMessage(baseBean.getMsg());
        // The server message is shown either way. Only a successful reply closes the screen, so
        // after a wrong code the typed values stay for another try.
        if (baseBean.isSuccess()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // utils stays null until a code request succeeds, hence the check. Cancelling stops the
        // countdown from ticking after the screen is destroyed.
        if (utils != null) {
            utils.cancel();
        }
    }
}
