/*
 * Hosts the credit promise list screen as two tabs, one for company promises and one for the
 * user's own. Each tab is a ChengNuoFragment built with a list-type key, and tab order follows the
 * order of the fragments list. The right-side header icon opens ChengNuoAppealActivity with a
 * promise type chosen from the user type. Touch dispatch is intercepted so the soft keyboard
 * closes when the user taps away from a focused input.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment.ChengNuoFragment;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.ChengNuoListPresenter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.utils.EditTextUtil;

import java.util.ArrayList;

public class ChengNuoListActivity extends BaseRxDisposableActivity<ChengNuoListActivity, ChengNuoListPresenter> implements View.OnClickListener {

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
        textViewTitle.setText("信用承诺");
        // List order fixes tab order: index 0 is the "company" fragment and index 1 the "my"
        // fragment.
        fragments = new ArrayList<>();
        fragments.add(new ChengNuoFragment("company"));
        fragments.add(new ChengNuoFragment("my"));
        tablayout.addTab(tablayout.newTab().setText("企业承诺"));
        tablayout.addTab(tablayout.newTab().setText("我的承诺"));
        // The adapter keeps the same fragment instances and serves them from the list by position.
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
                // Titles must stay in step with the fragments list; a position past 1 gets an
                // empty title.
                switch (position) {
                    case 0:
                        return "企业承诺";
                    case 1:
                        return "我的承诺";
                }
                return "";
            }
        });
        // setupWithViewPager repopulates the tabs from the adapter's page titles, so the titles
        // from getPageTitle are what end up shown.
        tablayout.setupWithViewPager(tab_viewpager);
        // Although named like a text view, it is bound as an ImageView and serves as the entry
        // point for filing a new promise.
        textViewRight.setVisibility(View.VISIBLE);
        textViewRight.setOnClickListener(this);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected ChengNuoListPresenter createPresenter() {
        return new ChengNuoListPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.textViewRight:
                // An enterprise user (userType "2") files an enterprise promise (type 1).
                Bundle bundle = new Bundle();
                bundle.putInt("type", "2".equals(KernelApplication.getUserType()) ? 1 : 0);
                goActivity(bundle, ChengNuoAppealActivity.class);
                break;
        }
    }

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tab_viewpager)
    ViewPager tab_viewpager;
    @BindView(R.id.textViewRight)
    ImageView textViewRight;
    private ArrayList<Fragment> fragments;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN, before children see the touch. If EditTextUtil judges that
        // the touch falls outside the focused view, it hides the keyboard and clears focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(v.getWindowToken(), mContext);
                v.clearFocus();
            }
        }
        // The event always continues to normal dispatch, so closing the keyboard never consumes
        // the tap.
        return super.dispatchTouchEvent(ev);
    }
}
