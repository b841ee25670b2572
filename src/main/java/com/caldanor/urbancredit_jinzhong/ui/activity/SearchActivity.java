/*
 * Searches apps by name and opens the chosen one, first asking the server whether the user has
 * authorized it. A tap goes to openApp. A signed-out user is sent to LoginActivity; otherwise the
 * app is stored in pendingApp and SearchPresenter is asked for its status. onAppIsAuthSuccess
 * either starts the app or shows a dialog whose positive button requests authorization, and
 * onAppAuthSuccess starts the app if that request succeeded. startApp clears pendingApp, so the
 * null checks ignore replies that arrive after that.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LoginActivity;
import com.caldanor.urbancredit_jinzhong.adapter.SearchAppAdapter;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.CategoryAppItemViewHolder;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.SearchContract;
import com.caldanor.urbancredit_jinzhong.city.bean.AppIsAuthBean;
import com.caldanor.urbancredit_jinzhong.city.bean.SelectAppBean;
import com.caldanor.urbancredit_jinzhong.presenter.SearchPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.RecyclerViewItemClick;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

/**
 * 搜索应用: 按名称搜索应用；打开应用前先查询是否已授权，未授权时请用户授权。
 */
public class SearchActivity extends BaseRxDisposableActivity<SearchActivity, SearchPresenter> implements SearchContract.ISearch {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.text_empty)
    TextView textEmpty;

    private SearchAppAdapter searchAppAdapter;
    /**
     * 正在打开的应用，授权结果回来后据此打开。
     */
    private SelectAppBean.DataBean pendingApp;

    @Override
    protected int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        searchAppAdapter = new SearchAppAdapter();
        searchAppAdapter.setItemClick(new RecyclerViewItemClick<SelectAppBean.DataBean>() {
            @Override
            public void onItemClick(int position, SelectAppBean.DataBean item) {
                openApp(item);
            }
        });
    }

    @Override
    protected void initView() {
        textViewTitle.setText("搜索");
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setAdapter(searchAppAdapter);
    }

    @Override
    protected void initAction() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Makes the keyboard's search action run the same search as the button; other
                // editor actions are not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @OnClick({R.id.imageViewBack, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_search:
                search();
                break;
        }
    }

    private void search() {
        String keyword = etSearch.getText().toString().trim();
        // The text is trimmed, so a box holding only spaces counts as empty and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            AlertUtils.showMessage("请输入搜索内容");
            return;
        }
        hideSoftKeyboard();
        mPresenter.getSelectAppData(keyword);
    }

    @Override
    public void onSelectAppSuccess(SelectAppBean bean) {
        // A missing body or any code other than 0 clears earlier results and shows the empty text.
        if (bean == null || bean.getCode() != 0) {
            searchAppAdapter.setList(null);
            textEmpty.setVisibility(View.VISIBLE);
            return;
        }
        searchAppAdapter.setList(bean.getData());
        // A successful but empty result also shows the empty text.
        textEmpty.setVisibility(searchAppAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void openApp(SelectAppBean.DataBean app) {
        if (StringUtils.isEmpty(KernelApplication.getUserToken())) {
            goActivity(null, LoginActivity.class);
            return;
        }
        // A second tap before the answer replaces the app stored here, so the callback opens the
        // most recent one.
        pendingApp = app;
        mPresenter.getAppIsAuth(app.getId());
    }

    @Override
    public void onAppIsAuthSuccess(AppIsAuthBean bean) {
        if (pendingApp == null) {
            return;
        }
        // Only an isAuth of 1 in a code-0 reply counts as authorized. Every other reply, including
        // null, falls through to the dialog.
        if (bean != null && bean.getCode() == 0 && bean.getData() != null && bean.getData().getIsAuth() == 1) {
            startApp(pendingApp);
            return;
        }
        // Copied to a final local so the dialog's listener keeps this app even if pendingApp
        // changes before the user answers.
        final SelectAppBean.DataBean app = pendingApp;
        new AlertDialog.Builder(mContext)
                .setTitle("应用授权")
                .setMessage("“" + app.getName() + "”需要使用您的账号信息，是否授权？")
                .setNegativeButton("取消", null)
                .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reply to this request arrives in onAppAuthSuccess.
                        mPresenter.getAppAuth(app.getId(), 1);
                    }
                })
                .show();
    }

    @Override
    public void onAppAuthSuccess(AppIsAuthBean bean) {
        if (pendingApp == null) {
            return;
        }
        if (bean != null && bean.getCode() == 0) {
            startApp(pendingApp);
        } else {
            // Shows the server's message when there is one, otherwise a generic failure text.
            AlertUtils.showMessage(bean == null || TextUtils.isEmpty(bean.getMsg()) ? "授权失败" : bean.getMsg());
        }
    }

    private void startApp(SelectAppBean.DataBean app) {
        // Cleared before navigating so later replies for this app do nothing.
        pendingApp = null;
        String url = app.getUrl();
        // Web addresses open in AppWebViewActivity with the app name as the title. Anything else,
        // including null, is passed to CategoryAppItemViewHolder.openApp, and if that returns
        // false a not-available message is shown.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", app.getName());
            goActivity(bundle, AppWebViewActivity.class);
        } else if (!CategoryAppItemViewHolder.openApp(mContext, url)) {
            AlertUtils.showMessage("功能暂未开通");
        }
    }
}
