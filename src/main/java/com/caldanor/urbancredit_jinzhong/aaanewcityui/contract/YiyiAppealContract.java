/*
 * Declares the requests and callbacks for an appeal screen with three separate image slots. Each
 * uploadImageN takes a Context, an image type and the picked ImageItem list, and the view has a
 * matching uploadImageSuccessN. Repair and dissent applications are sent as String-to-String maps.
 * The view interface also has appealSuccess, which takes a BaseBean.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;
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

public interface YiyiAppealContract {

    interface IYiyiAppealPresenter extends BaseContract.IBasePresenter {
        /**
         * The digit suffix is the only thing tying a slot's request to its callback, so add or
         * rename slots in pairs.
         */
        void uploadImage1(Context mContext, String imageType,ArrayList<ImageItem> img);

        void uploadImage2(Context mContext, String imageType,ArrayList<ImageItem> img);

        void uploadImage3(Context mContext, String imageType,ArrayList<ImageItem> img);

        void getAddressData();

        /**
         * Both apply methods share one signature, so the method chosen, not the map, tells repair
         * from dissent.
         */
        void onRepairApply(HashMap<String, String> hashMap);

        void onDissentApply(HashMap<String, String> hashMap);
    }

    interface IAppeal extends BaseContract.IBase {
        void uploadImageSuccess1(List<UploadImgeDataModelGz> mData1);

        void uploadImageSuccess2(List<UploadImgeDataModelGz> mData2);

        void uploadImageSuccess3(List<UploadImgeDataModelGz> mData3);

        void getAddressDataSuccess(List<AddressDataBean.ListBean> mAddressDataList);

        void getTemplatesSuccess(List<TemplatesBean.ListBean> mListBeans);

        void getPromiseItemsByOrgIdSuccess(List<PromiseItemsBean> mPromiseItemsList);

        void getOrgByRegionIdSuccess(List<RegionIdBean.ListBean> mRegionIdList);

        void appealSuccess(BaseBean baseBean);
    }

}
