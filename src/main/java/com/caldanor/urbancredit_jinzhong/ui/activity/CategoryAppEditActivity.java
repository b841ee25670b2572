/*
 * Lets the user choose which apps to keep by ticking one checkbox per app, then saves the ticked
 * set. initAction loads the full list through the presenter; onAppDataSuccess stores it in apps
 * and refreshes the inline adapter. Ticking a box only changes that app's authType in memory
 * through updateAppState, so nothing reaches the server until save. Save joins the ids of all apps
 * whose authType is "1" and submits them with the current city id. onEditSuccess then confirms and
 * closes the screen.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.CategoryAppEditContract;
import com.caldanor.urbancredit_jinzhong.model.bean.AppCategoryDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.requestbean.AppEditRequestBean;
import com.caldanor.urbancredit_jinzhong.presenter.CategoryAppEditPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑我的应用: 勾选要保留的应用 (service/getMyServiceAll), 点 "保存" 提交 (service/upService)。
 */
public class CategoryAppEditActivity extends BaseRxDisposableActivity<CategoryAppEditActivity, CategoryAppEditPresenter>
        implements CategoryAppEditContract.ICategoryAppEdit {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared by the adapter and the save button; authType "1" means ticked. The whole list is
     * replaced on each load.
     */
    private List<AppCategoryDataBean.ListBean> apps = new ArrayList<>();
    /**
     * The adapter reads the apps field directly, so it must be told with notifyDataSetChanged
     * whenever that field is replaced.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain CheckBoxes built in code with 12 dp of padding on each side, so no
            // row layout file is involved.
            CheckBox checkBox = new CheckBox(parent.getContext());
            int padding = PhoneUtil.dip2px(parent.getContext(), 12);
            checkBox.setPadding(padding, padding, padding, padding);
            checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(checkBox) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final AppCategoryDataBean.ListBean app = apps.get(position);
            CheckBox checkBox = (CheckBox) holder.itemView;
            // Clearing the listener before rebinding keeps a recycled row from holding the
            // previous app's listener while its text and state change.
            checkBox.setOnClickListener(null);
            checkBox.setText(app.getName());
            // Any authType other than "1", null included, shows as unticked.
            checkBox.setChecked("1".equals(app.getAuthType()));
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the box after the click has toggled it, so ticking stores "1" and
                    // unticking stores "0" for the id captured at this binding.
                    updateAppState(((CheckBox) v).isChecked() ? "1" : "0", app.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_category_app_edit;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        textViewTitle.setText("编辑我的应用");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder ids = new StringBuilder();
                for (AppCategoryDataBean.ListBean app : apps) {
                    // Example: apps with ids a, b, c and authType "1", "0", "1" give "a,c". With
                    // none ticked, an empty string is sent.
                    if ("1".equals(app.getAuthType())) {
                        // A comma goes only between ids, never before the first.
                        if (ids.length() > 0) {
                            ids.append(",");
                        }
                        ids.append(app.getId());
                    }
                }
                // city_id comes from the user info held by KernelApplication, which
                // CityChoiceActivity changes when a city is picked.
                mPresenter.submitEditInfo(new AppEditRequestBean(KernelApplication.getmUserInfo().city_id, ids.toString()));
            }
        });
        // The load starts after the listeners are set. Saving before it returns submits an empty
        // id list, because apps is still empty.
        mPresenter.getAllAppList();
    }

    @Override
    protected CategoryAppEditPresenter createPresenter() {
        return new CategoryAppEditPresenter();
    }

    @Override
    public void onAppDataSuccess(AppCategoryDataBean data) {
        // A null list becomes an empty one, so the adapter and the save loop never see null.
        apps = data.getList() == null ? new ArrayList<AppCategoryDataBean.ListBean>() : data.getList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateAppState(String authType, String appId) {
        // Checks every app instead of stopping at the first match, so all apps sharing the id are
        // updated. An app whose getId returns null would throw here.
        for (AppCategoryDataBean.ListBean app : apps) {
            if (app.getId().equals(appId)) {
                app.setAuthType(authType);
            }
        }
    }

    @Override
    public void onEditSuccess(BaseBean data) {
        AlertUtils.showMessage("保存成功");
        finish();
    }
}
