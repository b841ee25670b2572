package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ChengNuoDetailsBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

import java.util.HashMap;

public interface ChengNuoDetailsContract {

    interface IPresenter extends BaseContract.IBasePresenter {
        /**
         * Only the query parameters are passed in. The type handed to onSuccess therefore comes
         * from the presenter side.
         */
        void getChengNuoData(HashMap<String, String> params);
    }

    interface IView extends BaseContract.IBase {
        /**
         * The type is returned alongside the bean so the view can use it together with the details.
         */
        void onSuccess(ChengNuoDetailsBean chengNuoDetailsBean,String type);
        void onFail();
    }
}
