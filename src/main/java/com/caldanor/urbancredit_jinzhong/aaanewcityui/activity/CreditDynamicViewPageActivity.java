/*
 * Shows a tabbed pager of list pages chosen by the "title" extra from the launching Intent.
 * initView shows that title and, for each of three known titles, fills the fragments list with one
 * page per string key and adds matching tabs. The pager adapter reads that same list, and
 * getPageTitle maps the title and position back to tab labels. setupWithViewPager runs last, after
 * the adapter is set, so the tab strip follows the pager. Any other title leaves the list empty,
 * so the pager has no pages.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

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
import com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment.NewsFragment;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.presenter.CreditDynamicViewActivityPresenter;
import com.caldanor.urbancredit_jinzhong.ui.fragmenthushi.CreditDynamicFragment;

import java.util.ArrayList;

/**
 * 信用动态
 */
public class CreditDynamicViewPageActivity extends BaseRxDisposableActivity<CreditDynamicViewPageActivity, CreditDynamicViewActivityPresenter>
        implements View.OnClickListener {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.tab_viewpager)
    ViewPager tab_viewpager;
    /**
     * Built once in initView and read by the adapter by index, so its order decides which page
     * each tab position opens.
     */
    private ArrayList<Fragment> fragments;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @Override
    protected void initData() {
        // The back image routes to onClick, which closes the activity.
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected int initContentView() {

        return R.layout.home_tap_viewpage;
    }

    @Override
    protected void initView() {
        // The title selects which set of pages is built; a null title matches no branch because
        // equals is called on the literal.
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        fragments = new ArrayList<>();
        if ("信用动态".equals(title)) {
            // Both pages use the same fragment class and differ only in the string passed to its
            // constructor.
            fragments.add(new CreditDynamicFragment("xydt_gndt"));
            fragments.add(new CreditDynamicFragment("xydt_bddt"));
            tablayout.addTab(tablayout.newTab().setText("国内动态"));
            tablayout.addTab(tablayout.newTab().setText("本地动态"));
            // Keeps up to two pages on each side of the current one alive, so with two or three
            // pages none is destroyed while swiping.
            tab_viewpager.setOffscreenPageLimit(2);
        } else if ("信易+".equals(title)) {
            fragments.add(new CreditDynamicFragment("xyj_xyd_zhdt"));
            fragments.add(new CreditDynamicFragment("xyj_xyxiang_zhdt"));
            tablayout.addTab(tablayout.newTab().setText("信易贷"));
            tablayout.addTab(tablayout.newTab().setText("信易享"));
            tab_viewpager.setOffscreenPageLimit(2);
        } else if ("政策法规".equals(title)) {
            // This set has three pages, so getPageTitle needs a third label for position 2.
            fragments.add(new NewsFragment("zcfg_gnzc"));
            fragments.add(new NewsFragment("zcfg_snzc"));
            fragments.add(new NewsFragment("zcfg_bdzc"));
            tablayout.addTab(tablayout.newTab().setText("国家政策"));
            tablayout.addTab(tablayout.newTab().setText("省内政策"));
            tablayout.addTab(tablayout.newTab().setText("本地政策"));
            tab_viewpager.setOffscreenPageLimit(2);
        }
        // FragmentPagerAdapter keeps created fragments in the fragment manager and calls getItem
        // only for a position that has none yet.
        tab_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // The pager asks only for positions below getCount, so the index stays inside the
                // list.
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only defers to the base class, which detaches the fragment rather than removing
                // it.
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // These labels must list the same pages in the same order as initView added the
                // fragments. For example, title "政策法规" at position 2 gives "本地政策".
                if ("信用动态".equals(title)) {
                    if (position == 0) {
                        return "国内动态";
                    } else if (position == 1) {
                        return "本地动态";
                    }
                } else if ("信易+".equals(title)) {
                    if (position == 0) {
                        return "信易贷";
                    } else if (position == 1) {
                        return "信易享";
                    }
                } else if ("政策法规".equals(title)) {
                    if (position == 0) {
                        return "国家政策";
                    } else if (position == 1) {
                        return "省内政策";
                    } else if (position == 2) {
                        return "本地政策";
                    }
                }
                // An unknown title or an out-of-range position gets an empty label.
                return "";
            }
        });
        // Rebuilds the tabs from the adapter's page titles and links tab and page selection both
        // ways, so it must run after setAdapter.
        tablayout.setupWithViewPager(tab_viewpager);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected CreditDynamicViewActivityPresenter createPresenter() {
        return new CreditDynamicViewActivityPresenter();
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener.
        if (v.getId() == R.id.imageViewBack) {
            finish();
        }
    }
}
