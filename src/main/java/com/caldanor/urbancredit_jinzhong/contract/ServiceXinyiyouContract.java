package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.XinyiyouBean;

public interface ServiceXinyiyouContract {

    interface IServiceXinyiyou extends BaseContract.IBase {
        void onHomeItemSuccess(XinyiyouBean xinyiyouBean);

        void onHomeItemFail();
    }

    /**
     * loadURL is the full address of the list; page is the page number.
     */
    interface IServiceXinyiyouPresenter extends BaseContract.IBasePresenter {
        void getHomeItemData(String loadURL, String page);
    }
}
