/*
 * Shows a screen with two buttons that ask ThirdPresenter for weather or passenger-flow data, and
 * writes whatever the reply carries into one text view. Both buttons share the same success and
 * failure callbacks, so the text view holds the last reply that arrived, whichever button sent it.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.FindContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.presenter.ThirdPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

/**
 * 24 小时天气与客流预测：两个请求的结果 (data) 都以文本显示。
 */
public class ThirdActivity extends BaseRxDisposableActivity<ThirdActivity, ThirdPresenter> implements FindContract.IFind {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.ll_buttons)
    View llButtons;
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
        titleView.setTitleText("天气与客流");
        // The button row is made visible here, so the two request buttons show whatever visibility
        // the layout gives the row.
        llButtons.setVisibility(View.VISIBLE);
    }

    @Override
    protected ThirdPresenter createPresenter() {
        return new ThirdPresenter();
    }

    @OnClick({R.id.btn_weather, R.id.btn_thing})
    public void onViewClicked(View view) {
        // Only the two ids bound in the annotation reach this switch, so it needs no default
        // branch.
        switch (view.getId()) {
            case R.id.btn_weather:
                mPresenter.getWeather();
                break;
            case R.id.btn_thing:
                mPresenter.getThing();
                break;
        }
    }

    @Override
    public void getWeatherSuccess(BaseBean<String> bean) {
        // When the server marks a reply unsuccessful, its message is shown and the text from the
        // previous result stays in place.
        if (!bean.isSuccess()) {
            AlertUtils.showMessage(bean.getMsg());
            return;
        }
        // getThing hands a raw BaseBean whose data is not a String: read it as an Object.
        Object data = ((BaseBean) bean).getData();
        // String.valueOf turns a null data field into the text "null" instead of throwing.
        tvResult.setText(String.valueOf(data));
    }

    @Override
    public void getWeatherFailed(Throwable t) {
        // Shows a fixed message rather than the throwable's text, and leaves any earlier result in
        // the text view.
        AlertUtils.showMessage("获取失败");
    }
}
