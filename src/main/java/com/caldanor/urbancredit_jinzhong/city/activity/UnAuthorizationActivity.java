/*
 * Detail screen for one authorization, filled from intent extras (id, time, name, PicUrl, title).
 * The picture is cropped to a circle and the name and time are shown. Tapping the revoke view
 * sends the id to the presenter; success shows a toast and closes the screen, while failure leaves
 * it open with no message.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.presenter.UnAuthorizationPresenter;
import com.caldanor.urbancredit_jinzhong.city.view.UnAuthorizationlView;
import com.caldanor.urbancredit_jinzhong.imageloader.transformation.CircleTransformation;
import com.caldanor.urbancredit_jinzhong.utils.ToastUtils;

public class UnAuthorizationActivity extends BaseRxDisposableActivity<UnAuthorizationActivity, UnAuthorizationPresenter> implements View.OnClickListener, UnAuthorizationlView.IConsult {


    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.name)
    TextView TextName;
    @BindView(R.id.time)
    TextView TextTime;
    @BindView(R.id.imagePicUrl)
    ImageView imagePicUrl;
    @BindView(R.id.un_authorization)
    TextView un_authorization;

    /**
     * Taken from the "id" extra and used only in the revoke request; it is null when the extra is
     * missing.
     */
    private String id;

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        String time = getIntent().getStringExtra("time");
        String name = getIntent().getStringExtra("name");
        String picUrl = getIntent().getStringExtra("PicUrl");

        // If the picture fails to load, the default app icon is shown in its place.
        GlideApp.with(mContext).load(picUrl).transform(new CircleTransformation()).error(R.drawable.app_icon_def).into(imagePicUrl);
        TextName.setText(name);
        TextTime.setText(time);
    }

    @Override
    protected int initContentView() {
        return R.layout.authorization_details;
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        un_authorization.setOnClickListener(this);
        // The screen title is taken from the "title" extra.
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected UnAuthorizationPresenter createPresenter() {
        return new UnAuthorizationPresenter();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the revoke view are handled; other ids fall through.
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.un_authorization:
                mPresenter.getUnAuthorization(id);
                break;
        }
    }

    @Override
    public void getUnAuthorizationSuccess(BaseMagBean baseBean) {
        // Closing returns to the previous screen once the request succeeds.
        ToastUtils.show("解除成功");
        finish();
    }

    /**
     * Left empty: the screen stays open and the user gets no notice.
     */
    @Override
    public void getUnAuthorizationFailed(Throwable e) {

    }
}
