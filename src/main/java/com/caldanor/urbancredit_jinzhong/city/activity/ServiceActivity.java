/*
 * Hosts a ViewPager with a single page whose fragment depends on the "type" extra: "standard"
 * gives a ServiceFragment, any other value a ConsultFragment built with "creditPerson". The title
 * comes from the "title" extra and the back arrow closes the screen. The disposable and logout
 * hooks are overridden with empty bodies.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.fragment.ConsultFragment;
import com.caldanor.urbancredit_jinzhong.city.presenter.ServiceActivityPresenter;
import com.caldanor.urbancredit_jinzhong.ui.fragment.ServiceFragment;

import io.reactivex.disposables.Disposable;

public class ServiceActivity extends BaseRxDisposableActivity<ServiceActivity, ServiceActivityPresenter>  {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.frame_layout)
    ViewPager viewPager;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        // Read once and captured by the adapter; a missing extra is null, and
        // "standard".equals(null) is false, so it selects the consult fragment.
        String type = getIntent().getStringExtra("type");
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public @NonNull
            Fragment getItem(int position) {
                if ("standard".equals(type)) {
                    return new ServiceFragment();
                }
                return new ConsultFragment("creditPerson");
            }
            @Override
            public int getCount() {
                // A count of 1 means getItem is only asked for position 0.
                return 1;
            }
        });
    }

    @Override
    protected void initAction() {
        // The title is set here in initAction, not in initView.
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected ServiceActivityPresenter createPresenter() {
        return new ServiceActivityPresenter();
    }

    /**
     * Disposables handed here are not kept, so nothing in this class disposes them.
     */
    @Override
    public void addDisposable(Disposable d) {

    }

    /**
     * Empty, so a logout request sent to this screen does nothing.
     */
    @Override
    public void loginOutAndGoActivity(Class<?> activity) {

    }
}
