/*
 * Shows the user's profile page. On every resume, setUserData reads the session values held in
 * KernelApplication into fields and views. onClick then uses those cached fields to send each
 * tapped row to its screen, to LoginActivity or to a toast. The avatar change runs as a chain:
 * dialog, then camera or gallery, then onActivityResult, startPhotoZoom, the crop result,
 * setPicToView and the presenter upload, and finally the two upload callbacks. imageUri and
 * uritempFile carry state between these steps, so each one must be set by the step before it.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CityFeekBackListActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.DissentAndRepairActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LoginActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.XinYongBGActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.ArrowLayoutView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.city.activity.CityActivityActivity;
import com.caldanor.urbancredit_jinzhong.city.activity.NewAuthorizationListActivity;
import com.caldanor.urbancredit_jinzhong.city.activity.PinlessPhoneActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.ImageUploadBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.contract.MySelftContract;
import com.caldanor.urbancredit_jinzhong.presenter.MyselfPresenter;
import com.caldanor.urbancredit_jinzhong.ui.activity.MsgListActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.SettingActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.AutonymActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.GerenRedAndBlackPageActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.SetingActivity;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.ButtomDialog;
import com.caldanor.urbancredit_jinzhong.utils.ButtonUtil;
import com.caldanor.urbancredit_jinzhong.utils.GlideRoundTransform;
import com.caldanor.urbancredit_jinzhong.utils.PhotoUtil;
import com.caldanor.urbancredit_jinzhong.utils.PhotoUtilActivity;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Description: 我的
 */
