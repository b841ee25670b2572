/*
 * Lets the user view and change three job attributes (industry, company type, job), each chosen
 * from a wheel dialog filled from a dictionary stored in shared preferences. initData builds the
 * option lists, and initAction asks the presenter for the current job info. getJobInfoSuccess then
 * records the server ids and shows the matching names. Wheel picks come back through setIndustry,
 * setCompanyType and setJob, which change only the chosen ids. On back, from the title arrow or
 * the hardware key, any difference from the server ids triggers an update, and the update
 * callbacks close the screen; otherwise it closes at once.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.ArrowLayoutView;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.JobInfoContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DictionaryBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DictionaryMapBean;
import com.caldanor.urbancredit_jinzhong.model.bean.JobInfoBean;
import com.caldanor.urbancredit_jinzhong.presenter.JobInfoPresenter;
import com.caldanor.urbancredit_jinzhong.utils.ActivityUtils;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业信息
 */
public class JobInfoActivity extends BaseRxDisposableActivity<JobInfoActivity, JobInfoPresenter> implements JobInfoContract.IJobInfo {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.arl_industry)
    ArrowLayoutView arlIndustry;
    @BindView(R.id.arl_company_type)
    ArrowLayoutView arlCompanyType;
    @BindView(R.id.arl_job)
    ArrowLayoutView arlJob;

    /**
     * Wheel labels, built in the same order as the matching bean lists, so a wheel position is
     * also a valid index into that bean list.
     */
    private List<String> mIndustrys;
    private List<String> mCompanyTypes;
    private List<String> mJobs;
    private DictionaryMapBean mapBean;
    /**
     * Dictionary entries per category; they start empty so the loops and lookups below work even
     * when no dictionary is stored.
     */
    private List<DictionaryBean> mIndustryList = new ArrayList<>();
    private List<DictionaryBean> mCompanyTypeList = new ArrayList<>();
    private List<DictionaryBean> mJobsList = new ArrayList<>();
    /**
     * Selected wheel index per category, passed to each dialog as its starting position; it stays
     * 0 until a server id matches or the user picks.
     */
    private int mIndustryPosition = 0;
    private int mCompanyTypePosition = 0;
    private int mJobPosition = 0;
    private JobInfoBean jobInfo;
    /**
     * Ids as loaded from the server, kept as the baseline for deciding on back whether anything
     * changed.
     */
    private String mIndustryId = "";
    private String mCompanyTypeId = "";
    private String mJobId = "";

    /**
     * Ids currently chosen; they start equal to the server ids and change only through the set
     * callbacks.
     */
    private String qylxId = "";
    private String hyId = "";
    private String jobId = "";

    @Override
    protected void initData() {
        mIndustrys = new ArrayList<>();
        mCompanyTypes = new ArrayList<>();
        mJobs = new ArrayList<>();

        // If no dictionary is stored, the three bean lists and the wheel name lists stay empty.
        mapBean = SPUtil.getObject("dictionary_key", "sp_dictionary", DictionaryMapBean.class);

        if (mapBean != null) {
            // Each category is copied from the map entry under its own key, so later work never
            // touches the stored bean's lists.
            mIndustryList = new ArrayList<>(mapBean.map.get("hy_lx"));
            mCompanyTypeList = new ArrayList<>(mapBean.map.get("qy_lx"));
            mJobsList = new ArrayList<>(mapBean.map.get("gr_zw"));
        }

        // Labels are added in list order, which keeps the index alignment between labels and beans
        // that the set callbacks rely on.
        if (mIndustryList != null) {
            for (DictionaryBean bean : mIndustryList) {
                mIndustrys.add(bean.name);
            }
        }
        if (mCompanyTypeList != null) {
            for (DictionaryBean bean : mCompanyTypeList) {
                mCompanyTypes.add(bean.name);
            }
        }
        if (mJobsList != null) {
            for (DictionaryBean bean : mJobsList) {
                mJobs.add(bean.name);
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_job_info;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("职业信息");

        // Compares chosen ids with server ids, e.g. server industry "3" and user picks an entry
        // with id "5": "5" differs, so an update is sent and the screen waits for updateJobSuccess
        // or updateJobFailed to close it.
        titleView.setBackListener(view -> {
            if (!mIndustryId.equals(hyId) || !mCompanyTypeId.equals(qylxId) || !mJobId.equals(jobId)) {
                mPresenter.updateJobInfo(hyId, qylxId, jobId);
            } else {
                ActivityUtils.finishActivity(JobInfoActivity.this);
            }
        });
    }

    @Override
    protected void initAction() {
        // Fires the single request whose result fills the three rows.
        mPresenter.getJobInfo();
    }

    @OnClick({R.id.arl_industry, R.id.arl_company_type, R.id.arl_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arl_industry:
                // The presenter shows the dialog and reports the chosen index and label back
                // through setIndustry.
                mPresenter.showWheelIndustryDialog(mContext, mIndustryPosition, mIndustrys);
                break;
            case R.id.arl_company_type:
                mPresenter.showWheelCompanyTypeDialog(mContext, mCompanyTypePosition, mCompanyTypes);
                break;
            case R.id.arl_job:
                mPresenter.showWheelJobDialog(mContext, mJobPosition, mJobs);
                break;
        }
    }

    @Override
    protected JobInfoPresenter createPresenter() {
        return new JobInfoPresenter();
    }

    @Override
    public void setIndustry(int position, String text) {
        arlIndustry.setValueText(text);
        mIndustryPosition = position;
        // Looks up the id by the picked index; this holds because the labels shown in the wheel
        // came from this same list in the same order.
        hyId = mIndustryList.get(mIndustryPosition).id;
    }

    @Override
    public void setCompanyType(int position, String text) {
        arlCompanyType.setValueText(text);
        mCompanyTypePosition = position;
        qylxId = mCompanyTypeList.get(mCompanyTypePosition).id;
    }

    @Override
    public void setJob(int position, String text) {
        arlJob.setValueText(text);
        mJobPosition = position;
        jobId = mJobsList.get(position).id;
    }

    @Override
    public void getJobInfoSuccess(BaseBean<JobInfoBean> baseBean) {
        if (baseBean.isSuccess()) {
            jobInfo = baseBean.getData();

            // Only non-empty server values are taken, and each sets the baseline and the chosen id
            // together, so loading alone never counts as a change.
            if (!TextUtils.isEmpty(jobInfo.dic_hy_id)) {
                mIndustryId = jobInfo.dic_hy_id;
                hyId = jobInfo.dic_hy_id;
            }

            if (!TextUtils.isEmpty(jobInfo.dic_qy_id)) {
                mCompanyTypeId = jobInfo.dic_qy_id;
                qylxId = jobInfo.dic_qy_id;
            }

            if (!TextUtils.isEmpty(jobInfo.dic_zw_id)) {
                mJobId = jobInfo.dic_zw_id;
                jobId = jobInfo.dic_zw_id;
            }

            String tempIndustry = "";
            // If several entries match, the last one wins. If none match (or no dictionary is
            // stored), the label is empty and the position keeps its old value.
            for (int i = 0; i < mIndustryList.size(); i++) {
                DictionaryBean temp = mIndustryList.get(i);
                if (mIndustryId.equals(temp.id)) {
                    tempIndustry = temp.name;
                    mIndustryPosition = i;
                }
            }
            // The row is always rewritten, so an unmatched id shows an empty value rather than a
            // stale one.
            arlIndustry.setValueText(tempIndustry);

            String tempCompanyType = "";
            for (int i = 0; i < mCompanyTypeList.size(); i++) {
                DictionaryBean temp = mCompanyTypeList.get(i);
                if (mCompanyTypeId.equals(temp.id)) {
                    tempCompanyType = temp.name;
                    mCompanyTypePosition = i;
                }
            }
            arlCompanyType.setValueText(tempCompanyType);

            String tempJob = "";
            for (int i = 0; i < mJobsList.size(); i++) {
                DictionaryBean temp = mJobsList.get(i);
                if (mJobId.equals(temp.id)) {
                    tempJob = temp.name;
                    mJobPosition = i;
                }
            }
            arlJob.setValueText(tempJob);

        }
    }

    @Override
    public void updateJobSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("修改成功");
            // RESULT_OK is set only when the server accepts the change; the screen closes in
            // either case.
            setResult(RESULT_OK);
        }
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void updateJobFailed(Throwable e) {
        // A failed update still closes the screen, with no result set.
        ActivityUtils.finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same change test as the title back arrow; returning true consumes the key so the
            // system does not close the screen before the update reply arrives.
            if (!mIndustryId.equals(hyId) || !mCompanyTypeId.equals(qylxId) || !mJobId.equals(jobId)) {
                mPresenter.updateJobInfo(hyId, qylxId, jobId);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);

            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
