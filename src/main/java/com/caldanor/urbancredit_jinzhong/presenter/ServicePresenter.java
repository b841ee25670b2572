/*
 * Builds the service tab as a vlayout list of three titled sections, each a heading row followed
 * by a four-column grid of channel entries. initRecyclerView must run first to create the layout
 * manager and DelegateAdapter. initRecyclerData then clears that adapter and adds six sub-adapters
 * in display order, alternating heading and grid. Entry names and icon values are fixed strings
 * paired by index, except that the credit section starts with a score entry only when
 * KernelApplication's flag is non-zero. Every grid gets the hosting ServiceFragment as its click
 * listener.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.adapter.HomeChannelAdapter;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.TitleChannelAdapter;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.ServiceContract;
import com.caldanor.urbancredit_jinzhong.ui.fragment.ServiceFragment;
import com.caldanor.urbancredit_jinzhong.utils.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class ServicePresenter extends BasePresenter<ServiceFragment> implements ServiceContract.IServicePresenter {

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;//所有的item被包在此支持类似于List的布局中
    private Context mContext;

    private HomeChannelAdapter creditChannelAdapter;
    private HomeChannelAdapter queryChannelAdapter;
    private HomeChannelAdapter serviceChannelAdapter;
    /**
     * This field is reassigned for each heading, so after initRecyclerData it refers only to the
     * last one, the query section's title adapter.
     */
    private TitleChannelAdapter titleChannelAdapter;

    @Override
    public void initRecyclerView(RecyclerView mRecyclerView, Context mContext) {
        this.mContext = mContext;

        layoutManager = new VirtualLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initRecyclerData() {
        // Clearing first lets this method run again and rebuild the three sections instead of
        // stacking copies of them.
        delegateAdapter.clear();

        int padding10 = PhoneUtil.dip2px(mContext, 10);
        int padding12 = PhoneUtil.dip2px(mContext, 12);

        //行政服务类
        LinearLayoutHelper mRecommendHelper = new LinearLayoutHelper();
        mRecommendHelper.setBgColor(Color.WHITE);
        mRecommendHelper.setMarginTop(padding10);
        titleChannelAdapter = new TitleChannelAdapter(mRecommendHelper, "行政服务类");
        delegateAdapter.addAdapter(titleChannelAdapter);

        // Four equal weights split each row into quarters, so the five service entries fill one
        // row of four and put one entry on a second row.
        GridLayoutHelper serviceChannelHelper = new GridLayoutHelper(4);
        serviceChannelHelper.setBgColor(Color.WHITE);
        serviceChannelHelper.setPadding(padding12, 0, padding10, 0);
        serviceChannelHelper.setWeights(new float[]{25,25,25,25});
        // The gaps are the literal value 10, while the paddings are passed through
        // PhoneUtil.dip2px.
        serviceChannelHelper.setVGap(10);
        serviceChannelHelper.setHGap(10);
        serviceChannelHelper.setAutoExpand(true);
        serviceChannelHelper.setSpanCount(4);

        // Names and icons are parallel lists matched by position, so adding to one list needs a
        // matching add to the other at the same index. Here five names pair with five icon
        // strings, and the last three entries share one icon value.
        List<String> serviceListName = new ArrayList<>();
        List<String> serviceListIcon = new ArrayList<>();
        serviceListName.add("信用修复");
        serviceListName.add("信用异议");
        serviceListName.add("信用批");
        serviceListName.add("政策法规");
        serviceListName.add("标准规范");

        serviceListIcon.add("2131231170");
        serviceListIcon.add("2131230851");
        serviceListIcon.add("2131231102");
        serviceListIcon.add("2131231102");
        serviceListIcon.add("2131231102");

        serviceChannelAdapter = new HomeChannelAdapter(mContext, serviceChannelHelper);
        serviceChannelAdapter.setRecommendedAppData(serviceListName, serviceListIcon);
        // The listener is read from getView() while the list is being built, so the fragment must
        // be attached when initRecyclerData runs.
        serviceChannelAdapter.setOnclickListener(this.getView());
        delegateAdapter.addAdapter(serviceChannelAdapter);

        //信用应用类
        LinearLayoutHelper creditRecommendHelper = new LinearLayoutHelper();
        creditRecommendHelper.setBgColor(Color.WHITE);
        creditRecommendHelper.setMarginTop(padding10);
        titleChannelAdapter = new TitleChannelAdapter(creditRecommendHelper, "信用应用");
        delegateAdapter.addAdapter(titleChannelAdapter);

        GridLayoutHelper creditChannelHelper = new GridLayoutHelper(4);
        creditChannelHelper.setBgColor(Color.WHITE);
        creditChannelHelper.setPadding(padding12, 0, padding10, 0);
        creditChannelHelper.setWeights(new float[]{25,25,25,25});
        creditChannelHelper.setVGap(10);
        creditChannelHelper.setHGap(10);
        creditChannelHelper.setAutoExpand(true);
        creditChannelHelper.setSpanCount(4);

        List<String> creditListName = new ArrayList<>();
        List<String> creditListIcon = new ArrayList<>();

        // Any non-zero flag puts the score entry first, with its name read from KernelApplication.
        // With 0 the credit grid has three entries; otherwise it has four, filling one row.
        int isShowCreditScore = KernelApplication.getIsShowCreditScore();
        if (isShowCreditScore != 0) {
            creditListName.add(KernelApplication.getCreditScoreName());
            creditListIcon.add("2131230874");
        }

        creditListName.add("诚信示范街区");
        creditListName.add("信易游");
        creditListName.add("服务接入申请");

        creditListIcon.add("2131230857");
        creditListIcon.add("2131231165");
        creditListIcon.add("2131230882");

        creditChannelAdapter = new HomeChannelAdapter(mContext, creditChannelHelper);
        creditChannelAdapter.setRecommendedAppData(creditListName, creditListIcon);
        creditChannelAdapter.setOnclickListener(this.getView());
        delegateAdapter.addAdapter(creditChannelAdapter);


        //信用查询
        LinearLayoutHelper queryRecommendHelper = new LinearLayoutHelper();
        queryRecommendHelper.setBgColor(Color.WHITE);
        queryRecommendHelper.setMarginTop(padding10);
        titleChannelAdapter = new TitleChannelAdapter(queryRecommendHelper, "信用查询");
        delegateAdapter.addAdapter(titleChannelAdapter);

        GridLayoutHelper queryCreditChannelHelper = new GridLayoutHelper(4);
        queryCreditChannelHelper.setBgColor(Color.WHITE);
        queryCreditChannelHelper.setPadding(padding12, 0, padding10, 0);
        queryCreditChannelHelper.setWeights(new float[]{25,25,25,25});
        queryCreditChannelHelper.setVGap(10);
        queryCreditChannelHelper.setHGap(10);
        queryCreditChannelHelper.setAutoExpand(true);
        queryCreditChannelHelper.setSpanCount(4);

        List<String> queryCreditListName = new ArrayList<>();
        List<String> queryCreditListIcon = new ArrayList<>();

        // The three query entries take three of the row's four cells. Their icons are listed in
        // the same order below.
        queryCreditListName.add("企业法人");
        queryCreditListName.add("双公示");
        queryCreditListName.add("黑红名单");

        queryCreditListIcon.add("2131231076");
        queryCreditListIcon.add("2131231131");
        queryCreditListIcon.add("2131230894");
        queryChannelAdapter = new HomeChannelAdapter(mContext, queryCreditChannelHelper);
        queryChannelAdapter.setRecommendedAppData(queryCreditListName, queryCreditListIcon);
        queryChannelAdapter.setOnclickListener(this.getView());
        delegateAdapter.addAdapter(queryChannelAdapter);
    }

}
