package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.ShareDialogContract;
import com.caldanor.urbancredit_jinzhong.ui.activity.ShareDialogActivity;

/**
 * @description: 分享
 */
public class ShareDialogPresenter extends BasePresenter<ShareDialogActivity> implements ShareDialogContract.IShareDialogPresenter {

}
