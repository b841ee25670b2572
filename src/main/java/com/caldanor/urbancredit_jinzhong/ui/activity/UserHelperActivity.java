/*
 * Lists help topics by title and opens the chosen topic's url in WebUrlActivity. initAction
 * requests the list, and getUserHelpSuccess replaces the helps field and rebuilds the adapter from
 * it. The click listener reads from that same field, so list positions and helps indexes stay
 * aligned.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.WebUrlActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.ListBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UserHelpBean;
import com.caldanor.urbancredit_jinzhong.presenter.UserHelperPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用帮助：帮助条目的标题列表，点一条打开它的页面。
 */
public class UserHelperActivity extends BaseRxDisposableActivity<UserHelperActivity, UserHelperPresenter> {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.lv_help)
    ListView lvHelp;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * This is the list the clicks read from. Each successful reply replaces it rather than
     * appending to it.
     */
    private List<UserHelpBean> helps = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_user_helper;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleView.setTitleText("使用帮助");
        lvHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, WebUrlActivity.class);
                // Both extras come from the helps entry at the tapped position, which matches the
                // row because the titles were built in helps order.
                intent.putExtra("url", helps.get(position).url);
                intent.putExtra("title", helps.get(position).title);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initAction() {
        mPresenter.getUserHelp();
    }

    @Override
    protected UserHelperPresenter createPresenter() {
        return new UserHelperPresenter();
    }

    public void getUserHelpSuccess(BaseBean<ListBean<UserHelpBean>> baseBean) {
        if (!baseBean.isSuccess()) {
            AlertUtils.showMessage(baseBean.getMsg());
            return;
        }
        // A missing data object or a missing list becomes an empty list, so the loop and the
        // isEmpty check below never see null.
        helps = baseBean.getData() == null || baseBean.getData().list == null ? new ArrayList<UserHelpBean>() : baseBean.getData().list;
        List<String> titles = new ArrayList<>();
        for (UserHelpBean bean : helps) {
            titles.add(bean.title);
        }
        lvHelp.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, titles));
        // Example: a reply with 0 items shows tvEmpty; a reply with 3 items shows three titles and
        // hides tvEmpty.
        tvEmpty.setVisibility(helps.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void getUserHelperFailed(Throwable e) {
        // On failure only the empty label is shown. A list that was already loaded stays in place.
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
