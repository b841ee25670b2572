/*
 * Pairs an app-category editing view with its presenter. The view receives an edit result, the
 * full app data and per-app auth-state updates. The presenter submits an AppEditRequestBean and
 * requests the full app list.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.AppCategoryDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.requestbean.AppEditRequestBean;

public interface CategoryAppEditContract {
    interface ICategoryAppEdit extends BaseContract.IBase {
        void onEditSuccess(BaseBean data);

        void onAppDataSuccess(AppCategoryDataBean data);

        void updateAppState(String authType, String appId);
    }

    interface ICategoryAppEditPresenter extends BaseContract.IBasePresenter {

        void submitEditInfo(AppEditRequestBean editRequestBean);

        void getAllAppList();
    }
}
