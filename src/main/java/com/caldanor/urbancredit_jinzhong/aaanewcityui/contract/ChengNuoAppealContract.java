/*
 * Declares the two halves of an appeal screen. IPresenter lists the requests a screen can make:
 * classification items, an image upload, address data and the final appeal. IAppeal lists the
 * result callbacks the screen implements. Only signatures are fixed here, and both sides also
 * inherit whatever BaseContract declares.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.OneTypeBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.TwoTypeBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;
import com.caldanor.urbancredit_jinzhong.model.bean.AddressDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.PromiseItemsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RegionIdBean;
import com.caldanor.urbancredit_jinzhong.model.bean.TemplatesBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UploadImgeDataModelGz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ChengNuoAppealContract {

    interface IPresenter extends BaseContract.IBasePresenter {
        void getClassificationItems();

        /**
         * In these signatures, the only link between this request and uploadImageSuccess2 is the
         * shared suffix 2, so keep the two in step when renaming.
         */
        void uploadImage2(Context mContext, String imageType, ArrayList<ImageItem> img);

        /**
         * The argument parentId is passed as is to select the second-level items, which the view
         * receives through getTwoTypeSuccess.
         */
        void getClassificationSecondItems(String parentId);

        void getAddressData();

        /**
         * Form values travel as a String-to-String map, so the caller must turn numbers and ids
         * into text, while the int type is passed apart from the map.
         */
        void appeal(int type, HashMap<String, String> params);
    }

    interface IAppeal extends BaseContract.IBase {
        void uploadImageSuccess2(List<UploadImgeDataModelGz> mData2);

        void getOneTypeSuccess(List<OneTypeBean.ListBean> mOneTypeList);

        void getTwoTypeSuccess(List<TwoTypeBean.ListBean> mTwoTypeList);

        void getAddressDataSuccess(List<AddressDataBean.ListBean> mAddressDataList);

        void getTemplatesSuccess(List<TemplatesBean.ListBean> mListBeans);

        void getPromiseItemsByOrgIdSuccess(List<PromiseItemsBean> mPromiseItemsList);

        void getOrgByRegionIdSuccess(List<RegionIdBean.ListBean> mRegionIdList);

        void appealSuccess(BaseBean baseBean);
    }
}
