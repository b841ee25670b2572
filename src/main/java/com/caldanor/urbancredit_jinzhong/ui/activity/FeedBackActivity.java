/*
 * Collects feedback text, an optional phone number and optional images, then submits them. The
 * add-image button opens the picker, and onActivityResult keeps the chosen items. Submit first
 * checks that the content isn't blank. With no images it submits at once with an empty image
 * address; otherwise it uploads the images first, and uploadImageSuccess submits with the returned
 * url. submitFeedSuccess shows the server's message and closes the page only on success.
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
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.FeedBackContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UploadImgeDataModel;
import com.caldanor.urbancredit_jinzhong.presenter.FeedBackPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

/**
 * 意见反馈：内容、联系电话和可选的图片；有图片时先上传图片，再带图片地址提交。
 */
public class FeedBackActivity extends BaseRxDisposableActivity<FeedBackActivity, FeedBackPresenter> implements FeedBackContract.IFeedBack {

    /**
     * Matched in onActivityResult to pick out the image picker's reply.
     */
    private static final int REQUEST_CODE_SELECT = 100;

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_image_tip)
    TextView tvImageTip;

    /**
     * Replaced as a whole by each pick, so a second pick drops the first selection.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleView.setTitleText("意见反馈");
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @OnClick({R.id.iv_add_image, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_image:
                startActivityForResult(new Intent(mContext, ImageGridActivity.class), REQUEST_CODE_SELECT);
                break;
            case R.id.btn_submit:
                // Only the content is required; the phone may be empty.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    AlertUtils.showMessage("请输入反馈内容");
                    return;
                }
                hideSoftKeyboard();
                if (images.isEmpty()) {
                    // An empty string stands for no image.
                    submit("");
                } else {
                    // Content and phone are read again in submit after the upload answers, so
                    // edits made meanwhile are what gets sent.
                    mPresenter.uploadImage(mContext, images);
                }
                break;
        }
    }

    private void submit(String image) {
        // Argument order is phone, content, image.
        mPresenter.submitFeedBack(etPhone.getText().toString().trim(), etContent.getText().toString().trim(), image);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code carries items; any other reply leaves the earlier
        // selection in place.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // e.g. three picked images show 已选择3张图片.
            tvImageTip.setText("已选择" + images.size() + "张图片");
        }
    }

    @Override
    public void uploadImageSuccess(BaseBean<UploadImgeDataModel> data) {
        if (data.isSuccess() && data.getData() != null) {
            // Only the url field of the upload result goes into the submission.
            submit(data.getData().url);
        } else {
            // Hides the progress dialog here because no submit follows on this path.
            hideProgressDialog();
            AlertUtils.showMessage("图片上传失败");
        }
    }

    @Override
    public void submitFeedSuccess(BaseBean data) {
        // The server's message is shown whether or not the submission succeeded.
        AlertUtils.showMessage(data.getMsg());
        if (data.isSuccess()) {
            finish();
        }
    }
}
