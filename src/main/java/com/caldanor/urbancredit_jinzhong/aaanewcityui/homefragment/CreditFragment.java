/*
 * initView attaches a pager adapter and the tab strip to two initially empty lists. initAction
 * asks the presenter for the information types. onInformationTypeSuccess fills both lists in step
 * and notifies the adapter, which turns them into pages and tabs.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.city.bean.InformationTypeBean;
import com.caldanor.urbancredit_jinzhong.city.contract.InformationTypeContract;
import com.caldanor.urbancredit_jinzhong.city.fragment.ConsultFragment;
import com.caldanor.urbancredit_jinzhong.city.presenter.CreditPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Credit information tab (main tab 2): one tab per information type, each a ConsultFragment
 * listing that type's column.
 */
public class CreditFragment extends BaseRxDisposableFragment<CreditFragment, CreditPresenter> implements InformationTypeContract.IConsult {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tab_viewpager)
    ViewPager tab_viewpager;

    /**
     * Parallel to titles: index i in both lists is tab i. The adapter reads the lists live, so
     * they must grow together.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_credit;
    }

    @Override
    protected void initView() {
        tab_viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The tab labels come from getPageTitle, that is, from titles.
        tablayout.setupWithViewPager(tab_viewpager);
    }

    @Override
    protected void initAction() {
        mPresenter.getInformationType();
    }

    @Override
    protected CreditPresenter createPresenter() {
        return new CreditPresenter();
    }

    @Override
    public void onInformationTypeSuccess(InformationTypeBean bean) {
        // The non-empty check builds the tabs only once, so a repeated success reply cannot add
        // duplicate tabs.
        if (bean == null || bean.getData() == null || !fragments.isEmpty()) {
            return;
        }
        for (InformationTypeBean.DataBean type : bean.getData()) {
            titles.add(type.getName());
            fragments.add(new ConsultFragment(type.getColumncode()));
        }
        // Keeps every page alive: 4 types give a limit of 3. With one type, the max keeps the
        // limit at 1.
        tab_viewpager.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
        // Needed because the adapter was attached while the lists were empty; without it no pages
        // or tabs would appear.
        tab_viewpager.getAdapter().notifyDataSetChanged();
    }
}
