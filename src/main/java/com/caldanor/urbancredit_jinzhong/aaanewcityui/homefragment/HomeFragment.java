/*
 * Home screen fragment that first loads a list of home modules and, for each module switched on,
 * asks its HomePresenter to load that module's data; results come back through the
 * HomeContract.IHome callbacks here and are handed back to the presenter for the RecyclerView. On
 * startup a three-second watchdog timer is started and a zero placeholder credit score is shown at
 * once, to be replaced when a real score reply reaches onIntegrationSuccess. Login and
 * certification state come from KernelApplication statics and decide whether the login prompt or
 * the user card with avatar and score is shown. Any lost connection or failure goes to onFail,
 * whose error view retries when tapped, and channel taps map a title string to the screen to open.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CreditDynamicViewPageActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CreditScoreActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.DissentAndRepairActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LegalPersonActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LoginActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.NewsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.RedAndBlackPageActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.TapViewPageActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.HomePresenter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.city.activity.CityActivityActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.CreditAppBean;
import com.caldanor.urbancredit_jinzhong.city.bean.CreditSpecialInfoBean;
import com.caldanor.urbancredit_jinzhong.city.bean.HomeBannerBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ShopDataBean;
import com.caldanor.urbancredit_jinzhong.contract.HomeContract;
import com.caldanor.urbancredit_jinzhong.model.bean.DingXiangFenBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeDataBean;
import com.caldanor.urbancredit_jinzhong.ui.activity.CityChoiceActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.SearchActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.TwoPublicityViewPageActivity;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.ButtonUtil;
import com.caldanor.urbancredit_jinzhong.utils.GlideRoundTransform;
import com.caldanor.urbancredit_jinzhong.utils.NetworkUtils;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

public class HomeFragment extends BaseRxDisposableFragment<HomeFragment, HomePresenter> implements HomeContract.IHome {
    /**
     * Views filled by HomeFragment_ViewBinding and set back to null by its unbind, which is why
     * setUserVisibleHint and onIntegrationSuccess check them for null before use.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
     @BindView(R.id.viewError)
    View viewError;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.renzheng_text)
    TextView renzheng_text;
    @BindView(R.id.user_data)
    ConstraintLayout user_data;
    @BindView(R.id.fen_f)
     LinearLayout fen_f;
    @BindView(R.id.renzheng)
    ConstraintLayout renzheng;
    @BindView(R.id.integral_num)
     TextView integral_num;
    @BindView(R.id.integral_zi)
     TextView integral_zi;
    @BindView(R.id.integral_image)
     ImageView integral_image;
    @BindView(R.id.scan)
     ImageView scan;
    /**
     * Set true only by onDataSuccess; the watchdog's onFinish reads it to decide whether the
     * progress dialog is still needed.
     */
    private boolean isGetData=false;
    /**
     * Created in startWatchdogWithDefaultScore and cancelled by onFail and onDestroy; onFail calls
     * cancel without a null check, so the timer must exist before any failure path runs, which
     * initView ensures by starting it before getHomeData and before setting the retry listener.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Local copy of KernelApplication.getCreditScore(), re-read before each display, so the text
     * shown always comes from the global store rather than straight from a reply bean.
     */
    private String creditScore;
    /**
     * Read only in setUserData and sent as the "title" extra when the score area is tapped;
     * onIntegrationSuccess updates the global name but not this field.
     */
    private String creditScoreName;
    /**
     * Copy of KernelApplication.getIsCertification(): 1 shows the score, 0 shows the card without
     * it, and onDataSuccess uses whatever value was read last to decide whether recommended shops
     * load.
     */
    private int isCertification;
    /**
     * Assigned only in initView, so a login made later does not change it here; an empty token
     * shows the login prompt and stops the credit_score module from fetching the real score.
     */
    private String userToken;
    /**
     * Starts a 3000 ms timer whose 1000 ms ticks do nothing, so only onFinish matters: three
     * seconds after start, if home data has not arrived, the progress dialog appears. It then
     * builds a placeholder reply from fixed JSON (code 200, totalscore 0, gradename "无") and
     * passes it through onIntegrationSuccess, the same path a real reply takes.
     */
    private void startWatchdogWithDefaultScore() {
        mCountDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // 等待结束仍未拿到数据时显示加载框
                if (!isGetData){
                    // isGetData becomes true only in onDataSuccess. onFail cancels this timer, so
                    // a failure is not followed by the dialog.
                    showProgressDialog();
                }
            }
        };
        mCountDownTimer.start();
        // 默认的信用分数据，先行展示
        String defaultScoreJson = "{\"msg\":\"处理成功\",\"code\":200,\"data\":{\"gradename\":\"无\",\"totalscore\":0,\"indexscore\":{\"blxy\":{\"score\":0,\"indexname\":\"个人司法能力\"},\"initial\":{\"score\":0,\"indexname\":\"个人初始信用\"},\"additional\":{\"score\":0,\"indexname\":\"个人附加信用\"},\"jcxy\":{\"score\":0,\"indexname\":\"个人金融信用\"},\"ability\":{\"score\":0,\"indexname\":\"个人信用能力\"},\"lhxy\":{\"score\":0,\"indexname\":\"个人行政能力\"}}}}";
        Gson gson = new Gson();
        DingXiangFenBean bean = gson.fromJson(defaultScoreJson, DingXiangFenBean.class);
        // Since the code is 200, this stores "信用分", "0" and "无" in KernelApplication, replacing
        // any score stored earlier until the real reply arrives.
        onIntegrationSuccess(bean);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from calling showProgressDialog after the fragment is
        // destroyed.
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
    }
    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_home;
    }
    @Override
    protected void initView() {
        userToken = KernelApplication.getUserToken();
        // Started before the first request so that the watchdog is running and onFail has a timer
        // to cancel.
        startWatchdogWithDefaultScore();
        viewError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry path: with a connection the error view is hidden and the dialog is shown
                // at once instead of waiting for the watchdog; without one, onFail keeps the error
                // view showing.
                if (NetworkUtils.isConnected(mContext)) {
                    viewError.setVisibility(View.GONE);
                    showProgressDialog();
                    getHomeData();
                } else {
                    onFail();
                }
            }
        });
        // The presenter sets up the list before any data is requested, so module results have a
        // list to go into.
        mPresenter.initRecyclerView(recyclerView, mContext);
        getHomeData();
    }

    @Override
    protected void initAction() {
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores quick repeat taps and does nothing when no presenter exists.
                if (!ButtonUtil.isFastClick()&&mPresenter!=null){
                    mPresenter.getSaoMadata();
                }
            }
        });
        // 检测用户是否已登录
        if (StringUtils.isEmpty(userToken)) {
           // Logged out: the login prompt takes the place of the user card, and tapping it opens
           // the login screen.
           renzheng.setVisibility(View.VISIBLE);
            renzheng_text.setText("请登录");
           user_data.setVisibility(View.GONE);
            renzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 避免快速重复点击
                    if (!ButtonUtil.isFastClick()) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }else{
            // Logged in: the user card is set up from the stored certification state.
            setUserData();
        }
    }
    //首页数据获取
    public void getHomeData() {
        // Without a connection no request is made and onFail shows the error view instead.
        if (NetworkUtils.isConnected(mContext)) {
            mPresenter.getHomeData();
        } else {
            onFail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager may call this before the views are bound, hence the null checks. The avatar is
        // reloaded on every call, but score text and visibility change only when certification is
        // 1; other values never hide the card.
        super.setUserVisibleHint(isVisibleToUser);
        isCertification = KernelApplication.getIsCertification();
        creditScore = KernelApplication.getCreditScore();
        if (integral_image!=null) {
            GlideApp.with(mContext).
                    load(KernelApplication.getUserHeadIcon()).
                    skipMemoryCache(false).
                    transform(new GlideRoundTransform(mContext, 50)).
                    error(R.drawable.me_head_default).
                    into(integral_image);
        }
        if (1==isCertification) {
            if (integral_zi!=null) {
                integral_zi.setText(KernelApplication.getCreditScoreName());
            }
            if (integral_num!=null) {
                integral_num.setText(creditScore);
            }
            if (user_data!=null) {
                user_data.setVisibility(View.VISIBLE);
            }
            if (renzheng!=null) {
                renzheng.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Sets up the user card for a logged-in user and reads the three stored values into fields;
     * the tap listener reads creditScoreName when tapped, so it passes the name stored by this
     * call.
     */
    public void setUserData() {
        isCertification = KernelApplication.getIsCertification();
        creditScore = KernelApplication.getCreditScore();
        creditScoreName = KernelApplication.getCreditScoreName();
        // When fen_f is null everything below is skipped, including the certification-dependent
        // visibility.
        if (fen_f!=null) {
            fen_f.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 避免快速重复点击
                    if (!ButtonUtil.isFastClick()) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("title", creditScoreName);
                        mIntent.setClass(mContext, CreditScoreActivity.class);
                        mContext.startActivity(mIntent);
                    }
                }
            });
            isCertification = KernelApplication.getIsCertification();
            // 1 means certified: name, score and avatar are shown. 0 means not certified: the
            // score area is hidden but the card and avatar still show. Any other value leaves
            // visibility as it was.
            if (1==isCertification) {
                fen_f.setVisibility(View.VISIBLE);
                integral_zi.setText(KernelApplication.getCreditScoreName());
                integral_num.setText(creditScore);
                GlideApp.with(mContext).
                        load(KernelApplication.getUserHeadIcon()).
                        skipMemoryCache(false).
                        transform(new GlideRoundTransform(mContext, 50)).
                        error(R.drawable.me_head_default).
                        into(integral_image);
                user_data.setVisibility(View.VISIBLE);
                renzheng.setVisibility(View.GONE);
            }else if(0==isCertification){
                fen_f.setVisibility(View.GONE);
                GlideApp.with(mContext).
                        load(KernelApplication.getUserHeadIcon()).
                        skipMemoryCache(false).
                        transform(new GlideRoundTransform(mContext, 50)).
                        error(R.drawable.me_head_default).
                        into(integral_image);
                user_data.setVisibility(View.VISIBLE);
                renzheng.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Stops the refresh spinner, marks data as received so the watchdog will not show the dialog,
     * then walks the module list in order and, for each entry whose state is 1, asks the presenter
     * for that module's data; unknown types fall to default. Example: entries banner/1 and
     * credit_score/0 give one getBannerData call and hide fen_f.
     */
    @Override
    public void onDataSuccess(HomeDataBean homeDataBean) {
        //成功主操作
        swipeRefreshLayout.setRefreshing(false);
        isGetData=true;
        hideProgressDialog();
        for (int i = 0; i < homeDataBean.getHomeManageList().size(); i++) {
            switch (homeDataBean.getHomeManageList().get(i).getType()) {
                // 首页广告模块
                case "banner":
                    // 0关闭，1开启
                    if (homeDataBean.getHomeManageList().get(i).getState() == 1)
                        mPresenter.getBannerData();
                    break;
                // 信用成绩
                case "credit_score":
                    // The state is stored globally before the check, so other screens see the
                    // switch even when no score is fetched.
                    KernelApplication.setIsShowCreditScore(homeDataBean.getHomeManageList().get(i).getState());
                    //state   0关闭，1开始
                    if (homeDataBean.getHomeManageList().get(i).getState() == 1 && !TextUtils.isEmpty(userToken))
                        mPresenter.getIntegration();
                     else  fen_f.setVisibility(View.GONE);
                    break;
                // 信用动态
                case "credit_dynamic":
                    // 0关闭，1开启
                    if (homeDataBean.getHomeManageList().get(i).getState() == 1)
                        mPresenter.getHorseData();
                    break;
                // 推荐应用
                case "recommended_app":
                    // 0关闭，1开启
                    if (homeDataBean.getHomeManageList().get(i).getState() == 1)
                        mPresenter.getRecommendedApp();
                    break;
                // 信用商圈
                case "credit_business_district":
                    // 0关闭，1开启
                    if (homeDataBean.getHomeManageList().get(i).getState() == 1)
                        mPresenter.setCityShangQuanViewVisibility(true);
                    break;
                //信用 特色
                case "credit_special":
                    if (homeDataBean.getHomeManageList().get(i).getState() == 1) {
                        mPresenter.getAddServiceData();
                    }
                    break;
                //信用 热点
                case "hotNews":
                    if (homeDataBean.getHomeManageList().get(i).getState() == 1) {
                        mPresenter.getHotNewsListBean();
                    }
                    break;
                // 信用优品
                case "credit_fine_goods":
                    // Recognised but starts no request.
                    break;
                // 推荐商家
                case "recommend_shop":
                    // Uses the last stored certification value; uncertified users never load
                    // recommended shops, whatever the state.
                    if (isCertification == 1) {
                        if (homeDataBean.getHomeManageList().get(i).getState() == 1)
                            mPresenter.getAddMoneyData();
                    }
                    break;
                default:
                    break;
            }
        }
        // Called once after the loop, whichever modules were switched on.
        mPresenter.homeAdAdapterUpateData();

    }

    /**
     * A non-200 code only shows a message and leaves stored values untouched. On 200 the name is
     * always set to "信用分" and the total becomes a string, so a total of 0 is stored as "0".
     */
    @Override
    public void onIntegrationSuccess(DingXiangFenBean dingXiangFenBean) {
        //成功主操作
        if (dingXiangFenBean.getCode() == 200) {
            KernelApplication.setCreditScoreName( "信用分");
            KernelApplication.setCreditScore(""+dingXiangFenBean.getData().getTotalscore());
            KernelApplication.setCreditLevelName(dingXiangFenBean.getData().getGradename());
            isCertification = KernelApplication.getIsCertification();
            creditScore = KernelApplication.getCreditScore();
            // The avatar is reloaded regardless of certification; score text and card visibility
            // change only when it is 1.
            if (integral_image!=null) {
                GlideApp.with(mContext).
                        load(KernelApplication.getUserHeadIcon()).
                        skipMemoryCache(false).
                        transform(new GlideRoundTransform(mContext, 50)).
                        error(R.drawable.me_head_default).
                        into(integral_image);
            }
            if (1==isCertification) {
                if (integral_zi!=null) {
                    integral_zi.setText(KernelApplication.getCreditScoreName());
                }
                if (integral_num!=null) {
                    integral_num.setText(creditScore);
                }
                if (user_data!=null) {
                    user_data.setVisibility(View.VISIBLE);
                }
                if (renzheng!=null) {
                    renzheng.setVisibility(View.GONE);
                }
            }
        } else AlertUtils.showMessage("信用分获取失败");
    }

    @Override
    public void onBannerDataSuccess(HomeBannerBean bannerBean) {
        mPresenter.initBannerData(bannerBean.getBannerList());
    }

    @Override
    public void onHorseDataSuccess(NewsDataBean newsDataBean) {
        // A null bean or payload is dropped, leaving the presenter's previous ticker data in
        // place.
        if (newsDataBean == null || newsDataBean.getData() == null) {
            return;
        }
        mPresenter.setHorseData(newsDataBean.getData().getList());
    }

    @Override
    public void onRecommendedAppSuccess(CreditAppBean bean) {
        // App的实体数据
        mPresenter.setRecommendedAppData(bean.getCreditAppsList());
    }

    /**
     * 信用热点-数据
     */
    @Override
    public void onHotNewsListSuccess(NewsDataBean hotNewsListBean) {
        // Unlike the other callbacks, the whole bean is passed on and the presenter unpacks it.
        mPresenter.setHotNewsData(hotNewsListBean);
    }

    @Override
    public void onAddServiceSuccess(CreditSpecialInfoBean mResultData) {
        mPresenter.setCreditSpecial(mResultData.getSpecialInfoList());
    }

    // 商家信息
    @Override
    public void onShopDataSuccess(ShopDataBean mResultData) {
        mPresenter.setShopData(mResultData);
    }

    /**
     * Shows the error view, stops the watchdog and hides the progress dialog; isGetData stays false.
     */
    @Override
    public void onFail() {
        mCountDownTimer.cancel();
        hideProgressDialog();
        swipeRefreshLayout.setRefreshing(false);
        // The error view's listener from initView handles the retry from here.
        viewError.setVisibility(View.VISIBLE);
    }

    /**
     * Matches on the channel's title text only, so a renamed label no longer reaches its screen;
     * titles matching no branch do nothing.
     */
    @Override
    public void onChannelClick(int position, String title) {
        if ("信用动态".equals(title)) {
            mPresenter.openCreditDynamic();
        } else if ("政策法规".equals(title)) {
            // The five branches after 信用动态 ignore quick repeat taps; the branches from 信用修复 on
            // open on every tap.
            if (!ButtonUtil.isFastClick()) {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", "政策法规");
                goActivity(mBundle, CreditDynamicViewPageActivity.class);
            }
        }
        else if ("标准规范".equals(title)) {
            if (!ButtonUtil.isFastClick()) {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", "标准规范");
                mBundle.putString("columnCode", "top_bzgf");
                goActivity(mBundle, NewsActivity.class);
            }
        }
        else if ("信用公示".equals(title)) {
            if (!ButtonUtil.isFastClick()) {
                Bundle mBundle = new Bundle();
                // TapViewPageActivity tells its lists apart by this int: 1 here, and 2, 3 and 4 in
                // the branches below.
                mBundle.putInt("type", 1);
                goActivity(mBundle, TapViewPageActivity.class);
            }
        }
        else if ("红黑榜".equals(title)) {
            if (!ButtonUtil.isFastClick()) {
                goActivity(null, RedAndBlackPageActivity.class);
            }
        }
        else if ("企业法人".equals(title)) {
            if (!ButtonUtil.isFastClick()) {
                //企业法人跳转
                goActivity(null, LegalPersonActivity.class);
            }
        }
        else if ("信用修复".equals(title)){
            // Only an exactly empty id sends the user to login; the form then gets getAcId as
            // userId, not getUserId_2.
            if ("".equals(KernelApplication.getUserId_2())) {
                goActivity(null, LoginActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", "信用修复");//列表标题
                bundle.putString("childtitle", "信用修复详情");//列表标题
                bundle.putString("type", "repair");// 申请类型 repair 代表信用修复  dissent代表信用异议
                bundle.putString("userId", KernelApplication.getAcId());//userId
                goActivity(bundle, DissentAndRepairActivity.class);
            }
        }
        else if ("信用异议".equals(title)){
            if ("".equals(KernelApplication.getUserId_2())) {
                goActivity(null, LoginActivity.class);
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("title", "信用异议");//列表标题
                bundle.putString("childtitle", "信用异议详情");//列表标题
                bundle.putString("type", "dissent");// 申请类型 repair 代表信用修复  dissent代表信用异议
                bundle.putString("userId", KernelApplication.getAcId());//userId
                goActivity(bundle, DissentAndRepairActivity.class);
            }

        }
        else if ("双公示".equals(title)){
            goActivity(null, TwoPublicityViewPageActivity.class);
        }
        else if ("企业经营异常名录".equals(title)) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("type", 2);
            goActivity(mBundle, TapViewPageActivity.class);
        }
        else if ("失信被执行人".equals(title)) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("type", 3);
            goActivity(mBundle, TapViewPageActivity.class);
        }
        else if ("失信企业名单".equals(title)) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("type", 4);
            goActivity(mBundle, TapViewPageActivity.class);
        }
        else if ("诚信活动".equals(title)) {
            Bundle mBundle = new Bundle();
            mBundle.putString("title", "诚信活动");
            mBundle.putString("TYPE", "home");
            goActivity(mBundle, CityActivityActivity.class);
        }
        else if ("信易+".equals(title)) {
            Bundle mBundle = new Bundle();
            mBundle.putString("title", "信易+");
            goActivity(mBundle, CreditDynamicViewPageActivity.class);
        }
    }

    /**
     * 点击定位事件
     */
    private void clickLocation() {
        // 跳转切换定位城市
        goActivity(null, CityChoiceActivity.class);
        // 跳转搜索界面, 搜索类型值为1
        Bundle mBundle = new Bundle();
        // The search type is passed as the string "1", not as an int, after the city chooser has
        // been started.
        mBundle.putString("searchType", "1");
        goActivity(mBundle, SearchActivity.class);
    }
    @Override
    protected HomePresenter createPresenter() {
        // A new presenter is built each time the base class asks for one.
        return new HomePresenter();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returns true to the base class's event registration check.
        return true;
    }

    /**
     * Callback with a single method that receives a MotionEvent.
     */
    public interface getInterfaceOnTouEvent {
        void setOnTouEvent(MotionEvent ev);
    }
}
