/*
 * Collects a person's name and ID number for real-name verification, sends them through the
 * presenter, and on success refreshes the cached user profile before closing. The two text
 * watchers only recolour the submit button; they never disable it, so the click handler repeats
 * its own checks. After getAutonym succeeds, onAutonymSuccess calls getUserData, and its callback
 * getUserDataSuccess copies the profile into static setters on KernelApplication and then finishes
 * the activity. onAutonymFailed shows a network error and leaves the screen open so the user can
 * retry.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.WebUrlActivity;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.contract.AutonymContract;
import com.caldanor.urbancredit_jinzhong.presenter.AutonymPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

public class AutonymActivity extends BaseRxDisposableActivity<AutonymActivity, AutonymPresenter> implements AutonymContract.IAutonym, View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    /**
     * Unlike the annotated fields, this view is looked up by hand in initData, so it stays null
     * and has no click listener until initData has run.
     */
    private TextView autoUserRegister;
    @BindView(R.id.btn_register)
    Button btn_register;

    @BindView(R.id.pwd_one)
    EditText etName;
    @BindView(R.id.pwd_two)
    EditText etIdCode;
    @BindView(R.id.radio)
    CheckBox radio;

    @Override
    protected int initContentView() {
        return R.layout.activity_autonym;
    }

    @Override
    protected void initView() {
        // Back and submit get this activity as their click listener here; the agreement link is
        // wired in initData, and all three are told apart in onClick.
        textViewTitle.setText("个人信息");
        imageViewBack.setOnClickListener(this);
        btn_register.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        autoUserRegister = findViewById(R.id.autoUserRegister);
        autoUserRegister.setOnClickListener(this);

        // The button background reflects whether both fields hold text, checked on every edit of
        // either field; the lengths are untrimmed, so a name of one space turns the button red
        // while the click handler will still reject it after trimming.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the other field's current text so the result depends on both fields, not
                // just the one being edited.
                if (editable.toString().length() > 0 && etIdCode.getText().toString().length() > 0) {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.login_red_bg));
                } else {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.unlogin_button));
                }
            }
        });

        etIdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirror of the etName watcher; both conditions must stay identical or the button
                // colour depends on which field was edited last.
                if (editable.toString().length() > 0 && etName.getText().toString().length() > 0) {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.login_red_bg));
                } else {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.unlogin_button));
                }
            }
        });


    }

    @Override
    protected void initAction() {

    }

    @Override
    protected AutonymPresenter createPresenter() {
        return new AutonymPresenter();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the agreement page in WebUrlActivity, passing the page title and address in a
            // Bundle under the keys "title" and "url".
            case R.id.autoUserRegister:
                Bundle bundle = new Bundle();
                bundle.putString("title", "实名认证协议");
                bundle.putString("url", "http://203.0.113.10:8089/image-web/doc/one.html");
                goActivity(bundle, WebUrlActivity.class);
                break;
            case R.id.btn_register:
                // The trimmed text of etName is sent as the name and etIdCode as the ID number.
                // Checks run in order: name, ID, agreement box, then format. The first failure
                // shows one message and stops.
                String name = etName.getText().toString().trim();
                String idCard = etIdCode.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    AlertUtils.showMessage("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    AlertUtils.showMessage("请输入身份证");
                    return;
                }
                if (!radio.isChecked()) {
                    AlertUtils.showMessage("请阅读并同意认证用户协议");
                    return;
                }
                // Only the format is checked here: seventeen digits followed by an X passes, while
                // sixteen digits or a letter in the middle fails and shows the invalid-ID message
                // without any request.
                if (isIDCard(idCard)) {
                    mPresenter.getAutonym(name, idCard);
                } else {
                    AlertUtils.showMessage("请输入合法的身份证");
                }

                break;
            case R.id.imageViewBack:
                finish();
                break;
        }
    }

    /**
     * 身份证号码格式校验：15位数字、18位数字，或17位数字加一位 X/x/Y/y，不计算校验码。
     */
    public static boolean isIDCard(String IDCard) {
        // A null argument returns false rather than throwing; String.matches already requires the
        // whole string to match, and an 18-digit string matches both the second and third
        // alternatives, either being enough.
        if (IDCard != null) {
            String IDCardRegex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)";
            return IDCard.matches(IDCardRegex);
        } else {
            return false;
        }
    }

    @Override
    public void getUserDataSuccess(UserDataBean baseBean) {

        // Concatenating with "" converts these values to strings; for a null reference this yields
        // the text "null" rather than null.
        KernelApplication.setCreditScore(baseBean.getCreditScore() + "");
        KernelApplication.setCreditScoreName(baseBean.getScoreName());
        KernelApplication.setIsCertification(baseBean.getIsAttestation());
        KernelApplication.setCreditLevelName(baseBean.getCreditLevelName());
        KernelApplication.setUserId(baseBean.getId() + "");
        KernelApplication.setUserHeadIcon(baseBean.getHeadPortraitUrl() + "");
        KernelApplication.setNoRealName(baseBean.getUserName());
        KernelApplication.setUserPhone(baseBean.getTelephone());
        KernelApplication.setUserName(baseBean.getName());
        KernelApplication.setUserIdentityCard(baseBean.getIdentityCard());
        // Closing only here means the screen stays open until the profile refresh after
        // verification has also succeeded.
        finish();
    }

    @Override
    public void onAutonymSuccess(BaseMagBean baseBean) {
        // The success message is shown before the profile is fetched, so the user sees it even if
        // the follow-up request is still running.
        AlertUtils.showMessage("认证成功");

        mPresenter.getUserData();
    }

    @Override
    public void onAutonymFailed(Throwable error) {
        AlertUtils.showNetworkError();
    }


}
