/*
 * Searches apps by keyword. The view also has callbacks for an app's auth check and for
 * authorising it, although ISearchPresenter declares only the search.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.AppIsAuthBean;
import com.caldanor.urbancredit_jinzhong.city.bean.SelectAppBean;

public interface SearchContract {

    interface ISearch extends BaseContract.IBase {
        void onSelectAppSuccess(SelectAppBean selectAppBean);

        void onAppIsAuthSuccess(AppIsAuthBean appIsAuthBean);

        void onAppAuthSuccess(AppIsAuthBean appIsAuthBean);
    }

    interface ISearchPresenter extends BaseContract.IBasePresenter {
        void getSelectAppData(String keyword);
    }
}
