/*
 * Declares the home screen's two sides. On IHomePresenter, each get method asks for one block of
 * the home page. On IHome, each block arrives through its own success callback, and a failure
 * arrives through onFail. initRecyclerView receives both the list and a Context from the caller.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.city.bean.CreditAppBean;
import com.caldanor.urbancredit_jinzhong.city.bean.CreditSpecialInfoBean;
import com.caldanor.urbancredit_jinzhong.city.bean.HomeBannerBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ShopDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DingXiangFenBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeDataBean;

public interface HomeContract {

    /**
     * A tap on a cell of a HomeChannelAdapter grid, by position and title. HomeFragment and
     * ServiceFragment receive them.
     */
    interface IChannelClick {
        void onChannelClick(int position, String title);
    }

    /**
     * Because IHome also extends IChannelClick, one view object can receive the home data and also
     * handle taps on channel cells.
     */
    interface IHome extends BaseContract.IBase, IChannelClick {
        void onDataSuccess(HomeDataBean homeDataBean);

        void onIntegrationSuccess(DingXiangFenBean dingXiangFenBean);

        void onBannerDataSuccess(HomeBannerBean bannerBean);

        /**
         * Null when the reply code is -1.
         */
        void onHorseDataSuccess(NewsDataBean newsDataBean);

        void onRecommendedAppSuccess(CreditAppBean bean);

        void onHotNewsListSuccess(NewsDataBean hotNewsListBean);

        void onAddServiceSuccess(CreditSpecialInfoBean bean);

        void onShopDataSuccess(ShopDataBean bean);

        /**
         * onFail takes no argument, so the view cannot tell which of the requests failed or why.
         */
        void onFail();
    }

    interface IHomePresenter extends BaseContract.IBasePresenter {
        void initRecyclerView(RecyclerView recyclerView, Context mContext);

        void getIntegration();

        void getData();

        void getBannerData();

        void getHorseData();

        void getRecommendedApp();

        void getAddServiceData();

        void getAddMoneyData();

        void getHotNewsListBean();
    }
}
