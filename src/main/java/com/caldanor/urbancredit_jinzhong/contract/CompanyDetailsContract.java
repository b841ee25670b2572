/*
 * Pairs a company-details view with its presenter. Details arrive as a List of CompanyDetailsBean,
 * while search results arrive as an ArrayList of DataQueryControllerBean, so callers of that
 * callback must pass the concrete ArrayList type.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.CompanyDetailsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DataQueryControllerBean;

import java.util.ArrayList;
import java.util.List;

public interface CompanyDetailsContract {


    interface ICompanyDetailsList extends BaseContract.IBase {
        void onCompanyDetailsSuccess(List<CompanyDetailsBean> dataList);
        //搜索
        void onDetailInfoSuccess(ArrayList<DataQueryControllerBean> data);
    }

    /**
     * getCompanyDetailsBean takes no arguments. getDetailInfoBean takes an xybsm string.
     */
    interface ICompanyDetailsPresenter extends BaseContract.IBasePresenter {

        void getCompanyDetailsBean();
        //搜索
        void getDetailInfoBean(String xybsm);
    }
}
