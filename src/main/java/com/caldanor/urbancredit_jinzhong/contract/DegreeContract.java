/*
 * A degree-form view that sets a degree time as a long and sets an education entry by list
 * position and text. It also receives the results of saving and loading education data.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.EducationBean;

/**
 * 学位
 */

public interface DegreeContract {

    interface IDegree extends BaseContract.IBase {
        void setDegreeTime(long date);

        void setEducation(int position, String data);

        void setEducationSuccess(BaseBean bean);

        void getEducationDataSuccess(BaseBean<EducationBean> bean);
    }
}
