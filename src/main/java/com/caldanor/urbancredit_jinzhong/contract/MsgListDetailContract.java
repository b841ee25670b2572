/*
 * Loads one message's detail by id and updates its state by a code; only the detail load has a
 * view callback.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.MsgListDetailBean;

public interface MsgListDetailContract {

    interface MsgListDetail extends BaseContract.IBase {
        void onMsgDetailSuccess(MsgListDetailBean mMsgListDetailBean);
    }

    interface IMsgListDetailPresenter extends BaseContract.IBasePresenter {
        void getMsgDetailList(String messageId);

        void updateMsgState(String code);
    }
}
