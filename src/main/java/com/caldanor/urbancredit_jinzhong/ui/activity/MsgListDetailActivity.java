/*
 * Shows one message in detail. The "messageId" extra is read from the launching intent in
 * initData, and the detail request is sent from initView. When the presenter returns the detail,
 * onMsgDetailSuccess fills the title, time and content views from its push notice.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.MsgListDetailContract;
import com.caldanor.urbancredit_jinzhong.model.bean.MsgListDetailBean;
import com.caldanor.urbancredit_jinzhong.presenter.MsgListDetailPresenter;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

public class MsgListDetailActivity extends BaseRxDisposableActivity<MsgListDetailActivity, MsgListDetailPresenter> implements MsgListDetailContract.MsgListDetail {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.msgby_title)
    TextView msgby_title;
    @BindView(R.id.msgby_time)
    TextView msgby_time;
    @BindView(R.id.msgby_value)
    TextView msgby_value;

    private String messageId;

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // presenter unchanged.
        messageId = getIntent().getStringExtra("messageId");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_msg_list_detail;
    }

    @Override
    protected void initView() {
        titleView.setBackIcon(R.mipmap.ic_back_gray);
        titleView.setTitleTextColor(R.color.text_app_light_color);
        titleView.setRootViewBackground(R.color.white);
        titleView.setTitleText("消息详情");

        // The request is made once, when the view is set up, so the content does not reload on
        // resume.
        mPresenter.getMsgDetailList(messageId);
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected MsgListDetailPresenter createPresenter() {
        return new MsgListDetailPresenter();
    }

    @Override
    public void onMsgDetailSuccess(MsgListDetailBean mMsgListDetailBean) {
        msgby_title.setText(mMsgListDetailBean.getPushNotice().getTitle());
        // The create time goes through TimeUtils.millis2String, so it is treated as a millisecond
        // timestamp.
        msgby_time.setText(TimeUtils.millis2String(mMsgListDetailBean.getPushNotice().getCreateTime()));
        msgby_value.setText(mMsgListDetailBean.getPushNotice().getContent());
    }
}
