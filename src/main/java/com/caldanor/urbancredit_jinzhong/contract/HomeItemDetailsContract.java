package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.HomeXzcfBean;
import com.caldanor.urbancredit_jinzhong.model.bean.KFrDetailsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RedAndBlackBean;

public interface HomeItemDetailsContract {

    /**
     * One callback per detail kind: licence, red/black entry and penalty.
     */
    interface IHomeItem extends BaseContract.IBase {
        void onHomeItemSuccess(KFrDetailsBean homeDataBean);

        void onHomeRecAndBlackItemSuccess(RedAndBlackBean homeDataBean);

        void onHomeXzcfItemSuccess(HomeXzcfBean homeDataBean);

        void onHomeItemFail();
    }

    /**
     * type "red" and "black" use fixed paths; other types post to url.
     */
    interface IHomeItemPresenter extends BaseContract.IBasePresenter {
        void getHomeItemData(String url, String type, String id);
    }
}
