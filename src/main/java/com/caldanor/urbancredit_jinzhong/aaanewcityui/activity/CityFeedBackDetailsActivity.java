/*
 * Shows one feedback record, passed in as the serializable "content" extra, as five key/value rows
 * in a RecyclerView, with the page title taken from the "title" extra. The rows are built in
 * initView directly from the intent, not fetched, and the back icon finishes the screen.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.CityFeedBackListBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.GerenRedAndBlackDetailsContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.CityFeedBackDetailsPresenter;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.HomeItemDetailsAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.DetailsBean;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;

public class CityFeedBackDetailsActivity extends BaseRxDisposableActivity<CityFeedBackDetailsActivity, CityFeedBackDetailsPresenter> implements GerenRedAndBlackDetailsContract.IHomeItem, View.OnClickListener {
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit_fu)
    LinearLayout btn_submit_fu;
    @BindView(R.id.btn_submit)
    TextView btn_submit;

    private HomeItemDetailsAdapter homeItemAdapter;


    @Override
    protected int initContentView() {
        return R.layout.activity_redandblack_details;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        homeItemAdapter = new HomeItemDetailsAdapter(mContext);
        mRecyclerView.setAdapter(homeItemAdapter);
        // onFeedBackSuccess dereferences this record, so callers must always put the "content"
        // extra.
        CityFeedBackListBean.RowsBean content = (CityFeedBackListBean.RowsBean) getIntent().getSerializableExtra("content");
        onFeedBackSuccess(content);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected CityFeedBackDetailsPresenter createPresenter() {
        return new CityFeedBackDetailsPresenter();
    }

    /**
     * Fills five fixed rows in this order: department, review state, opinion text, reply and
     * submit time. An empty field leaves that row's value at its DetailsBean default, except the
     * reply row, which shows a placeholder. State "1", "2" and "3" map to unreviewed, approved and
     * rejected, and any other code leaves the value unset; for example, "2" shows "审核通过".
     */
    public void onFeedBackSuccess(CityFeedBackListBean.RowsBean homeDataBean) {
        ArrayList<DetailsBean> list = new ArrayList<>();
        // The rows are created first so each one can be filled by its fixed index 0 to 4.
        for (int i = 0; i < 5; i++) {
            list.add(new DetailsBean());
        }
        list.get(0).key = "受理部门";
        if (!StringUtils.isEmpty(homeDataBean.getSubject())) {
            list.get(0).vlaue = homeDataBean.getSubject();
        }
        list.get(1).key = "审核状态";
        if (!StringUtils.isEmpty(homeDataBean.getState())) {
            if ("1".equals(homeDataBean.getState())){
                list.get(1).vlaue = "未审核";
            }else   if ("2".equals(homeDataBean.getState())){
                list.get(1).vlaue = "审核通过";
            }else   if ("3".equals(homeDataBean.getState())){
                list.get(1).vlaue = "审核不通过";
            }
        }
        list.get(2).key = "意见内容";
        if (!StringUtils.isEmpty(homeDataBean.getContent())) {
            list.get(2).vlaue = homeDataBean.getContent();
        }
        list.get(3).key = "反馈内容";
        if (!StringUtils.isEmpty(homeDataBean.getCheckContent())) {
            list.get(3).vlaue = homeDataBean.getCheckContent();
        } else {
            list.get(3).vlaue = "暂无反馈内容";
        }
        list.get(4).key = "提交时间";
        if (!StringUtils.isEmpty(homeDataBean.getCreateTimeText())) {
            list.get(4).vlaue = homeDataBean.getCreateTimeText();
        }
        homeItemAdapter.setList(list);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
        }
    }

}
