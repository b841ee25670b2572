/*
 * Lists and deletes messages. getMsgList takes an int page, unlike the string pages in the other
 * contracts, and getDelectMssage removes one message by id.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.model.bean.MsgTypeDataBean;

public interface MsgListContract {

    interface IMsgList extends BaseContract.IBase {
        void onMsgTypeListSuccess(MsgTypeDataBean mMsgTypeDataBean);

        void onDelectMssageSuccess(BaseMagBean baseMagBean);
    }

    interface IMsgListPresenter extends BaseContract.IBasePresenter {
        void getMsgList(int page);

        void getDelectMssage(String messageId);
    }
}
