/*
 * Shows two three-column grids of choices, one for consumption type and one for consumption
 * amount, and saves both selections in one submit. initAction asks the presenter for both lists.
 * getCustomIdsSuccess pre-ticks each list from its own comma-separated id string through check and
 * fills the matching adapter. Submit sends the checked items of both adapters together.
 * setCustomIdsSuccess shows the returned message and, on success, returns RESULT_OK and closes.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.adapter.ChooseHobbyAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.ConsumeContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.CustomIdsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DictionaryBean;
import com.caldanor.urbancredit_jinzhong.presenter.ConsumePresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 消费信息：消费类型 (多选) 与消费金额 (单选)
 */
public class ConsumeActivity extends BaseRxDisposableActivity<ConsumeActivity, ConsumePresenter> implements ConsumeContract.IConsume {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.rv_consume_type)
    RecyclerView rvConsumeType;
    @BindView(R.id.rv_consume)
    RecyclerView rvConsume;

    /**
     * The type grid uses the adapter's default mode, as the hobby page does.
     */
    private ChooseHobbyAdapter typeAdapter;
    /**
     * The amount grid is built with SINGLE_CHOOSE, unlike the type grid.
     */
    private ChooseHobbyAdapter consumeAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_consume;
    }

    @Override
    protected void initData() {
        typeAdapter = new ChooseHobbyAdapter(mContext);
        consumeAdapter = new ChooseHobbyAdapter(mContext, ChooseHobbyAdapter.SINGLE_CHOOSE);
    }

    @Override
    protected void initView() {
        titleView.setTitleText("消费信息");
        rvConsumeType.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvConsumeType.setAdapter(typeAdapter);
        rvConsume.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvConsume.setAdapter(consumeAdapter);
    }

    @Override
    protected void initAction() {
        mPresenter.getCustomids();
    }

    @Override
    protected ConsumePresenter createPresenter() {
        return new ConsumePresenter();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        mPresenter.submitConsume(typeAdapter.getChecked(), consumeAdapter.getChecked());
    }

    /**
     * Sets isChecked on every item, so marks not listed in ids are cleared. Example: "3,7" ticks
     * items 3 and 7 only. Matching is exact, so "3, 7" would miss item 7 because of the space.
     */
    private static void check(List<DictionaryBean> list, String ids) {
        List<String> checked = Arrays.asList(StringUtils.checkEmpty(ids).split(","));
        for (DictionaryBean bean : list) {
            bean.isChecked = checked.contains(bean.id);
        }
    }

    @Override
    public void getCustomIdsSuccess(BaseBean<CustomIdsBean> bean) {
        // On failure neither grid changes.
        if (bean.isSuccess()) {
            CustomIdsBean data = bean.getData();
            // Each list is handled on its own, so a null type list still lets the amount list
            // load. Each list is matched only against its own id string.
            if (data.typeList != null) {
                check(data.typeList, data.dic_type_ids);
                typeAdapter.refreshData(data.typeList);
            }
            if (data.list != null) {
                check(data.list, data.dic_ids);
                consumeAdapter.refreshData(data.list);
            }
        }
    }

    @Override
    public void setCustomIdsSuccess(BaseBean bean) {
        AlertUtils.showMessage(bean.getMsg());
        if (bean.isSuccess()) {
            // RESULT_OK tells the caller the consumption info was saved; a failure leaves the
            // screen open for another try.
            setResult(RESULT_OK);
            finish();
        }
    }
}
