/*
 * Shows red-list and black-list records as two tabs over a ViewPager, each tab a
 * GerenRedAndBlackFragment built with "red" or "black". initView creates the two fragments and
 * hands them to a FragmentPagerAdapter. It then links the TabLayout, which takes its labels from
 * titles at the same positions. The back arrow is wired in initData and closes the screen.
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
import com.caldanor.urbancredit_jinzhong.presenter.GerenRedAndBlackPresenter;
import com.caldanor.urbancredit_jinzhong.ui.fragmenthushi.GerenRedAndBlackFragment;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;

import java.util.ArrayList;

/**
 * 我的红黑榜: 当前登录用户本人的红名单、黑名单记录，各一个标签页。
 */
public class GerenRedAndBlackPageActivity extends BaseRxDisposableActivity<GerenRedAndBlackPageActivity, GerenRedAndBlackPresenter> implements View.OnClickListener {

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
     * Tab labels are read by position, so this array must keep the same order and length as
     * fragments: index 0 is red and index 1 is black.
     */
    private final String[] titles = {"红名单", "黑名单"};

    @Override
    protected void initData() {
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.home_tap_viewpage;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("我的红黑榜");
        fragments = new ArrayList<>();
        fragments.add(new GerenRedAndBlackFragment("red"));
        fragments.add(new GerenRedAndBlackFragment("black"));
        // A limit equal to the fragment count (2) keeps both pages attached, so the page that is
        // off screen is not torn down when the user switches tabs.
        tab_viewpager.setOffscreenPageLimit(fragments.size());
        tab_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance from the list rather than creating a new fragment.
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
                return titles[position];
            }
        });
        // Builds one tab per adapter page, each labelled by getPageTitle.
        tablayout.setupWithViewPager(tab_viewpager);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected GerenRedAndBlackPresenter createPresenter() {
        return new GerenRedAndBlackPresenter();
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, which happens in initData.
        if (view.getId() == R.id.imageViewBack) {
            finish();
        }
    }
}
