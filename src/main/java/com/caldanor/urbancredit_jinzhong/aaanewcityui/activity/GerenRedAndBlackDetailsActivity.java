/*
 * Shows a detail page for one red-list or black-list entry passed in through the launching Intent.
 * The "type" extra picks the title and the label set. The serialized list bean from the same
 * Intent is turned into eleven key/value rows, which HomeItemDetailsAdapter renders in a vertical
 * RecyclerView. In both branches a bottom button appears whose click only shows a message, and the
 * back image finishes the activity.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.GerenRedAndBlackDetailsContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.GerenRedAndBlackDetailsPresenter;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.HomeItemDetailsAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.DetailsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RedAndBlackListBean;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class GerenRedAndBlackDetailsActivity extends BaseRxDisposableActivity<GerenRedAndBlackDetailsActivity, GerenRedAndBlackDetailsPresenter> implements GerenRedAndBlackDetailsContract.IHomeItem, View.OnClickListener {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.btn_submit_fu)
    LinearLayout btn_submit_fu;

    private HomeItemDetailsAdapter homeItemAdapter;
    /**
     * Holds the "type" extra once initData runs. onHomeRecAndBlackItemSuccess compares it to "red"
     * and "black", so any other value, including null when the extra is absent, leaves every row
     * without key or value and never touches the bottom button.
     */
    private String type="-1";

    @Override
    protected int initContentView() {
        return R.layout.activity_redandblack_details;
    }

    @Override
    protected void initData() {
        // Overwrites the "-1" default. getStringExtra returns null when the extra is missing, and
        // the equals calls are made on the literals, so a null type simply matches neither title.
        type = getIntent().getStringExtra("type");
        if ("black".equals(type)) {
            textViewTitle.setText("黑榜详情");
        } else if ("red".equals(type)) {
            textViewTitle.setText("红榜详情");
        }
        // Routes the back image to this activity's onClick, which finishes on imageViewBack.
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        homeItemAdapter = new HomeItemDetailsAdapter(mContext);
        mRecyclerView.setAdapter(homeItemAdapter);

        // The bean is read straight from the Intent, and the cast assumes the caller put a
        // RedAndBlackListBean.DataBean.ListBean under "redAndBlackBean". The rows are built from
        // it at once.
        Serializable serializable = getIntent().getSerializableExtra("redAndBlackBean");
        RedAndBlackListBean.DataBean.ListBean homeDataBean = (RedAndBlackListBean.DataBean.ListBean) serializable;
        // Row building reads the type field, so initData must have stored it before this call for
        // any labels to appear.
        onHomeRecAndBlackItemSuccess(homeDataBean);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected GerenRedAndBlackDetailsPresenter createPresenter() {
        return new GerenRedAndBlackDetailsPresenter();
    }

    /**
     * Builds the rows for the adapter. Eleven empty DetailsBean objects are made first so each
     * branch can fill fixed slots 0 to 10 by index. The red and black branches differ only in the
     * label of slot 3, the button text, the black branch's button background and the message
     * shown.
     */
    public void onHomeRecAndBlackItemSuccess(RedAndBlackListBean.DataBean.ListBean homeDataBean) {
        ArrayList<DetailsBean> list =new ArrayList<>();
        for (int i=0;i<11;i++){
            list.add(new DetailsBean());
        }
        if ("red".equals(type)){
            list.get(0).key="法人名称";
            // Optional fields are guarded so a null getter leaves the slot's value unset instead
            // of calling toString on null. Slots 1, 2, 3 and 7 are copied without a check.
            if (homeDataBean.getObjectName() != null) {
                list.get(0).vlaue=homeDataBean.getObjectName();
            }
            list.get(1).key="主体类型";
            list.get(1).vlaue=homeDataBean.getObjectTypeText();
            list.get(2).key="身份证号码";
            list.get(2).vlaue=homeDataBean.getObjectCodeValue();
            list.get(3).key="守信行为";
            list.get(3).vlaue=homeDataBean.getAffirmationBehavior();
            list.get(4).key="备忘录名称";
            if (homeDataBean.getMemorandumName() != null) {
                list.get(4).vlaue=homeDataBean.getMemorandumName().toString();
            }
            list.get(5).key="事项名称";
            if (homeDataBean.getMatterName() != null) {
                list.get(5).vlaue=homeDataBean.getMatterName().toString();
            }
            list.get(6).key="认定部门";
            if (homeDataBean.getAffirmationDepartmentName() != null) {
                list.get(6).vlaue=homeDataBean.getAffirmationDepartmentName().toString();
            }
            list.get(7).key="认定时间";
            list.get(7).vlaue=homeDataBean.getAffirmationTimeText();
            list.get(8).key="认定依据";
            if (homeDataBean.getAffirmationBasis() != null) {
                list.get(8).vlaue=homeDataBean.getAffirmationBasis();
            }
            list.get(9).key="执行状态";
            if (homeDataBean.getObjectStateText() != null) {
                list.get(9).vlaue=homeDataBean.getObjectStateText().toString();
            }
            list.get(10).key="处罚结果";
            if (homeDataBean.getAffirmationResult() != null) {
                list.get(10).vlaue=homeDataBean.getAffirmationResult().toString();
            }
            // Makes the bottom button container visible. The click listener only shows a message
            // and sends nothing.
            btn_submit_fu.setVisibility(View.VISIBLE);
            btn_submit.setText("异议");
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertUtils.showMessage("可以前往“信用晋中（山西晋中）”门户中进行异议");
                }
            });
        } else if ("black".equals(type)){
            list.get(0).key="法人名称";
            if (homeDataBean.getObjectName() != null) {
                list.get(0).vlaue=homeDataBean.getObjectName();
            }
            list.get(1).key="主体类型";
            list.get(1).vlaue=homeDataBean.getObjectTypeText();
            list.get(2).key="身份证号码";
            list.get(2).vlaue=homeDataBean.getObjectCodeValue();
            list.get(3).key="失信行为";
            list.get(3).vlaue=homeDataBean.getAffirmationBehavior();
            list.get(4).key="备忘录名称";
            if (homeDataBean.getMemorandumName() != null) {
                list.get(4).vlaue=homeDataBean.getMemorandumName().toString();
            }
            list.get(5).key="事项名称";
            if (homeDataBean.getMatterName() != null) {
                list.get(5).vlaue=homeDataBean.getMatterName().toString();
            }
            list.get(6).key="认定部门";
            if (homeDataBean.getAffirmationDepartmentName() != null) {
                list.get(6).vlaue=homeDataBean.getAffirmationDepartmentName().toString();
            }
            list.get(7).key="认定时间";
            list.get(7).vlaue=homeDataBean.getAffirmationTimeText();
            list.get(8).key="认定依据";
            if (homeDataBean.getAffirmationBasis() != null) {
                list.get(8).vlaue=homeDataBean.getAffirmationBasis();
            }
            list.get(9).key="执行状态";
            if (homeDataBean.getObjectStateText() != null) {
                list.get(9).vlaue=homeDataBean.getObjectStateText().toString();
            }
            list.get(10).key="处罚结果";
            if (homeDataBean.getAffirmationResult() != null) {
                list.get(10).vlaue=homeDataBean.getAffirmationResult().toString();
            }

            btn_submit_fu.setVisibility(View.VISIBLE);
            // Black entries swap the button background to R.drawable.black_bg, which the red
            // branch never sets.
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.black_bg);
            btn_submit.setBackground(drawable);
            btn_submit.setText("修复");
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertUtils.showMessage("可以前往“信用晋中（山西晋中）”门户中进行修复");
                }
            });
        }
        // Drops rows whose key and value both come back from StringUtils.checkEmpty as an empty
        // string, so blank slots collapse out before the list reaches the adapter. A row with a
        // label but no value stays, since both must be empty for removal.
        for (int i =0;i<list.size();i++){
            if ("".equals(StringUtils.checkEmpty(list.get(i).key)) && "".equals(StringUtils.checkEmpty(list.get(i).vlaue))){
                list.remove(i);
                // stay on this index, the next entry has moved into it
                i--;
            }
        }
        // Hands the pruned list to the adapter that initView attached to the RecyclerView.
        homeItemAdapter.setList(list);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; any other view sent here falls through the switch
        // without effect.
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;

        }
    }
}
