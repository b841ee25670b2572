package com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.CategoryCityPresenter;
import com.caldanor.urbancredit_jinzhong.adapter.CategoryAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.city.bean.AppIsAuthBean;
import com.caldanor.urbancredit_jinzhong.city.bean.CategroBean;
import com.caldanor.urbancredit_jinzhong.contract.CategoryContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Category tab: every service category as a title row followed by a row with the category's apps
 * (in listOrder order). A tap on an app opens its screen (CategoryAppItemViewHolder).
 */
public class CategoryCityFragment extends BaseRxDisposableFragment<CategoryCityFragment, CategoryCityPresenter> implements CategoryContract.ICategory {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CategoryAdapter categoryAdapter;
    private List<CategroBean.AppsListBeanX> rows = new ArrayList<>();
    /**
     * A category id asked for by updataAddress before the list was built; -1 for none.
     */
    private int pendingAddress = -1;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_category_city;
    }

    @Override
    protected void initView() {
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
    protected CategoryCityPresenter createPresenter() {
        return new CategoryCityPresenter();
    }

    /**
     * Scrolls to the category with the given id; -1 (or an unknown id) scrolls to the top.
     */
    public void updataAddress(int address) {
        if (recyclerView == null || rows.isEmpty()) {
            pendingAddress = address;
            return;
        }
        int position = 0;
        for (int i = 0; i < rows.size(); i++) {
            CategroBean.AppsListBeanX row = rows.get(i);
            if (row.getName() != null && !row.getName().isEmpty() && row.getId() == address) {
                position = i;
                break;
            }
        }
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void onAppCategorySuccess(CategroBean response) {
        rows.clear();
        if (response != null && response.getAppsList() != null) {
            for (CategroBean.AppsListBeanX category : response.getAppsList()) {
                // The title row: a row with a name is shown as a category title.
                rows.add(category);
                // The apps row: no name, the category's apps in listOrder order.
                List<CategroBean.AppsListBean> apps = new ArrayList<>();
                if (category.getAppsList() != null) {
                    apps.addAll(category.getAppsList());
                }
                Collections.sort(apps, new Comparator<CategroBean.AppsListBean>() {
                    @Override
                    public int compare(CategroBean.AppsListBean o1, CategroBean.AppsListBean o2) {
                        return o1.getListOrder() - o2.getListOrder();
                    }
                });
                CategroBean.AppsListBeanX appsRow = new CategroBean.AppsListBeanX();
                appsRow.setAppsList(apps);
                rows.add(appsRow);
            }
        }
        categoryAdapter.notifyDataSetChanged();
        if (pendingAddress != -1) {
            int address = pendingAddress;
            pendingAddress = -1;
            updataAddress(address);
        }
    }

    @Override
    public void onAppCategoryFail() {
    }

    @Override
    public void onAppCategoryUserSuccess(CategroBean.AppsListBeanX appsListBean) {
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
