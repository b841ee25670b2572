/*
 * Declares the view callbacks and presenter requests for a consult screen with two loads: an
 * ad-place banner fetched by column code and a paged content list.
 */
package com.caldanor.urbancredit_jinzhong.city.view;

import com.caldanor.urbancredit_jinzhong.city.bean.ConsultBannerBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ConsultListBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface ConsultFragmentView {

    interface IConsult extends BaseContract.IBase {
        //获取广告语信息
        void getQueryAdplaceSuccess(ConsultBannerBean bean);

        //获取广告语信息
        void getQueryAdplaceFailed(Throwable throwable);

        //获取资讯列表
        void getQueryColumncontentListSuccess(ConsultListBean bean);

        //获取资讯列表
        void getQueryColumncontentListFailed(Throwable t);
    }

    /**
     * getQueryColumncontentList takes pageNum and pageSize as ints, while the banner request takes
     * only the column code.
     */
    interface IConsultPresenter extends BaseContract.IBasePresenter {
        //获取广告语信息
        void getQueryAdplace(String columnCode);

        //获取资讯列表流
        void getQueryColumncontentList(String columnCode, int pageNum, int pageSize);

    }

}
