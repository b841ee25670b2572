/*
 * Shows a fixed About screen. It inflates activity_about, sets the title text, and finishes when
 * the back image is tapped. initData and initAction do nothing, and AboutPresenter is created but
 * never called from here.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.AboutPresenter;

public class AboutActivity extends BaseRxDisposableActivity<AboutActivity, AboutPresenter> {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        // The title text is set in code, so the layout's text for textViewTitle is overwritten.
        textViewTitle.setText("关于");
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @OnClick({R.id.imageViewBack})
    public void onViewClicked(View view) {
        // If more ids are added to the @OnClick list, each needs its own branch here; for now only
        // the back image closes the screen.
        if (view.getId() == R.id.imageViewBack) {
            finish();
        }
    }

}
