/*
 * Loads chart data for FourActivity with a fixed query: it takes the common request parameters and
 * adds a hard-coded chart type, time range, search keys, user id and key. Unlike the BaseObserver
 * presenters, it uses a plain RxJava Observer. It therefore registers the Disposable with the view
 * itself and handles the progress dialog and errors in each callback.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.FourContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.ui.activity.FourActivity;
import com.caldanor.urbancredit_jinzhong.utils.HLogUtil;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class FourPresenter extends BasePresenter<FourActivity> implements FourContract.IFourPresenter {
    @Override
    public void getData() {
        // Starts from the shared default parameters with an empty JSON body, then adds the query
        // fields directly to that same map.
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean("");
        params.put("chartType", "5");
        params.put("publishTime", "20171204112300-20171204113800");
        params.put("queryKeys", "丽江 旅游,丽江 治理,丽江 吊销,丽江 整治,丽治 黑导游,丽江 宰客,丽江 打人,云南 丽江 旅游");
        params.put("userId", "85");
        params.put("secretkey", "YOUR_SECRET_KEY");
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getSourceTypeChart(params), new Observer<BaseBean>() {


            // Logs the current thread, shows the dialog and hands the Disposable to the view, so
            // the view can cancel the request along with its other subscriptions.
            @Override
            public void onSubscribe(Disposable d) {
                HLogUtil.e("当前线程onSubscribe：" + Thread.currentThread().getName());
                getView().showProgressDialog();
                getView().addDisposable(d);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getView().getDataSuccess(baseBean);
            }

            // The dialog is hidden here as well as in onComplete, because RxJava ends a stream
            // with either onError or onComplete, never both.
            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialog();
                getView().getDataFailed(e);
            }

            @Override
            public void onComplete() {
                HLogUtil.e("当前线程onComplete：" + Thread.currentThread().getName());
                getView().hideProgressDialog();
            }

        });

    }
}
