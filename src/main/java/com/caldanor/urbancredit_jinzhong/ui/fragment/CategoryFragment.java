/*
 * Shows app categories as a one-column list in which each group takes two rows: the group object
 * as a header, then a built row that holds only that group's app list. The full category list is
 * requested first. When it arrives, fillRows rebuilds the rows, and only then are the recently
 * used apps requested; when they arrive, they become a leading group. rows is the same list object
 * the adapter was given, so it is cleared and refilled in place rather than replaced.
 */
package com.caldanor.urbancredit_jinzhong.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.CategoryAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.city.bean.AppIsAuthBean;
import com.caldanor.urbancredit_jinzhong.city.bean.CategroBean;
import com.caldanor.urbancredit_jinzhong.contract.CategoryContract;
import com.caldanor.urbancredit_jinzhong.presenter.CategoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用分类: 最近使用的应用 (app/appsManage/queryRecentlyUsedApps) 在前, 其后各分类及其应用
 * (app/appsManage/queryAppsList)。每组一个标题行加一个应用行。
 */
public class CategoryFragment extends BaseRxDisposableFragment<CategoryFragment, CategoryPresenter>
        implements CategoryContract.ICategory {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CategoryAdapter categoryAdapter;
    /**
     * Shared by reference with the adapter since initView; assigning a new list to this field
     * would leave the adapter showing the old one.
     */
    private List<CategroBean.AppsListBeanX> rows = new ArrayList<>();
    private CategroBean.AppsListBeanX recentApps;
    private List<CategroBean.AppsListBeanX> categories = new ArrayList<>();

    public CategoryFragment() {
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_category_city;
    }

    @Override
    protected void initView() {
        // A staggered grid with a single span lays out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        categoryAdapter = new CategoryAdapter();
        categoryAdapter.setAppCategoryDataList(rows);
        recyclerView.setAdapter(categoryAdapter);
    }

    @Override
    protected void initAction() {
        mPresenter.getAllAppList();
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    private void fillRows() {
        rows.clear();
        List<CategroBean.AppsListBeanX> groups = new ArrayList<>();
        // The recent group is left out when it has no apps, so an empty recent list adds no
        // header.
        if (recentApps != null && recentApps.getAppsList() != null && !recentApps.getAppsList().isEmpty()) {
            groups.add(recentApps);
        }
        groups.addAll(categories);
        for (CategroBean.AppsListBeanX group : groups) {
            rows.add(group);
            // Example: two categories and no recent apps give four rows: header A, apps A, header
            // B, apps B. A null app list is replaced by an empty list, so an apps row never holds
            // null.
            CategroBean.AppsListBeanX appsRow = new CategroBean.AppsListBeanX();
            appsRow.setAppsList(group.getAppsList() == null ? new ArrayList<CategroBean.AppsListBean>() : group.getAppsList());
            rows.add(appsRow);
        }
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAppCategorySuccess(CategroBean response) {
        categories.clear();
        if (response != null && response.getAppsList() != null) {
            categories.addAll(response.getAppsList());
        }
        fillRows();
        // The recent-apps request is chained to the category reply; onAppCategoryFail is empty, so
        // after a failed category request the recent apps are never requested.
        mPresenter.getRecentlyUsedAppList();
    }

    @Override
    public void onAppCategoryFail() {
    }

    @Override
    public void onAppCategoryUserSuccess(CategroBean.AppsListBeanX appsListBean) {
        recentApps = appsListBean;
        fillRows();
    }

    @Override
    public void ononAppCategoryUserFail() {
    }

    @Override
    public void onAppAuthSuccess(AppIsAuthBean response) {
    }

    @Override
    public void onAppIsAuthSuccess(AppIsAuthBean response) {
    }
}
