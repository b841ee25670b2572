/*
 * Runs the first-launch guide. A horizontal UltraViewPager shows the GuidePagerAdapter pages, and
 * tapping any page except the last moves to the next one. Tapping the last page saves a flag in
 * AppConfig so the guide is not shown again. It then opens LoginActivity if no logged-in user id
 * is stored, or MainActivity otherwise, and finishes this screen. canSlideClose returns false.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import butterknife.BindView;

import com.tmall.ultraviewpager.UltraViewPager;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LoginActivity;
import com.caldanor.urbancredit_jinzhong.adapter.GuidePagerAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.AppGuideContract;
import com.caldanor.urbancredit_jinzhong.model.bean.LoginDataBean;
import com.caldanor.urbancredit_jinzhong.presenter.AppGuidePresenter;
import com.caldanor.urbancredit_jinzhong.utils.ActivityUtils;
import com.caldanor.urbancredit_jinzhong.utils.AppConfig;
import com.caldanor.urbancredit_jinzhong.utils.GuideItemClick;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

public class AppGuideActivity extends BaseRxDisposableActivity<AppGuideActivity, AppGuidePresenter> implements AppGuideContract.IAppGuide {
    @BindView(R.id.ultraViewpager)
    UltraViewPager ultraViewpager;
    private GuidePagerAdapter adapter;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_app_guide;
    }

    @Override
    protected void initView() {

        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        adapter = new GuidePagerAdapter(mContext);
        ultraViewpager.setAdapter(adapter);
        ultraViewpager.setHGap(0); //横向间距
        // Because looping is off, the adapter's last position really is the final page, which the
        // end-of-guide check depends on.
        ultraViewpager.setInfiniteLoop(false);
        // The off-screen limit equals the page count, so every page stays alive and swiping back
        // never rebuilds one.
        ultraViewpager.setOffscreenPageLimit(adapter.getCount()); //保留页面数量
        adapter.setGuideItemClick(new GuideItemClick() {
            @Override
            public void onItemClick(int position) {
                // With 3 pages, taps on positions 0 and 1 scroll forward, and a tap on position 2
                // leaves the guide.
                if (position != adapter.getCount() - 1) {
                    ultraViewpager.scrollNextPage();
                } else {

                    //首次进入
                    AppConfig.getInstance(KernelApplication.getAppContext()).set("app_user_guide_show", "false");
                    LoginDataBean mLoginDataBean = KernelApplication.getLoginData();

                    // A null login bean and a bean with an empty app_user_id both count as logged
                    // out and lead to the login screen.
                    if (mLoginDataBean == null || StringUtils.isEmpty(mLoginDataBean.app_user_id)) {
                        goActivity(null, LoginActivity.class);
                    } else {
                        goActivity(null, MainActivity.class);
                    }
                    // The guide is finished after the next screen starts, so pressing Back from
                    // login or main does not return to it.
                    ActivityUtils.finishActivity(AppGuideActivity.this);
                }
            }
        });
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected AppGuidePresenter createPresenter() {
        return new AppGuidePresenter();
    }

    @Override
    protected boolean canSlideClose() {
        return false;
    }
}
