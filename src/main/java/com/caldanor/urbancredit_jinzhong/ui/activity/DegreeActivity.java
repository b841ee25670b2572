/*
 * Lets the user pick an education level from a server dictionary and a graduation date, and saves
 * both when leaving. initAction loads the dictionary together with the saved dic_id and
 * graduation_time, and getEducationDataSuccess fills the picker list and shows the saved values.
 * Clicks open the presenter's wheel or date dialog, which report back through setEducation and
 * setDegreeTime and change only dicId and time. onBackPressed compares those with the loaded
 * mDicId and mTime and either saves through the presenter or closes. setEducationSuccess then
 * closes the page whatever the outcome.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.ArrowLayoutView;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.DegreeContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DictionaryBean;
import com.caldanor.urbancredit_jinzhong.model.bean.EducationBean;
import com.caldanor.urbancredit_jinzhong.presenter.DegreePresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 学历信息 (学历, 毕业时间)。返回时有改动则先保存, 保存完成后关闭。
 */
public class DegreeActivity extends BaseRxDisposableActivity<DegreeActivity, DegreePresenter> implements DegreeContract.IDegree {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.arl_education)
    ArrowLayoutView arlEducation;
    @BindView(R.id.arl_graduation_time)
    ArrowLayoutView arlGraduationTime;

    /**
     * Dictionary entries and their names share indexes; mEducations is the list the wheel dialog
     * shows.
     */
    private List<DictionaryBean> mEducationList = new ArrayList<>();
    private List<String> mEducations = new ArrayList<>();
    /**
     * Stays -1 until a saved or picked entry is found, and is passed to the wheel dialog as its
     * starting position.
     */
    private int mEducationPosition = -1;
    /**
     * 服务端保存的值与当前选择的值
     */
    private String mDicId = "";
    private String mTime = "";
    /**
     * Current picks; after the load they equal the saved values, so only a pick can make
     * onBackPressed save.
     */
    private String dicId = "";
    private String time = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_degree;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleView.setTitleText("学历信息");
        titleView.setBackListener(view -> onBackPressed());
    }

    @Override
    protected void initAction() {
        mPresenter.getEducation();
    }

    @Override
    protected DegreePresenter createPresenter() {
        return new DegreePresenter();
    }

    @OnClick({R.id.arl_education, R.id.arl_graduation_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arl_education:
                mPresenter.showWheelChooseDialog(mContext, mEducations, mEducationPosition);
                break;
            case R.id.arl_graduation_time:
                mPresenter.showTimeDialog(mContext, 0);
                break;
        }
    }

    @Override
    public void setDegreeTime(long date) {
        // Formats the picked milliseconds as year-month-day with zero-padded month and day, using
        // the device's default locale.
        time = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(date));
        arlGraduationTime.setValueText(time);
    }

    @Override
    public void setEducation(int position, String data) {
        mEducationPosition = position;
        // The position indexes mEducationList, which matches mEducations by order, so it must come
        // from the list the dialog showed.
        dicId = mEducationList.get(position).id;
        arlEducation.setValueText(data);
    }

    @Override
    public void getEducationDataSuccess(BaseBean<EducationBean> bean) {
        if (!bean.isSuccess()) {
            return;
        }
        EducationBean education = bean.getData();
        // A null list keeps the previous entries instead of clearing them.
        if (education.list != null) {
            mEducationList = education.list;
        }
        mEducations.clear();
        for (DictionaryBean item : mEducationList) {
            mEducations.add(item.name);
        }
        mDicId = StringUtils.checkEmpty(education.dic_id);
        mTime = StringUtils.checkEmpty(education.graduation_time);
        // Copying the saved values into the current ones makes a fresh load count as unchanged.
        dicId = mDicId;
        time = mTime;
        // There is no break, so if several entries share the id the last one wins; if none match,
        // the row keeps its text and the position is left as it was.
        for (int i = 0; i < mEducationList.size(); i++) {
            if (mDicId.equals(mEducationList.get(i).id)) {
                mEducationPosition = i;
                arlEducation.setValueText(mEducationList.get(i).name);
            }
        }
        arlGraduationTime.setValueText(mTime);
    }

    @Override
    public void setEducationSuccess(BaseBean bean) {
        if (bean.isSuccess()) {
            AlertUtils.showMessage("修改成功");
            // RESULT_OK is set only on success, but the page closes either way.
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!mDicId.equals(dicId) || !mTime.equals(time)) {
            // Sends both current values even if only one changed; setEducationSuccess closes the
            // page afterwards.
            mPresenter.setEducation(dicId, time);
        } else {
            super.onBackPressed();
        }
    }
}
