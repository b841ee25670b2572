/*
 * Builds a vlayout section in which each row shows one CreditSpecialInfoBean.SpecialInfoListBean
 * as a horizontal strip of its app types. setServiceData supplies the rows and refreshes the
 * section. getItemCount reports zero until that call. Each bind creates a fresh
 * HomeAddServiceListAdapter for the row's getAppTypeList. The row's tv_all view either opens
 * LoginActivity, when KernelApplication has no user token, or posts an EventHomeTabSwitch on the
 * BusManager bus.
 */
package com.caldanor.urbancredit_jinzhong.city.adapter.creditadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LoginActivity;
import com.caldanor.urbancredit_jinzhong.city.adapter.viewholder.HomeAddServiceHolder;
import com.caldanor.urbancredit_jinzhong.city.bean.CreditSpecialInfoBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BannerDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HorseDataBean;
import com.caldanor.urbancredit_jinzhong.model.rxbus.BusManager;
import com.caldanor.urbancredit_jinzhong.model.rxbus.event.EventHomeTabSwitch;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/*
新增服务List
* */

public class HomeAddServiceAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    List<String> claim_text = new ArrayList<>();
    public String claim_url;
    private List<BannerDataBean> img_hot_info;
    private HomeAddServiceListAdapter homeAddServiceListAdapter;
    private List<HorseDataBean> homeDataBean;
    private CreditDynamicListener creditDynamicListener;
    private String isCertification;
    public String integral;
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Stays null until setServiceData runs. It is read by position in onBindViewHolder and sized
     * in getItemCount.
     */
    private ArrayList<CreditSpecialInfoBean.SpecialInfoListBean> list;

    /**
     * DelegateAdapter lays this section out with the helper given here, which onCreateLayoutHelper
     * hands back.
     */
    public HomeAddServiceAdapter(Context context, LinearLayoutHelper linearHelper) {
        mContext = context;
        this.mHelper = linearHelper;
    }

    /**
     * The argument must be an ArrayList, because it is cast. Any other List implementation throws
     * ClassCastException. The adapter keeps the caller's list object rather than a copy of its
     * contents.
     */
    public void setServiceData(List<CreditSpecialInfoBean.SpecialInfoListBean> specialInfoList) {
        this.list = (ArrayList<CreditSpecialInfoBean.SpecialInfoListBean>) specialInfoList;
        notifyDataSetChanged();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its layout params resolve. attachToRoot is
        // false because RecyclerView attaches the view itself.
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_add_service_layout, parent, false);
        return new HomeAddServiceHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeAddServiceHolder homeAddServiceHolder = (HomeAddServiceHolder) holder;
        // Each bind installs a new LayoutManager and a new inner adapter. A recycled row is
        // therefore rebuilt from scratch, and the inner list's scroll position is not carried
        // over.
        homeAddServiceHolder.mRecyView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // getAppTypeList must return an ArrayList, or this cast throws.
        homeAddServiceListAdapter = new HomeAddServiceListAdapter(mContext, (ArrayList<CreditSpecialInfoBean.SpecialInfoListBean.AppTypeListBean>) list.get(position).getAppTypeList());
        homeAddServiceHolder.mRecyView.setAdapter(homeAddServiceListAdapter);
        // The same check-then-post flow appears in HomeAddServiceListAdapter. This version posts
        // -1 where the item adapter posts the tapped entry's id.
        homeAddServiceHolder.tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userToken = KernelApplication.getUserToken();
                if (StringUtils.isEmpty(userToken)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    BusManager.getBus().post(new EventHomeTabSwitch(1
                            , -1));
                }
            }
        });
    }

    public void setCreditDynamicListener(CreditDynamicListener listener) {
        this.creditDynamicListener = listener;
    }


    /**
     * Callers can register an implementation through setCreditDynamicListener.
     */
    public interface CreditDynamicListener {
        void openCreditDynamic();
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads the list before
        // setServiceData has run.
        return list == null ? 0 : list.size();
    }

}
