/*
 * A feedback view that receives an uploaded image's UploadImgeDataModel and the untyped result of
 * submitting the feedback.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UploadImgeDataModel;

public interface FeedBackContract {
    interface IFeedBack extends BaseContract.IBase {

        void uploadImageSuccess(BaseBean<UploadImgeDataModel> data);

        void submitFeedSuccess(BaseBean data);
    }

}
