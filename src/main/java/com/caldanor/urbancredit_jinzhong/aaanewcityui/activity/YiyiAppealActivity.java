/*
 * Runs a form screen for filing an objection (异议申请) or repair (修复申请) application. It fills the
 * company and applicant fields from intent extras and the logged-in user, then leads the user
 * through a chain of pickers: city, then department, then promise item, then template. Each list
 * is requested through the presenter and stored by the matching get...Success callback. appeal()
 * checks the form, builds dataMap and uploads image group one; uploadImageSuccess1 then either
 * submits or uploads group two, uploadImageSuccess2 either submits or uploads group three, and
 * uploadImageSuccess3 submits. The type extra decides which sections show, which fields are
 * required and which upload steps run, while the title extra picks dissent or repair submission
 * and the dataType code.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.imagepicker.view.SuperCheckBox;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.YiyiAppealContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.YiyiAppealPresenter;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.widget.ChoosePictureDialog;
import com.caldanor.urbancredit_jinzhong.adapter.ImagePickerAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.imageloader.GlideImageLoader;
import com.caldanor.urbancredit_jinzhong.model.bean.AddressDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.PromiseItemsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RegionIdBean;
import com.caldanor.urbancredit_jinzhong.model.bean.TemplatesBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UploadImgeDataModelGz;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppealSuccessActivity;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.HLogUtil;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;
import com.caldanor.urbancredit_jinzhong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description：<异议申诉／修复申请><br>
 */

public class YiyiAppealActivity extends BaseRxDisposableActivity<YiyiAppealActivity, YiyiAppealPresenter> implements YiyiAppealContract.IAppeal, View.OnClickListener {

    /**
     * ButterKnife binds these fields to their layout views by id, so each id must exist in
     * yiyi_activity_appeal or binding fails when the screen is created.
     */
    @BindView(R.id.imageViewBack) ImageView imageViewBack;
    @BindView(R.id.textViewTitle) TextView titleView;
    @BindView(R.id.btn_submit) Button btn_submit;
    @BindView(R.id.et_companyName) TextView etCompanyName;//企业名称
    @BindView(R.id.et_societyCode) TextView etSocietyCode;//统一社会信用代码
    @BindView(R.id.et_name) TextView etName;//申请人
    @BindView(R.id.et_authCode) TextView etAuthCode;//身份证号
    @BindView(R.id.et_phone) TextView etPhone;//手机号码
    @BindView(R.id.et_emlie) EditText etEmlie;//电子邮箱
    @BindView(R.id.et_behaviors) TextView et_behaviors;//失信行为
    @BindView(R.id.et_miaosu) EditText etMiaosu;//异议信息描述
    @BindView(R.id.et_address) TextView et_address;//异议城市
    @BindView(R.id.et_department) TextView et_department;//部门
    @BindView(R.id.et_commitments) TextView et_commitments;//承诺事项
    @BindView(R.id.et_template) TextView et_template;//承诺模板
    @BindView(R.id.rl_auth_code) RelativeLayout rl_auth_code;

    @BindView(R.id.checkbox) SuperCheckBox checkbox;//同意申诉承诺

    @BindView(R.id.promise_fu) LinearLayout promise_fu;//承诺附件是否显示（数据申诉不显示）
    @BindView(R.id.retry_behaviors) RelativeLayout retry_behaviors;//失信行为是否显示（数据申诉不显示）
    @BindView(R.id.credit_fu) LinearLayout credit_fu;//信用修复附件是否显示

    @BindView(R.id.recyclerView_1) RecyclerView recyclerView_1;
    @BindView(R.id.recyclerView_2) RecyclerView recyclerView_2;
    @BindView(R.id.recyclerView_3) RecyclerView recyclerView_3;

    @BindView(R.id.Line_commitment) LinearLayout Line_commitment;

    private AlertDialog alertDialog;

    /**
     * Requested together in initAction when either storage permission is missing; the camera
     * permission rides along in the same request but is not checked on its own before asking.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    //图片选择
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Matched in onRequestPermissionsResult, so that result handling only runs for the request
     * made in initAction.
     */
    public static final int REQUEST_PERMISSION_CODE = 16;
    /**
     * Handed to all three ImagePickerAdapter instances and to the picker's select limit, so every
     * image group shares the same cap.
     */
    private int maxImgCount = 6;               //允许选择图片最大数

    /**
     * Each request code ends in 1, 2 or 3 for image group one, two or three, and onActivityResult
     * routes results by these values. They must stay distinct from one another and from the
     * preview codes.
     */
    public static int REQUEST_CODE_SELECT_ONE = 2001;
    public static int REQUEST_CODE_SELECT_TWO = 2002;
    public static int REQUEST_CODE_SELECT_THREE = 2003;
    public static int REQUEST_CODE_TAKE_PHOTO_ONE = 3001;
    public static int REQUEST_CODE_TAKE_PHOTO_TWO = 3002;
    public static int REQUEST_CODE_TAKE_PHOTO_THREE = 3003;
    private ImagePickerAdapter imagePickerAdapter1;
    /**
     * Group one holds the supporting evidence (佐证材料); appeal() requires it for every type, and it
     * is always uploaded first.
     */
    private ArrayList<ImageItem> selImageList1;//当前选择的所有图片
    private ChoosePictureDialog choosePictureDialog1;

    private ImagePickerAdapter imagePickerAdapter2;
    /**
     * Group two holds the credit promise letter; it is required and uploaded only for types that
     * need the promise chain, meaning any type other than 4, 5 and zxqRed.
     */
    private ArrayList<ImageItem> selImageList2;//当前选择的所有图片
    private ChoosePictureDialog choosePictureDialog2;

