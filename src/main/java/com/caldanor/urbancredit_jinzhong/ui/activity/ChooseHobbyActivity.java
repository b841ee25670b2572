/*
 * Shows hobbies as a three-column grid of choices and saves the ones the user picks. initAction
 * asks the presenter for the hobby list. getHobbysSuccess pre-ticks the hobbies whose ids appear
 * in the returned comma-separated id string and hands the list to the adapter. Submit sends the
 * adapter's checked items back through the presenter. setHobbysSuccess shows the returned message
 * and, on success, returns RESULT_OK to the caller and closes.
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
import com.caldanor.urbancredit_jinzhong.contract.ChooseHobbyContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DictionaryBean;
import com.caldanor.urbancredit_jinzhong.model.bean.LastHobbysBean;
import com.caldanor.urbancredit_jinzhong.presenter.ChooseHobbyPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 兴趣爱好 (多选)
 */
public class ChooseHobbyActivity extends BaseRxDisposableActivity<ChooseHobbyActivity, ChooseHobbyPresenter> implements ChooseHobbyContract.IChooseHobby {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.rv_hobby)
    RecyclerView rvHobby;

    private ChooseHobbyAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_hobby;
    }

    @Override
    protected void initData() {
        // Built without the SINGLE_CHOOSE mode that ConsumeActivity passes for its amount grid.
        adapter = new ChooseHobbyAdapter(mContext);
    }

    @Override
    protected void initView() {
        titleView.setTitleText("兴趣爱好");
        rvHobby.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvHobby.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        mPresenter.getHobby();
    }

    @Override
    protected ChooseHobbyPresenter createPresenter() {
        return new ChooseHobbyPresenter();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        mPresenter.submitHobby(adapter.getChecked());
    }

    @Override
    public void getHobbysSuccess(BaseBean<LastHobbysBean> bean) {
        // Nothing is refreshed on failure or when the list is null, so the grid keeps its previous
        // contents.
        if (bean.isSuccess() && bean.getData().list != null) {
            // Example: "2,5" ticks the hobbies with ids 2 and 5. Matching is exact string
            // equality, so an id written as " 5" with a space would not match.
            List<String> ids = Arrays.asList(StringUtils.checkEmpty(bean.getData().ids).split(","));
            for (DictionaryBean hobby : bean.getData().list) {
                // Every hobby is set either way, so an earlier tick is cleared when its id is no
                // longer listed.
                hobby.isChecked = ids.contains(hobby.id);
            }
            adapter.refreshData(bean.getData().list);
        }
    }

    @Override
    public void setHobbysSuccess(BaseBean bean) {
        AlertUtils.showMessage(bean.getMsg());
        if (bean.isSuccess()) {
            // RESULT_OK tells the caller the hobbies were saved; a failure leaves the screen open
            // with the choices intact.
            setResult(RESULT_OK);
            finish();
        }
    }
}
