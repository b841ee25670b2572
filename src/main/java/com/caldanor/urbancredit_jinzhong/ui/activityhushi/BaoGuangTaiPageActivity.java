/*
 * Shows a four-page exposure board: a ViewPager of four fragments linked to a TabLayout under the
 * same title bar. initView builds the fragment list, the adapter and the tab titles, while
 * initData only wires the back button. The fragment list order and the position switch in
 * getPageTitle must stay in step, because setupWithViewPager rebuilds the tabs from the adapter's
 * titles.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment.RedAndBlackFragment;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.BaoGuangTaiPresenter;
import com.caldanor.urbancredit_jinzhong.ui.fragmenthushi.BehaviorsPopFragment;
import com.caldanor.urbancredit_jinzhong.ui.fragmenthushi.BlackPersonFragment;

import java.util.ArrayList;

public class BaoGuangTaiPageActivity extends BaseRxDisposableActivity<BaoGuangTaiPageActivity, BaoGuangTaiPresenter> implements View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.tab_viewpager)
    ViewPager tab_viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    private ArrayList<Fragment> fragments;

    @Override
    protected void initData() {
        // Back is the only click handled; onClick finishes the activity for it.
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.home_tap_viewpage;
    }

    @Override
    protected void initView() {

        textViewTitle.setText("曝光台");
        fragments = new ArrayList<>();
        // Pages 0 and 1 receive the same "black" argument but are different fragment classes,
        // giving the list view and the debtor view.
        fragments.add(new RedAndBlackFragment("black"));
        fragments.add(new BlackPersonFragment("black"));
        // Pages 2 and 3 are separate BehaviorsPopFragment instances because one Fragment object
        // cannot be attached at two pager positions.
        fragments.add(new BehaviorsPopFragment());
        fragments.add(new BehaviorsPopFragment());
        // These manually added tabs are replaced when setupWithViewPager runs below, which removes
        // existing tabs and creates one per adapter page from getPageTitle.
        tablayout.addTab(tablayout.newTab().setText("失信名单"));
        tablayout.addTab(tablayout.newTab().setText("失信被执行人"));
        tablayout.addTab(tablayout.newTab().setText("企业异常名录"));
        tablayout.addTab(tablayout.newTab().setText("失信企业名单"));
        // With four pages, a limit of 4 keeps every page's fragment view alive, so switching tabs
        // does not rebuild the lists.
        tab_viewpager.setOffscreenPageLimit(4);
        tab_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance for the position, so the fragment objects are
                // created once per activity in initView.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);

            }

            @Override
            public CharSequence getPageTitle(int position) {
                // A position outside 0 to 3 falls through the switch and gets an empty title.
                String titleName = "";
                switch (position) {
                    case 0:
                        titleName = "失信名单";
                        break;
                    case 1:
                        titleName = "失信被执行人";
                        break;
                    case 2:
                        titleName = "企业异常名录";
                        break;
                    case 3:
                        titleName = "失信企业名单";
                        break;
                }
                return titleName;
            }

        });
        // Must follow setAdapter, since tabs are built from the adapter's count and titles.
        tablayout.setupWithViewPager(tab_viewpager);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageViewBack) {
            finish();
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected BaoGuangTaiPresenter createPresenter() {
        return new BaoGuangTaiPresenter();
    }

}
