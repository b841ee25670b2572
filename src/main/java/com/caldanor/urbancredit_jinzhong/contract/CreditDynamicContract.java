/*
 * Pairs a view that receives NewsDataBean with a presenter that requests a column's data. The
 * presenter passes page number and page size as Strings rather than ints.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;

public interface CreditDynamicContract {

    interface ICreditDynamic extends BaseContract.IBase {
        void onCreditDynamicSuccess(NewsDataBean data);
    }

    interface ICreditDynamicPresenter extends BaseContract.IBasePresenter{

        //获取数据
        void getCreditDynamicData(String columnCode,String pageNum,String pageSize);

    }
}
