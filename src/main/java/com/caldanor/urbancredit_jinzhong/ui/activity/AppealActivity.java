/*
 * Lets a user appeal a phone number by entering the number, an SMS verification code and an ID
 * number, and by attaching photos from the image picker. One click handler routes every tap. The
 * get-code button checks the number's format and asks the presenter for a code. The add-image
 * button opens the picker. Submit checks the inputs and hands everything to the presenter's
 * upload. The presenter reports back through getAuthCodeSuccess, which starts a countdown on the
 * code button, and through appealSuccess, which closes the screen on success. The picker result
 * replaces the selected images field, and submit reads it.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.contract.AppealContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.presenter.AppealPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.CountDownUtils;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

/**
 * 手机号申诉：手机号被他人占用时，凭验证码和手持身份证照片申诉。
 */
public class AppealActivity extends BaseRxDisposableActivity<AppealActivity, AppealPresenter> implements AppealContract.IAppeal {

    /**
     * Request code for the image picker; onActivityResult only accepts a result that carries this
     * value.
     */
    private static final int REQUEST_CODE_SELECT = 100;

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.et_idcode)
    EditText etIdCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etCode;
    @BindView(R.id.tv_get_auth)
    TextView tvGetAuth;
    @BindView(R.id.tv_image_tip)
    TextView tvImageTip;

    /**
     * Countdown on the get-code button; it stays null until a code has been sent, and onDestroy
     * cancels it only if it was set.
     */
    private CountDownUtils utils;
    /**
     * Photos to upload. The list starts empty, so submit refuses until the picker returns. Each
     * picker result replaces the whole list rather than adding to it.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_appeal;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        textViewTitle.setText("手机号申诉");
    }

    @Override
    protected AppealPresenter createPresenter() {
        return new AppealPresenter();
    }

    @OnClick({R.id.imageViewBack, R.id.tv_get_auth, R.id.iv_add_image, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Read on every click, including back, because both the get-code and submit branches need
        // the trimmed number.
        String phone = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.tv_get_auth:
                // Only this branch checks the number's format; submit checks only that the number
                // is not empty, and it never checks the ID number at all.
                if (!StringUtils.checkMobile(phone)) {
                    AlertUtils.showMessage("请检查手机号码格式");
                    return;
                }
                mPresenter.getNewAuthCode(phone);
                break;
            case R.id.iv_add_image:
                startActivityForResult(new Intent(mContext, ImageGridActivity.class), REQUEST_CODE_SELECT);
                break;
            case R.id.btn_submit:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    AlertUtils.showMessage("请输入手机号和验证码");
                    return;
                }
                if (images.isEmpty()) {
                    AlertUtils.showMessage("请上传手持身份证照片");
                    return;
                }
                hideSoftKeyboard();
                mPresenter.uploadImage(mContext, etIdCode.getText().toString().trim(), phone, code, images);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            // The cast is unchecked because the extra comes back as a Serializable. Picking 2
            // photos after picking 3 leaves 2, not 5.
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            tvImageTip.setText("已选择" + images.size() + "张照片");
        }
    }

    @Override
    public void getAuthCodeSuccess(BaseMagBean data) {
        // A non-zero code means the send was refused, so only its message is shown and no
        // countdown starts.
        if (data.getCode() != 0) {
            AlertUtils.showMessage(data.getMsg());
            return;
        }
        AlertUtils.showMessage("验证码已发送到您的手机，请注意查收");
        // A new timer is made for each successful send and only the latest is kept in utils, so
        // only that one is cancelled in onDestroy.
        utils = new CountDownUtils(60000, 1000, tvGetAuth);
        utils.start();
    }

    @Override
    public void appealSuccess(BaseBean data) {
        AlertUtils.showMessage(data.getMsg());
        // The message is shown whether or not the appeal succeeded; only success closes the
        // screen.
        if (data.isSuccess()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a running countdown from outliving the screen.
        if (utils != null) {
            utils.cancel();
        }
    }
}
