package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BillDataBean;

public interface MyBillListContract {

    /**
     * isRefresh tells a first page (replace the list) from a further page (append).
     */
    interface IMyBillList extends BaseContract.IBase {
        void getBillSuccess(BaseBean<BillDataBean> baseBean, boolean isRefresh);

        void getBillFailed(Throwable e, boolean isRefresh);
    }

    interface IMyBillListPresenter extends BaseContract.IBasePresenter {
    }
}
