/*
 * Binds a phone number to the account in two steps. Requesting a code checks the number, asks the
 * presenter to send it, and on success keeps the returned requestId and starts a 60-second
 * countdown on the code button. Submitting sends the number, the code and that requestId; on
 * success the number is stored in the application and the screen closes. Both steps report back
 * through the contract callbacks of this activity.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.contract.PinlessPhoneContract;
import com.caldanor.urbancredit_jinzhong.city.presenter.PinlessPhonePresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.CountDownUtils;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

/**
 * 绑定手机号
 */
public class PinlessPhoneActivity extends BaseRxDisposableActivity<PinlessPhoneActivity, PinlessPhonePresenter> implements PinlessPhoneContract.IConsult, View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_get_auth)
    TextView tv_get_auth;

    /**
     * Created anew on each successful code request and cancelled in onDestroy.
     */
    private CountDownUtils utils;
    /**
     * Set only by getAuthCodeSuccess; until a code has been sent it is null and bindPhone still
     * passes it.
     */
    private String requestId;

    /**
     * The code button, the submit button and the back arrow all route to onClick.
     */
    @Override
    protected void initData() {
        tv_get_auth.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("绑定手机号");
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected PinlessPhonePresenter createPresenter() {
        return new PinlessPhonePresenter();
    }

    @Override
    public void onBindPhoneSuccess(BaseMagBean baseBean) {
        // The number is read from the field again when the reply arrives, so the stored value is
        // whatever the field holds at that moment.
        String phoneNum = et_mobile.getText().toString().trim();
        KernelApplication.setUserPhone(phoneNum);
        AlertUtils.showMessage("手机号绑定成功");
        finish();
    }

    @Override
    public void onBindPhoneFailed(Throwable e) {
        // Every failure, whatever its cause, shows the same network error message.
        AlertUtils.showNetworkError();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_auth:
                getAuthCode();
                break;
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_register:
                // Submitting only checks that both fields are non-empty; the format check in
                // getAuthCode is not repeated here.
                String phone = et_mobile.getText().toString().trim();
                String v_code = et_password.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    AlertUtils.showMessage("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(v_code)) {
                    AlertUtils.showMessage("请输入验证码");
                    return;
                }
                mPresenter.bindPhone(phone, v_code, requestId);
                break;
        }
    }

    /**
     * Checks run in order: an empty number stops first, then a number failing
     * StringUtils.checkMobile, and only then is the code requested.
     */
    private void getAuthCode() {
        String phoneNum = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            AlertUtils.showMessage("请输入手机号");
            return;
        }
        if (!StringUtils.checkMobile(phoneNum)) {
            AlertUtils.showMessage("请检查手机号码格式");
            return;
        }
        mPresenter.getAuthCode(phoneNum);
    }

    @Override
    public void getAuthCodeSuccess(BaseMagBean baseBean) {
        requestId = baseBean.getRequestId();
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        // 60000 ms in steps of 1000 ms gives 60 ticks on the code button.
        utils = new CountDownUtils(60000L, 1000L, tv_get_auth);
        utils.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from touching the button after the screen is gone.
        super.onDestroy();
        if (utils != null) {
            utils.cancel();
        }
    }
}
