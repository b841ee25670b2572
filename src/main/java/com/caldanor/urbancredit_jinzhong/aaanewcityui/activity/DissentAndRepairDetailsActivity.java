/*
 * Shows one dissent or repair application as label and value rows. initData takes the title and id
 * from the Intent, and getDetailsData picks the detail endpoint by title. onServiceItemSuccess
 * turns the returned bean into a list of twelve DetailsBean rows and hands it to the adapter.
 * Swipe, refresh and load-more are all off, so the data loads once per screen. The title must
 * equal one of two literals exactly, both for the request and for filling the rows.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.DissentAndRepairDetailsContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.DissentAndRepairDetailsPresenter;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.DissentRepairAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.DetailsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.ServiceCreditDetailsItemBean;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;

/**
 * 异议申诉/ 修复申请详情
 */

public class DissentAndRepairDetailsActivity extends BaseRxDisposableActivity<DissentAndRepairDetailsActivity, DissentAndRepairDetailsPresenter>
        implements DissentAndRepairDetailsContract.IServiceItem, View.OnClickListener {

    @BindView(R.id.rv)
    CustomRefreshView rv;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    private DissentRepairAdapter dissentRepairAdapter;
    /**
     * Read in initData and checked again in onServiceItemSuccess, so both the endpoint and the row
     * labels depend on it.
     */
    private String title;
    /**
     * Record id sent with the detail request.
     */
    private String id;

    @Override
    protected int initContentView() {
        return R.layout.homeitemdata;
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);

        dissentRepairAdapter = new DissentRepairAdapter(mContext);
        rv.setAdapter(dissentRepairAdapter);

        // The list is static: swipe, refresh and load-more are all disabled.
        rv.getSwipeRefreshLayout().setEnabled(false);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        rv.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        rv.setRefreshEnable(false);
        rv.setLoadMoreEnable(false);
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);

        id = getIntent().getStringExtra("id");
        getDetailsData();
    }

    /**
     * Any title other than the two literals sends no request, so the list stays empty.
     */
    private void getDetailsData() {
        if ("信用修复详情".equals(title)) {
            // The presenter gets the endpoint path together with the id; the two titles differ
            // only in this path.
            mPresenter.getServiceItemData("api/dissentRepair/repair/info", id);
        } else if ("信用异议详情".equals(title)) {
            mPresenter.getServiceItemData("api/dissentRepair/dissent/info", id);
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected DissentAndRepairDetailsPresenter createPresenter() {
        return new DissentAndRepairDetailsPresenter();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageViewBack) {
            finish();
        }
    }


    @Override
    public void onServiceItemSuccess(ServiceCreditDetailsItemBean homeDataBean) {
        ArrayList<DetailsBean> detailsBeans = new ArrayList<>();
        // Always twelve rows. Indexes 0 to 4, 6 and 7 are filled below; the other five keep the
        // values a new DetailsBean starts with.
        for (int i = 0; i < 12; i++) {
            detailsBeans.add(new DetailsBean());
        }

        // Both branches fill the same labels from the same getters.
        if ("信用修复详情".equals(title)) {
            detailsBeans.get(0).key = "申请人姓名";
            // Each value passes through StringUtils.checkEmpty, so the adapter gets that result
            // rather than the raw getter value.
            detailsBeans.get(0).vlaue = StringUtils.checkEmpty(homeDataBean.getApplyUserName());

            detailsBeans.get(1).key = "身份证号";
            detailsBeans.get(1).vlaue = StringUtils.checkEmpty(homeDataBean.getApplyIdcard());
            detailsBeans.get(2).key = "联系人手机";
            detailsBeans.get(2).vlaue = StringUtils.checkEmpty(homeDataBean.getApplyPhone());
            detailsBeans.get(3).key = "企业名称";
            detailsBeans.get(3).vlaue = StringUtils.checkEmpty(homeDataBean.getBodyName());
            detailsBeans.get(4).key = "统一社会信用代码";
            detailsBeans.get(4).vlaue = StringUtils.checkEmpty(homeDataBean.getBodyCode());
            // The description goes in row 6; row 5 gets no key or value.
            detailsBeans.get(6).key = "异议信息描述";
            detailsBeans.get(6).vlaue = StringUtils.checkEmpty(homeDataBean.getApplyDesc());
            detailsBeans.get(7).key = "审批状态";
            detailsBeans.get(7).vlaue = StringUtils.checkEmpty(homeDataBean.getAdminApprovalStateText());

        } else if ("信用异议详情".equals(title)) {
            detailsBeans.get(0).key = "申请人姓名";
            detailsBeans.get(0).vlaue = StringUtils.checkEmpty(homeDataBean.getApplyUserName());

            detailsBeans.get(1).key = "身份证号";
            detailsBeans.get(1).vlaue = StringUtils.checkEmpty(homeDataBean.getApplyIdcard());
            detailsBeans.get(2).key = "联系人手机";
            detailsBeans.get(2).vlaue = StringUtils.checkEmpty(homeDataBean.getApplyPhone());
            detailsBeans.get(3).key = "企业名称";
            detailsBeans.get(3).vlaue = StringUtils.checkEmpty(homeDataBean.getBodyName());
            detailsBeans.get(4).key = "统一社会信用代码";
            detailsBeans.get(4).vlaue = StringUtils.checkEmpty(homeDataBean.getBodyCode());
            detailsBeans.get(6).key = "异议信息描述";
            detailsBeans.get(6).vlaue = StringUtils.checkEmpty(homeDataBean.getApplyDesc());
            detailsBeans.get(7).key = "审批状态";
            detailsBeans.get(7).vlaue = StringUtils.checkEmpty(homeDataBean.getAdminApprovalStateText());
        }
        // If the title matched neither branch, all twelve rows reach the adapter unfilled.
        dissentRepairAdapter.setList(detailsBeans);
    }

    @Override
    public void onServiceItemFail() {

    }


}
