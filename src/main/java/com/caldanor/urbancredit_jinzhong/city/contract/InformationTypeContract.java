/*
 * Pairs a view that receives the information columns with a presenter that fetches them; the view
 * declares no failure callback.
 */
package com.caldanor.urbancredit_jinzhong.city.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.InformationTypeBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface InformationTypeContract {

    interface IConsult extends BaseContract.IBase {
        void onInformationTypeSuccess(InformationTypeBean bean);
    }

    interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getInformationType();
    }
}
