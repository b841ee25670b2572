/*
 * Backs a job-info form. Three wheel dialogs let the user pick an industry, a company type and a
 * job, and each confirmed choice is passed to the view as a position and its text. getJobInfo
 * loads the stored values and updateJobInfo saves the three chosen ids. Each dialog is built on
 * its first show call and kept in a field, so the Context, list and start index from that first
 * call stay in use. Both network methods stamp the request time, JSON-encode the fields, wrap them
 * with RequestParamsUtil and show a progress dialog from subscription until completion.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.widget.WheelChooseDialog;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.JobInfoBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.JobInfoActivity;
import com.caldanor.urbancredit_jinzhong.utils.HLogUtil;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class JobInfoPresenter extends BasePresenter<JobInfoActivity> {
    /**
     * Cached dialogs, one per picker, each created lazily by its show method and never reset here.
     */
    private WheelChooseDialog wheelIndustry;
    private WheelChooseDialog wheelTypeDialog;
    private WheelChooseDialog wheelJobDialog;

    public JobInfoPresenter() {
    }

    /**
     * Later calls reuse the cached dialog without calling refreshData or setCurrentItem again, so
     * a new list or index passed then has no effect on what the wheel shows.
     */
    public void showWheelIndustryDialog(Context context, int currentIndex, List<String> list) {
        if (wheelIndustry == null) {
            wheelIndustry = new WheelChooseDialog(context);
            // Non-cyclic wheel with seven visible rows, so scrolling stops at the first and last
            // entries.
            wheelIndustry.setCyclic(false).setVisibelItems(7)
                    .refreshData(list).setCurrentItem(currentIndex).setTitle("选择从事行业")
                    .setOnWheelChooseListener(new WheelChooseDialog.OnWheelChooseListener() {
                        @Override
                        public void onConfirm(int position, String checkIndexText) {
                            // The attachment check drops a confirm that comes after the activity
                            // has detached.
                            if (isViewAttached()) {
                                getView().setIndustry(position, checkIndexText);
                            }
                        }
                    });
        }
        // The isShowing guard keeps a second tap from calling show on a dialog already on screen.
        if (!wheelIndustry.isShowing()) {
            wheelIndustry.show();
        }
    }

    /**
     * Same lazy build-then-show pattern as the industry picker; confirms go to setCompanyType.
     */
    public void showWheelCompanyTypeDialog(Context context, int currentIndex, List<String> list) {
        if (wheelTypeDialog == null) {
            wheelTypeDialog = new WheelChooseDialog(context);
            wheelTypeDialog.setCyclic(false).setVisibelItems(7)
                    .refreshData(list).setTitle("选择企业类型").setCurrentItem(currentIndex)
                    .setOnWheelChooseListener(new WheelChooseDialog.OnWheelChooseListener() {
                        @Override
                        public void onConfirm(int position, String checkIndexText) {
                            if (isViewAttached()) {
                                getView().setCompanyType(position, checkIndexText);
                            }
                        }
                    });
        }
        if (!wheelTypeDialog.isShowing()) {
            wheelTypeDialog.show();
        }
    }

    /**
     * Same lazy build-then-show pattern again; confirms go to setJob.
     */
    public void showWheelJobDialog(Context context, int currentIndex, List<String> list) {
        if (wheelJobDialog == null) {
            wheelJobDialog = new WheelChooseDialog(context);
            wheelJobDialog.setCyclic(false).setVisibelItems(7)
                    .refreshData(list).setTitle("选择个人职位").setCurrentItem(currentIndex)
                    .setOnWheelChooseListener(new WheelChooseDialog.OnWheelChooseListener() {
                        @Override
                        public void onConfirm(int position, String checkIndexText) {
                            if (isViewAttached()) {
                                getView().setJob(position, checkIndexText);
                            }
                        }
                    });
        }
        if (!wheelJobDialog.isShowing()) {
            wheelJobDialog.show();
        }
    }

    /**
     * The request carries only the current request time; the reply is passed whole to
     * getJobInfoSuccess, and failures use BaseObserver's default handling.
     */
    public void getJobInfo() {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getJobInfo(defaultRequestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean<JobInfoBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached())
                    getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(BaseBean<JobInfoBean> jobInfoBeanBaseBean) {
                if (isViewAttached())
                    getView().getJobInfoSuccess(jobInfoBeanBaseBean);
            }
        });
    }

    /**
     * The three ids are sent as given, typically taken from the positions the pickers reported,
     * under the keys dic_hy_id, dic_qy_id and dic_zw_id.
     */
    public void updateJobInfo(String industryId, String companyTypeId, String jobId) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        dataMap.put("dic_hy_id", industryId);
        dataMap.put("dic_qy_id", companyTypeId);
        dataMap.put("dic_zw_id", jobId);
        String jsonStr = new Gson().toJson(dataMap);
        // Logs the unwrapped JSON payload before it is turned into the request bean.
        HLogUtil.e(jsonStr);
        HashMap<String, String> requestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).updateJobInfo(requestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached())
                    getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(BaseBean baseBean) {
                if (isViewAttached())
                    getView().updateJobSuccess(baseBean);
            }

            // This is the only observer in this presenter that overrides failure. super runs first
            // so BaseObserver's default failure handling still happens, and then the view gets
            // updateJobFailed.
            @Override
            protected void callBackFailed(Throwable e) {
                super.callBackFailed(e);
                if (isViewAttached())
                    getView().updateJobFailed(e);
            }
        });
    }
}
