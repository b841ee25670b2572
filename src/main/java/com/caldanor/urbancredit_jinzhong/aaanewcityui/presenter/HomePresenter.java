/*
 * Builds a home screen of stacked vlayout sections inside one RecyclerView and fills them with
 * data. initRecyclerView must run first. It stores the context, computes paddings, sets up the
 * view pool, layout manager and DelegateAdapter, and creates every section adapter, all held in
 * fields. The get… methods either parse JSON strings embedded in the code or make network calls,
 * then hand the resulting beans to the HomeFragment view. The set… and init… data methods push
 * lists into the matching section adapters, and homeAdAdapterUpateData places the sections into
 * the DelegateAdapter. Click callbacks start activities from the stored context.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.WebActivity;
import com.caldanor.urbancredit_jinzhong.WebUrlActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CreditDynamicViewPageActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.NewsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment.HomeFragment;
import com.caldanor.urbancredit_jinzhong.adapter.HomeAdAdapter;
import com.caldanor.urbancredit_jinzhong.adapter.HomeChannelAdapter;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.MarqueeAdapter;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.adapter.HomeSQAdapter;
import com.caldanor.urbancredit_jinzhong.city.adapter.creditadapter.HomeAddServiceAdapter;
import com.caldanor.urbancredit_jinzhong.city.adapter.home.HotNewsAdapter;
import com.caldanor.urbancredit_jinzhong.city.adapter.home.ShopDataAdapter;
import com.caldanor.urbancredit_jinzhong.city.bean.CreditAppBean;
import com.caldanor.urbancredit_jinzhong.city.bean.CreditSpecialInfoBean;
import com.caldanor.urbancredit_jinzhong.city.bean.HomeBannerBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ShopDataBean;
import com.caldanor.urbancredit_jinzhong.contract.HomeContract;
import com.caldanor.urbancredit_jinzhong.google.zxing.activity.CaptureActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.DingXiangFenBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.utils.ButtonUtil;
import com.caldanor.urbancredit_jinzhong.utils.PhoneUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This presenter also listens for marquee and hot-news clicks: initMarqueeDataView and initHotNews
 * register it with those adapters.
 */
public class HomePresenter extends BasePresenter<HomeFragment> implements HomeContract.IHomePresenter, MarqueeAdapter.CreditDynamicListener, HotNewsAdapter.setHotNewsItemOnclickListener {

    /**
     * Root adapter holding all sections. It stays null until initRecyclerView runs, so
     * getDelegateAdapter returns null before then.
     */
    private DelegateAdapter delegateAdapter;
    //轮播图适配器
    private HomeAdAdapter homeAdAdapter;
    //跑马灯适配器
    private MarqueeAdapter marqueeAdapter;
    //应用推荐适配器
    private HomeChannelAdapter homeChannelAdapter;
    //城市商圈适配器
    private HomeSQAdapter homeSQAdapter;
    //增值服务适配器
    private HomeAddServiceAdapter homeAddServiceAdapter;
    //商户适配器
    private ShopDataAdapter shopDataAdapter;
    //热点新闻适配器
    private HotNewsAdapter hotNewsAdapter;

    /**
     * This is a boxed Boolean that is auto-unboxed in homeAdAdapterUpateData, so passing null to
     * setCityShangQuanViewVisibility makes that read throw NullPointerException.
     */
    private Boolean homeSQAdapterSetViewVisibility = false;
    private Context mContext;
    /**
     * Pixel values for 10, 12 and 15 dp. They are computed once in initRecyclerView, before the
     * section helpers that use them are built.
     */
    private int padding10;
    private int padding12;
    private int padding15;
    //是否已获得相机权限
    private boolean cameraGranted = false;

    public DelegateAdapter getDelegateAdapter() {
        return delegateAdapter;
    }

    /**
     * Created in initRecyclerView and passed to delegateAdapter, which lays out every section with
     * this same manager.
     */
    private VirtualLayoutManager layoutManager;


