/*
 * Shows the dishonest list as a single page: one RedAndBlackFragment with the "black" argument
 * inside a ViewPager, using the same tabbed layout as the multi-page board but with the tab strip
 * hidden. initView builds the one-item fragment list and the adapter, while initData wires the
 * back button to finish the activity. The screen title comes from textViewTitle, since the hidden
 * tab's text is never visible.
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
import com.caldanor.urbancredit_jinzhong.presenter.BlackPresenter;

import java.util.ArrayList;

public class BlackPageActivity extends BaseRxDisposableActivity<BlackPageActivity, BlackPresenter> implements View.OnClickListener {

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
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.home_tap_viewpage;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("失信名单");
        fragments = new ArrayList<>();
        fragments.add(new RedAndBlackFragment("black"));
        // The tab strip is hidden because a single page needs no tabs; the layout is shared with
        // the multi-tab screen, so the view is still present.
        tablayout.addTab(tablayout.newTab().setText("失信名单"));
        tablayout.setVisibility(View.GONE);
        // The adapter reports one page from the fragment list, so position 0 is the only item the
        // pager ever asks for.
        tab_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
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
                // Only position 0 has a title; any other position would get an empty string,
                // though getCount never allows one.
                String titleName = "";
                switch (position) {
                    case 0:
                        titleName = "黑名单";
                        break;
                }
                return titleName;
            }

        });
        // Rebuilds the tabs from the adapter, so the manually added tab is replaced by one titled
        // from getPageTitle, still hidden.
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
    protected BlackPresenter createPresenter() {
        return new BlackPresenter();
    }

}
