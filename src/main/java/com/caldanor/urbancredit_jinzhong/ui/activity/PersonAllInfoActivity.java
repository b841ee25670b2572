/*
 * Shows how many personal-info items the user has completed, as "count/total", using data fetched
 * through PersonAllInfoPresenter.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.PersonInfoStatusBean;
import com.caldanor.urbancredit_jinzhong.presenter.PersonAllInfoPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

/**
 * 个人信息完善情况
 */
public class PersonAllInfoActivity extends BaseRxDisposableActivity<PersonAllInfoActivity, PersonAllInfoPresenter> {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.tv_info_count)
    TextView tvInfoCount;

    @Override
    protected int initContentView() {
        return R.layout.activity_person_all_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleView.setTitleText("个人信息");
    }

    @Override
    protected void initAction() {
        // This is the only request the screen makes, and its answer arrives in
        // getPersonInfoStatusSuccess.
        mPresenter.getPersonInfoStatus();
    }

    @Override
    protected PersonAllInfoPresenter createPresenter() {
        return new PersonAllInfoPresenter();
    }

    public void getPersonInfoStatusSuccess(BaseBean<PersonInfoStatusBean> baseBean) {
        if (baseBean.isSuccess()) {
            PersonInfoStatusBean status = baseBean.getData();
            // With count 3 and total 8 the text reads "已完善 3/8 项个人信息".
            tvInfoCount.setText("已完善 " + status.count + "/" + status.total + " 项个人信息");
        } else {
            // A rejected request leaves the count text unchanged and shows the server's message
            // instead.
            AlertUtils.showMessage(baseBean.getMsg());
        }
    }
}
