/*
 * Collects a feedback text, a region, a department and an optional cropped photo, then submits
 * them through the presenter. On start the presenter loads the region list into a picker. Choosing
 * a region clears the department and asks the presenter for that region's departments, which
 * arrive in getOrgByRegionIdSuccess and fill a list dialog anchored to the bottom of the screen.
 * Tapping the image opens a camera or album sheet when a user token is present, and otherwise
 * opens login. The chosen image goes to the system crop activity, and the cropped file is
 * uploaded; on success its preview is shown and its URL kept. submit checks content, region and
 * department, sends a JSON form whose subject is "region-department", and closes the screen when
 * the presenter reports success.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.CityFeedBackContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.CityFeedBackPresenter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ImageUploadBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.AddressDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DictionaryBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DictionaryMapBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RegionIdBean;
import com.caldanor.urbancredit_jinzhong.utils.ActivityUtils;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.ButtomDialog;
import com.caldanor.urbancredit_jinzhong.utils.GlideRoundTransform;
import com.caldanor.urbancredit_jinzhong.utils.PhotoUtil;
import com.caldanor.urbancredit_jinzhong.utils.PhotoUtilActivity;
import com.caldanor.urbancredit_jinzhong.utils.SPUtil;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import org.json.JSONObject;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CityFeedBackActivity extends BaseRxDisposableActivity<CityFeedBackActivity, CityFeedBackPresenter> implements CityFeedBackContract.IFeedBack, View.OnClickListener {
    @BindView(R.id.et_feed_back)
    EditText etFeedBack;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_department)
    TextView et_department;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.image_recyclerView)
    ImageView recyclerView;
    @BindView(R.id.tv_tip_view)
    TextView tvTip;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    private AlertDialog alertDialog;
    /**
     * Filled in initData from the first "service_phone" entry of the cached dictionary; it stays
     * "" when the cache or that list is missing or empty.
     */
    private String serverPhoneNum = "";
    /**
     * Passed as the upload type with every getImageUpload call.
     */
    private String TYPE = "feedback";//上传类型
    private ButtomDialog buttomDialog;
    /**
     * Region rows from getAddressDataSuccess, in the same order as the picker labels, so a picker
     * index maps straight back to a row.
     */
    private List<AddressDataBean.ListBean> cityBean;
    /**
     * Departments of the selected region. It is nulled on every region pick until
     * getOrgByRegionIdSuccess replaces it, and while null the department tap only shows a message.
     */
    private List<RegionIdBean.ListBean> byRegionIdBaseBean;
    private File file0;
    private String userToken;
    private String imageUrl = "";
    private UserDataBean data;
    private OptionsPickerView<Object> pvOptions;
    private String phone;
    private String feedContent;
    /**
     * Stays "" until a region is picked, and the department tap checks for that.
     */
    private String provinceId="";
    private String provinceName="";
    /**
     * Holds "region-department" once a department is picked. It is reset on each region pick, so
     * submit demands a new department after the region changes.
     */
    private String sumProvinceName="";


    @Override
    protected void initData() {
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textViewTitle.setText("意见反馈");
        // Reads the dictionary cached under these preference keys; a null result leaves
        // serverPhoneNum empty.
        DictionaryMapBean dataBean = SPUtil.getObject("dictionary_key", "sp_dictionary", DictionaryMapBean.class);
        if (dataBean != null) {
            List<DictionaryBean> list = dataBean.map.get("service_phone");
            if (list != null && list.size() > 0) {
                serverPhoneNum = list.get(0).name;
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_feed_city;
    }

    @Override
    protected void initView() {
        tvTip.setText("我们会及时处理您的反馈，并第一时间给您答案。");
        // userToken is assigned only here, so the image tap decides between the photo sheet and
        // login by this value.
        userToken = KernelApplication.getUserToken();

        recyclerView.setOnClickListener(this);
        et_address.setOnClickListener(this);
        et_department.setOnClickListener(this);
        // setPicker is given only one column, so only options1 is used, as an index into cityBean.
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceName = cityBean.get(options1).getRegionName();
                provinceId = cityBean.get(options1).getId();
                // Dropping the old list before the new request means that, until the reply
                // arrives, the department dialog cannot offer the previous region's departments.
                byRegionIdBaseBean=null;
                et_address.setText(provinceName);
                et_department.setText("请选择");
                sumProvinceName="";
                mPresenter.getOrgByRegionId(provinceId);
            }
        }).setSubmitText("完成")//确定按钮文字
                .setTitleText("选择城市")
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(0xff999999)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色 Night mode
                .setBgColor(0xffffffff)//滚轮背景颜色 Night mode
                .setTextColorCenter(0xffff0000)//设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        // The picker has no items until getAddressDataSuccess calls setPicker.
        mPresenter.getAddressData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_department:
                if (provinceId.equals("")){
                    AlertUtils.showMessage("请先选择地区");
                    return;
                }
                if (byRegionIdBaseBean==null){
                    AlertUtils.showMessage("该地区目前没有部门");
                    return;
                }
                // Items keep the list order, so the index the dialog returns is also the index
                // into items.
                final String[] items = new String[byRegionIdBaseBean.size()];
                for (int i = 0; i < byRegionIdBaseBean.size(); i++) {
                    items[i] = byRegionIdBaseBean.get(i).getOrgName();
                }
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle("部门");
                alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        et_department.setText(items[i]);
                        // The dialog is kept in a field so this listener can dismiss it.
                        alertDialog.dismiss();
                        // For example, region "A" and department "B" give the subject "A-B".
                        sumProvinceName=provinceName+"-"+items[i];
                    }
                });
                alertDialog = alertBuilder.create();
                alertDialog.show();

                // After show(), the window is moved to the bottom and sized to the full display
                // width and a third of its height; on a 1920-pixel-tall display that is 640
                // pixels.
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();
                Window window = alertDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
                p.height = d.getHeight() / 3;
                p.width = d.getWidth();
                alertDialog.getWindow().setAttributes(p);
                break;
            case R.id.et_address:
                pvOptions.show();
                break;
            case R.id.image_recyclerView:
                // A non-empty token opens the camera/album/cancel sheet; otherwise the login
                // screen opens.
                if (!"".equals(StringUtils.checkEmpty(userToken))) {
                    ArrayList<String> photolist = new ArrayList<>();
                    photolist.add("相机");
                    photolist.add("相册");
                    photolist.add("取消");
                    buttomDialog = new ButtomDialog(mContext, photolist, false);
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
                            // The returned Uri is kept because the camera result carries no data
                            // and is cropped from imageUri.
                            imageUri = PhotoUtilActivity.startPhoto(CityFeedBackActivity.this, position);
                            buttomDialog.dismiss();
                        }
                    });
                } else {
                    goActivity(null, LoginActivity.class);
                }

                break;
        }
    }

    private Uri imageUri;
    /**
     * Where the crop activity writes its output; setPicToView reads the file from here.
     */
    private Uri uritempFile;
    private String urlpath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling any step ends the flow. The gallery and camera results both go to cropping,
        // whose result comes back as 3.
        if (resultCode == RESULT_CANCELED) {
            //未操作
        } else {
            switch (requestCode) {
                case PhotoUtilActivity.REQUEST_GALLERY:
                    // The gallery result's own data Uri is what gets cropped.
                    startPhotoZoom(data.getData());
                    break;
                case PhotoUtilActivity.REQUEST_CAMERA:
                    //拍照后返回不需要判断data
                    startPhotoZoom(imageUri);
                    break;
                case 3:
                    // setPicToView reads the file at uritempFile rather than the returned data, so
                    // the Intent only has to be non-null.
                    if (data != null) {
                        setPicToView(data);
                    }
                    break;
            }
        }
    }

    /**
     * Asks the system crop activity for a 1:1, 300×300 JPEG written to uritempFile, with read and
     * write grants on the Uri. If no activity accepts the intent, the exception is logged and the
     * flow ends with no result.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        //创建输出
        uritempFile = Uri.parse("file://" + "/" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // 裁剪后的图片保存到uritempFile
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, 3);
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
    }

    @SuppressLint("NewApi")
    private void setPicToView(Intent picdata) {
        File file = null;
        try {
            file = new File(new URI(uritempFile.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // When the URI fails to parse, file is still null here and requireNonNull throws a
        // NullPointerException.
        urlpath = Objects.requireNonNull(file).getPath();//图片路径
        String realFilePath = PhotoUtil.getRealFilePath(mContext, Uri.parse(urlpath));
        file0 = new File(realFilePath);
        mPresenter.getImageUpload(TYPE, file0);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected CityFeedBackPresenter createPresenter() {
        return new CityFeedBackPresenter();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        feedContent = etFeedBack.getText().toString().trim();
        if (TextUtils.isEmpty(feedContent)) {
            AlertUtils.showMessage("请您详细描述一下反馈内容");
            return;
        }
        if (TextUtils.isEmpty(provinceName)) {
            AlertUtils.showMessage("请选择受理地区");
            return;
        }
        // sumProvinceName is only set by a department pick, so this catches a region chosen with
        // no department.
        if (TextUtils.isEmpty(sumProvinceName)) {
            AlertUtils.showMessage("请选择受理部门");
            return;
        }
        String userId = KernelApplication.getUserId_2();
        // JSONObject.quote adds the surrounding quotes and escapes characters such as quotes and
        // backslashes, so typed text stays inside its string; content He said "hi" becomes "He
        // said \"hi\"".
        String formJson="{\"subject\":" + JSONObject.quote(sumProvinceName) + ",\"content\":" + JSONObject.quote(feedContent) + "}";

        HashMap<String, String> map = new HashMap<>();
        map.put("formJson",formJson);
        map.put("userId", userId);
        map.put("verificationCode","mobile");
        mPresenter.submitFeedBack(map);
    }

    @Override
    public void submitFeedSuccess(BaseMagBean baseBean) {
        AlertUtils.showMessage("我们已收到您的反馈");
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void getUploadHeadSuccess(ImageUploadBean baseBean) {
        // The preview is loaded from getPath with a 20-unit rounded-corner transform and falls
        // back to the default head drawable on error; getUrl is what imageUrl keeps.
        int mRadius = 20; // 图片圆角半径
        GlideApp.with(mContext).load(baseBean.getPath()).skipMemoryCache(false).transform(new GlideRoundTransform(mContext, mRadius)).error(R.drawable.me_head_default).into(recyclerView);
        imageUrl = baseBean.getUrl();
    }

    @Override
    public void getAddressDataSuccess(List<AddressDataBean.ListBean> baseBean) {
        cityBean=baseBean;
        // Labels are added in list order to line up with cityBean for the picker callback.
        List<Object> province = new ArrayList<>();
        for (int i = 0; i < baseBean.size(); i++) {
            province.add(baseBean.get(i).getRegionName());//添加省份数据
        }
        pvOptions.setPicker(province);
    }

    @Override
    public void getOrgByRegionIdSuccess(List<RegionIdBean.ListBean> baseBean) {
        byRegionIdBaseBean=baseBean;
    }
}
