/*
 * Shows one authorization from its intent extras, namely its icon, name and time, and lets the
 * user revoke it. initData keeps the id extra, which the revoke button passes to the presenter's
 * deleteAuth. deleteMyPermissionSuccess shows the server message and closes the page only on
 * success. The page requests nothing to display; everything shown comes from the extras.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.imageloader.transformation.RadiusTransformation;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.presenter.PermissionDetailPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

/**
 * 授权详情：由授权管理列表打开 (extras id, name, ico_url, time)，"解除授权" 删除这条授权。
 */
public class PermissionDetailActivity extends BaseRxDisposableActivity<PermissionDetailActivity, PermissionDetailPresenter> {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imagePicUrl)
    ImageView imagePicUrl;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.time)
    TextView tvTime;

    /**
     * Read from the id extra and passed as is to deleteAuth; it is null if the extra is missing.
     */
    private String id;

    @Override
    protected int initContentView() {
        return R.layout.authorization_details;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        textViewTitle.setText("授权详情");
        // Loads the icon url through Glide with rounded corners, and shows icon_photo when loading
        // fails.
        GlideApp.with(mContext).load(getIntent().getStringExtra("ico_url")).error(R.drawable.icon_photo)
                .transform(new RadiusTransformation(mContext, 4)).into(imagePicUrl);
        tvName.setText(getIntent().getStringExtra("name"));
        // A missing time extra shows as 授权时间：null through string concatenation.
        tvTime.setText("授权时间：" + getIntent().getStringExtra("time"));
    }

    @Override
    protected PermissionDetailPresenter createPresenter() {
        return new PermissionDetailPresenter();
    }

    @OnClick({R.id.imageViewBack, R.id.un_authorization})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.un_authorization:
                // The page stays open until the presenter reports back.
                mPresenter.deleteAuth(id);
                break;
        }
    }

    /**
     * Public and not an override, so the presenter reaches it through this class's type; the
     * message is shown whatever the outcome.
     */
    public void deleteMyPermissionSuccess(BaseBean baseBean) {
        AlertUtils.showMessage(baseBean.getMsg());
        if (baseBean.isSuccess()) {
            finish();
        }
    }
}
