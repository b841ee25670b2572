package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ChengNuoDetailsBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

import java.util.HashMap;

public interface ChengNuoDetailsContract {

    interface IPresenter extends BaseContract.IBasePresenter {
        /**
         * Only headers are passed in. The url handed to onSuccess therefore comes from the
         * presenter side.
         */
        void getChengNuoData(HashMap<String, String> headMap);
    }

    interface IView extends BaseContract.IBase {
        /**
         * The url is returned alongside the bean so the view can use it together with the details.
         */
        void onSuccess(ChengNuoDetailsBean chengNuoDetailsBean,String url);
        void onFail();
    }
}
