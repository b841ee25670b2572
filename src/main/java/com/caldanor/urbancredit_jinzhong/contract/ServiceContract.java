package com.caldanor.urbancredit_jinzhong.contract;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

public interface ServiceContract {

    /**
     * The presenter hands the view to HomeChannelAdapter as its tap listener.
     */
    interface IService extends BaseContract.IBase, HomeContract.IChannelClick {
    }

    interface IServicePresenter extends BaseContract.IBasePresenter {
        void initRecyclerView(RecyclerView mRecyclerView, Context mContext);

        void initRecyclerData();
    }
}
