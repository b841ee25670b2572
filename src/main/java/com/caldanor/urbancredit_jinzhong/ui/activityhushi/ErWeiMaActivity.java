/*
 * Shows a QR code built from the "webUrl" intent extra under the title "生成二维码", with a back button
 * that closes the screen.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.ErWeiMaPresenter;
import com.caldanor.urbancredit_jinzhong.utils.QRCodeUtil;

public class ErWeiMaActivity extends BaseRxDisposableActivity<ErWeiMaActivity, ErWeiMaPresenter> {
    @BindView(R.id.zxingImage)
    ImageView zxingImage;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_zxing_image;
    }

    @Override
    protected void initView() {
        // QRCodeUtil.createQRCodeBitmap is called with 480 and 480 as its size arguments, and its
        // result goes straight into the image view.
        zxingImage.setImageBitmap(QRCodeUtil.createQRCodeBitmap(getIntent().getStringExtra("webUrl"), 480, 480));
    }

    @Override
    protected void initAction() {
        textViewTitle.setText("生成二维码");
        // The back button only finishes the activity.
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected ErWeiMaPresenter createPresenter() {
        return new ErWeiMaPresenter();
    }


}
