/*
 * Drives the graduation-date and education-level screen of DegreeActivity with two pickers, a
 * fetch and a save request. The time picker and the wheel dialog are each built on first use, kept
 * in fields and reused. Settings passed on later calls therefore do not rebuild them. Each picker
 * reports the user's choice through setDegreeTime or setEducation on the view. getEducation loads
 * the education options with no progress dialog. setEducation submits the chosen id together with
 * a graduation time while a progress dialog is shown.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.wheel.config.Type;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.wheel.listener.OnDateSetListener;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.widget.WheelChooseDialog;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.widget.timepicker.TimePickerDialog;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.EducationBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.DegreeActivity;
import com.caldanor.urbancredit_jinzhong.utils.HLogUtil;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

/**
 * 毕业时间、学历配置
 */
public class DegreePresenter extends BasePresenter<DegreeActivity> {

    /**
     * Created on the first showTimeDialog call and then kept, together with the Context passed at
     * that moment, for as long as the presenter lives.
     */
    private TimePickerDialog timeDialog;
    /**
     * Follows the same build-once rule as timeDialog. Its list and starting position come only
     * from the first showWheelChooseDialog call.
     */
    private WheelChooseDialog wheelChooseDialog;

    public void showTimeDialog(Context context, int currentTime) {
        if (timeDialog == null) {

            // The maximum is the current time at the moment the dialog is built. Because it is
            // built only once, later openings keep that earlier upper limit.
            timeDialog = new TimePickerDialog.Builder(context)
                    .setType(Type.YEAR_MONTH_DAY)
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                            if (isViewAttached()) {
                                getView().setDegreeTime(millseconds);
                            }
                        }
                    })
                    .build();

            timeDialog.setTitle("选择毕业时间");
        }
        // The isShowing check stops a repeated tap from calling show on a dialog that is already
        // on screen.
        if (!timeDialog.isShowing()) {
            timeDialog.show();
        }
    }


    public void showWheelChooseDialog(Context context, List<String> degreeDatas, int currentType) {
        // -1 becomes 0, so a call with currentType -1 starts the wheel on the first entry. This
        // only matters on the first call, since the position is applied only while the dialog is
        // being built.
        if (currentType == -1) {
            currentType = 0;
        }


        if (wheelChooseDialog == null) {

            wheelChooseDialog = new WheelChooseDialog(context);
            // A non-cyclic wheel with 7 visible rows. The position and text passed to onConfirm go
            // to the view unchanged.
            wheelChooseDialog.setCyclic(false)
                    .setVisibelItems(7)
                    .refreshData(degreeDatas)
                    .setTitle("选择学历")
                    .setCurrentItem(currentType)
                    .setOnWheelChooseListener(new WheelChooseDialog.OnWheelChooseListener() {
                        @Override
                        public void onConfirm(int position, String checkIndexText) {
                            if (isViewAttached()) {
                                getView().setEducation(position, checkIndexText);
                            }

                        }
                    });
        }

        if (!wheelChooseDialog.isShowing()) {

            wheelChooseDialog.show();

        }

    }

    public void getEducation() {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        // No Disposable callback is passed here, so no progress dialog appears and
        // callBackComplete has nothing to undo.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class)
                .getEducation(defaultRequestBean), new BaseObserver<BaseBean<EducationBean>>(getView()) {
            @Override
            protected void callBackSuccess(BaseBean<EducationBean> dictionaryBeanBaseBean) {
                if (isViewAttached()) {

                    getView().getEducationDataSuccess(dictionaryBeanBaseBean);
                }

            }


            @Override
            protected void callBackComplete() {

            }
        });
    }

    public void setEducation(String id, String time) {
        HashMap<String, String> dataMap = new HashMap<>();
        // The time key holds TimeUtils.getRequestTime(), while the time parameter of this method
        // is stored under graduation_time and id under dic_id.
        dataMap.put("time", TimeUtils.getRequestTime());
        dataMap.put("dic_id", id);
        dataMap.put("graduation_time", time);
        String jsonStr = new Gson().toJson(dataMap);
        HLogUtil.e(jsonStr);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class)
                .submitEducation(defaultRequestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackSuccess(BaseBean dictionaryBeanBaseBean) {
                if (isViewAttached()) {

                    getView().setEducationSuccess(dictionaryBeanBaseBean);
                }

            }


            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }
}
