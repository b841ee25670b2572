/*
 * Queries the presenter as soon as the page starts and shows the returned data as plain text in
 * tvResult, using the activity_third layout. An unsuccessful response shows the server message,
 * and a failed request shows a fixed failure message. In both cases the text is left unchanged.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.FourContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.presenter.FourPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

/**
 * 舆情图表：打开即查询，结果 (data) 以文本显示。
 */
public class FourActivity extends BaseRxDisposableActivity<FourActivity, FourPresenter> implements FourContract.IFour {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected int initContentView() {
        return R.layout.activity_third;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleView.setTitleText("舆情图表");
    }

    @Override
    protected void initAction() {
        mPresenter.getData();
    }

    @Override
    protected FourPresenter createPresenter() {
        return new FourPresenter();
    }

    @Override
    public void getDataSuccess(BaseBean response) {
        if (!response.isSuccess()) {
            AlertUtils.showMessage(response.getMsg());
            return;
        }
        // String.valueOf prints "null" when the data is null and otherwise uses the object's
        // toString.
        tvResult.setText(String.valueOf(response.getData()));
    }

    @Override
    public void getDataFailed(Throwable t) {
        AlertUtils.showMessage("获取失败");
    }
}
