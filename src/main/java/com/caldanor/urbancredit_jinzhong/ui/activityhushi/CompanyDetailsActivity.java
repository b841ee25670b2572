/*
 * Shows a company's credit details as a row of category tabs above a list of data items. initView
 * reads the intent extras, hooks the list up to DetailInfoAdapter and asks the presenter for the
 * categories. onCompanyDetailsSuccess stores the categories in list and then requests the item
 * groups for xybsm. onDetailInfoSuccess stores those groups in itemList, and setTablayout then
 * builds the tabs, so tabs appear only after both responses have arrived, in that order. For the
 * tab being shown, dataItemList (the list given to the adapter) is cleared and refilled with every
 * group whose type equals that tab's typeFlag.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.widget.CustomTitleBar;
import com.caldanor.urbancredit_jinzhong.adapter.DetailInfoAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.CompanyDetailsContract;
import com.caldanor.urbancredit_jinzhong.model.bean.CompanyDetailsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DataQueryControllerBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DataQueryControllerItemBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DetailInfoBean;
import com.caldanor.urbancredit_jinzhong.model.bean.ServiceLegalPersonBean;
import com.caldanor.urbancredit_jinzhong.presenter.CompanyDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情
 */
public class CompanyDetailsActivity extends BaseRxDisposableActivity<CompanyDetailsActivity, CompanyDetailsPresenter> implements CompanyDetailsContract.ICompanyDetailsList, CustomTitleBar.TitleOnClickListener {

    /**
     * Credit identifier read from the intent and passed to the second presenter request.
     */
    private String xybsm;
    private CustomTitleBar title;
    private TabLayout table,table_item;
    private XRecyclerView recyView;
    private DetailInfoAdapter detailInfoAdapter;
    private LinearLayout null_layout;
    /**
     * Categories from the first response; tab index i corresponds to list.get(i).
     */
    private List<CompanyDetailsBean> list;
    /**
     * Item groups from the second response, each matched to a category through its type.
     */
    private List<DataQueryControllerBean> itemList;
    /**
     * Rows currently shown; it is handed to the adapter once and afterwards only changed in place,
     * followed by notifyDataSetChanged.
     */
    private List<DataQueryControllerItemBean> dataItemList;
    private List<DetailInfoBean.IndexSetListBean.DataItemListBean.IndexItemListBean> listBeanList;
    private ServiceLegalPersonBean.RowsBean listBean;
    private String titleName;
    private LinearLayout table_item_layout;

    @Override
    protected void initData() {

        // These lookups assign the view fields that initView uses, so this must run before
        // initView.
        title = findViewById(R.id.company_title);
        table = findViewById(R.id.company_table);
        table_item = findViewById(R.id.company_table_item);
        table_item_layout = findViewById(R.id.table_item_layout);
        recyView = findViewById(R.id.company_recyview);
        null_layout = findViewById(R.id.null_layout);

    }

    @Override
    protected int initContentView() {
        //主视图
        return R.layout.activity_company_details;
    }


    @Override
    protected void initView() {
        listBean = (ServiceLegalPersonBean.RowsBean) getIntent().getSerializableExtra("listBean");
        titleName = getIntent().getStringExtra("title");
        xybsm = getIntent().getStringExtra("xybsm");

        list = new ArrayList<>();
        itemList = new ArrayList<>();
        dataItemList = new ArrayList<>();
        listBeanList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so the rows change only through the tab
        // handling.
        recyView.setLoadingMoreEnabled(false);
        recyView.setPullRefreshEnabled(false);
        detailInfoAdapter = new DetailInfoAdapter(mContext,dataItemList);
        recyView.setAdapter(detailInfoAdapter);

        title.setTitle_text(titleName);

        // Starts the chain: the success callback for this request triggers the second request.
        mPresenter.getCompanyDetailsBean();

    }

    @Override
    protected void initAction() {

        title.setOnTitleClickListener(this);

    }

    @Override
    protected CompanyDetailsPresenter createPresenter() {
        return new CompanyDetailsPresenter();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCompanyDetailsSuccess(final List<CompanyDetailsBean> data) {

        // Clearing list and the tabs first makes a repeated response replace the earlier tabs
        // instead of adding to them; a null response leaves zero categories.
        list.clear();
        table.removeAllTabs();
        if (data != null){
            list.addAll(data);
        }
        ArrayList<String> typeFlagList = new ArrayList<>();
        for(int i = 0; data != null && i < data.size();i++){
            typeFlagList.add(data.get(i).getTypeFlag());

        }

        // Item groups are requested only after the categories are stored, because setTablayout
        // needs both.
        mPresenter.getDetailInfoBean(xybsm);


    }

    @Override
    public void onDetailInfoSuccess(final ArrayList<DataQueryControllerBean> value) {
        // Old groups and sub-tabs are dropped so the new response replaces them; value must not be
        // null, since size() is called on it.
        itemList.clear();
        table_item.removeAllTabs();
        if (value.size() > 1){
            table_item_layout.setVisibility(View.VISIBLE);
        }else {
            table_item_layout.setVisibility(View.GONE);
        }
        itemList.addAll(value);

        // Passes the stored categories, so onCompanyDetailsSuccess must have run first for any
        // tabs to appear.
        setTablayout(list);

    }
    /**
     * Adds one tab per category, shows the first category's items at once, then installs a
     * listener that refills the rows for whichever tab gets selected.
     */
    private void setTablayout(final List<CompanyDetailsBean> data) {

        for(int i = 0; i < data.size();i++){
            // Tabs are added in the same order as data, so getTabAt(i) and later tab.getPosition()
            // index straight into data.
            table.addTab(table.newTab());
            table.getTabAt(i).setText(data.get(i).getTypeText());
        }

        table.post(new Runnable() {
            @Override
            public void run() {

            }
        });

        recyView.setVisibility(View.VISIBLE);
        null_layout.setVisibility(View.GONE);
        table_item_layout.setVisibility(View.GONE);

        // With no categories the row list stays empty. Example: categories A and B with groups of
        // types A, B, A show the items of both A groups, first group first.
        dataItemList.clear();
        for(int i = 0; i < itemList.size(); i++){
            if(!data.isEmpty() && data.get(0).getTypeFlag().equals(itemList.get(i).getType())){
                dataItemList.addAll(itemList.get(i).getItemList());
            }
        }

        detailInfoAdapter.notifyDataSetChanged();

        // data is the same list object as the field list, so the position lookup below always
        // reads the current categories.
        table.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                recyView.setVisibility(View.VISIBLE);
                null_layout.setVisibility(View.GONE);
                table_item_layout.setVisibility(View.GONE);

                dataItemList.clear();
                for(int i = 0; i < itemList.size(); i++){
                    // Same matching as for the first tab, using the selected tab's category.
                    if(data.get(tab.getPosition()).getTypeFlag().equals(itemList.get(i).getType())){
                        dataItemList.addAll(itemList.get(i).getItemList());
                    }
                }

                detailInfoAdapter.notifyDataSetChanged();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("Tab", "------------onTabUnselected");

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("Tab", "------------onTabReselected");

            }
        });

    }

}