    private ImagePickerAdapter imagePickerAdapter3;
    /**
     * Group three holds the credit repair attachments; it is required and uploaded only when sxxw
     * is "3".
     */
    private ArrayList<ImageItem> selImageList3;//当前选择的所有图片
    private ChoosePictureDialog choosePictureDialog3;

    //上传成功的所有图片
    private HashMap<String, List<UploadImgeDataModelGz>> selImageMap;

    /**
     * Passed to ImagePreviewDelActivity; a RESULT_CODE_BACK under one of these codes replaces the
     * whole list for that group.
     */
    public static int REQUEST_CODE_PREVIEW_ONE = 1001;
    public static int REQUEST_CODE_PREVIEW_TWO = 1002;
    public static int REQUEST_CODE_PREVIEW_THREE = 1003;

    /**
     * Created fresh in each appeal() call and finished off by the upload callbacks, which add
     * fileJson, subType, dataAppType and dataType before sending it.
     */
    private HashMap<String, String> dataMap;//数据上报


    /**
     * Besides the header text, the exact values "异议申请" and "修复申请" choose between onDissentApply
     * and onRepairApply and set the success page title.
     */
    private String title;

    @Override
    protected int initContentView() {
        // Layout that holds every view bound above.
        return R.layout.yiyi_activity_appeal;
    }

    @Override
    protected void initView() {
        // The back arrow goes through onClick, where the imageViewBack case finishes the activity.
        imageViewBack.setOnClickListener(this);

        //取到上个界面传过来的参数(调用activity 的标题)
        title = getIntent().getStringExtra("title");
        titleView.setText(title);

        // subType is read later in the upload callbacks, where "法人" is sent as "1" and "自然人" as
        // "2"; deptId goes straight into dataMap as the target organisation id.
        subType = getIntent().getStringExtra("subType");
        deptId = getIntent().getStringExtra("deptId");

        // Types 4, 5 and zxqRed need no promise letter and no behaviour choice, so their sections
        // are hidden; appeal() skips the matching checks for the same types.
        if ("4".equals(type) || "5".equals(type) || "zxqRed".equals(type)) {//数据上报(承诺附件不显示 ， 失信行为不显示)
            promise_fu.setVisibility(View.GONE);
            retry_behaviors.setVisibility(View.GONE);

            Line_commitment.setVisibility(View.GONE);

        }
        // For zxqBlack the behaviour picker is hidden, but the promise sections stay visible and
        // appeal() still requires department, promise item, template and the promise letter.
        if ("zxqBlack".equals(type)) {//信用修复(失信行为不显示)
            retry_behaviors.setVisibility(View.GONE);
        }
    }

    private String type;//类型（zxqBlack：信用修复； zxqRed：异议申请； 4：信用数据错误纠正； 5：信用信息缺失信息纠正更新；)
    private String dataId;//数据标识id
    private String deptId;//部门id

    /**
     * Only the labels "法人" and "自然人" are mapped to a subType code; any other value adds no subType
     * key to dataMap.
     */
    private String subType;//信息主体类型(数据上报使用)

    /**
     * Single-column picker filled by getAddressDataSuccess; until then it has no entries to choose
     * from.
     */
    private OptionsPickerView<Object> pvOptions;//城市选择器

