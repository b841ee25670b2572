/*
 * Declares only the job-info view. Three pickers report a chosen position and its text, a load
 * returns a wrapped JobInfoBean, and a save reports the reply or the Throwable.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.JobInfoBean;

public interface JobInfoContract {

    interface IJobInfo extends BaseContract.IBase {
        void setIndustry(int position, String text);

        void setCompanyType(int position, String text);

        void setJob(int position, String text);

        void getJobInfoSuccess(BaseBean<JobInfoBean> baseBean);

        void updateJobSuccess(BaseBean baseBean);

        void updateJobFailed(Throwable e);
    }
}
