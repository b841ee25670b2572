/*
 * Shows the details of one credit promise as a list of labelled rows. initData reads the record
 * id, list type and screen title from the launching intent and derives the request type.
 * initAction sends the id and type to ChengNuoDetailsPresenter. The presenter answers through
 * onSuccess, which picks the individual or the enterprise row layout. Either builder fills eleven
 * DetailsBean rows and hands them to HomeItemDetailsAdapter.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ChengNuoDetailsBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.ChengNuoDetailsContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.ChengNuoDetailsPresenter;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.HomeItemDetailsAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.DetailsBean;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the view in the ChengNuoDetails contract: it supplies the request parameters, and the
 * presenter calls back onSuccess or onFail with the loaded record.
 */
public class ChengNuoDetailsActivity extends BaseRxDisposableActivity<ChengNuoDetailsActivity, ChengNuoDetailsPresenter> implements ChengNuoDetailsContract.IView, View.OnClickListener {
    /**
     * Record id from the "id" intent extra, sent unchanged as the "id" request parameter.
     */
    private String id;

    @Override
    protected int initContentView() {
        return R.layout.activity_redandblack_details;
    }

    private HomeItemDetailsAdapter homeItemAdapter;

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        String listType = getIntent().getStringExtra("listType");
        String title = getIntent().getStringExtra("title");
        // Company lists always request type "0". Otherwise the logged-in user decides: userType
        // "2" gives "0", "3" gives "1", and any other user type leaves type null.
        if ("company".equals(listType)) {
            type = "0";
        } else {
            String userType = KernelApplication.getUserType();
            if ("2".equals(userType)) {
                type = "0";
            } else if ("3".equals(userType)) {
                type = "1";
            }
        }
        // The heading comes from the caller's "title" extra rather than from the loaded record.
        textViewTitle.setText(title);
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Rows are built in onSuccess, so the adapter starts empty until the presenter answers.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        homeItemAdapter = new HomeItemDetailsAdapter(mContext);
        mRecyclerView.setAdapter(homeItemAdapter);
    }

    @Override
    protected void initAction() {
        // Relies on id and type already being set by initData; a null type is still put into the
        // map and sent.
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        hashMap.put("type", type);
        mPresenter.getChengNuoData(hashMap);
    }

    @Override
    protected ChengNuoDetailsPresenter createPresenter() {
        return new ChengNuoDetailsPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
        }
    }

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Request type computed in initData; the onSuccess parameter with the same name is a separate
     * value supplied by the presenter.
     */
    private String type;

    @Override
    public void onSuccess(ChengNuoDetailsBean chengNuoDetailsBean, String type) {
        // The presenter's type selects the layout: "1" builds the individual rows and "2" the
        // enterprise rows. Any other type, a null bean or null data leaves the list unchanged.
        if ("1".equals(type)) {
            if (chengNuoDetailsBean != null && chengNuoDetailsBean.getData() != null) {
                onPromiseIndividualBOSuccess(chengNuoDetailsBean.getData());
            }

        } else if ("2".equals(type)) {
            if (chengNuoDetailsBean != null && chengNuoDetailsBean.getData() != null) {
                onPromiseEnterpriseBOSuccess(chengNuoDetailsBean.getData());
            }

        }

    }

    /**
     * Fills the enterprise layout, labelling the first two rows as the applying company and its
     * unified social credit code.
     */
    public void onPromiseEnterpriseBOSuccess(ChengNuoDetailsBean.DataBean promiseBean) {
        ArrayList<DetailsBean> list = new ArrayList<>();
        // Eleven empty rows are created first so that every row can be addressed by a fixed index
        // from 0 to 10.
        for (int i = 0; i < 11; i++) {
            list.add(new DetailsBean());
        }
        list.get(0).key = "申请公司";
        // An empty field keeps its row and label but leaves the value unset, so the row still
        // appears without a value.
        if (!StringUtils.isEmpty(promiseBean.getCnrmc())) {
            list.get(0).vlaue = promiseBean.getCnrmc();
        }
        list.get(1).key = "统一社会信用代码";
        if (!StringUtils.isEmpty(promiseBean.getCnrdm())) {
            list.get(1).vlaue = promiseBean.getCnrdm();
        }
        list.get(2).key = "承诺事项";
        if (!StringUtils.isEmpty(promiseBean.getPromiseItem())) {
            list.get(2).vlaue = promiseBean.getPromiseItem();
        }

        list.get(3).key = "承诺类别";
        if (!StringUtils.isEmpty(promiseBean.getClassificationName())) {
            list.get(3).vlaue = promiseBean.getClassificationName();
        }

        list.get(4).key = "承诺作出日期";
        if (!StringUtils.isEmpty(promiseBean.getCnzcrq())) {
            // The promise date is the only field reformatted, through TimeUtils.dealDateFormat,
            // before display.
            list.get(4).vlaue = TimeUtils.dealDateFormat(promiseBean.getCnzcrq());
        }

        list.get(5).key = "承诺人类型";
        if (!StringUtils.isEmpty(promiseBean.getCnrlb())) {
            list.get(5).vlaue = promiseBean.getCnrlb();
        }

        list.get(6).key = "公开类型";
        if (!StringUtils.isEmpty(promiseBean.getGklx())) {
            list.get(6).vlaue = promiseBean.getGklx();
        }

        list.get(7).key = "承诺事由";
        if (!StringUtils.isEmpty(promiseBean.getCnsy())) {
            list.get(7).vlaue = promiseBean.getCnsy();
        }

        list.get(8).key = "承诺内容";
        if (!StringUtils.isEmpty(promiseBean.getCnnr())) {
            list.get(8).vlaue = promiseBean.getCnnr();
        }

        list.get(9).key = "承诺责任";
        if (!StringUtils.isEmpty(promiseBean.getWnzr())) {
            list.get(9).vlaue = promiseBean.getWnzr();
        }

        list.get(10).key = "审核状态";
        // Maps the audit flag to a status label: "0" not reviewed, "1" approved, "2" rejected. Any
        // other flag, for example "3", leaves the status row without a value.
        if (!StringUtils.isEmpty(promiseBean.getPassFlag())) {
            if ("0".equals(promiseBean.getPassFlag())) {
                list.get(10).vlaue = "未审核";
            } else if ("1".equals(promiseBean.getPassFlag())) {
                list.get(10).vlaue = "审核通过";
            } else if ("2".equals(promiseBean.getPassFlag())) {
                list.get(10).vlaue = "审核不通过";
            }
        }

        // Replaces whatever the adapter showed before, so a second response redraws the whole
        // list.
        homeItemAdapter.setList(list);
    }


    /**
     * Builds the same eleven rows as the enterprise layout; only the labels of rows 0 and 1
     * differ, naming the applicant and ID card.
     */
    public void onPromiseIndividualBOSuccess(ChengNuoDetailsBean.DataBean promiseBean) {

        ArrayList<DetailsBean> list = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            list.add(new DetailsBean());
        }
        list.get(0).key = "申请人";
        if (!StringUtils.isEmpty(promiseBean.getCnrmc())) {
            list.get(0).vlaue = promiseBean.getCnrmc();
        }
        list.get(1).key = "身份证";
        if (!StringUtils.isEmpty(promiseBean.getCnrdm())) {
            list.get(1).vlaue = promiseBean.getCnrdm();
        }
        list.get(2).key = "承诺事项";
        if (!StringUtils.isEmpty(promiseBean.getPromiseItem())) {
            list.get(2).vlaue = promiseBean.getPromiseItem();
        }

        list.get(3).key = "承诺类别";
        if (!StringUtils.isEmpty(promiseBean.getClassificationName())) {
            list.get(3).vlaue = promiseBean.getClassificationName();
        }

        list.get(4).key = "承诺作出日期";
        if (!StringUtils.isEmpty(promiseBean.getCnzcrq())) {
            list.get(4).vlaue = TimeUtils.dealDateFormat(promiseBean.getCnzcrq());
        }

        list.get(5).key = "承诺人类型";
        if (!StringUtils.isEmpty(promiseBean.getCnrlb())) {
            list.get(5).vlaue = promiseBean.getCnrlb();
        }

        list.get(6).key = "公开类型";
        if (!StringUtils.isEmpty(promiseBean.getGklx())) {
            list.get(6).vlaue = promiseBean.getGklx();
        }

        list.get(7).key = "承诺事由";
        if (!StringUtils.isEmpty(promiseBean.getCnsy())) {
            list.get(7).vlaue = promiseBean.getCnsy();
        }

        list.get(8).key = "承诺内容";
        if (!StringUtils.isEmpty(promiseBean.getCnnr())) {
            list.get(8).vlaue = promiseBean.getCnnr();
        }

        list.get(9).key = "承诺责任";
        if (!StringUtils.isEmpty(promiseBean.getWnzr())) {
            list.get(9).vlaue = promiseBean.getWnzr();
        }

        list.get(10).key = "审核状态";
        if (!StringUtils.isEmpty(promiseBean.getPassFlag())) {
            if ("0".equals(promiseBean.getPassFlag())) {
                list.get(10).vlaue = "未审核";
            } else if ("1".equals(promiseBean.getPassFlag())) {
                list.get(10).vlaue = "审核通过";
            } else if ("2".equals(promiseBean.getPassFlag())) {
                list.get(10).vlaue = "审核不通过";
            }
        }

        homeItemAdapter.setList(list);
    }

    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.btn_submit_fu)
    LinearLayout btn_submit_fu;

    @Override
    public void onFail() {

    }
}
