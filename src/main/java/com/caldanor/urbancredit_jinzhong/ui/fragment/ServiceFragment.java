/*
 * Service tab that hands its RecyclerView to ServicePresenter, which builds the adapter and loads
 * the grid items. Taps come back through onChannelClick. They are routed by the item's title text
 * rather than its position: each known title opens a fixed activity with its own extras, and an
 * unknown title does nothing.
 */
package com.caldanor.urbancredit_jinzhong.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CreditDynamicViewPageActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.DissentAndRepairActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LegalPersonActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LoginActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.NewsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.RedAndBlackPageActivity;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.contract.ServiceContract;
import com.caldanor.urbancredit_jinzhong.presenter.ServicePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.ServiceJieruActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.TwoPublicityViewPageActivity;
import com.caldanor.urbancredit_jinzhong.utils.ButtonUtil;

/**
 * 服务页 (ServiceActivity 的 "standard" 页): ServicePresenter 排好的三组服务格子。
 * 点格子按名称打开与首页同名入口相同的页面。
 */
public class ServiceFragment extends BaseRxDisposableFragment<ServiceFragment, ServicePresenter>
        implements ServiceContract.IService {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public ServiceFragment() {
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initView() {
        // The presenter sets up the adapter; the fragment only passes the view and context.
        mPresenter.initRecyclerView(recyclerView, mContext);
    }

    @Override
    protected void initAction() {
        mPresenter.initRecyclerData();
    }

    @Override
    protected ServicePresenter createPresenter() {
        return new ServicePresenter();
    }

    @Override
    public void onChannelClick(int position, String title) {
        // ButtonUtil keeps one timestamp for the whole app, so a tap within 500 ms of any other
        // guarded tap is ignored.
        if (ButtonUtil.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        if ("政策法规".equals(title)) {
            bundle.putString("title", "政策法规");
            goActivity(bundle, CreditDynamicViewPageActivity.class);
        } else if ("标准规范".equals(title)) {
            bundle.putString("title", "标准规范");
            bundle.putString("columnCode", "top_bzgf");
            goActivity(bundle, NewsActivity.class);
        } else if ("企业法人".equals(title)) {
            goActivity(null, LegalPersonActivity.class);
        } else if ("双公示".equals(title)) {
            goActivity(null, TwoPublicityViewPageActivity.class);
        } else if ("黑红名单".equals(title)) {
            goActivity(null, RedAndBlackPageActivity.class);
        } else if ("服务接入申请".equals(title)) {
            goActivity(null, ServiceJieruActivity.class);
        } else if ("信用修复".equals(title) || "信用异议".equals(title)) {
            // An empty user id is taken to mean the user is not logged in, so the login screen
            // opens instead of the repair or dissent screen.
            if ("".equals(KernelApplication.getUserId_2())) {
                goActivity(null, LoginActivity.class);
                return;
            }
            // Repair and dissent share one screen: the type extra selects "repair" or "dissent",
            // and the child title is the tapped title with a fixed suffix added.
            boolean repair = "信用修复".equals(title);
            bundle.putString("title", title);
            bundle.putString("childtitle", title + "详情");
            bundle.putString("type", repair ? "repair" : "dissent");
            bundle.putString("userId", KernelApplication.getAcId());
            goActivity(bundle, DissentAndRepairActivity.class);
        }
    }
}
