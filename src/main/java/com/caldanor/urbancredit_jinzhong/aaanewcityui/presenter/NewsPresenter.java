/*
 * Loads one page of news items for a content column and reports either the item list or a failure
 * to NewsFragment through the ContentControllerContract callbacks. Unlike the presenters that use
 * Api_Fraction, it calls Api_All.addNetWork with only an observer, so it shows the progress dialog
 * itself before the request is built.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.ContentControllerContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment.NewsFragment;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class NewsPresenter extends BasePresenter<NewsFragment> implements ContentControllerContract.IHomeItemPresenter{


    @Override
    public void getHomeItemData(String code, String pageNum, String pageSize) {
		 getView().showProgressDialog();
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("columnCode", code);
        dataMap.put("page", pageNum);
        dataMap.put("pageSize", pageSize);

        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHotNewsList(dataMap),

                new BaseObserver<NewsDataBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
						 if (isViewAttached()) {
                           getView().hideProgressDialog();
						 }
                    }

                    @Override
                    protected void callBackSuccess(NewsDataBean baseBean) {

					if (isViewAttached()) {
						// A reply that parses but carries a nonzero code is still treated as a
						// failure. As a result, the fragment sees the same onHomeItemFail for a
						// server-side error code as for a thrown network error.
						if (baseBean.getCode()==0){
							getView().onHomeItemSuccess(baseBean.getData().getList());
						}else{
							getView().onHomeItemFail();
						}
					}

                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
							 // A request error and a nonzero reply code lead to the same view
							 // callback, and neither passes any detail along.
							 if (isViewAttached()) {
                            getView().onHomeItemFail();
						 }
					}
                });
    }
}
