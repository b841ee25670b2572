/*
 * Feeds the category fragment. The full category list is parsed at once from JSON text held inside
 * the method and handed straight to the view, and the recently used list is reported as null. Two
 * app-authorisation requests go through Api_Fraction's network helper. Each request puts appId,
 * and for the change request also isAuth, into a HashMap as decimal strings. Its observer hides
 * the progress dialog on completion, forwards the AppIsAuthBean on success and reports a failure
 * through ononAppCategoryUserFail. None of the callbacks check isViewAttached, so the fragment has
 * to be attached both when a method is called and when its response arrives.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment.CategoryCityFragment;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.AppIsAuthBean;
import com.caldanor.urbancredit_jinzhong.city.bean.CategroBean;
import com.caldanor.urbancredit_jinzhong.contract.CategoryContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class CategoryCityPresenter extends BasePresenter<CategoryCityFragment> implements CategoryContract.ICategoryPresenter {

    /**
     * Makes no request: the view's success callback gets null directly, so
     * onAppCategoryUserSuccess has to accept a null argument.
     */
    public void getRecentlyUsedAppList() {
        getView().onAppCategoryUserSuccess(null);
    }

    @Override
    public void getAllAppList() {
        // The category list is built from a fixed local JSON document instead of a server request.
        Gson gson = new Gson();
        // Holds two top-level groups whose nested appsList arrays have six and four entries. Each
        // entry carries picUrl, listOrder, name, id and url, while the groups have no url. The
        // entries are not in listOrder sequence (the first group reads 1, 2, 4, 6, 5, 3), and this
        // method does not reorder them. Any edit must keep the text valid JSON whose keys match
        // CategroBean's fields, because it is parsed again on every call.
        String creditApp = "{\n" +
                "    \"appsList\": [\n" +
                "        {\n" +
                "            \"picUrl\": \"http://203.0.113.10:8083/image-web/image/operation/2bb8a95c-a2da-425f-933c-34ff34b4ec0e.jpg\",\n" +
                "            \"appsList\": [\n" +
                "                {\n" +
                "                    \"picUrl\": \"http://203.0.113.10:8083/image-web/image/operation/35eecae0-a651-4c02-93ce-ba5b776d4cc1.png\",\n" +
                "                    \"listOrder\": 1,\n" +
                "                    \"name\": \"信用动态\",\n" +
                "                    \"id\": 57,\n" +
                "                    \"url\": \"native-dynamic\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"picUrl\": \"http://203.0.113.10:8083/image-web/image/operation/69c844cf-2fed-43bf-a482-9b57beb1d45c.png\",\n" +
                "                    \"listOrder\": 2,\n" +
                "                    \"name\": \"政策法规\",\n" +
                "                    \"id\": 50,\n" +
                "                    \"url\": \"native-policy\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"picUrl\": \"http://203.0.113.10:8083/image-web/image/operation/c46cb02b-760a-4954-aafb-92493e9ab624.png\",\n" +
                "                    \"listOrder\": 4,\n" +
                "                    \"name\": \"标准规范\",\n" +
                "                    \"id\": 51,\n" +
                "                    \"url\": \"native-standard\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"picUrl\": \"http://203.0.113.10:8083/image-web/image/operation/a352330e-dda8-43f1-be83-b3fb785ec6cf.png\",\n" +
                "                    \"listOrder\": 6,\n" +
                "                    \"name\": \"信用承诺\",\n" +
                "                    \"id\": 91,\n" +
                "                    \"url\": \"native-chengNuo\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"picUrl\": \"http://203.0.113.10:8083/image-web/image/operation/80a8855d-acfb-4168-925b-484c1e7734ef.png\",\n" +
                "                    \"listOrder\": 5,\n" +
                "                    \"name\": \"信用异议\",\n" +
                "                    \"id\": 56,\n" +
                "                    \"url\": \"native-objection\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"picUrl\": \"http://203.0.113.10:8083/image-web/image/operation/cae6bb1b-5cf6-4662-94ab-cc37dbfd134d.png\",\n" +
                "                    \"listOrder\": 3,\n" +
                "                    \"name\": \"信用修复\",\n" +
                "                    \"id\": 55,\n" +
                "                    \"url\": \"native-repair\"\n" +
                "                }\n" +
                "            ],\n" +
                "            \"listOrder\": 1,\n" +
                "            \"name\": \"信用服务\",\n" +
                "            \"id\": 34\n" +
                "        },\n" +
                "        {\n" +
                "            \"picUrl\": \"http://203.0.113.10:8083/image-web/image/operation/1437d61e-0e75-4c99-a8b8-0bbf90d14205.png\",\n" +
                "            \"appsList\": [\n" +
                "                {\n" +
                "                    \"picUrl\": \"http://203.0.113.10:8083/image-web/image/operation/4906bdbd-594e-4f41-b0eb-e46d2fd16f9b.png\",\n" +
                "                    \"listOrder\": 1,\n" +
                "                    \"name\": \"企业法人\",\n" +
                "                    \"id\": 54,\n" +
                "                    \"url\": \"native-legal\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"picUrl\": \"http://credit-portal.example:8089/image-web/image/operation/7bdf7643-2def-4395-a8d6-3611eacc78d1.png\",\n" +
                "                    \"listOrder\": 4,\n" +
                "                    \"name\": \"信用公示\",\n" +
                "                    \"id\": 58,\n" +
                "                    \"url\": \"native-cshow\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"picUrl\": \"http://203.0.113.10:8083/image-web/image/operation/9d7f194c-b82b-4146-892f-24869eb846f7.png\",\n" +
                "                    \"listOrder\": 3,\n" +
                "                    \"name\": \"红黑榜\",\n" +
                "                    \"id\": 53,\n" +
                "                    \"url\": \"native-redAndBlack\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"picUrl\": \"http://203.0.113.10:8083/image-web/image/operation/c16c0cee-1821-4068-8eb0-79315edab5e0.png\",\n" +
                "                    \"listOrder\": 2,\n" +
                "                    \"name\": \"双公示\",\n" +
                "                    \"id\": 52,\n" +
                "                    \"url\": \"native-public\"\n" +
                "                }\n" +
                "            ],\n" +
                "            \"listOrder\": 2,\n" +
                "            \"name\": \"公共服务\",\n" +
                "            \"id\": 35\n" +
                "        }\n" +
                "    ]\n" +
                "}";
        // Gson maps keys onto CategroBean fields by name and ignores keys that have no matching
        // field. Malformed text would throw here on the calling thread, before the view is told
        // anything.
        CategroBean data = gson.fromJson(creditApp, CategroBean.class);
        // Delivered synchronously, inside getAllAppList itself, unlike the two requests below
        // whose results arrive later through their observers.
        getView().onAppCategorySuccess(data);
    }

    /**
     * Asks the server whether the app with this id is authorised; appId 57, for example, is sent
     * as the string "57" under the key "appId".
     */
    public void getAppIsAuth(int appId) {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("appId", appId + "");
        // The Retrofit call is built from ApiService and passed to Api_Fraction.addNetWork with a
        // BaseObserver bound to the current view; the three overrides split the outcome into
        // completion, success and failure.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getAppIsAuth(mData), new BaseObserver<AppIsAuthBean>(getView()) {

            @Override
            protected void callBackComplete() {
                // This method never shows a dialog itself; completion only hides one that is
                // already open.
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(AppIsAuthBean mResultData) {
                getView().onAppIsAuthSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // This failure and the one in getAppAuth go to the same view callback, and the
                // Throwable is not passed on.
                getView().ononAppCategoryUserFail();
            }
        });
    }

    /**
     * Sets an app's authorisation state. status is sent unchanged as isAuth, so status 1 for appId
     * 50 gives {appId="50", isAuth="1"}; which values are accepted is decided by the server.
     */
    public void getAppAuth(int appId, int status) {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("appId", appId + "");
        mData.put("isAuth", status + "");
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getAppAuth(mData), new BaseObserver<AppIsAuthBean>(getView()) {

            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(AppIsAuthBean mResultData) {
                // The response has the same AppIsAuthBean type as the query, but it goes to
                // onAppAuthSuccess, so the view receives lookups and changes through separate
                // methods.
                getView().onAppAuthSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                getView().ononAppCategoryUserFail();
            }
        });
    }

}
