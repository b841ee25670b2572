/*
 * Shows the name and content of one DetailsBean, passed as the serializable extra "DetailsBean",
 * under the title from the "title" extra. initView reads the bean that initData stored, so it
 * relies on initData running first.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.DetailsBean;
import com.caldanor.urbancredit_jinzhong.presenter.LvXingShePresenter;

/**
 * 旅行社详情: 显示传入的一行 ("DetailsBean") 的名称和内容，标题来自 "title"。
 */
public class LvXingSheDetailsActivity extends BaseRxDisposableActivity<LvXingSheDetailsActivity, LvXingShePresenter> {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_content)
    TextView textContent;

    private DetailsBean detailsBean;

    @Override
    protected int initContentView() {
        return R.layout.activity_lvxingshe_details;
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when the extra is missing, and initView checks for
        // that case.
        detailsBean = (DetailsBean) getIntent().getSerializableExtra("DetailsBean");
    }

    @Override
    protected void initView() {
        textViewTitle.setText(getIntent().getStringExtra("title"));
        // Without a bean, the two text views keep the text the layout gives them.
        if (detailsBean != null) {
            textTitle.setText(detailsBean.key);
            // key fills the heading and vlaue fills the body.
            textContent.setText(detailsBean.vlaue);
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected LvXingShePresenter createPresenter() {
        return new LvXingShePresenter();
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked(View view) {
        finish();
    }
}
