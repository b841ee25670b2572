/*
 * Signs a user in with a phone number and a one-time code typed into the password field, both
 * handled through LoginPresenter. getAuthCode records the number in phoneNum and asks for a code;
 * on success the returned BaseMagBean is kept, and its request id goes with the later login call.
 * getUserDataSuccess copies the profile into KernelApplication statics and opens MainActivity in a
 * fresh task. Text watchers restyle the login button and show clear icons, and a layout listener
 * slides the form up while the soft keyboard is open. initData hands off to PasswordLoginActivity
 * and finishes this screen.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.LoginContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.LoginPresenter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.LoginDataBean;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppWebViewActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.WjPwdActivity;
import com.caldanor.urbancredit_jinzhong.utils.ActivityUtils;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.CountDownUtils;
import com.caldanor.urbancredit_jinzhong.utils.KeepWindowUtils;
import com.caldanor.urbancredit_jinzhong.utils.PhoneUtil;
import com.caldanor.urbancredit_jinzhong.utils.RxAnimationTool;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

public class LoginActivity extends BaseRxDisposableActivity<LoginActivity, LoginPresenter> implements LoginContract.ILogin {


    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_get_auth)
    TextView tvGetAuth;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.iv_clean_phone)
    ImageView iv_clean_phone;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    @BindView(R.id.iv_show_pwd)
    ImageView iv_show_pwd;
    @BindView(R.id.iv_mobile_icon)
    ImageView ivMobileIcon;
    @BindView(R.id.tv_password_icon)
    ImageView ivPasswordIcon;
    @BindView(R.id.clean_password)
    ImageView cleanPassword;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.content)
    LinearLayout content;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.service)
    LinearLayout service;
    /**
     * Set only by getAuthCodeSuccess; while it is null, login shows a message instead of calling
     * the presenter.
     */
    private BaseMagBean authCodeBean;
    /**
     * Countdown made on each successful code request; it stays null until then, which onDestroy
     * checks before cancelling.
     */
    private CountDownUtils utils;

    private int screenHeight = 0;//屏幕高度
    /**
     * Set to a third of the screen height, for example 640 px on a 1920 px screen; a layout bottom
     * that moves by more than this is read as the keyboard opening or closing.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值

    /**
     * Number last submitted for a code, empty until getAuthCode runs; login compares the current
     * number against it.
     */
    private String phoneNum = "";
    @Override
    protected void initData() {

        // Starts PasswordLoginActivity with no extras and closes this activity.
        goActivity(null, PasswordLoginActivity.class);
        finish();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

        KeepWindowUtils.getInstance().setWindowStatus(this);
        //获取屏幕高度
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        // Integer division, so any remainder is dropped: 2340 px gives 780.
        keyHeight = screenHeight / 3;
        EditTextListening();
    }

    /**
     * 输入监听
     */
    private void EditTextListening() {
        // Either watcher may fire, so each reads the other field; the button gets the red
        // background only when both fields are non-empty. Only the background changes, so login
        // still validates the input itself.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = etPassword.getText().toString();
                if (s.toString().length() > 0 && pwd.length() > 0) {
                    Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.login_red_bg);
                    btnLogin.setBackground(drawable);
                } else {
                    Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.unlogin_button);
                    btnLogin.setBackground(drawable);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mb = etMobile.getText().toString();
                if (s.toString().length() > 0 && mb.length() > 0) {
                    Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.login_red_bg);
                    btnLogin.setBackground(drawable);
                } else {
                    Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.unlogin_button);
                    btnLogin.setBackground(drawable);
                }
            }
        });

    }

    @Override
    protected void initAction() {
        // A second watcher on the same field, which runs on every change together with the one
        // from EditTextListening. The clear icon is shown only when text appears while the icon is
        // GONE, and hidden whenever the field becomes empty.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s) && iv_clean_phone.getVisibility() == View.GONE) {
                    iv_clean_phone.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    iv_clean_phone.setVisibility(View.GONE);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s) && cleanPassword.getVisibility() == View.GONE) {
                    cleanPassword.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    cleanPassword.setVisibility(View.GONE);
                }
            }


        });
        scrollView.performClick();
        // Both bottoms must be non-zero, which skips the first layout pass, where the old bottom
        // is 0. A shrink larger than keyHeight means the keyboard opened; a growth larger than
        // keyHeight means it closed.
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //表示软件盘弹起
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    // dist is how far the form's bottom sits below the new visible bottom, less a
                    // 28 dp margin. For example, with content bottom 1800, new bottom 1200 and 28
                    // dp = 84 px, dist is 516, so the form rises 516 px over 300 ms and the logo
                    // zooms.
                    int dist = content.getBottom() - bottom;
                    dist=dist-PhoneUtil.dip2px(mContext,28);
                    if (dist > 0) {
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(content, "translationY", 0.0f, -dist);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                        RxAnimationTool.zoomIn(logo, 0.6f, dist);
                    }
                    // The protocol text is hidden even when no slide was needed.
                    tv_protocol.setVisibility(View.INVISIBLE);

                }
                //表示软件盘收起
                else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    // On close, oldBottom is the bottom while the keyboard was shown. The form
                    // animates from wherever it currently sits back to translation 0, and the logo
                    // zooms back out.
                    int dist = content.getBottom() - oldBottom;
                    if (dist > 0) {
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(content, "translationY", content.getTranslationY(), 0);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                        RxAnimationTool.zoomOut(logo, 0.6f);
                    }
                    tv_protocol.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Colours from index 7 to the end, so text must have at least 7 characters or setSpan rejects
     * the range.
     */
    private void setStringSpannable(TextView textView, String text) {
        SpannableStringBuilder ss = new SpannableStringBuilder(text);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_orange_light_color)), 7,
                text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    @OnClick({R.id.back, R.id.wj_pwd, R.id.btn_login, R.id.tv_password_login, R.id.iv_clean_phone, R.id.tv_protocol, R.id.iv_show_pwd, R.id.tv_get_auth, R.id.clean_password, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.wj_pwd:
                goActivity(null, WjPwdActivity.class);
                break;
            case R.id.btn_login:
                // The keyboard is hidden even when login stops at a validation message.
                login();
                hideSoftKeyboard();
                break;
            case R.id.tv_get_auth:     //----获取验证码
                getAuthCode();
                break;
            case R.id.tv_register:      //----注册
                goActivity(null, RegisterActivity.class);
                break;
            case R.id.tv_password_login:  //密码登录
                goActivity(null, PasswordLoginActivity.class);
                // Finishing means Back from the password screen does not return here.
                finish();
                break;
            case R.id.iv_clean_phone:
                etMobile.setText("");
                break;
            case R.id.tv_protocol:
                Bundle bundle = new Bundle();
                // The only extra passed is "target" = 1, which AppWebViewActivity reads.
                bundle.putInt("target", 1);
                goActivity(bundle, AppWebViewActivity.class);
                break;
            case R.id.iv_show_pwd:        //----切换  显示密码
                // Showing sets the visible-password variation, and hiding restores text class plus
                // password variation. Changing the input type resets the cursor, so it is moved
                // back to the end of any existing text.
                if (etPassword.getInputType() != (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iv_show_pwd.setImageResource(R.drawable.pass_visuable);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_show_pwd.setImageResource(R.drawable.pass_gone);
                }
                String pwdText = etPassword.getText().toString();
                if (!TextUtils.isEmpty(pwdText)) {
                    etPassword.setSelection(pwdText.length());
                }
                break;
            case R.id.clean_password:
                etPassword.setText("");
                break;

        }
    }

    private void getAuthCode() {
        // phoneNum is stored before validation, so a number rejected here still becomes the one
        // login compares against.
        phoneNum = etMobile.getText().toString().trim();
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

    /**
     * 登录
     */
    private void login() {
        String phone = etMobile.getText().toString().trim();
        String authCode = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AlertUtils.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            AlertUtils.showMessage("请输入验证码");
            return;
        }

        // Applies only after a code was requested. For example, request for 13800000000, then edit
        // to 13900000000: login is refused until a new code is fetched.
        if (!TextUtils.isEmpty(phoneNum) && !phone.equals(phoneNum)) {
            AlertUtils.showMessage("手机号已更改，请重新获取验证码");
            return;
        }
        if (authCodeBean == null) {
            AlertUtils.showMessage("请输获取验证码");
        } else {
            // The request id from the code response ties this login to that code.
            mPresenter.login(phone, authCode, authCodeBean.getRequestId());
        }
    }

    @Override
    public void getAuthCodeSuccess(BaseMagBean baseBean) {
        // The countdown runs 60000 ms in 1000 ms ticks, that is 60 updates of tvGetAuth.
        this.authCodeBean = baseBean;
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        utils = new CountDownUtils(60000, 1000, tvGetAuth);
        utils.start();
    }

    @Override
    public void getAuthCodeFailed(Throwable e) {
        AlertUtils.showMessage("获取验证码失败，请再试一次");
    }

    @Override
    public void loginSuccess(LoginDataBean baseBean) {
    }

    @Override
    public void loginFailed(Throwable e) {

    }

    @Override
    public void getUserDataSuccess(UserDataBean baseBean) {
        KernelApplication.setAcId(baseBean.getAcId());
        KernelApplication.setCreditScoreName(baseBean.getScoreName());
        // Concatenating with "" turns the numeric fields into text; a null head portrait URL
        // becomes the string "null".
        KernelApplication.setCreditScore(baseBean.getCreditScore() + "");
        KernelApplication.setIsCertification(baseBean.getIsAttestation());
        KernelApplication.setCreditLevelName(baseBean.getCreditLevelName());
        KernelApplication.setUserId(baseBean.getId() + "");
        KernelApplication.setUserHeadIcon(baseBean.getHeadPortraitUrl() + "");
        KernelApplication.setUserPhone(baseBean.getTelephone());
        KernelApplication.setUserName(baseBean.getName());
        KernelApplication.setUserIdentityCard(baseBean.getIdentityCard());
        KernelApplication.setNoRealName(baseBean.getUserName());
        Intent intent = new Intent(mContext, MainActivity.class);
        // CLEAR_TASK with NEW_TASK makes MainActivity the only activity in its task, so Back
        // cannot reach the login screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected boolean canSlideClose() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when no code was ever requested; cancelling stops further ticks on the view after
        // the activity is gone.
        if (null != utils) {
            utils.cancel();
        }

    }
}