    @Override
    public void initRecyclerView(RecyclerView recyclerView, Context mContext) {
        // The context is stored first because each init… helper below hands mContext to its
        // adapter, and the click handlers later start activities from it.
        this.mContext = mContext;
        padding10 = PhoneUtil.dip2px(mContext, 10);
        padding12 = PhoneUtil.dip2px(mContext, 12);
        padding15 = PhoneUtil.dip2px(mContext, 15);
        // A dedicated pool caps how many detached views are kept per view type. Types 0, 1 and 5
        // keep up to 100, types 61 to 64 and 7 keep up to 10, and any other type keeps the pool's
        // default limit.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        //设置条目对应布局 style 对应的个数
        viewPool.setMaxRecycledViews(0, 100);
        viewPool.setMaxRecycledViews(1, 100);
        viewPool.setMaxRecycledViews(5, 100);

        viewPool.setMaxRecycledViews(61, 10);
        viewPool.setMaxRecycledViews(62, 10);
        viewPool.setMaxRecycledViews(63, 10);
        viewPool.setMaxRecycledViews(64, 10);

        viewPool.setMaxRecycledViews(7, 10);
        //设置缓存池
        recyclerView.setRecycledViewPool(viewPool);
        layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        // Creates the seven section adapters. None is added to delegateAdapter here, so the list
        // shows nothing until homeAdAdapterUpateData runs.
        initBannerDataView();
        initMarqueeDataView();
        initItemDataView();
        initCityShangQuanView();
        initXinYiFuWu();
        initShopData();
        initHotNews();

    }

    /**
     * 轮播图适配器
     */
    private void initBannerDataView() {
        LinearLayoutHelper mAdHelper = new LinearLayoutHelper();
        mAdHelper.setBgColor(Color.WHITE);
        homeAdAdapter = new HomeAdAdapter(mContext, mAdHelper);
    }

    /**
     * 跑马灯适配器
     */
    private void initMarqueeDataView() {
        LinearLayoutHelper mAdHelper = new LinearLayoutHelper();
        mAdHelper.setBgColor(Color.WHITE);
        marqueeAdapter = new MarqueeAdapter(mContext, mAdHelper);
        // Routes the marquee's openCreditDynamic callback to this presenter.
        marqueeAdapter.setCreditDynamicListener(this);
    }

    /**
     * 应用推荐适配器
     */
    private void initItemDataView() {
        // Four columns weighted 25 each, so each cell gets a quarter of the row width; for
        // example, six apps fill one full row plus two cells of the next. The gaps are set as 10
        // raw pixels.
        GridLayoutHelper channelHelper = new GridLayoutHelper(4);
        channelHelper.setBgColor(Color.WHITE);
        channelHelper.setPadding(padding12, padding10, padding10, 0);
        channelHelper.setWeights(new float[]{25, 25, 25, 25});
        channelHelper.setVGap(10); //控制子元素之间的垂直间距
        channelHelper.setHGap(10); //控制子元素之间的水平间距
        channelHelper.setAutoExpand(true); //是否自动填充空白区域
        channelHelper.setSpanCount(4);
        homeChannelAdapter = new HomeChannelAdapter(mContext, channelHelper);
        // Clicks go to whatever view getView() returns at this moment, so the view must be
        // attached before initRecyclerView is called.
        homeChannelAdapter.setOnclickListener(getView());
    }

    /**
     * 城市商圈适配器
     */
    private void initCityShangQuanView() {
        LinearLayoutHelper mRecommendHelper = new LinearLayoutHelper();
        mRecommendHelper.setBgColor(Color.WHITE);
        homeSQAdapter = new HomeSQAdapter(mContext, mRecommendHelper);
    }

    /**
     * True means the section is added. It takes effect only on the next
     * homeAdAdapterUpateData.
     */
    public void setCityShangQuanViewVisibility(Boolean visible) {
        homeSQAdapterSetViewVisibility = visible;
    }

    /**
     * 信易服务增值服务适配器
     */
    private void initXinYiFuWu() {
        LinearLayoutHelper mHomeAddServiceHelper = new LinearLayoutHelper();
        mHomeAddServiceHelper.setBgColor(Color.WHITE);
        // The 15 dp bottom padding sits between this section and the shop section that
        // homeAdAdapterUpateData adds right after it.
        mHomeAddServiceHelper.setPaddingBottom(padding15);
        homeAddServiceAdapter = new HomeAddServiceAdapter(mContext, mHomeAddServiceHelper);
    }

