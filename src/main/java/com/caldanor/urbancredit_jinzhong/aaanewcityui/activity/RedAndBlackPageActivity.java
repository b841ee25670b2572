/*
 * Shows the red list and the black list as two tabs. initView builds one RedAndBlackFragment per
 * list, passing "red" or "black", and serves them from a FragmentPagerAdapter over that list.
 * TabLayout takes its tab labels from getPageTitle, which indexes titles by the same position, so
 * fragments and titles must stay in the same order.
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
import com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment.RedAndBlackFragment;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.RedAndBlackPresenter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;

import java.util.ArrayList;

/**
 * 红黑榜: the red list and the black list, one tab each.
 */
public class RedAndBlackPageActivity extends BaseRxDisposableActivity<RedAndBlackPageActivity, RedAndBlackPresenter> implements View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tab_viewpager)
    ViewPager tab_viewpager;

    private ArrayList<Fragment> fragments;
    /**
     * Index 0 is the red list and index 1 is the black list, matching the order fragments are
     * added in initView.
     */
    private final String[] titles = {"红名单", "黑名单"};

    @Override
    protected void initData() {
        // The back listener is set in initData, so the views must already be bound when it runs.
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.home_tap_viewpage;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("红黑榜");
        fragments = new ArrayList<>();
        fragments.add(new RedAndBlackFragment("red"));
        fragments.add(new RedAndBlackFragment("black"));
        // The limit equals the page count, 2 here, so both tabs keep their views while the user
        // switches between them.
        tab_viewpager.setOffscreenPageLimit(fragments.size());
        tab_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same fragment instances held in the list rather than new ones.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only delegates to the default, so FragmentPagerAdapter keeps the fragment
                // instance when its page leaves the screen.
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Runs after setAdapter, so the tabs are built from the adapter's two page titles.
        tablayout.setupWithViewPager(tab_viewpager);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected RedAndBlackPresenter createPresenter() {
        return new RedAndBlackPresenter();
    }

    @Override
    public void onClick(View view) {
        // The back arrow is the only view wired to this listener.
        if (view.getId() == R.id.imageViewBack) {
            finish();
        }
    }
}
