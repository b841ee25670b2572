/*
 * Runs a keyword search for credit news and apps, then lays the results out as sections of a
 * vlayout list on the search result screen. initRecyclerView must be called first, because it
 * stores the context and creates the VirtualLayoutManager and DelegateAdapter that
 * initRecyclerData fills. getSearchData wraps the query fields as JSON inside the default request
 * params and passes the data of a successful reply to the activity's onSearchResult.
 * initRecyclerData then rebuilds every section from the SearchResultDataBean it is given and tells
 * the view whether to show the empty page.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.adapter.SearchResultAppAdapter;
import com.caldanor.urbancredit_jinzhong.adapter.SearchResultAppMoreAdapter;
import com.caldanor.urbancredit_jinzhong.adapter.SearchResultNewsAdapter;
import com.caldanor.urbancredit_jinzhong.adapter.SearchResultTabAdapter;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.SearchResultContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.SearchResultDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.SearchResultActivity;
import com.caldanor.urbancredit_jinzhong.utils.PhoneUtil;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import java.util.HashMap;

public class SearchResultPresenter extends BasePresenter<SearchResultActivity> implements SearchResultContract.ISearchResultPresenter {


    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;//所有的item被包在此支持类似于List的布局中
    private Context mContext;

    private SearchResultTabAdapter mAppTabAdapter;
    private SearchResultTabAdapter mNewsTabAdapter;

    private SearchResultAppAdapter mSearchResultAppAdapter;
    private SearchResultAppMoreAdapter mSearchResultAppMoreAdapter;

    private SearchResultNewsAdapter mSearchResultNewsAdapter;

    /**
     * Holds the bean most recently given to initRecyclerData; the app and news adapters are built
     * from its two lists.
     */
    private SearchResultDataBean searchResultDataBean;

    /**
     * Holds the keyword from the latest getSearchData call, which is later handed to
     * SearchResultAppMoreAdapter. It is still null if initRecyclerData runs before any search.
     */
    private String mKeyWorld;

    /********** 查询"信用新闻" ****************/
    @Override
    public void getSearchData(String keyWorld, String page){
        mKeyWorld = keyWorld;
        HashMap<String, String> mData = new HashMap<>();

        // city_id is read from the user info held by KernelApplication, so that info must be set
        // before a search is made.
        mData.put("city_id", KernelApplication.getmUserInfo().city_id);

        // type and is_hot are fixed values sent unchanged on every call; only name varies with the
        // keyword.
        mData.put("type", "1");
        mData.put("name", keyWorld);
        mData.put("is_hot", "2");

        // The filter fields are serialised into one JSON string and wrapped by RequestParamsUtil.
        // page is then put on the outer map, not inside the JSON, so paging sits beside the
        // wrapped filters.
        String data = JSON.toJSONString(mData);
        HashMap<String, String> mRequestData = RequestParamsUtil.getDefaultRequestBean(data);
        mRequestData.put("page", page);

        Api_Fraction.addNetWork(
                Api_Fraction
                        .getInstance()
                        .buildService(ApiService.class)
                        .getSearchCreditNews(mRequestData),
                new BaseObserver<BaseBean<SearchResultDataBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<SearchResultDataBean> mResultData) {


                        if (isViewAttached()) {

                            // A reply can arrive and still report failure. Only data with
                            // isSuccess() true reaches the view; anything else is dropped without
                            // a callback.
                            if (mResultData.isSuccess()) {
                                getView().onSearchResult(mResultData.getData());
                            }
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                    }
                });
    }



    @Override
    public void initRecyclerView(RecyclerView mRecyclerView, Context mContext) {
        this.mContext = mContext;

        // A fresh pool is made on each setup, and view type 1 keeps at most one recycled view in
        // it.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(1, 1);

        layoutManager = new VirtualLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    public VirtualLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void initRecyclerData(SearchResultDataBean mSearchResultDataBean) {
        // Clearing first makes a repeated search replace the old sections instead of appending to
        // them. The notify keeps the RecyclerView in step with the now empty adapter before new
        // sections are added.
        delegateAdapter.clear();
        delegateAdapter.notifyDataSetChanged();

        searchResultDataBean = mSearchResultDataBean;

        int padding10 = PhoneUtil.dip2px(mContext, 10);

        // Sections appear in the order they are added: apps, then the more-apps row, then the news
        // heading and the news list. applicationList and list must be non-null; an empty list
        // simply skips its section.
        if (mSearchResultDataBean.applicationList.size() > 0) {
            LinearLayoutHelper mAppItemHelp = new LinearLayoutHelper();
            mAppItemHelp.setBgColor(Color.WHITE);
            mAppItemHelp.setPadding(padding10, 0, padding10, 0);
            mAppItemHelp.setItemCount(1);
            mSearchResultAppAdapter = new SearchResultAppAdapter(searchResultDataBean.applicationList, mContext, mAppItemHelp);
            delegateAdapter.addAdapter(mSearchResultAppAdapter);

            // The more-apps row is added only when the app adapter reports at least 4 items, so a
            // result with 3 apps has no such row.
            if (mSearchResultAppAdapter.getItemCount() >= 4) {
                LinearLayoutHelper mMoreAppHelp = new LinearLayoutHelper();
                mMoreAppHelp.setBgColor(Color.WHITE);
                mMoreAppHelp.setPadding(padding10, 0, 0, 0);
                mMoreAppHelp.setItemCount(1);
                mSearchResultAppMoreAdapter = new SearchResultAppMoreAdapter(mContext, mMoreAppHelp, mKeyWorld);

                delegateAdapter.addAdapter(mSearchResultAppMoreAdapter);
            }
        }

        if (searchResultDataBean.list.size() > 0) {
            LinearLayoutHelper mNewsTabHelp = new LinearLayoutHelper();
            mNewsTabHelp.setBgColor(Color.WHITE);
            mNewsTabHelp.setItemCount(1);
            mNewsTabHelp.setMarginTop(padding10);
            mNewsTabHelp.setPaddingRight(padding10);
            mNewsTabHelp.setPaddingLeft(padding10);

            // The news heading row is added only when there are news items, so it never appears
            // above an empty list.
            mNewsTabAdapter = new SearchResultTabAdapter(mContext, mNewsTabHelp, "相关文章");
            delegateAdapter.addAdapter(mNewsTabAdapter);

            LinearLayoutHelper mNewsHelp = new LinearLayoutHelper();
            mNewsHelp.setBgColor(Color.WHITE);
            mNewsHelp.setItemCount(1);
            mSearchResultNewsAdapter = new SearchResultNewsAdapter(searchResultDataBean.list, mContext, mNewsHelp);
            delegateAdapter.addAdapter(mSearchResultNewsAdapter);


        }
        // A single notify after all the adds refreshes the list once with the new sections.
        delegateAdapter.notifyDataSetChanged();

        boolean isShowEmpty = false;

        // The empty page is shown only when both lists are empty. For example, 0 apps with 2 news
        // items still shows the news section.
        if (mSearchResultDataBean.applicationList.size() == 0 && searchResultDataBean.list.size() == 0) {
            isShowEmpty = true;
        }

        // The flag is sent on every rebuild, so the view gets false as soon as any section exists.
        getView().onEmptyPage(isShowEmpty);

    }

    /**
     * Returns null until a result with news has been shown. Because the field is only set inside
     * the news branch, a later result without news still leaves the adapter from an earlier search
     * here.
     */
    public SearchResultNewsAdapter getmSearchResultNewsAdapter() {
        return mSearchResultNewsAdapter;
    }
}
