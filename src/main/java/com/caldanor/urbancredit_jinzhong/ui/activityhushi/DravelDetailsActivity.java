/*
 * Shows one hotel or scenic-spot record passed in the intent. The title extra names the screen,
 * with "详情" appended. It also picks which of the two containers, jiudian or lvyou, is shown and
 * filled from the RowsBean extra. A title that matches neither leaves the containers and fields as
 * the layout defines them.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.imageloader.transformation.RadiusTransformation;
import com.caldanor.urbancredit_jinzhong.model.bean.XinyiyouBean;
import com.caldanor.urbancredit_jinzhong.presenter.DravelDetailsPresenter;

public class DravelDetailsActivity extends BaseRxDisposableActivity<DravelDetailsActivity, DravelDetailsPresenter> implements View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.lvyou)
    LinearLayout lvyou;
    @BindView(R.id.jiudian)
    LinearLayout jiudian;
    @BindView(R.id.jd_content_title)
    TextView jd_content_title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.expense)
    TextView expense;
    @BindView(R.id.jd_address)
    TextView jd_address;
    @BindView(R.id.jd_fang_content)
    TextView jd_fang_content;
    @BindView(R.id.jd_chuang_content)
    TextView jd_chuang_content;
    @BindView(R.id.jd_youbian)
    TextView jd_youbian;
    @BindView(R.id.jd_phone)
    TextView jd_phone;
    @BindView(R.id.jd_chuanzhen)
    TextView jd_chuanzhen;
    @BindView(R.id.jd_content)
    TextView jd_content;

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

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_dravel_details;
    }

    @Override
    protected void initView() {

        // onClick finishes the activity only for this back button.
        imageViewBack.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title + "详情");
        // Read without a null check, so the extra must be present whenever the title matches
        // either branch.
        XinyiyouBean.RowsBean rowsBean = (XinyiyouBean.RowsBean) getIntent().getSerializableExtra("RowsBean");
        // Hotel branch: hides lvyou and fills the jd_ text views from the matching RowsBean
        // fields.
        if ("星级酒店".equals(title)) {
            lvyou.setVisibility(View.GONE);
            jiudian.setVisibility(View.VISIBLE);
            jd_content_title.setText("酒店介绍");
            tv_name.setText(rowsBean.fdmc);

            jd_address.setText(rowsBean.dz);
            jd_fang_content.setText(rowsBean.fjs);
            jd_chuang_content.setText(rowsBean.cws);
            jd_youbian.setText(rowsBean.yb);
            jd_phone.setText(rowsBean.dhhm);
            jd_chuanzhen.setText(rowsBean.cz);
            jd_content.setText(rowsBean.jdjs);
            // Glide shows ic_default_image while loading and icon_photo if loading fails; corners
            // go through RadiusTransformation with 5.
            GlideApp.with(mContext)
                    .load(rowsBean.bigimageurl)
                    .error(R.drawable.icon_photo)
                    .placeholder(R.drawable.ic_default_image)
                    .transform(new RadiusTransformation(mContext, 5))
                    .into(image);
        } else if ("A级旅游景区".equals(title)) {
            lvyou.setVisibility(View.VISIBLE);
            jiudian.setVisibility(View.GONE);
            jd_content_title.setText("景点介绍");
            tv_name.setText(rowsBean.fdmc);
            GlideApp.with(mContext)
                    .load(rowsBean.bigimageurl)
                    .error(R.drawable.icon_photo)
                    .placeholder(R.drawable.ic_default_image)
                    .transform(new RadiusTransformation(mContext, 5))
                    .into(image);
            // This replaces the fdmc text set above, so the scenic screen ends up showing jqmc.
            tv_name.setText(rowsBean.jqmc);
            address.setText(rowsBean.dz);
            expense.setText(rowsBean.pj);
            jd_content.setText(rowsBean.jdjs);
        }

    }

    @Override
    protected void initAction() {

    }

    @Override
    protected DravelDetailsPresenter createPresenter() {
        return new DravelDetailsPresenter();
    }


}
