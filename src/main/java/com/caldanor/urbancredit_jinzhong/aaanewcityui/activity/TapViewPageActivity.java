/*
 * Shows a titled screen of swipeable list pages, where the integer "type" intent extra decides
 * which fragments, tab labels, title and off-screen limit are used. initView fills the fragments
 * list once and hands it to an anonymous FragmentPagerAdapter, whose positions are indexes into
 * that list. setupWithViewPager then clears the tab strip and refills it from the adapter's
 * getPageTitle, so the labels the user sees come from that method, not from the addTab calls. The
 * back image routes through onClick and closes the screen.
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
import com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment.shuanggongshi.SuangOneFragment;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment.shuanggongshi.SuangTwoFragment;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.TabViewPresenter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.ui.fragmenthushi.BehaviorsPopFragment;
import com.caldanor.urbancredit_jinzhong.ui.fragmenthushi.BlackPersonFragment;

import java.util.ArrayList;

public class TapViewPageActivity extends BaseRxDisposableActivity<TapViewPageActivity, TabViewPresenter> implements View.OnClickListener {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.tab_viewpager)
    ViewPager tab_viewpager;

    /**
     * Pages in display order; the pager position is the list index. Filled only in initView and
     * read by the adapter for its whole life.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Defaults to -1 when the extra is missing; -1 or any value not matched in initView leaves
     * fragments empty, so the pager shows no pages.
     */
    private int type;

    @Override
    protected TabViewPresenter createPresenter() {
        return new TabViewPresenter();
    }


    @Override
    protected void initAction() {

    }

    @Override
    protected void initData() {
        // The back image is the only view wired to onClick here.
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.home_gonshi_viewpage;
    }

    @Override
    protected void initView() {
        // Must be read before the adapter is created, because getPageTitle reads this field later
        // to pick labels.
        type = getIntent().getIntExtra("type", -1);
        fragments = new ArrayList<>();
        // Type 0 gets two pages whose order matches positions 0 and 1 in getPageTitle.
        if (type == 0) {
            fragments.add(new SuangTwoFragment());
            fragments.add(new SuangOneFragment());

            tablayout.addTab(tablayout.newTab().setText("行政许可(法人)"));
            tablayout.addTab(tablayout.newTab().setText("行政处罚(法人)"));
            textViewTitle.setText("双公示");
            // With two pages and a limit of 2, both fragments stay created while the user swipes
            // between them.
            tab_viewpager.setOffscreenPageLimit(2);
        } else if(type == 1){
            fragments.add(new SuangTwoFragment());
            fragments.add(new SuangOneFragment());
            tablayout.addTab(tablayout.newTab().setText("行政许可(法人)"));
            tablayout.addTab(tablayout.newTab().setText("行政处罚(法人)"));
            textViewTitle.setText("信用公示");
            fragments.add(new RedAndBlackFragment("red"));
            fragments.add(new RedAndBlackFragment("black"));
            tablayout.addTab(tablayout.newTab().setText("红名单"));
            tablayout.addTab(tablayout.newTab().setText("黑名单"));

            fragments.add(new BlackPersonFragment("black"));
            tablayout.addTab(tablayout.newTab().setText("失信被执行人"));
            tab_viewpager.setOffscreenPageLimit(6);

        }
        else if(type == 2){
            fragments.add(new BehaviorsPopFragment());
            tablayout.addTab(tablayout.newTab().setText("企业异常名录"));
            textViewTitle.setText("企业经营异常名录");
            tab_viewpager.setOffscreenPageLimit(1);
        }else if(type == 3){
            fragments.add(new BlackPersonFragment("black"));
            tablayout.addTab(tablayout.newTab().setText("失信被执行人"));
            textViewTitle.setText("失信被执行人");
            tab_viewpager.setOffscreenPageLimit(1);
        }else if(type == 4){
            fragments.add(new BehaviorsPopFragment());
            tablayout.addTab(tablayout.newTab().setText("失信企业名单"));
            textViewTitle.setText("失信企业名单");
            tab_viewpager.setOffscreenPageLimit(1);
        }else if(type == 6){
            fragments.add(new BehaviorsPopFragment());
            tablayout.addTab(tablayout.newTab().setText("个人信用"));
            textViewTitle.setText("个人信用");
            tab_viewpager.setOffscreenPageLimit(1);
        }else if(type == 7){
            fragments.add(new BehaviorsPopFragment());
            tablayout.addTab(tablayout.newTab().setText("企业名录"));
            textViewTitle.setText("企业名录");
            tab_viewpager.setOffscreenPageLimit(1);
        }


        // getItem returns the same stored instance each time. FragmentPagerAdapter calls it only
        // when no fragment is already attached for that position.
        tab_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Defers to FragmentPagerAdapter, which detaches the fragment rather than removing
                // it, so its instance is kept for reuse.
                super.destroyItem(container, position, object);

            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Labels follow the type 1 page order. Position 0 is the only one that depends on
                // type. For example, with type 3, position 0 hides the tab strip and returns that
                // list's label. With type 0 or 1 it falls through to the first shared label.
                switch (position) {
                    case 0:
                        if (type == 2) {
                            tablayout.setVisibility(View.GONE);
                            return "企业异常名录";
                        } else if (type == 3) {
                            tablayout.setVisibility(View.GONE);
                            return "失信被执行人";
                        } else if (type == 4) {
                            tablayout.setVisibility(View.GONE);
                            return "失信企业名单";

                        } else if (type == 5) {
                            tablayout.setVisibility(View.GONE);
                            return "信用报告";
                        }else if (type == 6) {
                            tablayout.setVisibility(View.GONE);
                            return "个人信用";
                        }else if (type == 7) {
                            tablayout.setVisibility(View.GONE);
                            return "企业名录";
                        }
                        return "行政许可(法人)";
                    case 1:
                        return "行政处罚(法人)";
                    case 2:
                        return "红名单";
                    case 3:
                        return "黑名单";
                    case 4:
                        return "失信被执行人";
                    default:
                        // Positions above 4 get an empty label.
                        return "";
                }
            }
        });
        // Links tabs and pager both ways. It also replaces the tabs added in the branches above
        // with ones built from getPageTitle.
        tablayout.setupWithViewPager(tab_viewpager);
    }

    @Override
    public void onClick(View view) {
        // Only the back image is handled; clicks from other views are ignored.
        switch (view.getId()) {
            case R.id.imageViewBack:
                // 返回按钮
                TapViewPageActivity.this.finish();
                break;
        }
    }


}
