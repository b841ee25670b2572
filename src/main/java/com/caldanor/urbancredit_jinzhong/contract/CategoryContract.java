/*
 * Declares an app-category view with success and failure callbacks for the full and per-user app
 * lists, plus two callbacks carrying AppIsAuthBean. Its presenter declares one request of its own,
 * which loads the full list. Both failure callbacks take no argument, so no error detail reaches
 * the view through them.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.AppIsAuthBean;
import com.caldanor.urbancredit_jinzhong.city.bean.CategroBean;

public interface CategoryContract {

    interface ICategory extends BaseContract.IBase {

        //获取应用列表
        void onAppCategorySuccess(CategroBean response);
        //获取应用列表
        void onAppCategoryFail();
        //获取用户应用列表
        void onAppCategoryUserSuccess(CategroBean.AppsListBeanX appsListBean);
        //获取用户应用列表
        void ononAppCategoryUserFail();
        //获取授权信息
        void onAppAuthSuccess(AppIsAuthBean response);
        //获取授权状态成功
        void onAppIsAuthSuccess(AppIsAuthBean response);

    }

    interface ICategoryPresenter extends BaseContract.IBasePresenter {
        //获取应用列表
        void getAllAppList();

    }

}
