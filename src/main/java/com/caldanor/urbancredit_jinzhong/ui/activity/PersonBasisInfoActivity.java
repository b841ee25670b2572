/*
 * Lets the user edit their sex. The server value is loaded at start, a wheel dialog from
 * PersonBasisPresenter picks a new value and calls setSex, and leaving the screen saves the value
 * first if it changed. mSex holds the saved value and sex holds the chosen one. When they differ,
 * onBackPressed sends the update and closes only once updateBaseInfoSuccess or
 * updateBaseInfoFailed arrives.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.ArrowLayoutView;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.PersonBaseInfoBean;
import com.caldanor.urbancredit_jinzhong.presenter.PersonBasisPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

import java.util.HashMap;

/**
 * 基本信息 (性别)。返回时有改动则先保存, 保存完成后关闭。
 */
public class PersonBasisInfoActivity extends BaseRxDisposableActivity<PersonBasisInfoActivity, PersonBasisPresenter> {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.arl_sex)
    ArrowLayoutView arlSex;

    /**
     * 服务端保存的性别与当前选择的性别
     */
    private String mSex = "";
    private String sex = "";
    /**
     * Wheel index of the current choice: 0 by default and 1 for "女". It is passed back to the
     * dialog so the dialog opens on that entry.
     */
    private int sexPosition = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_person_basis_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleView.setTitleText("基本信息");
        // Sends the title-bar back button through onBackPressed so it also runs the save-on-exit
        // check.
        titleView.setBackListener(view -> onBackPressed());
    }

    @Override
    protected void initAction() {
        mPresenter.getBaseInfoData();
    }

    @Override
    protected PersonBasisPresenter createPresenter() {
        return new PersonBasisPresenter();
    }

    @OnClick(R.id.arl_sex)
    public void onViewClicked() {
        mPresenter.showWheelSexDialog(mContext, sexPosition);
    }

    public void setSex(int position, String text) {
        arlSex.setValueText(text);
        sexPosition = position;
        sex = text;
    }

    public void getPersonBaseInfoSuccess(BaseBean<PersonBaseInfoBean> baseBean) {
        if (baseBean.isSuccess() && !TextUtils.isEmpty(baseBean.getData().sex)) {
            mSex = baseBean.getData().sex;
            sex = mSex;
            // Any stored value other than "女" starts the wheel at index 0.
            sexPosition = "女".equals(mSex) ? 1 : 0;
            arlSex.setValueText(mSex);
        }
    }

    public void getPersonInfoFailed(Throwable e) {
        AlertUtils.showMessage("获取个人信息失败");
    }

    public void updateBaseInfoSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("修改成功");
            setResult(RESULT_OK);
        }
        // Closes whether or not the server accepted the change; RESULT_OK is set only when it did.
        finish();
    }

    public void updateBaseInfoFailed(Throwable e) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Both fields start as "", so if nothing was loaded and nothing was chosen, the screen
        // just closes.
        if (!mSex.equals(sex)) {
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("sex", sex);
            mPresenter.updatePersonInfo(dataMap);
        } else {
            super.onBackPressed();
        }
    }
}