    @Override
    protected void initData() {
        // Collects upload results keyed "1", "2" and "3" by group; it is serialized into fileJson
        // once the last needed upload finishes.
        selImageMap = new HashMap<>();

        //基本信息
        String CompanyName = getIntent().getStringExtra("CompanyName");
        String number = getIntent().getStringExtra("number");
        type = getIntent().getStringExtra("type");
        dataId = getIntent().getStringExtra("dataId");

        // Company name and credit code come only from the intent extras; if an extra is missing
        // the field stays empty and appeal() stops at the first check.
        etCompanyName.setText(CompanyName);
        etSocietyCode.setText(number);

        //个人信息
        String userName = KernelApplication.getUserName();
        // Identity card and phone come from the logged-in user, and appeal() validates both
        // formats before submission.
        String authCode = KernelApplication.getUserIdentityCard();
        String phone = KernelApplication.getUserPhone();

        etName.setText(userName);
        etPhone.setText(phone);
        etAuthCode.setText(authCode);

        //控件监听
        et_behaviors.setOnClickListener(this);
        et_address.setOnClickListener(this);
        et_department.setOnClickListener(this);
        et_commitments.setOnClickListener(this);
        et_template.setOnClickListener(this);


        //初始化异议城市选择器 开始
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            //options1为第一个选项卡中的下标，options2为第二个，options3为第三个，下标都是从0开始
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //当选择事件发生后

                String regionName = cityBean.get(options1).getRegionName();


                // options1 indexes cityBean directly, which works because getAddressDataSuccess
                // built the picker entries in the same order as cityBean. For example, picking the
                // third row gives options1 = 2 and cityBean.get(2).getId().
                provinceId = cityBean.get(options1).getId();

                //选择城市每次都清空 部门 ， 承诺事项  承诺模板
                byRegionIdBaseBean = null;
                // Dropping every list below the city makes the department, promise and template
                // pickers show their "select first" or "none" messages until fresh lists arrive.
                promiseItemsBean = null;
                templatesBean = null;

                // Clearing the ids makes appeal() reject the form until the user picks department,
                // promise item and template again for the new city.
                orgid = "";//部门
                promiseItemId = "";//承诺事项
                promiseItemName = "";//承诺名称
                templatesId = "";//承诺模板

                et_address.setText(regionName);//异议城市

                // Resetting the labels keeps the screen in step with the cleared ids, so no old
                // choice remains visible after the city changes.
                et_department.setText("请选择");//部门

                et_commitments.setText("请选择");//承诺事项
                et_template.setText("请选择");//承诺模板

                //根据地区获取 部门
                mPresenter.getOrgByRegionId(provinceId);

            }
        }).setSubmitText("完成")//确认按钮文字
                .setTitleText("选择城市")
                .setSubmitColor(Color.RED)
                .setCancelColor(0xff999999)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.RED)//设置选中项的颜色
                .setContentTextSize(18)
                .build();
        //初始化异议城市选择器 完成

        //获取地区
        mPresenter.getAddressData();
    }

    //地区
    private List<AddressDataBean.ListBean> cityBean;
    //部门
    private List<RegionIdBean.ListBean> byRegionIdBaseBean;
    //承诺事项
    private List<PromiseItemsBean> promiseItemsBean;
    //承诺模板
    private List<TemplatesBean.ListBean> templatesBean;

    private String provinceId = "";//选中的城市id
    private String orgid = "";//选中部门id

    private String promiseItemId = "";//选中承诺事项id
    private String promiseItemName = "";//选中承诺名称

    private String templatesId = "";//选中承诺模板

    //地区
    @Override
    public void getAddressDataSuccess(List<AddressDataBean.ListBean> baseBean) {
        // Kept so that the picker's selected index can be mapped back to a region id in
        // onOptionsSelect.
        cityBean = baseBean;

        // One display string per region, in list order. An empty response gives a picker with no
        // rows, so no city can be chosen and the department picker keeps asking for a region.
        List<Object> province = new ArrayList<>();
        for (int i = 0; i < baseBean.size(); i++) {
            //添加城市
            province.add(baseBean.get(i).getRegionName());
        }

        //城市选择器 加载城市
        pvOptions.setPicker(province);

    }

    //部门
    @Override
    public void getOrgByRegionIdSuccess(List<RegionIdBean.ListBean> baseBean) {
        // A null value while a city is chosen makes the department picker report that the region
        // has no departments, so this assignment is what unlocks it.
        byRegionIdBaseBean = baseBean;
    }

    //承诺事项
    @Override
    public void getPromiseItemsByOrgIdSuccess(List<PromiseItemsBean> baseBean) {
        // The promise item picker reads this together with byRegionIdBaseBean: a department list
        // present with this one null gives "该部门目前没有承诺事项", and both null gives "请先选择部门".
        promiseItemsBean = baseBean;
    }

    //承诺模板
    @Override
    public void getTemplatesSuccess(List<TemplatesBean.ListBean> baseBean) {
        // The template picker says "no templates" when promise items exist but this is null, and
        // says "pick a promise item first" when both are null.
        templatesBean = baseBean;
    }

    /**
     * Set only by the behaviour picker. appeal() treats "1" as unchosen for types that require it,
     * and "3" both demands group three and routes uploadImageSuccess2 into a third upload.
     */
    private String sxxw = "1";// 失信行为（1：未选择；2：一般处罚；3：严重失信）

    //点击事件
    @Override
    public void onClick(View v) {
        // Each picker case rebuilds its dialog from the latest stored list, so a list the
        // presenter replaces later shows up on the next tap.
        switch (v.getId()) {
            // Opens the city picker filled by getAddressDataSuccess; a selection triggers the
            // department request and clears everything below it.
            case R.id.et_address: {

                //选择异议城市
                pvOptions.show();

                break;
            }
            case R.id.et_behaviors: {
                // The index of the tapped item is which, so 0 ("请选择") keeps sxxw "1", 1 gives "2"
                // and 2 gives "3".
                final String[] items = {"请选择", "一般处罚", "严重失信"};

                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle("失信行为");
                alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which表示点击的是第几个条目

                        et_behaviors.setText(items[which]);
                        // alertDialog holds the most recently created dialog, and all four
                        // pickers reuse this one field. The dismiss therefore targets the dialog
                        // that was tapped.
                        alertDialog.dismiss();

                        //根据失信行为判断是否需要上传信用修复附件
                        if (which == 1) {
                            // Choosing 一般处罚 hides the repair attachment section and choosing 严重失信
                            // shows it. Picking 请选择 leaves the visibility as it was, so the
                            // section stays in whatever state the last choice left it.
                            credit_fu.setVisibility(View.GONE);//隐藏附件上传

                            sxxw = "2";
                        } else {
                            if (which == 2) {
                                credit_fu.setVisibility(View.VISIBLE);//展现附件上传

                                sxxw = "3";
                            } else {
                                sxxw = "1";
                            }

                        }

                    }
                });

                // Assigned before show() so that the item listener's dismiss call reaches the
                // dialog now on screen.
                alertDialog = alertBuilder.create();
                alertDialog.show();
                //设置弹出框位置
                Window window = alertDialog.getWindow();
                // Docks the dialog at the bottom, and the lines below stretch it to full width.
                window.setGravity(Gravity.BOTTOM);

                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                // Integer division gives a third of the screen height in pixels; for example, a
                // 1920 px tall display yields a 640 px dialog.
                p.height = d.getHeight() / 3;   //高度设置为屏幕的1/3
                p.width = d.getWidth();    //宽度设置为屏幕
                alertDialog.getWindow().setAttributes(p);     //设置生效


                break;
            }
            case R.id.et_commitments: {

                //判断点击的时候是否选择城市  判断部门是否为空
                if (byRegionIdBaseBean != null && promiseItemsBean == null) {
                    // Reached when departments have loaded but no promise list is stored. That
                    // happens when no department has been picked yet, or when the picked
                    // department's request has not filled the list.
                    AlertUtils.showMessage("该部门目前没有承诺事项");
                    break;
                } else {
                    if (promiseItemsBean == null) {
                        AlertUtils.showMessage("请先选择部门");
                        break;
                    }
                }

                // Parallel to promiseItemsBean, so the dialog's which index selects both the shown
                // name and the bean it came from.
                final String[] promiseItemNames = new String[promiseItemsBean.size()];
                for (int i = 0; i < promiseItemsBean.size(); i++) {
                    promiseItemNames[i] = promiseItemsBean.get(i).getItemName();
                }


                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle("承诺事项");
                alertBuilder.setItems(promiseItemNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which表示点击的是第几个条目

                        et_commitments.setText(promiseItemNames[which]);
                        // The dialog is dismissed before the follow-up request so the user is not
                        // left with a stale list open while templates load.
                        alertDialog.dismiss();

                        //获取承诺事项id 和 分类id(用来获取承诺模板)
                        promiseItemId = promiseItemsBean.get(which).getId();//承诺事项id

                        // Kept in dataMap as promiseItemName. promiseItemId set just above can
                        // later be replaced by the template choice.
                        promiseItemName = promiseItemsBean.get(which).getItemName();//承诺名称

                        //换承诺事项清空 承诺模板
                        templatesBean = null;
                        // Changing the promise item clears any template, since templates are
                        // fetched per department, item and classification.
                        templatesId = "";
                        et_template.setText("请选择");

                        //根据部门id  承诺事项id 获取承诺模板
                        mPresenter.getTemplates(orgid, promiseItemId, promiseItemsBean.get(which).getClassificationId());

                    }
                });

                alertDialog = alertBuilder.create();
                alertDialog.show();
                //设置弹出框位置
                Window window = alertDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);

                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p.height = d.getHeight() / 3;   //高度设置为屏幕的1/3
                p.width = d.getWidth();    //宽度设置为屏幕
                alertDialog.getWindow().setAttributes(p);     //设置生效


                break;
            }
            case R.id.et_department: {

                // provinceId stays "" until a city is picked in pvOptions, so this is the gate for
                // the whole chain below it.
                if (provinceId.equals("")) {
                    AlertUtils.showMessage("请先选择地区");
                    break;
                } else {
                    if (byRegionIdBaseBean == null) {
                        AlertUtils.showMessage("该地区目前没有部门");
                        break;
                    }
                }

                // Parallel to byRegionIdBaseBean so which maps straight back to the department
                // bean and its id.
                final String[] orgNames = new String[byRegionIdBaseBean.size()];
                for (int i = 0; i < byRegionIdBaseBean.size(); i++) {
                    orgNames[i] = byRegionIdBaseBean.get(i).getOrgName();
                }


                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle("部门");
                alertBuilder.setItems(orgNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which表示点击的是第几个条目

                        et_department.setText(orgNames[which]);
                        // The dismiss comes first; after it orgid is set and the promise item
                        // request is made for the new department.
                        alertDialog.dismiss();

                        //获取所需部门id
                        orgid = byRegionIdBaseBean.get(which).getId();

                        //换部门清空 承诺事项 承诺模板
                        promiseItemsBean = null;
                        // Changing the department clears the promise item and template ids and
                        // labels, so an item from another department cannot be submitted.
                        templatesBean = null;
                        promiseItemId = "";
                        promiseItemName = "";
                        templatesId = "";
                        et_commitments.setText("请选择");
                        et_template.setText("请选择");

                        //根据部门id 获取到承诺事项
                        mPresenter.getPromiseItemsByOrgId(orgid);

                    }
                });

                alertDialog = alertBuilder.create();
                alertDialog.show();
                //设置弹出框位置
                Window window = alertDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);

                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p.height = d.getHeight() / 3;   //高度设置为屏幕的1/3
                p.width = d.getWidth();    //宽度设置为屏幕
                alertDialog.getWindow().setAttributes(p);     //设置生效


                break;
            }

            case R.id.et_template: {

                //判断点击的时候是否选择承诺事项  判断承诺模板是否为空
                if (promiseItemsBean != null && templatesBean == null) {
                    // Reached when promise items are loaded but no template list is stored,
                    // whether or not a promise item has been picked.
                    AlertUtils.showMessage("该承诺事项目前没有承诺模板");
                    break;
                } else {
                    if (templatesBean == null) {
                        AlertUtils.showMessage("请先选择承诺事项");
                        break;
                    }
                }

                // Parallel to templatesBean so which maps to the chosen template bean.
                final String[] templateNames = new String[templatesBean.size()];
                for (int i = 0; i < templatesBean.size(); i++) {
                    templateNames[i] = templatesBean.get(i).getTemplateName();
                }


                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle("承诺模板");
                alertBuilder.setItems(templateNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which表示点击的是第几个条目

                        et_template.setText(templateNames[which]);
                        alertDialog.dismiss();

                        //获取承诺事项id
                        promiseItemId = templatesBean.get(which).getPromiseItemId();

                        // promiseItemId has just been replaced by the template's own promise item
                        // id, so a chosen template decides the submitted item id. templatesId is
                        // the last id appeal() checks.
                        templatesId = templatesBean.get(which).getId();//承诺模板

                    }
                });

                alertDialog = alertBuilder.create();
                alertDialog.show();
                //设置弹出框位置
                Window window = alertDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);

                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p.height = d.getHeight() / 3;   //高度设置为屏幕的1/3
                p.width = d.getWidth();    //宽度设置为屏幕
                alertDialog.getWindow().setAttributes(p);     //设置生效


                break;
            }
            // Leaves the screen without saving; nothing typed or selected is kept.
            case R.id.imageViewBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initAction() {
        // Hooks the submit button to appeal(), so no form check runs until the user taps it.
        setPageStatus();

        //获取相机和相册权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permissions only exist from Android 6.0 on. The request fires when either
            // storage permission is missing, and it asks for all three entries in permissions.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 请求外部存储权限用于适配android6.0的权限管理机制
                requestPermissions(permissions, REQUEST_PERMISSION_CODE);
            }
        }

        //图片选择初始化
        initWidget();
        // initWidget runs before the picker setup and creates the three selection lists, which
        // appeal() and onActivityResult use afterwards.
        initImagePicker();

    }

    /**
     * 设置页面的状态
     */
    private void setPageStatus() {
        // Each tap starts a new appeal() run, which builds a fresh dataMap and starts a new upload
        // chain.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appeal();
            }
        });
    }

    /**
     * 申诉申请
     */
    private void appeal() {
        // Values are trimmed, so input made only of spaces counts as empty in the checks below.
        String companyName = etCompanyName.getText().toString().trim();
        String socialCode = etSocietyCode.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String authcode = etAuthCode.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String miaosu = etMiaosu.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure, so the user sees one message
        // per tap. For example, an empty name with a bad phone reports only the name.
        if (TextUtils.isEmpty(companyName)) {
            AlertUtils.showMessage("请输入企业名称");
            return;
        }

        if (TextUtils.isEmpty(socialCode)) {
            AlertUtils.showMessage("请输入统一社会信用代码");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            AlertUtils.showMessage("请输入申请人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            AlertUtils.showMessage("请输入手机号码");
            return;
        }
        // Format is checked by StringUtils after the empty check, so an empty phone gets the
        // "please enter" message and not the format one.
        if (!StringUtils.isPhoneNumberValid(phone)) {
            AlertUtils.showMessage("请输入正确格式的手机号码");
            return;
        }

        if (TextUtils.isEmpty(miaosu)) {
            AlertUtils.showMessage("请输入异议信息描述");
            return;
        }

        // The identity card is checked after the description, so a missing description is reported
        // first even when the card is also wrong.
        if (TextUtils.isEmpty(authcode)) {
            AlertUtils.showMessage("请输入身份证号");
            return;
        }
        if (!StringUtils.isRealIDCard(authcode)) {
            AlertUtils.showMessage("请输入正确格式的身份证号");
            return;
        }

        //是否选失信行为 ： 数据上报、信用修复、异议申请不需要选
        if (!"zxqBlack".equals(type) && !"4".equals(type) && !"5".equals(type) && !"zxqRed".equals(type)) {
            // Only types outside zxqBlack, 4, 5 and zxqRed need a behaviour choice; for them sxxw
            // "1" blocks submission.
            if ("1".equals(sxxw)) {
                AlertUtils.showMessage("请选择失信行为");
                return;
            }
        }

        //是否需要选择承诺书 ： 数据上报和异议申请不需选择部门 ， 承诺事项，承诺模板
        if (!"4".equals(type) && !"5".equals(type) && !"zxqRed".equals(type)) {

            //选择部门
            if (TextUtils.isEmpty(orgid)) {
                // For zxqBlack and any other type outside 4, 5 and zxqRed, the department, promise
                // item, template and promise letter are all required, in that order.
                AlertUtils.showMessage("请选择部门");
                return;
            }

            //选择承诺事项 分类
            if (TextUtils.isEmpty(promiseItemId)) {
                AlertUtils.showMessage("请选择承诺事项");
                return;
            }
            //选择承诺模板
            if (TextUtils.isEmpty(templatesId)) {
                AlertUtils.showMessage("请选择承诺模板");
                return;
            }

            //判断是否需要上传 信用承诺书
            if (selImageList2 == null || selImageList2.size() <= 0) {
                // The promise letter group must hold at least one image, since uploadImageSuccess1
                // goes straight on to uploading it for these types.
                AlertUtils.showMessage("请上传信用承诺书");
                return;
            }

            // sxxw "3" also makes uploadImageSuccess2 upload group three, so that group must be
            // non-empty here or the third upload would get an empty list.
            if ("3".equals(sxxw)) {//严重失信
                //必须上传信用修复附件
                if (selImageList3 == null || selImageList3.size() <= 0) {
                    AlertUtils.showMessage("请上传信用材料");
                    return;
                }
            }


        }


        //选择申诉材料
        if (selImageList1 == null || selImageList1.size() <= 0) {
            // The evidence group is required for every type because it is the first upload and
            // starts the submit chain.
            AlertUtils.showMessage("请上传佐证材料");
            return;
        } else {
            //我已经阅读上述内容，愿意承担相应的法律后果
            if (!checkbox.isChecked()) {
                // The agreement checkbox is checked last, only after every other field and image
                // group has passed.
                AlertUtils.showMessage("请阅读申诉承诺，并同意");
                return;
            }

            // A new map per attempt, so keys set by an earlier submit, such as subType or
            // dataType, do not carry into this one.
            dataMap = new HashMap<>();

            // applyWay and bodyType are fixed values, while the rest come from the form, the
            // intent or the picker state.
            dataMap.put("applyWay", "3");//申请方式
            dataMap.put("applyUserId", KernelApplication.getAcId());//申请人id

            dataMap.put("bodyName", companyName);//信息主体名称
            dataMap.put("bodyCode", socialCode);//统一社会信用代码

            dataMap.put("userName", name);//申请人姓名
            dataMap.put("idCard", authcode);//身份证号码
            dataMap.put("phone", phone);//联系人手机
            dataMap.put("bodyType", "1");//信息主体类型

            // dataId comes from the intent and may be null; HashMap stores a null value without
            // error.
            dataMap.put("dataId", dataId);//修复参数

            dataMap.put("sxxw", sxxw);//失信行为
            dataMap.put("applyDesc", miaosu);//异议信息描述
            dataMap.put("deptId", deptId);// 被申请机构id
            dataMap.put("promiseItemId", promiseItemId);//承诺事项id
            dataMap.put("templateId", templatesId);//承诺模板id

            // The raw type extra is sent as dissentType, so zxqBlack, zxqRed, 4 and 5 reach the
            // server as written.
            dataMap.put("dissentType", type);//异议申请类型

            dataMap.put("promiseOrgId", orgid);//承诺部门
            dataMap.put("promiseItemName", promiseItemName);//承诺名称


            // Only the first group is uploaded here, with the tag "11". The rest of the submission
            // waits for uploadImageSuccess1.
            mPresenter.uploadImage1(mContext, "11", selImageList1);


        }


    }

    //申请人材料上传成功
    @Override
    public void uploadImageSuccess1(List<UploadImgeDataModelGz> uploadImageBean) {

        // Clearing here drops groups left from an earlier submit before the new ones are added,
        // since each submit passes through this callback first.
        selImageMap.clear();

        selImageMap.put("1", uploadImageBean);


        //判断是否需要上传 信用承诺书(不需要直接上报)
        //zxqBlack:信用修复   zxqRed ：异议申请  4：5：信用信息纠错更新(数据上报)
        if ("4".equals(type) || "5".equals(type) || "zxqRed".equals(type)) {
            // The map serializes to a JSON object keyed "1" (and later "2" and "3"), which is then
            // percent-encoded by encodeURI before going into fileJson.
            String fileJson = new Gson().toJson(selImageMap);
            String sumJsonStr = encodeURI(fileJson);
            dataMap.put("fileJson", sumJsonStr);

            // zxqRed maps the subject label to a code, and sends dataAppType "2" with dataType "3"
            // for dissent or "4" for repair.
            if ("zxqRed".equals(type)) {//(个人 ， 法人) 异议申请

                if ("法人".equals(subType)) {
                    dataMap.put("subType", "1");
                } else {
                    if ("自然人".equals(subType)) {
                        dataMap.put("subType", "2");
                    }
                }

                // dataAppType "2" marks the zxqRed path, while types 4 and 5 take the else branch
                // with "3".
                dataMap.put("dataAppType", "2");

                // If title matches neither label, no request is sent and the screen stays as it
                // is.
                if ("异议申请".equals(title)) {
                    dataMap.put("dataType", "3");
                    mPresenter.onDissentApply(dataMap);
                } else {
                    if ("修复申请".equals(title)) {
                        dataMap.put("dataType", "4");
                        mPresenter.onRepairApply(dataMap);
                    }
                }

            } else {//数据上报(异议/修改)

                // Types 4 and 5 send dataAppType "3", with dataType "5" for dissent or "7" for
                // repair.
                dataMap.put("dataAppType", "3");
                if ("异议申请".equals(title)) {//数据异议申请

                    dataMap.put("dataType", "5");
                    mPresenter.onDissentApply(dataMap);

                } else {
                    if ("修复申请".equals(title)) {//数据修复申请

                        dataMap.put("dataType", "7");
                        mPresenter.onRepairApply(dataMap);

                    }
                }
            }

        } else {
            // Every other type, zxqBlack included, goes on to upload the promise letter group with
            // the tag "9".
            mPresenter.uploadImage2(mContext, "9", selImageList2);
        }

    }

    //信用承诺书
    @Override
    public void uploadImageSuccess2(List<UploadImgeDataModelGz> uploadImageBean) {
        // Added beside key "1" from the first callback, so the JSON then carries both groups.
        selImageMap.put("2", uploadImageBean);

        //判断是否需要上传信用修复附件(不需要直接上报)
        if ("3".equals(sxxw)) {
            //需要上传信用修复附件
            mPresenter.uploadImage3(mContext, "11", selImageList3);
        } else {
            // Without a serious-breach choice no third upload is needed, so fileJson is built from
            // groups one and two and the request is sent now.
            String fileJson = new Gson().toJson(selImageMap);
            String sumJsonStr = encodeURI(fileJson);
            dataMap.put("fileJson", sumJsonStr);

            // zxqBlack uses the same subType and dataType mapping as the zxqRed path in
            // uploadImageSuccess1.
            if ("zxqBlack".equals(type)) {//(个人 ， 法人) 信用修复

                if ("法人".equals(subType)) {
                    dataMap.put("subType", "1");
                } else {
                    if ("自然人".equals(subType)) {
                        dataMap.put("subType", "2");
                    }
                }


                dataMap.put("dataAppType", "2");

                if ("异议申请".equals(title)) {
                    dataMap.put("dataType", "3");
                    mPresenter.onDissentApply(dataMap);
                } else {
                    if ("修复申请".equals(title)) {
                        dataMap.put("dataType", "4");
                        mPresenter.onRepairApply(dataMap);
                    }
                }
            } else {//数据上报(异议/修改)

                // Any type other than zxqBlack that reaches this branch is sent as a data report
                // with dataAppType "3".
                dataMap.put("dataAppType", "3");
                if ("异议申请".equals(title)) {//数据异议申请

                    dataMap.put("dataType", "5");

                    mPresenter.onDissentApply(dataMap);


                } else {
                    if ("修复申请".equals(title)) {//数据修复申请

                        dataMap.put("dataType", "7");
                        mPresenter.onRepairApply(dataMap);

                    }
                }
            }

        }
    }

    //信用修复附件
    @Override
    public void uploadImageSuccess3(List<UploadImgeDataModelGz> uploadImageBean) {
        // Key "3" completes the map, so the JSON now holds all three groups.
        selImageMap.put("3", uploadImageBean);

        String fileJson = new Gson().toJson(selImageMap);
        // Logs the full file JSON before it is encoded.
        Log.d("yyyyyyyyyyyyyyyyyyy", fileJson);
        String sumJsonStr = encodeURI(fileJson);
        dataMap.put("fileJson", sumJsonStr);

        // This path always sends dataAppType "3", with dataType "5" for dissent and "8" for
        // repair, whatever the type.
        dataMap.put("dataAppType", "3");


        // It is reached only after uploadImageSuccess2 saw sxxw "3", meaning the user picked 严重失信.
        if ("异议申请".equals(title)) {//数据异议申请

            dataMap.put("dataType", "5");
            mPresenter.onDissentApply(dataMap);

        } else {
            if ("修复申请".equals(title)) {//信用修复申请

                dataMap.put("dataType", "8");
                mPresenter.onRepairApply(dataMap);
            }
        }

    }

    /**
     * Uri.encode leaves letters, digits, Uri's usual unreserved marks and the listed characters as
     * they are, and percent-encodes the rest as UTF-8. For example, {"1" becomes %7B%221%22.
     * Because % is on the list, a percent sign already in the input is not encoded again.
     */
    public static String encodeURI(String str) {
        return Uri.encode(str, ":/-![].,%?&=");
    }

    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        // ImagePicker.getInstance returns the library's shared instance, so these settings also
        // hold for later picker screens opened from here.
        ImagePicker imagePicker = ImagePicker.getInstance();
        //设置图片加载器
        imagePicker.setImageLoader(new GlideImageLoader());
        //设置不显示相机
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);                     //裁剪
        // Single-pick mode without the in-app camera button; photos come through the separate
        // camera option in ChoosePictureDialog.
        imagePicker.setMultiMode(false);                //单选
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * 初始化图片选择九宫格
     */
    private void initWidget() {
        // The same list objects are given to the adapters and refilled in onActivityResult, so the
        // adapters and appeal() read the same selections.
        selImageList1 = new ArrayList<>();
        selImageList2 = new ArrayList<>();
        selImageList3 = new ArrayList<>();

        imagePickerAdapter1 = new ImagePickerAdapter(mContext, selImageList1, maxImgCount);
        imagePickerAdapter2 = new ImagePickerAdapter(mContext, selImageList2, maxImgCount);
        imagePickerAdapter3 = new ImagePickerAdapter(mContext, selImageList3, maxImgCount);

        imagePickerAdapter1.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to IMAGE_ITEM_ADD (-1) marks the add cell, which opens the
                // camera or album dialog; any other position opens the preview.
                if (position != IMAGE_ITEM_ADD) {
                    //打开预览
                    Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                    // The preview gets the adapter's current images. Deleting there comes back as
                    // RESULT_CODE_BACK under REQUEST_CODE_PREVIEW_ONE, which replaces
                    // selImageList1.
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imagePickerAdapter1.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW_ONE);

                } else {
                    //相机相册选择
                    showDialog_one();

                }
            }
        });
        imagePickerAdapter2.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position != IMAGE_ITEM_ADD) {
                    //打开预览
                    Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                    // Same flow as group one, with group two's adapter and
                    // REQUEST_CODE_PREVIEW_TWO, so the result replaces selImageList2.
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imagePickerAdapter2.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW_TWO);

                } else {
                    //相机相册选择
                    showDialog_two();

                }
            }
        });
        imagePickerAdapter3.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position != IMAGE_ITEM_ADD) {
                    //打开预览
                    Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                    // Same flow again, with group three's adapter and REQUEST_CODE_PREVIEW_THREE.
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imagePickerAdapter3.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW_THREE);

                } else {
                    //相机相册选择
                    showDialog_three();

                }
            }
        });

        // Each image group shows in a three-column grid; setHasFixedSize lets the RecyclerView
        // skip relayout when item contents change.
        recyclerView_1.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_1.setHasFixedSize(true);
        recyclerView_1.setAdapter(imagePickerAdapter1);

        recyclerView_2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_2.setHasFixedSize(true);
        recyclerView_2.setAdapter(imagePickerAdapter2);

        recyclerView_3.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_3.setHasFixedSize(true);
        recyclerView_3.setAdapter(imagePickerAdapter3);
    }

    /**
     * 显示图片选择对话框
     */
    private void showDialog_one() {
        // Built once on first use and reused after that; the isShowing check below stops a second
        // show while it is already open.
        if (choosePictureDialog1 == null) {
            choosePictureDialog1 = new ChoosePictureDialog(mContext);
            choosePictureDialog1.setTitle("")
                    .setBtnText("相机", "相册", "取消")
                    .setChoosePicListener(new ChoosePictureDialog.OnChoosePicListener() {
                        @Override
                        public void onChooseOne() {
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            // The TAKE extra goes to the grid activity, and its result returns
                            // under REQUEST_CODE_TAKE_PHOTO_ONE, so it is appended to group one.
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO_ONE);
                        }

                        @Override
                        public void onChooseTwo() {
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            // The current selection goes to the grid activity, and the returned
                            // items are appended to selImageList1 under REQUEST_CODE_SELECT_ONE.
                            intent.putExtra("IMAGES", selImageList1);
                            startActivityForResult(intent, REQUEST_CODE_SELECT_ONE);
                        }
                    });
        }
        if (!choosePictureDialog1.isShowing()) {
            choosePictureDialog1.show();
        }
    }

    /**
     * 显示图片选择对话框
     */
    private void showDialog_two() {
        if (choosePictureDialog2 == null) {
            choosePictureDialog2 = new ChoosePictureDialog(mContext);
            choosePictureDialog2.setTitle("")
                    .setBtnText("相机", "相册", "取消")
                    .setChoosePicListener(new ChoosePictureDialog.OnChoosePicListener() {
                        @Override
                        public void onChooseOne() {
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            // Camera result for group two, appended under
                            // REQUEST_CODE_TAKE_PHOTO_TWO.
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO_TWO);
                        }

                        @Override
                        public void onChooseTwo() {
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            // Album picks for group two return under REQUEST_CODE_SELECT_TWO.
                            intent.putExtra("IMAGES", selImageList2);
                            startActivityForResult(intent, REQUEST_CODE_SELECT_TWO);
                        }
                    });
        }
        if (!choosePictureDialog2.isShowing()) {
            choosePictureDialog2.show();
        }
    }

    /**
     * 显示图片选择对话框
     */
    private void showDialog_three() {
        if (choosePictureDialog3 == null) {
            choosePictureDialog3 = new ChoosePictureDialog(mContext);
            choosePictureDialog3.setTitle("")
                    .setBtnText("相机", "相册", "取消")
                    .setChoosePicListener(new ChoosePictureDialog.OnChoosePicListener() {
                        @Override
                        public void onChooseOne() {
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            // Camera result for group three, appended under
                            // REQUEST_CODE_TAKE_PHOTO_THREE.
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO_THREE);
                        }

                        @Override
                        public void onChooseTwo() {
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            // Album picks for group three return under REQUEST_CODE_SELECT_THREE.
                            intent.putExtra("IMAGES", selImageList3);
                            startActivityForResult(intent, REQUEST_CODE_SELECT_THREE);
                        }
                    });
        }
        if (!choosePictureDialog3.isShowing()) {
            choosePictureDialog3.show();
        }
    }


    //权限申请结果
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // An empty grantResults array means the request was interrupted, which gives the toast
            // below instead of the denial message.
            int grants = grantResults.length;
            HLogUtil.e("权限数：" + grants);
            if (grants > 0) {
                boolean isGrant = true;
                // Every entry must be granted. One denied permission out of three, such as the
                // camera, is enough to show the denial message.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isGrant = false;
                    }
                }

                if (!isGrant) {
                    AlertUtils.showMessage("未授权，则不能打开相机或相册");
                }
            } else {
                ToastUtils.show("打开相机或相册，需要您的授权");
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS comes from the grid activity and appends to the group, while
        // RESULT_CODE_BACK comes from the preview and replaces the group.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (requestCode == REQUEST_CODE_SELECT_ONE) {
                    HLogUtil.e("添加图片返回:" + images.toString());
                    // Appends to the existing group; for example, a group with two images plus one
                    // new pick holds three, which appeal() then uploads together.
                    selImageList1.addAll(images);
                    imagePickerAdapter1.setImages(selImageList1);

                    // Album returns also toggle the grid's visibility by size; camera returns
                    // below leave the visibility alone.
                    if (selImageList1.size() > 0) {
                        recyclerView_1.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView_1.setVisibility(View.GONE);
                    }

                } else if (requestCode == REQUEST_CODE_SELECT_TWO) {
                    HLogUtil.e("添加图片返回:" + images.toString());
                    selImageList2.addAll(images);
                    imagePickerAdapter2.setImages(selImageList2);

                    if (selImageList2.size() > 0) {
                        recyclerView_2.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView_2.setVisibility(View.GONE);
                    }
                } else if (requestCode == REQUEST_CODE_SELECT_THREE) {
                    HLogUtil.e("添加图片返回:" + images.toString());
                    selImageList3.addAll(images);
                    imagePickerAdapter3.setImages(selImageList3);

                    if (selImageList3.size() > 0) {
                        recyclerView_3.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView_3.setVisibility(View.GONE);
                    }
                } else if (requestCode == REQUEST_CODE_TAKE_PHOTO_ONE) {
                    // Camera results land in the same list as album picks for the group, so both
                    // count toward the upload.
                    HLogUtil.e("添加图片返回:" + images.toString());
                    selImageList1.addAll(images);
                    imagePickerAdapter1.setImages(selImageList1);
                } else if (requestCode == REQUEST_CODE_TAKE_PHOTO_TWO) {
                    HLogUtil.e("添加图片返回:" + images.toString());
                    selImageList2.addAll(images);
                    imagePickerAdapter2.setImages(selImageList2);
                } else if (requestCode == REQUEST_CODE_TAKE_PHOTO_THREE) {
                    HLogUtil.e("添加图片返回:" + images.toString());
                    selImageList3.addAll(images);
                    imagePickerAdapter3.setImages(selImageList3);
                }

            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (requestCode == REQUEST_CODE_PREVIEW_ONE) {
                    HLogUtil.e("预览图片返回" + images.toString());
                    // The preview returns the full remaining set, so clear-then-add makes images
                    // deleted in the preview drop out of the upload.
                    selImageList1.clear();
                    selImageList1.addAll(images);
                    imagePickerAdapter1.setImages(selImageList1);
                } else if (requestCode == REQUEST_CODE_PREVIEW_TWO) {
                    HLogUtil.e("预览图片返回" + images.toString());
                    selImageList2.clear();
                    selImageList2.addAll(images);
                    imagePickerAdapter2.setImages(selImageList2);
                } else if (requestCode == REQUEST_CODE_PREVIEW_THREE) {
                    HLogUtil.e("预览图片返回" + images.toString());
                    selImageList3.clear();
                    selImageList3.addAll(images);
                    imagePickerAdapter3.setImages(selImageList3);
                }
            }
        }
    }

    @Override
    protected YiyiAppealPresenter createPresenter() {
        // The base activity calls this to get the presenter behind mPresenter, which every network
        // step here goes through.
        return new YiyiAppealPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //申诉申请成功
    @Override
    public void appealSuccess(BaseBean baseBean) {
        // A successful submit shows a message, opens the success page with a matching title and
        // closes this form.
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("提交成功");
            Bundle bundle = new Bundle();
            // Any title other than "异议申请" gets the repair success title.
            if ("异议申请".equals(title)) {
                bundle.putString("title", "申诉成功");
            } else {
                bundle.putString("title", "修复成功");
            }
            // finish() follows the navigation, so going back from the success page does not return
            // to the filled form.
            goActivity(bundle, AppealSuccessActivity.class);
            finish();
        } else {
            // Failure details are shown only when the code is above 6 and the message is
            // non-empty; other failures show nothing here.
            int code = baseBean.getCode();
            if (code > 6) {
                if (!TextUtils.isEmpty(baseBean.getMsg())) {
                    AlertUtils.showMessage(baseBean.getMsg());
                }
            }
        }
    }
}