    /**
     * 推荐商户适配器
     */
    private void initShopData() {

        LinearLayoutHelper mRecommendHelper = new LinearLayoutHelper();
        mRecommendHelper.setBgColor(Color.WHITE);
        shopDataAdapter = new ShopDataAdapter(mContext, mRecommendHelper);

    }

    /**
     * 热点新闻适配器
     */
    private void initHotNews() {

        LinearLayoutHelper mRecommendHelper = new LinearLayoutHelper();
        mRecommendHelper.setBgColor(Color.WHITE);
        hotNewsAdapter = new HotNewsAdapter(mContext, mRecommendHelper);
        // Hot-news item clicks arrive at this presenter's onItemClick.
        hotNewsAdapter.initItemOnclickListener(this);
    }

    /**
     * Public entry that only delegates to getData.
     */
    public void getHomeData() {
        getData();
    }

    @Override
    public void getIntegration() {

        HashMap<String, String> mData = new HashMap<>();
        // The request parameters are the user's ID card number and name, both read from
        // KernelApplication.
        mData.put("personIdCard", KernelApplication.getUserIdentityCard());
        mData.put("name", KernelApplication.getUserName());
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getIntegration(mData), new BaseObserver<DingXiangFenBean>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(DingXiangFenBean mResultData) {
                // The result is dropped if the view detached while the request ran. The completion
                // and failure callbacks do nothing.
                if (isViewAttached()) {
                    getView().onIntegrationSuccess(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }


    @Override
    public void getData() {
        // Parses a JSON string fixed in the code rather than a server response, and delivers it to
        // the view synchronously. Each entry carries a type key and a state of 1 or 0.
        Gson gson = new Gson();

        String homeData = "{\"homeManageList\":[{\"name\":\"轮播图\",\"state\":1,\"type\":\"banner\"},{\"name\":\"信用分\",\"state\":1,\"type\":\"credit_score\"},{\"name\":\"信用动态\",\"state\":1,\"type\":\"credit_dynamic\"},{\"name\":\"应用推荐\",\"state\":1,\"type\":\"recommended_app\"},{\"name\":\"诚信商圈\",\"state\":0,\"type\":\"credit_business_district\"},{\"name\":\"信易+\",\"state\":0,\"type\":\"credit_special\"},{\"name\":\"信用好物\",\"state\":0,\"type\":\"credit_fine_goods\"},{\"name\":\"推荐商户\",\"state\":0,\"type\":\"recommend_shop\"},{\"name\":\"热点新闻\",\"state\":1,\"type\":\"hotNews\"}]}";
        HomeDataBean successDataBean = gson.fromJson(homeData, HomeDataBean.class);
        getView().onDataSuccess(successDataBean);
    }


    @Override
    public void getBannerData() {
        Gson gson = new Gson();

        // Follows the same pattern as getData: one banner entry parsed from an embedded string and
        // passed straight to the view.
        String homeBanner = "{\"bannerList\":[{\"id\":15,\"modifyTime\":1576824099074,\"name\":\"诚信建设万里行\",\"picUrl\":\"http://203.0.113.10:8200/image-web/image/operation/08566f4f-fd66-4ba6-b545-f5d04f0d2400.jpg\",\"url\":\"121223\"}]}\n";
        HomeBannerBean successDataBean = gson.fromJson(homeBanner, HomeBannerBean.class);
        getView().onBannerDataSuccess(successDataBean);
    }

    /**
     * 信用动态
     */
    @Override
    public void getHorseData() {
        HashMap<String, String> mData = new HashMap<>();
        // Requests the first page, ten items, for column code xydt_gndt.
        mData.put("columnCode", "xydt_gndt");
        mData.put("page", "1");
        mData.put("pageSize", "10");
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHorseNewsData(mData),
                new BaseObserver<NewsDataBean>(getView()) {
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(NewsDataBean newsDataBean) {


                        if (isViewAttached()) {
                            // A response code of -1 is reported as null, so the view must accept a
                            // null bean. Any other code passes the full bean through.
                            if (newsDataBean.getCode() == -1) {
                                getView().onHorseDataSuccess(null);
                            } else {
                                getView().onHorseDataSuccess(newsDataBean);
                            }

                        }
                    }
                });
    }


    @Override
    public void getRecommendedApp() {
        Gson gson = new Gson();
        // Four recommended apps parsed from an embedded string. setRecommendedAppData later splits
        // them into names and icons.
        String creditApp = "{\"creditAppsList\":[{\"id\":54,\"isRealName\":0,\"modifyTime\":1571307325572,\"name\":\"政策法规\",\"picUrl\":\"http://203.0.113.20:8083/image-web/image/operation/69c844cf-2fed-43bf-a482-9b57beb1d45c.png\",\"recommendModifyTime\":1577933531767,\"url\":\"native-policy\"},{\"id\":68,\"isRealName\":0,\"modifyTime\":1584677651167,\"name\":\"红黑榜\",\"picUrl\":\"http://203.0.113.10:8200/image-web/image/operation/bd5a317f-c4fa-4ce6-9091-a86ecb740fe4.png\",\"recommendModifyTime\":1584677724748,\"url\":\"native-redAndBlack\"},{\"id\":52,\"isRealName\":0,\"modifyTime\":1572484005115,\"name\":\"双公示\",\"picUrl\":\"http://203.0.113.10:8200/image-web/image/operation/c16c0cee-1821-4068-8eb0-79315edab5e0.png\",\"recommendModifyTime\":1571021632392,\"url\":\"native-public\"},{\"id\":51,\"isRealName\":0,\"modifyTime\":1584687507498,\"name\":\"信用公示\",\"picUrl\":\"http://credit.example:8089/image-web/image/operation/7bdf7643-2def-4395-a8d6-3611eacc78d1.png\",\"recommendModifyTime\":1584687524323,\"url\":\"native-standard\"}]}";
        CreditAppBean creditAppBean = gson.fromJson(creditApp, CreditAppBean.class);
        getView().onRecommendedAppSuccess(creditAppBean);
    }

    @Override
    public void getAddServiceData() {

    }

    @Override
    public void getAddMoneyData() {

    }

    /**
     * 获取热点新闻列表
     */
    @Override
    public void getHotNewsListBean() {
        HashMap<String, String> mData = new HashMap<>();
        // Uses the same column, page and page size as getHorseData but a different endpoint. Here
        // the bean is passed on without checking its code.
        mData.put("columnCode", "xydt_gndt");
        mData.put("page", "1");
        mData.put("pageSize", "10");
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHotNewsList(mData),
                new BaseObserver<NewsDataBean>(getView()) {
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(NewsDataBean newsDataBean) {


                        if (isViewAttached()) {
                            getView().onHotNewsListSuccess(newsDataBean);
                        }
                    }
                });
    }

    public void initBannerData(List<HomeBannerBean.BannerListBean> bannerList) {
        // homeAdAdapter is created in initRecyclerView, so that method must have run first.
        homeAdAdapter.setAdData(bannerList);
    }


    public void setHorseData(List<NewsDataBean.DataBean.ListBean> homeHoreList) {
        // Does nothing when initRecyclerView has not yet created the marquee adapter.
        if (marqueeAdapter != null) {
            marqueeAdapter.setHorseData(homeHoreList);
        }

    }

    public void setRecommendedAppData(List<CreditAppBean.CreditAppsListBean> creditAppsList) {

        // Builds two index-aligned lists, where name i matches icon i. For four apps, the adapter
        // receives four names and four picture URLs in the same order. An empty input gives two
        // empty lists.
        List<String> listName = new ArrayList<>();
        List<String> listIcon = new ArrayList<>();
        for (int i = 0; i < creditAppsList.size(); i++) {
            listName.add(creditAppsList.get(i).getName());
            listIcon.add(creditAppsList.get(i).getPicUrl());
        }
        homeChannelAdapter.setRecommendedAppData(listName, listIcon);

    }

    /**
     * 增值服务数据
     */
    public void setCreditSpecial(List<CreditSpecialInfoBean.SpecialInfoListBean> specialInfoList) {

        homeAddServiceAdapter.setServiceData(specialInfoList);
    }

    public void setShopData(ShopDataBean mResultData) {
        // Only the bean's data field reaches the adapter. A null bean throws NullPointerException
        // here.
        shopDataAdapter.setCategoryList(mResultData.getData());

    }

    public void setHotNewsData(NewsDataBean hotNewsData) {
        if (null != hotNewsData) {
            // A null bean, a missing list or an empty list leaves the adapter with its previous
            // items.
            if (hotNewsData.getData() != null && hotNewsData.getData().getList() != null && hotNewsData.getData().getList().size() > 0) {
                List<NewsDataBean.DataBean.ListBean> list = hotNewsData.getData().getList();
                for (int i = 0; i < list.size(); i++) {
                    // Reformats each releaseTime in place on the bean's own list. Passing the same
                    // bean a second time therefore runs the formatter on text that was already
                    // converted.
                    list.get(i).setReleaseTime(TimeUtils.dealDateFormat(list.get(i).getReleaseTime()));
                }
                hotNewsAdapter.setNewsList(list);
            }
        }


    }


    /**
     * 重新组装首页各适配器并刷新
     */
    public void homeAdAdapterUpateData() {
        // Clearing first lets this method be called repeatedly without duplicating sections. The
        // add order is the top-to-bottom order on screen. The city section is slotted between
        // recommended apps and added services only when its flag is true.
        delegateAdapter.clear();
        delegateAdapter.addAdapter(homeAdAdapter);
        delegateAdapter.addAdapter(marqueeAdapter);
        delegateAdapter.addAdapter(homeChannelAdapter);

        if (homeSQAdapterSetViewVisibility) {
            delegateAdapter.addAdapter(homeSQAdapter);
        }

        delegateAdapter.addAdapter(homeAddServiceAdapter);
        delegateAdapter.addAdapter(shopDataAdapter);
        delegateAdapter.addAdapter(hotNewsAdapter);
        // A single full refresh after every section has been added.
        delegateAdapter.notifyDataSetChanged();

    }


    /**
     * 扫码
     */
    public void getSaoMadata() {
        // Without a recorded grant, this call only asks for permissions. The scanner opens on a
        // later call, once the grant has been stored.
        if (cameraGranted) {
            Intent intent = new Intent(mContext, CaptureActivity.class);
            mContext.startActivity(intent);
        } else {
            requestPermission();
        }

    }

    @SuppressLint({"CheckResult", "InlinedApi"})
    private void requestPermission() {
        // The attached view serves as the RxPermissions host.
        RxPermissions rxPermissions = new RxPermissions(getView());
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // requestEach emits one result per permission, and each result overwrites
                // cameraGranted. The flag therefore ends with whichever result arrived last, not
                // the camera result alone. Each denial shows its own toast.
                if (permission.granted) {
                    cameraGranted = true;
                    // 用户已经同意该权限
                } else if (permission.shouldShowRequestPermissionRationale) {
                    cameraGranted = false;
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    Toast.makeText(mContext, "该权限已被拒绝", Toast.LENGTH_SHORT).show();
                } else {
                    cameraGranted = false;
                    // 用户拒绝了该权限，并且选中『不再询问』
                    Toast.makeText(mContext, "如需使用该权限请到系统设置开启", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onItemClick(String id, String title) {
        // Opens WebActivity with the clicked item's id and title as extras.
        Intent mIntent = new Intent();
        mIntent.putExtra("title", title);
        mIntent.putExtra("id", id);
        mIntent.setClass(mContext, WebActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    public void openCreditDynamic() {
        // Does nothing when ButtonUtil.isFastClick flags the tap as too fast.
        if (!ButtonUtil.isFastClick()) {
            Intent intent = new Intent(mContext, CreditDynamicViewPageActivity.class);
            intent.putExtra("title", "信用动态");
            mContext.startActivity(intent);
        }


    }

    /**
     * 打开热点新闻详情页
     */
    public void getstartUrl(String pageUrl) {
        // The title is fixed; the page URL is passed through unchanged.
        Intent mIntent = new Intent();
        mIntent.putExtra("title", "热点新闻详情");
        mIntent.putExtra("url", pageUrl);
        mIntent.setClass(mContext, WebUrlActivity.class);
        mContext.startActivity(mIntent);

    }

    /**
     * 新闻界面
     *
     * @param title
     * @param columnCode
     */
    public void goNews(String title, String columnCode) {
        // Forwards the title and column code to NewsActivity as extras.
        Intent intent = new Intent(mContext, NewsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("columnCode", columnCode);
        mContext.startActivity(intent);
    }

}
