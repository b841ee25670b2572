/*
 * Shows one news item passed in the intent: its name becomes the title, and the body appears in
 * one of three layouts depending on whether the item has text, images or both. The back button
 * closes the screen, and everything shown comes from the intent extra.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.CreditAddBean;
import com.caldanor.urbancredit_jinzhong.presenter.CreditAddDetailsPresenter;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

public class CreditAddDetailsActivity extends BaseRxDisposableActivity<CreditAddDetailsActivity, CreditAddDetailsPresenter> implements View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.news_image0)
    ImageView news_image0;
    @BindView(R.id.news_content0)
    TextView news_content0;
    @BindView(R.id.news_image1)
    ImageView news_image1;

    @Override
    protected int initContentView() {

        return R.layout.activity_add_details;
    }

    @Override
    protected void initView() {

        // The extra must be present, since its name is read with no null check.
        CreditAddBean creditAddBean = (CreditAddBean) getIntent().getSerializableExtra("CreditAddBean");
        textViewTitle.setText(creditAddBean.getNewsName());
        // With no text, only the large image view is shown, holding the first image; the image
        // list must have at least one entry here because it is read without a size check.
        if (StringUtils.isEmpty(creditAddBean.getNewsContent())) {
            news_content0.setVisibility(View.GONE);
            news_image0.setVisibility(View.GONE);
            news_image1.setVisibility(View.VISIBLE);
            // Image entries are drawable resource ids.
            GlideApp.with(mContext).load(creditAddBean.getNewsImage().get(0))
                    .error(R.drawable.ic_default_image)
                    .placeholder(R.drawable.ic_default_image)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(news_image1);
        } else if (creditAddBean.getNewsImage() != null && creditAddBean.getNewsImage().size() > 0) {
            news_content0.setVisibility(View.VISIBLE);
            news_image0.setVisibility(View.VISIBLE);
            news_image1.setVisibility(View.GONE);
            // Glide shows ic_default_image while loading and also when loading fails.
            GlideApp.with(mContext).load(creditAddBean.getNewsImage().get(0))
                    .error(R.drawable.ic_default_image)
                    .placeholder(R.drawable.ic_default_image)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(news_image0);

            news_content0.setText(creditAddBean.getNewsContent());
        } else {
            // Text but no images: only the text view is shown.
            news_content0.setVisibility(View.VISIBLE);
            news_image0.setVisibility(View.GONE);
            news_image1.setVisibility(View.GONE);
            news_content0.setText(creditAddBean.getNewsContent());
        }

    }

    @Override
    protected void initData() {
        // The back button's listener is set here; onClick reacts only to that id.
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected CreditAddDetailsPresenter createPresenter() {
        return new CreditAddDetailsPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;

            default:
                break;
        }
    }



}
