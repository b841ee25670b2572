/*
 * Shows account details held in KernelApplication and offers logout. The rows are filled in
 * onResume rather than initView, so they are read again each time the screen returns to the
 * foreground and pick up values changed elsewhere. Logout shows a message and hands over to
 * loginOutAndGoActivity with MainActivity as the target.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.ArrowLayoutView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.StingPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

/**
 * 账号设置: 显示登录时保存的账号信息，可退出登录。
 */
public class SetingActivity extends BaseRxDisposableActivity<SetingActivity, StingPresenter> {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.arl_user_name)
    ArrowLayoutView arlUserName;
    @BindView(R.id.arl_phone)
    ArrowLayoutView arlPhone;
    @BindView(R.id.arl_real_name)
    ArrowLayoutView arlRealName;
    @BindView(R.id.arl_id_card)
    ArrowLayoutView arlIdCard;
    @BindView(R.id.arl_certification)
    ArrowLayoutView arlCertification;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    @Override
    protected int initContentView() {
        return R.layout.activity_seting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        textViewTitle.setText("账号设置");
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user-name row shows getNoRealName, while the real-name row shows getUserName.
        arlUserName.setValueText(KernelApplication.getNoRealName());
        arlPhone.setValueText(KernelApplication.getUserPhone());
        arlRealName.setValueText(KernelApplication.getUserName());
        arlIdCard.setValueText(KernelApplication.getUserIdentityCard());
        int isCertification = KernelApplication.getIsCertification();
        // Three-way mapping: 1 shows 已认证, 0 shows 未认证, and any other value, such as 2 or -1, shows
        // 认证中.
        arlCertification.setValueText(isCertification == 1 ? "已认证" : (isCertification == 0 ? "未认证" : "认证中"));
    }

    @Override
    protected StingPresenter createPresenter() {
        return new StingPresenter();
    }

    @OnClick({R.id.imageViewBack, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_logout:
                // The message is shown before the logout call, which passes MainActivity as the
                // screen to open.
                AlertUtils.showMessage("已退出登录");
                loginOutAndGoActivity(MainActivity.class);
                break;
        }
    }
}
