/*
 * Requests a column's banner ads and a paged content list for the consult fragment, and hands each
 * result to it. Each method builds a parameter map and passes the service call to
 * Api_Fraction.addNetWork. Along with it go a subscribe-time consumer that does nothing and a
 * BaseObserver tied to the current view. On completion the progress dialog is hidden, and on
 * success the bean is forwarded, both only while the view is attached. Neither method shows the
 * progress dialog itself, and neither overrides callBackFailed, so failures are left to
 * BaseObserver.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.ConsultBannerBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ConsultListBean;
import com.caldanor.urbancredit_jinzhong.city.fragment.ConsultFragment;
import com.caldanor.urbancredit_jinzhong.city.view.ConsultFragmentView;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ConsultFragmentPresenter extends BasePresenter<ConsultFragment> implements ConsultFragmentView.IConsultPresenter {

    @Override
    public void getQueryAdplace(String columncode) {
        HashMap<String,Object> dataMap=new HashMap();
        dataMap.put("columncode",columncode);
        // The Disposable consumer runs when the request is subscribed, and here it is empty, so
        // nothing is shown to the user as the banner request starts.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getConsultBanner(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }, new BaseObserver<ConsultBannerBean>(getView()) {
            @Override
            protected void callBackComplete() {
                // Each callback checks isViewAttached before touching the fragment, because the
                // response can arrive after the fragment has been detached.
                if(isViewAttached()){
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(ConsultBannerBean baseBean) {
                if(isViewAttached()){
                    getView().getQueryAdplaceSuccess(baseBean);
                }
            }
        });
    }

    @Override
    public void getQueryColumncontentList(String columncode, int pageNum, int pageSize) {
        HashMap<String,Object> dataMap=new HashMap();
        // pageNum and pageSize go in as boxed Integers, not strings, so the map holds mixed value
        // types under the keys columncode, pageNum and pageSize.
        dataMap.put("columncode",columncode);
        dataMap.put("pageNum",pageNum);
        dataMap.put("pageSize",pageSize);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getConsultList(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }, new BaseObserver<ConsultListBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if(isViewAttached()){
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(ConsultListBean baseBean) {
                if(isViewAttached()){
                    getView().getQueryColumncontentListSuccess(baseBean);
                }
            }
        });
    }

}