public class MyselfFragment extends
        BaseRxDisposableFragment<MyselfFragment, MyselfPresenter> implements MySelftContract.IMySelft, View.OnClickListener {
    /**
     * Session token cached by setUserData on each resume; onClick treats the user as logged out
     * when StringUtils.checkEmpty turns it into an empty string.
     */
    private String userToken;
    /**
     * Cached phone; empty means no phone is bound, which sets the pinless row text and gates the
     * phone binding and red and black list rows.
     */
    private String userPhone;
    @BindView(R.id.autonym)
    ArrowLayoutView autonym;//实名认证
    @BindView(R.id.account_seting)
    ArrowLayoutView account_seting;//账号设置
    @BindView(R.id.authorization_seting)
    ArrowLayoutView authorization_seting;//授权管理
    @BindView(R.id.arl_my_coupon)
    ArrowLayoutView arl_my_coupon;//我的信用
    @BindView(R.id.arl_permission_admin)
    ArrowLayoutView arlPermissionAdmin;//信用异议
    @BindView(R.id.arl_hongheibang)
    ArrowLayoutView arl_hongheibang;//红黑榜
    @BindView(R.id.my_crad)
    ArrowLayoutView my_crad;//我的卡包
    @BindView(R.id.arl_setting)
    ArrowLayoutView arlSetting;//信用修复
    @BindView(R.id.person_info)
    ArrowLayoutView person_info;//我的活动
    @BindView(R.id.fen)
    LinearLayout fen;//分数
    @BindView(R.id.integral)
    TextView integral;//分数
    @BindView(R.id.integralName)
    TextView integralName;//分数
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.tv_phone)
    TextView tv_phone;//手机号

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;//头像
    @BindView(R.id.tv_setting)
    ImageView tv_setting;//设置按钮
    @BindView(R.id.tv_more)
    ImageView tv_more;
    @BindView(R.id.rl_header_layout)
    RelativeLayout rl_header_layout;
    @BindView(R.id.phone_pinless)
    ArrowLayoutView phonePinless;//无感绑定
    @BindView(R.id.arl_message)
    ArrowLayoutView arl_message;//我的消息
    @BindView(R.id.arl_yijian)
    ArrowLayoutView arl_yijian;//意见反馈
    /**
     * Certification state read from KernelApplication: 1 is handled as certified, 0 as not
     * certified, and any other value gets the in-progress message in onClick.
     */
    private int isCertification;

    /**
     * Kept in a field so the listener callbacks can dismiss the same dialog they were attached to.
     */
    private ButtomDialog buttomDialog;
    /**
     * Returned by PhotoUtilActivity.startPhoto when a dialog item is picked; the camera branch of
     * onActivityResult crops this URI rather than anything in the result intent.
     */
    private Uri imageUri;
    /**
     * Output file of the current crop, set in startPhotoZoom and read in setPicToView; each new
     * crop replaces it.
     */
    private Uri uritempFile;
    private String urlpath;
    /**
     * Upload type sent with the cropped file to getImageUpload.
     */
    private String TYPE = "headPortrait";


    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_myself;
    }


    @Override
    protected void initView() {

        // No data is loaded here; setUserData runs on every onResume, so values changed while this
        // fragment was in the background show up on return.
        setOnclickView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserData();
    }

    /**
     * Reads every session value fresh from KernelApplication, refreshing the cached token, phone
     * and certification state that onClick relies on.
     */
    private void setUserData() {
        userToken = KernelApplication.getUserToken();
        userPhone = KernelApplication.getUserPhone();
        String userHeadIcon = KernelApplication.getUserHeadIcon();
        String noRealName = KernelApplication.getNoRealName();
        isCertification = KernelApplication.getIsCertification();
        String userId = KernelApplication.getUserId_2();
        String userName = KernelApplication.getUserName();
        String creditScoreName = KernelApplication.getCreditScoreName();
        String creditScore = KernelApplication.getCreditScore();
        int isShowCreditScore = KernelApplication.getIsShowCreditScore();

        // tvGoLogin is only set for certification values 0 and 1, and the score block only for 1;
        // for other values these views keep whatever they showed before.
        if (1 == isCertification) {
            //已认证
            autonym.setValueText("已认证");
            tvGoLogin.setText(userName);
            // Score block rules: a show flag of 0 hides it; otherwise it is shown only when
            // creditScore is non-empty. For example, show flag 1 with an empty score still hides
            // it.
            if (isShowCreditScore == 0) {
                if (fen != null) {
                    fen.setVisibility(View.GONE);
                }
            } else {
                if(StringUtils.isEmpty(creditScore)){
                    fen.setVisibility(View.GONE);
                }else {
                    fen.setVisibility(View.VISIBLE);
                    integralName.setText(creditScoreName);
                    integral.setText(creditScore);
                }
            }
        } else if (isCertification == 0) {
            autonym.setValueText("未认证");
            // An uncertified user sees the nickname, falling back to the phone; if both are empty
            // the previous text stays.
            if (!StringUtils.isEmpty(noRealName)) {
                tvGoLogin.setText(noRealName);
            } else if (!StringUtils.isEmpty(userPhone)) {
                tvGoLogin.setText(userPhone);
            }
        }

        if (!StringUtils.isEmpty(userPhone)) {
            phonePinless.setValueText("已绑定");
        } else {
            phonePinless.setValueText("");
        }

        // Worked case: uncertified with phone P and a nickname N different from P shows P. If N
        // equals P, the first branch fails, so a non-empty userId clears the line instead of
        // showing P twice. An empty userId leaves the old text.
        if (isCertification == 0 && !StringUtils.isEmpty(userPhone) && !StringUtils.isEmpty(noRealName) && !noRealName.equals(userPhone)) {
            //未认证，手机用户名不为空，昵称不为空，显示手机号码
            tv_phone.setText(userPhone);
        } else if (1 == isCertification && !StringUtils.isEmpty(userPhone)) {
            //已认证，手机号不为空
            tv_phone.setText(userPhone);
        } else if (!StringUtils.isEmpty(userId)) {
            //如果id不为空，就不显示手机号码了
            tv_phone.setText("");
        }
        // Loads the avatar URL through Glide with GlideRoundTransform; a failed load shows
        // me_head_default.
        GlideApp.with(mContext).load(userHeadIcon)
                .skipMemoryCache(false)
                .transform(new GlideRoundTransform(mContext, 50))
                .error(R.drawable.me_head_default).into(ivAvatar);//设置头像
    }

    /**
     * Re-applies the same score block rules as setUserData each time the visibility hint changes,
     * both when shown and when hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String creditScoreName = KernelApplication.getCreditScoreName();
        String creditScore = KernelApplication.getCreditScore();
        int isShowCreditScore = KernelApplication.getIsShowCreditScore();
        // fen is null-checked because this callback can arrive before the views are bound;
        // integral and integralName are bound in the same step as fen.
        if (fen != null) {
            if (isShowCreditScore == 0) {
                fen.setVisibility(View.GONE);
            } else {
                if(StringUtils.isEmpty(creditScore)){
                    fen.setVisibility(View.GONE);
                }else {
                    fen.setVisibility(View.VISIBLE);
                    integralName.setText(creditScoreName);
                    integral.setText(creditScore);
                }
            }
        }
    }

    @Override
    protected void initAction() {

    }

    /**
     * One listener, this fragment, serves every registered view. onClick tells them apart by view
     * id, so a row added here needs a matching case there to do anything.
     */
    private void setOnclickView() {
        tv_setting.setOnClickListener(this);//设置
        rl_header_layout.setOnClickListener(this);//未登录时跳转登录
        arlPermissionAdmin.setOnClickListener(this);//信用异议
        arlSetting.setOnClickListener(this);//信用修复
        account_seting.setOnClickListener(this);//账号设置
        autonym.setOnClickListener(this);//实名认证
        ivAvatar.setOnClickListener(this);//头像
        authorization_seting.setOnClickListener(this);//授权管理
        person_info.setOnClickListener(this);//我的活动
        arl_my_coupon.setOnClickListener(this); //我的信用
        tv_more.setOnClickListener(this);
        my_crad.setOnClickListener(this);//我的卡包
        phonePinless.setOnClickListener(this);//手机无感绑定
        arl_message.setOnClickListener(this);//我的消息
        arl_yijian.setOnClickListener(this);//意见反馈
        arl_hongheibang.setOnClickListener(this);//红黑榜
    }

    @Override
    protected MyselfPresenter createPresenter() {
        return new MyselfPresenter();
    }


    @Override
    public void onClick(View view) {
        // Taps that ButtonUtil.isFastClick reports as too quick are dropped before the switch, so
        // no branch runs for them.
        if (!ButtonUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.account_seting:
                    // Login checks use the userToken cached at the last onResume, not a fresh
                    // read.
                    if ("".equals(StringUtils.checkEmpty(userToken))) {
                        goActivity(null, LoginActivity.class);
                    } else {
                        goActivity(null, SetingActivity.class);
                    }
                    break;
                case R.id.iv_avatar://头像
                    // As on the feedback form: 相机 / 相册 / 取消, the result coming back to this fragment.
                    if ("".equals(StringUtils.checkEmpty(userToken))) {
                        goActivity(null, LoginActivity.class);
                        break;
                    }
                    // The break above skips the dialog for logged-out users. The index of each
                    // entry is what startPhoto receives, so reordering the list changes which
                    // action each entry starts.
                    buttomDialog = new ButtomDialog(mContext, new ArrayList<>(Arrays.asList("相机", "相册", "取消")), false);
                    buttomDialog.show();
                    buttomDialog.setOnClickRefundListener(new ButtomDialog.OnClickRefundListener() {
                        @Override
                        public void onClickSubmit() {
                            buttomDialog.dismiss();
                        }

                        @Override
                        public void onClickCancel() {
                            buttomDialog.dismiss();
                        }

                        @Override
                        public void onItemListener(int position) {
                            // The returned URI is stored for the REQUEST_CAMERA branch of
                            // onActivityResult.
                            imageUri = PhotoUtilActivity.startPhoto(MyselfFragment.this, position);
                            buttomDialog.dismiss();
                        }
                    });
                    break;
                case R.id.arl_permission_admin:/*信用异议*/
                    // Dissent and repair check KernelApplication.getAcId() at tap time instead of
                    // the cached token. Both open DissentAndRepairActivity and differ only in
                    // title, child title and the type value, dissent or repair.
                    if ("".equals(KernelApplication.getAcId())) {
                        goActivity(null, LoginActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "信用异议");
                        bundle.putString("childtitle", "信用异议详情");
                        bundle.putString("type", "dissent");
                        bundle.putString("userId", KernelApplication.getAcId());
                        goActivity(bundle, DissentAndRepairActivity.class);
                    }
                    break;
                case R.id.arl_setting:/*信用修复*/
                    if ("".equals(KernelApplication.getAcId())) {
                        goActivity(null, LoginActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "信用修复");
                        bundle.putString("childtitle", "信用修复详情");
                        bundle.putString("type", "repair");
                        bundle.putString("userId", KernelApplication.getAcId());
                        goActivity(bundle, DissentAndRepairActivity.class);
                    }

                    break;
                case R.id.authorization_seting://授权管理
                    // Opens with no login or certification check.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "授权管理");
                    goActivity(bundle, NewAuthorizationListActivity.class);
                    break;
                case R.id.autonym://实名认证
                    if ("".equals(StringUtils.checkEmpty(userToken))) {
                        goActivity(null, LoginActivity.class);
                    } else {
                        // Three-way split on certification: 0 opens the certification screen, 1 is
                        // told it is already certified, and any other value is told certification
                        // is in progress.
                        if (isCertification == 0) {
                            goActivity(null, AutonymActivity.class);
                        } else if (1 == isCertification) {
                            AlertUtils.showMessage("该用户已认证");
                        } else {
                            AlertUtils.showMessage("该用户正在认证中");
                        }
                    }
                    break;
                case R.id.tv_setting:
                    //设置按钮
                    goActivity(null, SettingActivity.class);
                    break;
                case R.id.tv_more:
                    AlertUtils.showMessage("功能暂未开通");
                    break;
                case R.id.rl_header_layout://未登录时跳转登录
                    // When a token is present, tapping the header does nothing.
                    if ("".equals(StringUtils.checkEmpty(userToken))) {
                        goActivity(null, LoginActivity.class);
                    }


                    break;
                case R.id.arl_message://我的消息
                    goActivity(null, MsgListActivity.class);
                    break;
                case R.id.phone_pinless://手机无感绑定
                    // Only an empty cached phone opens the binding screen; otherwise the user is
                    // told the phone is already bound.
                    if (StringUtils.isEmpty(userPhone)) {
                        goActivity(null, PinlessPhoneActivity.class);
                    } else {
                        AlertUtils.showMessage("手机号已绑定");
                    }

                    break;
                case R.id.person_info://我的活动
                    // Needs isCertification 1 and makes no login check; 0 and the in-progress
                    // values both get the certify-first toast.
                    if (isCertification == 1) {
                        Bundle activity = new Bundle();
                        activity.putString("title", "城信活动");
                        activity.putString("TYPE", "my");
                        goActivity(activity, CityActivityActivity.class);

                    } else
                        AlertUtils.showMessage("请先实名认证");

                    break;
                case R.id.arl_my_coupon://我的信用
                    if ("".equals(StringUtils.checkEmpty(userToken))) {
                        goActivity(null, LoginActivity.class);
                    } else {
                        // Same split as the certification row: 0 is blocked, 1 opens the credit
                        // record screen, and other values show the in-progress toast.
                        if (isCertification == 0) {
                            AlertUtils.showMessage("认证后使用此功能");
                        } else if (1 == isCertification) {
                            Bundle XinYong = new Bundle();
                            XinYong.putString("title", "信用档案");
                            goActivity(XinYong, XinYongBGActivity.class);
                        } else {
                            AlertUtils.showMessage("该用户正在认证中");
                        }

                    }
                    break;

                case R.id.arl_yijian://意见反馈
                    Bundle bundleYIJIAN = new Bundle();
                    bundleYIJIAN.putString("title", "意见反馈");
                    goActivity(bundleYIJIAN, CityFeekBackListActivity.class);

                    break;
                case R.id.arl_hongheibang://红黑榜
                    if ("".equals(StringUtils.checkEmpty(userToken))) {
                        goActivity(null, LoginActivity.class);
                    } else {
                        // Needs both a non-empty cached phone and certification 1; missing either
                        // gives the same toast.
                        if (!StringUtils.isEmpty(userPhone) && 1 == isCertification) {
                            goActivity(null, GerenRedAndBlackPageActivity.class);
                        } else {
                            AlertUtils.showMessage("请前往信用晋中（山西晋中）完善身份证等个人信息");
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from camera, gallery or crop ends the avatar flow with nothing
        // changed.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;

        }
        // Code 3 is the crop result started by startPhotoZoom. Gallery and camera lead into cropping.
        switch (requestCode) {
            case PhotoUtilActivity.REQUEST_GALLERY:
                // A gallery result carries the picked image in data.getData(), which becomes the
                // crop input.
                startPhotoZoom(data.getData());
                break;
            case PhotoUtilActivity.REQUEST_CAMERA:
                startPhotoZoom(imageUri);
                break;
            case 3:
                // A null result intent skips the upload.
                if (data != null) {
                    setPicToView(data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Asks the com.android.camera.action.CROP handler for a 1:1 crop scaled to 300 by 300,
        // saved as JPEG to uritempFile, with read and write URI grants for the cropping app.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        // 输出路径，这里直接在SD卡内定一个文件用来存放剪切后的图像
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection 那这里就是true
        // URI permissions ON；
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        try {
            // Request code 3 is the value onActivityResult matches for the crop result.
            startActivityForResult(intent, 3);
        } catch (Exception e) {
            // If starting the crop throws, the exception is only logged, no result arrives and the
            // avatar stays as it was.
            Log.e("TAG", e.getMessage());
        }
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */

    @SuppressLint("NewApi")
    private void setPicToView(Intent picdata) {
        // Reads the cropped image from uritempFile rather than from picdata; the file URI string
        // is turned into a java.net.URI and then into a File.
        File file = null;
        try {
            file = new File(new URI(uritempFile.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // If the URI string could not be parsed, file is still null here and requireNonNull throws
        // a NullPointerException.
        urlpath = Objects.requireNonNull(file).getPath();
        // The path is parsed back into a Uri for PhotoUtil.getRealFilePath, and the file it names
        // is uploaded with TYPE; the reply arrives in geImageUploadSuccess.
        String realFilePath = PhotoUtil.getRealFilePath(mContext, Uri.parse(urlpath));

        mPresenter.getImageUpload(TYPE, new File(realFilePath));
    }

    /**
     * 抽取的删除提示对话框
     *
     * @param msg 提示信息
     */
    private void showDeleteDialog(String msg) {
        // A plain message dialog titled 提示 whose 确定 button has a null listener, so tapping it only
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(msg);
        // 为对话框设置一个“确定”按钮
        builder.setPositiveButton("确定", null);
        builder.show();
    }


    @Override
    public void getUserDataSuccess(UserDataBean baseBean) {

    }

    @Override
    public void getUserDataFailed(Throwable throwable) {

    }

    @Override
    public void geImageUploadSuccess(ImageUploadBean baseBean) {

        // Second step of the avatar change: the uploaded file's URL is sent to getUploadHead,
        // whose reply lands in getUploadHeadSuccess.
        mPresenter.getUploadHead(baseBean.getUrl());


    }

    @Override
    public void getUploadHeadSuccess(ImageUploadBean baseBean) {
        // Saves the new head URL in KernelApplication first, so the next setUserData on resume
        // loads the same image, then draws it with the same Glide settings as setUserData.
        KernelApplication.setUserHeadIcon(baseBean.getHeadPortraitUrl());
        GlideApp.with(mContext).load(baseBean.getHeadPortraitUrl())
                .skipMemoryCache(false)
                .transform(new GlideRoundTransform(mContext, 50))
                .error(R.drawable.me_head_default).into(ivAvatar);//设置头像
    }
}
