package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ChengNuoListBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

import java.util.HashMap;
import java.util.List;

public interface ChengNuoContract {
    interface IPresenter extends BaseContract.IBasePresenter {
        /**
         * The caller supplies the url and the form parameters, so this contract fixes no endpoint.
         */
        void getChengNuoData(String url, HashMap<String, String> params);
    }
    interface IView extends BaseContract.IBase {
        void onSuccess(List<ChengNuoListBean.DataBean.ListBean> listBeans);
        /**
         * No error detail is passed, so the view can only show a generic failure.
         */
        void onFail();
    }
}
