/*
 * Declares only a view-side interface for a feedback screen, with no presenter interface in this
 * file. Its callbacks cover an image upload result, a submitted feedback message, address data and
 * organisations by region.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ImageUploadBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;
import com.caldanor.urbancredit_jinzhong.model.bean.AddressDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RegionIdBean;

import java.util.List;

public interface CityFeedBackContract {

    interface IFeedBack extends BaseContract.IBase {
        void getUploadHeadSuccess(ImageUploadBean headerDataBean);
        void submitFeedSuccess(BaseMagBean bean);
        void getAddressDataSuccess(List<AddressDataBean.ListBean> mAddressDataList);
        void getOrgByRegionIdSuccess(List<RegionIdBean.ListBean> mRegionIdList);
    }
}
