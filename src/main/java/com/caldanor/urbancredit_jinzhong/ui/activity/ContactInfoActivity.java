/*
 * Shows and edits the user's email and contact address. initAction asks the presenter for the
 * saved values, and getContactInfoSuccess keeps them in mEmail and mAddress and fills both fields.
 * Leaving the page, by the title bar's back button or the system back key, compares the trimmed
 * field text with those kept values. If either differs, both are sent through updateContactInfo
 * and the page closes when the presenter reports success or failure. Otherwise the page closes at
 * once.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.widget.EditText;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.ContactInfoContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.ContactInfoBean;
import com.caldanor.urbancredit_jinzhong.presenter.ContactInfoPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.HashMap;

/**
 * 联系信息 (电子邮箱, 联系地址)。返回时有改动则先保存, 保存完成后关闭。
 */
public class ContactInfoActivity extends BaseRxDisposableActivity<ContactInfoActivity, ContactInfoPresenter> implements ContactInfoContract.IContractInfo {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * 服务端保存的值
     */
    private String mEmail = "";
    /**
     * Both start empty, so any text typed before the load answers counts as a change on leaving.
     */
    private String mAddress = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_contact_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleView.setTitleText("联系信息");
        // Routes the title bar's back button through onBackPressed, so it also saves changes
        // instead of just closing.
        titleView.setBackListener(view -> onBackPressed());
    }

    @Override
    protected void initAction() {
        mPresenter.getContactInfo();
    }

    @Override
    protected ContactInfoPresenter createPresenter() {
        return new ContactInfoPresenter();
    }

    @Override
    public void getContactInfoSuccess(BaseBean<ContactInfoBean> bean) {
        // On an unsuccessful response nothing is filled, and mEmail and mAddress keep their empty
        // start values.
        if (bean.isSuccess()) {
            mEmail = StringUtils.checkEmpty(bean.getData().email);
            mAddress = StringUtils.checkEmpty(bean.getData().address);
            etEmail.setText(mEmail);
            etAddress.setText(mAddress);
        }
    }

    @Override
    public void updateContactInfoSuccess(BaseBean bean) {
        if (bean.isSuccess()) {
            AlertUtils.showMessage("修改成功");
            // RESULT_OK is set only on success, but the page closes either way.
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void updateContactInfoFailed(Throwable t) {
        finish();
    }

    @Override
    public void onBackPressed() {
        String email = etEmail.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Compares trimmed text, e.g. a saved address "A" and a field holding "A " count as
        // unchanged, so the page just closes.
        if (!mEmail.equals(email) || !mAddress.equals(address)) {
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("email", email);
            dataMap.put("address", address);
            // Sends both values even if only one changed; the page stays open until the update
            // callbacks call finish.
            mPresenter.updateContactInfo(dataMap);
        } else {
            super.onBackPressed();
        }
    }
}
