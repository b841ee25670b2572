/*
 * Runs a sign-up screen that collects a name, an ID or credit code, a phone number and a password
 * typed twice, in either a personal mode (userType 3) or an enterprise mode (userType 2). Each
 * mode keeps its own draft of the five fields in a list, and the lists are swapped whenever the
 * user toggles between modes. A verification-code request and the final submission both go through
 * RegisterPresenter, which answers through the RegisterContract.IRegister callbacks. A layout
 * listener detects the soft keyboard by a large change in the scroll view's bottom edge, then
 * slides the form up or back down.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.RegisterBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.RegisterContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.RegisterPresenter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppWebViewActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.PwdRegisterActivity;
import com.caldanor.urbancredit_jinzhong.utils.ActivityUtils;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.CountDownUtils;
import com.caldanor.urbancredit_jinzhong.utils.KeepWindowUtils;
import com.caldanor.urbancredit_jinzhong.utils.PhoneUtil;
import com.caldanor.urbancredit_jinzhong.utils.RxAnimationTool;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *注册页
 */
public class RegisterActivity extends BaseRxDisposableActivity<RegisterActivity, RegisterPresenter> implements RegisterContract.IRegister {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idcode)
    EditText et_idcode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.iv_clean_phone)
    ImageView ivCleanPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.clean_password)
    ImageView cleanPassword;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_get_auth)
    TextView tvGetAuth;
    @BindView(R.id.iv_mobile_icon)
    ImageView ivMobileIcon;
    @BindView(R.id.tv_password_icon)
    ImageView tvPasswordIcon;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.regist)
    TextView regist;
    @BindView(R.id.service)
    LinearLayout service;
    @BindView(R.id.hint_send)
    RelativeLayout hint_send;
    @BindView(R.id.hint_unsent)
    RelativeLayout hint_unsent;
    @BindView(R.id.line_personage)
    LinearLayout line_personage;
    @BindView(R.id.line_company)
    LinearLayout line_company;
    @BindView(R.id.text_company)
    TextView text_company;
    @BindView(R.id.text_personage)
    TextView text_personage;
    @BindView(R.id.view_company)
    View view_company;
    @BindView(R.id.view_personage)
    View view_personage;
    @BindView(R.id.pwd_one)
    EditText pwd_one;
    @BindView(R.id.pwd_two)
    EditText pwd_two;

    @BindView(R.id.tv_protocol)
    TextView tv_protocol;

    /**
     * Read from the display metrics in initView; only used to derive keyHeight.
     */
    private int screenHeight = 0;//屏幕高度
    /**
     * A change in the layout's bottom edge larger than this counts as the keyboard opening or
     * closing, e.g. a 1920px screen gives 640px.
     */
    private int keyHeight = 0;//软件盘弹起后所占高度阀值
    /**
     * Created only after a code is sent successfully, so onDestroy must null-check it before
     * cancelling.
     */
    private CountDownUtils utils;

    /**
     * Captured in getAuthCode when the code is requested, then handed to PwdRegisterActivity in
     * registerSuccess, so it is the number the code was sent to, not whatever the field holds
     * later.
     */
    private String phoneNum = "";
    /**
     * Sent as "userType" by register(); the toggle handlers also compare against it so that
     * tapping the mode already shown does nothing.
     */
    private int userType = 3;//2：企业、3：个人

    /**
     * Holds the personal-mode draft while enterprise mode is shown: index 0 name, 1 ID, 2 phone, 3
     * and 4 the two passwords; companyList uses the same layout.
     */
    private List<String> personageList;
    private List<String> companyList;

    @Override
    protected void initData() {
        // Five blank entries let the toggle handlers call set(0..4) without an
        // IndexOutOfBoundsException, and switching to a mode that was never edited restores empty
        // fields.
        personageList = new ArrayList<>();
        personageList.add("");
        personageList.add("");
        personageList.add("");
        personageList.add("");
        personageList.add("");

        companyList = new ArrayList<>();
        companyList.add("");
        companyList.add("");
        companyList.add("");
        companyList.add("");
        companyList.add("");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        KeepWindowUtils.getInstance().setWindowStatus(this);
        //获取屏幕的高度
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        //阀值设置为屏幕高度的1/3
        keyHeight = screenHeight / 3;
    }

    @Override
    protected void initAction() {
        scrollView.performClick();
        //监听视图变化
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Requiring both bottoms to be nonzero skips the first layout pass; e.g. with
                // keyHeight 640, bottom shrinking from 1800 to 1000 (800 > 640) is treated as the
                // keyboard opening.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {//监听到软件盘弹起
                    // How far the form's bottom sticks out below the new visible edge, plus a 28dp
                    // margin; e.g. content bottom 1300, bottom 1000, 28dp at density 3 = 84px
                    // gives 384px of upward slide.
                    int dist = content.getBottom() - bottom + PhoneUtil.dip2px(mContext, 28);
                    if (dist > 0) {
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(content, "translationY", 0.0f, -dist);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                        RxAnimationTool.zoomIn(logo, 0.6f, dist);
                    }
                    // The protocol link is hidden while the keyboard is up and shown again in the
                    // closing branch.
                    tv_protocol.setVisibility(View.INVISIBLE);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {//监听到软件盘关闭
                    // Animates from the current translation back to 0, so a slide that has not
                    // finished still returns smoothly; the logo zoomOut mirrors the zoomIn from
                    // the opening branch.
                    if ((content.getBottom() - oldBottom) > 0) {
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
     * Colours text from index 7 to the end, so str must be at least 7 characters or setSpan
     * throws.
     */
    private void setStringSpannable(TextView textView, String str) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_orange_light_color)), 7, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @OnClick({R.id.back, R.id.iv_clean_phone, R.id.clean_password, R.id.iv_show_pwd, R.id.tv_get_auth, R.id.btn_register,
            R.id.tv_protocol, R.id.line_personage, R.id.line_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.iv_clean_phone:
                etMobile.setText("");
                break;
            case R.id.clean_password:
                etPassword.setText("");
                break;
            case R.id.iv_show_pwd:
                // The visible state is set as the bare variation flag, so only the value this
                // branch wrote matches; any other input type, including the initial one, is
                // treated as hidden.
                if (etPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.pass_visuable);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.pass_gone);
                }
                // Changing the input type moves the cursor, so it is put back at the end of the
                // text; this is skipped for empty text, where there is no position to restore.
                String pwd = etPassword.getText().toString();
                if (!TextUtils.isEmpty(pwd))
                    etPassword.setSelection(pwd.length());
                break;
            case R.id.tv_get_auth:
                getAuthCode();
                break;
            case R.id.btn_register:
                // The keyboard is hidden whether or not register() passes validation.
                register();
                hideSoftKeyboard();
                break;

            case R.id.tv_protocol:
                Bundle bundle = new Bundle();
                // Passed to AppWebViewActivity as the "target" extra.
                bundle.putInt("target", 1);
                goActivity(bundle, AppWebViewActivity.class);
                break;
            case R.id.line_personage:

                // Without this guard, tapping the active mode would save the personal entries into
                // companyList and wipe the company draft.
                if (userType == 3) {
                    return;
                }

                // Saves the enterprise-mode entries before the personal draft replaces them, so
                // switching back restores them, passwords included.
                String name1 = et_name.getText().toString().trim();
                String idcode1 = et_idcode.getText().toString().trim();
                String phone1 = etMobile.getText().toString().trim();
                String pwd11 = pwd_one.getText().toString().trim();
                String pwd21 = pwd_two.getText().toString().trim();

                companyList.set(0, name1);
                companyList.set(1, idcode1);
                companyList.set(2, phone1);
                companyList.set(3, pwd11);
                companyList.set(4, pwd21);

                text_personage.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
                text_company.setTextColor(ContextCompat.getColor(this,R.color.text_color_333));

                view_personage.setVisibility(View.VISIBLE);
                view_company.setVisibility(View.INVISIBLE);

                // The hints double as validation messages in register(), so they must match the
                // mode.
                et_name.setHint("请输入真实姓名");
                et_idcode.setHint("请输入身份证号");

                // Set before the fields are refilled so that a submit afterwards sends 3.
                userType = 3;

                // Always true, because initData gives both lists five entries.
                if(personageList.size()>0){
                    et_name.setText(personageList.get(0));
                    et_idcode.setText(personageList.get(1));
                    etMobile.setText(personageList.get(2));
                    pwd_one.setText(personageList.get(3));
                    pwd_two.setText(personageList.get(4));
                }

                break;

            case R.id.line_company:
                // Mirror of the personal branch: the guard protects personageList, the current
                // fields are saved into it, and the enterprise draft is loaded.
                if (userType == 2) {
                    return;
                }
                String name = et_name.getText().toString().trim();
                String idcode = et_idcode.getText().toString().trim();
                String phone = etMobile.getText().toString().trim();
                String pwd1 = pwd_one.getText().toString().trim();
                String pwd2 = pwd_two.getText().toString().trim();

                personageList.set(0, name);
                personageList.set(1, idcode);
                personageList.set(2, phone);
                personageList.set(3, pwd1);
                personageList.set(4, pwd2);

                text_personage.setTextColor(ContextCompat.getColor(this,R.color.text_color_333));
                text_company.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));

                view_personage.setVisibility(View.INVISIBLE);
                view_company.setVisibility(View.VISIBLE);

                et_name.setHint("请输入企业名称");
                et_idcode.setHint("请输入统一社会信用代码");

                userType = 2;

                if(companyList.size()>0){
                    et_name.setText(companyList.get(0));
                    et_idcode.setText(companyList.get(1));
                    etMobile.setText(companyList.get(2));
                    pwd_one.setText(companyList.get(3));
                    pwd_two.setText(companyList.get(4));
                }
                break;
        }
    }

    /**
     * The number must be non-empty and pass StringUtils.checkMobile before the presenter is asked
     * to send a code; the result arrives in getSendNoteSuccess.
     */
    private void getAuthCode() {
        phoneNum = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            AlertUtils.showMessage("请输入手机号");
            return;
        }
        if (!StringUtils.checkMobile(phoneNum)) {
            AlertUtils.showMessage("请检查手机号码格式");
            return;
        }
        mPresenter.getSendNote(phoneNum);
    }

    @Override
    public void getSendNoteSuccess(BaseMagBean baseBean) {
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        // Counts 60 seconds in 1-second ticks on the get-code button; a new instance is made on
        // every successful send.
        utils = new CountDownUtils(60000, 1000, tvGetAuth);
        utils.start();
        // Swaps the hint shown under the form to the code-sent version.
        hint_send.setVisibility(View.VISIBLE);
        hint_unsent.setVisibility(View.GONE);
    }

    @Override
    public void getSendNoteFailed(Throwable e) {

    }

    @Override
    public void registerSuccess(BaseMagBean baseBean) {
        // Hands phoneNum and the trimmed etPassword text, under the extra keys "phone" and "code",
        // to PwdRegisterActivity; the flags clear the task, so back does not return here.
        Intent intent = new Intent(mContext, PwdRegisterActivity.class);
        intent.putExtra("phone", phoneNum);
        intent.putExtra("code", etPassword.getText().toString().trim());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void registerFailed(Throwable e) {

    }

    @Override
    protected boolean canSlideClose() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // utils exists only if a code was ever sent.
        if (utils != null)
            utils.cancel();
    }

    @Override
    public void getUserDataSuccess(UserDataBean baseBean) {
        // Copies the profile into KernelApplication's setters; the numeric ID and score are turned
        // into strings by concatenating them with "". MainActivity then starts in a cleared task.
        KernelApplication.setAcId(baseBean.getAcId());
        KernelApplication.setCreditScoreName(baseBean.getScoreName());
        KernelApplication.setCreditScore(baseBean.getCreditScore() + "");
        KernelApplication.setIsCertification(baseBean.getIsAttestation());
        KernelApplication.setCreditLevelName(baseBean.getCreditLevelName());
        KernelApplication.setUserId(baseBean.getId() + "");
        KernelApplication.setUserHeadIcon(baseBean.getHeadPortraitUrl() + "");
        KernelApplication.setUserPhone(baseBean.getTelephone());
        KernelApplication.setUserName(baseBean.getName());
        KernelApplication.setNoRealName(baseBean.getUserName());

        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void registerNewSuccess(RegisterBean baseBean) {
        // A code of 0 means the account was created, so the screen closes; any other code shows
        // the server's message and keeps the form.
        if (baseBean.getCode() == 0) {
            AlertUtils.showMessage("注册成功");
            finish();
        } else {
            AlertUtils.showMessage(baseBean.getMsg());
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, showing a message; only a fully
     * valid form reaches the presenter.
     */
    private void register() {
        String name = et_name.getText().toString().trim();
        String idcode = et_idcode.getText().toString().trim();
        String phone = etMobile.getText().toString().trim();
        String pwd1 = pwd_one.getText().toString().trim();
        String pwd2 = pwd_two.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            // Uses the field's current hint as the prompt, so an empty name in enterprise mode
            // shows "请输入企业名称".
            AlertUtils.showMessage("" + et_name.getHint());
            return;
        }

        if (TextUtils.isEmpty(idcode)) {
            AlertUtils.showMessage("" + et_idcode.getHint());
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            AlertUtils.showMessage("请输入账号");
            return;
        }

        // Length is measured after trim, so leading and trailing spaces do not count toward the
        // 8-character minimum.
        if (pwd1.length() < 8) {
            AlertUtils.showMessage("密码不能小于8位");
            return;
        }

        if (TextUtils.isEmpty(pwd1)) {
            AlertUtils.showMessage("请输入密码");
            return;
        }

        // The confirmation must equal the first password exactly after trimming both.
        if (!pwd1.equals(pwd2)) {
            AlertUtils.showMessage("密码不一致，请确认，后重新输入");
            return;
        }

        // userType reflects the mode shown at submit time; the phone number is sent as "userName"
        // and the ID field as "idNumber" in both modes.
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("realName", name);
        dataMap.put("idNumber", idcode);
        dataMap.put("userType", userType);
        dataMap.put("userName", phone);
        dataMap.put("pwd", pwd1);
        // A fixed role value sent with every registration, whatever the mode.
        dataMap.put("roleIds", "fd4b046c67104bc9b08c86466152dd20");

        // The outcome comes back through registerNewSuccess.
        mPresenter.pwdVerify(dataMap);
    }
}
