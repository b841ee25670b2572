/*
 * Collects a credit-commitment application from the signed-in user, as an enterprise or an
 * individual depending on the "type" intent extra, and submits it through ChengNuoAppealPresenter
 * together with uploaded commitment images. Choices cascade: the region picker loads departments,
 * the first-level category loads second-level categories, department plus second-level category
 * load commitment items, and an item loads its templates. Each presenter callback only stores its
 * list, and every new upstream choice clears the downstream lists, ids and labels. Submission has
 * two stages: appeal() validates and fills dataMap, then uploads the images, and
 * uploadImageSuccess2 adds the file list to dataMap before sending it.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.imagepicker.view.SuperCheckBox;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.OneTypeBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.TwoTypeBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.ChengNuoAppealContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.ChengNuoAppealPresenter;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.wheel.config.TimePickerUtils;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.wheel.config.Type;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.wheel.listener.OnDateSetListener;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.widget.ChoosePictureDialog;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.widget.timepicker.TimePickerDialog;
import com.caldanor.urbancredit_jinzhong.adapter.ImagePickerAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.imageloader.GlideImageLoader;
import com.caldanor.urbancredit_jinzhong.model.bean.AddressDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.PromiseItemsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RegionIdBean;
import com.caldanor.urbancredit_jinzhong.model.bean.TemplatesBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UploadImgeDataModelGz;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.HLogUtil;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;
import com.caldanor.urbancredit_jinzhong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view of ChengNuoAppealContract: the presenter calls the get...Success,
 * uploadImageSuccess2 and appealSuccess methods back here, and a single onClick switch handles the
 * back arrow and every selector field.
 */
public class ChengNuoAppealActivity extends BaseRxDisposableActivity<ChengNuoAppealActivity, ChengNuoAppealPresenter> implements ChengNuoAppealContract.IAppeal, View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView titleView;
    @BindView(R.id.auth_name)
    TextView auth_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.authCode_tag)
    TextView authCode_tag;
    @BindView(R.id.tv_authCode)
    TextView tv_authCode;
    @BindView(R.id.et_shiyou)
    EditText et_shiyou;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_zeren)
    EditText et_zeren;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_department)
    TextView et_department;
    @BindView(R.id.et_commitments)
    TextView et_commitments;
    @BindView(R.id.et_template)
    TextView et_template;
    @BindView(R.id.et_rentype)
    TextView et_rentype;
    @BindView(R.id.et_gongtype)
    TextView et_gongtype;
    @BindView(R.id.recyclerView_2)
    RecyclerView recyclerView_2;
    @BindView(R.id.checkbox)
    SuperCheckBox checkbox;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.et_chengnuotime)
    TextView et_chengnuotime;
    @BindView(R.id.tv_onetype)
    TextView tv_onetype;
    @BindView(R.id.tv_twotype)
    TextView tv_twotype;

    /**
     * Grid adapter over selImageList2; it is built once in initWidget and refreshed with setImages
     * after each picker or preview result.
     */
    private ImagePickerAdapter imagePickerAdapter2;
    private ArrayList<ImageItem> selImageList2; //当前选择的图片

    public static int REQUEST_CODE_SELECT_TWO = 2002;
    public static int REQUEST_CODE_PREVIEW_TWO = 1002;
    public static int REQUEST_CODE_TAKE_PHOTO_TWO = 3002;
    /**
     * Position the adapter reports for its add tile rather than a real image index; initWidget
     * tests for it to choose between the picture-source dialog and the preview screen.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Holds whichever list dialog was shown most recently; each item callback dismisses the dialog
     * through this field.
     */
    private AlertDialog alertDialog; //dialog
    private ChoosePictureDialog choosePictureDialog2;

    public static final int REQUEST_PERMISSION_CODE = 16;
    /**
     * All three are requested together in initAction, but the check that decides whether to ask
     * looks only at the two storage permissions.
     */
    private String[] permissions = {"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Cap shared by the adapter and by the picker's select limit, so the grid and the gallery
     * agree on six images.
     */
    private int maxImgCount = 6;               //允许选择图片最大数
    /**
     * For these three lists, null means either not loaded yet or cleared by a newer upstream
     * choice; the selector handlers test for null to decide between a "choose the upstream field
     * first" message and a "no data" message.
     */
    private List<RegionIdBean.ListBean> byRegionIdBaseBean;
    private List<PromiseItemsBean> promiseItemsBean;
    private List<TemplatesBean.ListBean> templatesBean;
    /**
     * Read once from the intent: 1 means enterprise, and any other value means individual,
     * including the default -1 when the extra is missing. It selects the labels, the validation
     * rules and the value passed to the presenter's appeal call.
     */
    private int type;
    private HashMap<String, List<UploadImgeDataModelGz>> selImageMap;
    /**
     * Ids of the current selections start as empty strings and are reset to empty whenever an
     * upstream choice changes; appeal() treats an empty id as a step the user has not completed.
     */
    private String orgid = "";
    private String promiseItemId = "";
    private String promiseItemName = "";
    private String templatesId = "";
    /**
     * Sent unchanged as the "sxxw" field of every submission.
     */
    private String sxxw = "1";
    /**
     * Created fresh by each appeal() call but completed only in uploadImageSuccess2, so the upload
     * callback relies on appeal() having run first.
     */
    private HashMap<String, String> dataMap;

    /**
     * Region picker built once in initData; its option index is used directly as an index into
     * cityBean.
     */
    private OptionsPickerView<Object> pvOptions;
    private List<AddressDataBean.ListBean> cityBean;
    private String provinceId;
    /**
     * Stays null until a date is picked, which is how appeal() detects a missing commitment date.
     */
    private String chengnuotime;

    private List<TwoTypeBean.ListBean> twoTypeBean; //二级类型数据列表
    private List<OneTypeBean.ListBean> oneTypeBean; // 一级类型数据列表
    /**
     * Must be non-empty before the department list will open, and it is sent as "cnlx".
     */
    private String twoTypeId = "";

    @Override
    protected int initContentView() {
        return R.layout.chengnuo_activity_appeal;
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        // With no "type" extra, getIntExtra returns -1, which takes the individual branch below.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {//1--企业；其他--个人
            titleView.setText("企业承诺申请");
            auth_name.setText("承诺主体：");
            // Both branches show the same user name and identity code from KernelApplication; only
            // the title and labels differ.
            tv_name.setText(KernelApplication.getUserName());
            authCode_tag.setText("统一社会信用代码：");
            tv_authCode.setText(KernelApplication.getUserIdentityCard());

        } else {
            titleView.setText("个人承诺申请");
            auth_name.setText("承诺人：");
            tv_name.setText(KernelApplication.getUserName());
            authCode_tag.setText("身份证号：");
            tv_authCode.setText(KernelApplication.getUserIdentityCard());

        }

    }

    @Override
    protected void initData() {
        selImageMap = new HashMap<>();
        // Every selector field shares this activity as its click listener, so onClick dispatches
        // on the view id.
        et_address.setOnClickListener(this);
        et_department.setOnClickListener(this);
        et_commitments.setOnClickListener(this);
        et_template.setOnClickListener(this);
        tv_onetype.setOnClickListener(this);
        tv_twotype.setOnClickListener(this);
        et_rentype.setOnClickListener(this);
        et_gongtype.setOnClickListener(this);
        et_chengnuotime.setOnClickListener(this);
        // The selection callback receives the chosen row index as options1; the second and third
        // wheel indexes are unused because the picker holds a single list.
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is valid as an index into cityBean because getAddressDataSuccess builds
                // the picker's name list in the same order as cityBean.
                String tx = cityBean.get(options1).getRegionName();
                provinceId = cityBean.get(options1).getId();
                // A new region invalidates the department, item and template choices. The labels
                // go back to "请选择", the placeholder that the selector handlers compare against.
                byRegionIdBaseBean = null;
                promiseItemsBean = null;
                templatesBean = null;
                orgid = "";
                promiseItemId = "";
                promiseItemName = "";
                templatesId = "";
                et_address.setText(tx);
                et_department.setText("请选择");
                et_commitments.setText("请选择");
                et_template.setText("请选择");
                // Departments load asynchronously, and byRegionIdBaseBean stays null until
                // getOrgByRegionIdSuccess stores the result.
                mPresenter.getOrgByRegionId(provinceId);
            }
        })

                .setSubmitText("完成")//确定按钮文字
                .setTitleText("选择城市")//标题
                .setSubmitColor(0XFFFF0000)//确定按钮文字颜色
                .setCancelColor(0XFF999999)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色 Night mode
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                .setTextColorCenter(0xFFFF0000)//设置选中项文字颜色
                .setContentTextSize(18)//字体大小
                .build();

        // Two startup loads run here. Until they return, the region picker has no rows and the
        // first-level selector reports that no data is available.
        mPresenter.getAddressData();
        mPresenter.getClassificationItems();
    }

    @Override
    public void getOneTypeSuccess(List<OneTypeBean.ListBean> baseBean) {
        oneTypeBean = baseBean;
    }

    @Override
    public void getTwoTypeSuccess(List<TwoTypeBean.ListBean> baseBean) {
        twoTypeBean = baseBean;
    }

    @Override
    public void getAddressDataSuccess(List<AddressDataBean.ListBean> baseBean) {
        // Keeps the full beans for id lookup while the picker only shows the region names.
        cityBean = baseBean;
        List<Object> province = new ArrayList<>();
        // Names are copied in list order, so picker row i corresponds to cityBean.get(i).
        for (int i = 0; i < baseBean.size(); i++) {
            province.add(baseBean.get(i).getRegionName());
        }
        pvOptions.setPicker(province);
    }

    @Override
    public void getOrgByRegionIdSuccess(List<RegionIdBean.ListBean> baseBean) {
        // Stores the list only; the department dialog reads it on the next tap.
        byRegionIdBaseBean = baseBean;
    }

    @Override
    public void getPromiseItemsByOrgIdSuccess(List<PromiseItemsBean> baseBean) {
        // Stores the list only; the item dialog reads it on the next tap.
        promiseItemsBean = baseBean;
    }

    @Override
    public void getTemplatesSuccess(List<TemplatesBean.ListBean> baseBean) {
        // Stores the list only; the template dialog reads it on the next tap.
        templatesBean = baseBean;
    }

    @Override
    public void onClick(View v) {
        // Each case that opens a list dialog builds a new dialog on every tap and stores it in
        // alertDialog before showing it.
        switch (v.getId()) {
            case R.id.et_address:
                pvOptions.show();
                break;
            case R.id.et_chengnuotime:
                // The date dialog is built anew on each tap, so its range always starts from the
                // current time.
                final TimePickerDialog timeDialog = new TimePickerDialog.Builder(mContext)
                        .setType(Type.YEAR_MONTH_DAY)
                        .setMaxMillseconds(TimePickerUtils.convertDate2Time("3900-01", Type.YEAR_MONTH))
                        .setMinMillseconds(System.currentTimeMillis())
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // The same instant is formatted twice: the YEAR_MONTH_DAY text is
                                // shown in the field, and the YearMonthDay text is what appeal()
                                // submits as "cnzcrq".
                                String timeText = TimePickerUtils.convertTimeToDate(millseconds, Type.YEAR_MONTH_DAY);
                                chengnuotime = TimePickerUtils.convertTimeToDate(millseconds, Type.YearMonthDay);
                                et_chengnuotime.setText(timeText);
                            }
                        })
                        .build();
                timeDialog.setTitle("选择承诺作出日期");
                if (!timeDialog.isShowing()) {
                    timeDialog.show();
                }
                break;
            case R.id.et_department:
                // The guards run in order: region not chosen, then second-level category missing,
                // then region chosen but no department list yet. For example, a picked region
                // whose department request has not returned reaches the third check and shows
                // "暂无部门数据".
                if (et_address.getText().toString().equals("请选择") && byRegionIdBaseBean == null) {
                    AlertUtils.showMessage("请先选择地区数据");
                    return;
                }
                // twoTypeId is required because choosing a department immediately requests items
                // with both orgid and twoTypeId.
                if (StringUtils.isEmpty(twoTypeId)) {
                    AlertUtils.showMessage("请先选择二级承诺类别");
                    return;
                }
                if (!et_address.getText().toString().equals("请选择") && byRegionIdBaseBean == null) {
                    AlertUtils.showMessage("暂无部门数据");
                    return;
                }
                // The names are built in list order, so the dialog's index i maps back to
                // byRegionIdBaseBean.get(i) in the item callback.
                final String[] orgNames = new String[byRegionIdBaseBean.size()];
                for (int i = 0; i < byRegionIdBaseBean.size(); i++) {
                    orgNames[i] = byRegionIdBaseBean.get(i).getOrgName();
                }
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder((this));
                alertBuilder.setTitle("部门");
                alertBuilder.setItems(orgNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        et_department.setText(orgNames[i]);
                        // A new department invalidates the item and template choices before items
                        // are requested for the new department and the current second-level
                        // category.
                        orgid = byRegionIdBaseBean.get(i).getId();
                        promiseItemsBean = null;
                        templatesBean = null;
                        promiseItemId = "";
                        templatesId = "";
                        et_commitments.setText("请选择");
                        et_template.setText("请选择");
                        mPresenter.getPromiseItemsByOrgId(orgid,twoTypeId);
                        // alertDialog is reassigned before every show(), so at this point it
                        // refers to the dialog the user is tapping in.
                        alertDialog.dismiss();
                    }
                });
                alertDialog = alertBuilder.create();
                alertDialog.show();
                // Turns the list dialog into a bottom sheet as wide as the screen and one third of
                // its height, for example 640 pixels on a 1920-pixel-high display. The same sizing
                // is repeated for every list dialog below.
                Window window2 = alertDialog.getWindow();
                window2.setGravity(Gravity.BOTTOM);
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                // Integer division truncates, so a 1000-pixel-high display gives 333.
                p.height = d.getHeight() / 3;    //高度设置为屏幕的1/3
                p.width = d.getWidth();    //宽度设置为屏幕宽度

                alertDialog.getWindow().setAttributes(p);     //设置生效
                break;
            case R.id.et_commitments:
                // The same two-step guard as departments: no department chosen, or a department
                // chosen whose item list has not arrived yet.
                if (et_department.getText().toString().equals("请选择") && promiseItemsBean == null) {
                    AlertUtils.showMessage("请先选择部门数据");
                    return;
                }
                if (!et_department.getText().toString().equals("请选择") && promiseItemsBean == null) {
                    AlertUtils.showMessage("暂无承诺事项数据");
                    return;
                }
                final String[] promiseItemNames = new String[promiseItemsBean.size()];
                for (int i = 0; i < promiseItemsBean.size(); i++) {
                    promiseItemNames[i] = promiseItemsBean.get(i).getItemName();
                }
                AlertDialog.Builder alertBuilder1 = new AlertDialog.Builder((this));
                alertBuilder1.setTitle("承诺事项");
                alertBuilder1.setItems(promiseItemNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        et_commitments.setText(promiseItemNames[i]);
                        alertDialog.dismiss();
                        // The item's id becomes promiseItemId, and templates are requested with
                        // the department, the item and the item's own classification id rather
                        // than twoTypeId.
                        promiseItemId = promiseItemsBean.get(i).getId();
                        templatesBean = null;
                        templatesId = "";
                        et_template.setText("请选择");
                        mPresenter.getTemplates(orgid, promiseItemId,
                                promiseItemsBean.get(i).getClassificationId()
                        );
                    }
                });
                alertDialog = alertBuilder1.create();
                alertDialog.show();
                Window window3 = alertDialog.getWindow();
                window3.setGravity(Gravity.BOTTOM);
                WindowManager m3 = getWindowManager();
                Display d3 = m3.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p3 = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p3.height = d3.getHeight() / 3;    //高度设置为屏幕的1/3
                p3.width = d3.getWidth();    //宽度设置为屏幕宽度
                alertDialog.getWindow().setAttributes(p3);     //设置生效
                break;
            case R.id.et_template:
                // Templates can be listed only after an item is chosen and its template request
                // has returned.
                if (et_commitments.getText().toString().equals("请选择") && templatesBean == null) {
                    AlertUtils.showMessage("请先选择承诺事项");
                    return;
                }
                if (!et_commitments.getText().toString().equals("请选择") && templatesBean == null) {
                    AlertUtils.showMessage("暂无承诺模板数据");
                    return;
                }
                final String[] templateNames = new String[templatesBean.size()];
                for (int i = 0; i < templatesBean.size(); i++) {
                    templateNames[i] = templatesBean.get(i).getTemplateName();
                }
                AlertDialog.Builder alertBuilde = new AlertDialog.Builder((this));
                alertBuilde.setTitle("承诺模板");
                alertBuilde.setItems(templateNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        et_template.setText(templateNames[i]);
                        alertDialog.dismiss();
                        // Choosing a template replaces promiseItemId with the template's own
                        // promise item id, and it sets templatesId, which is the last id appeal()
                        // checks.
                        promiseItemId = templatesBean.get(i).getPromiseItemId();
                        templatesId = templatesBean.get(i).getId();

                    }
                });
                alertDialog = alertBuilde.create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager m1 = getWindowManager();
                Display d1 = m1.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p1 = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p1.height = d1.getHeight() / 3;    //高度设置为屏幕的1/3
                p1.width = d1.getWidth();    //宽度设置为屏幕宽度

                alertDialog.getWindow().setAttributes(p1);     //设置生效
                break;
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.tv_onetype:
                // The first-level list comes from the startup request, so a null or empty list
                // means it failed or has not returned yet.
                if (oneTypeBean == null || oneTypeBean.size() == 0) {
                    AlertUtils.showMessage("暂无数据，请稍后重试");
                    return;
                }
                final String[] oneTypeNames = new String[oneTypeBean.size()];
                for (int i = 0; i < oneTypeBean.size(); i++) {
                    oneTypeNames[i] = oneTypeBean.get(i).getClassificationName();
                }
                AlertDialog.Builder alertBuilderxz = new AlertDialog.Builder((this));
                alertBuilderxz.setTitle("一级承诺类别");
                alertBuilderxz.setItems(oneTypeNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tv_onetype.setText(oneTypeNames[i]);
                        alertDialog.dismiss();
                        // Second-level categories are loaded asynchronously. The old second-level
                        // choice, and the item and template fetched with it, are cleared until
                        // getTwoTypeSuccess brings the new list.
                        twoTypeBean = null;
                        twoTypeId = "";
                        tv_twotype.setText("请选择");
                        promiseItemsBean = null;
                        templatesBean = null;
                        promiseItemId = "";
                        templatesId = "";
                        et_commitments.setText("请选择");
                        et_template.setText("请选择");
                        // The id is looked up at the same index as the tapped name, and it drives
                        // the second-level request.
                        String id = oneTypeBean.get(i).getId();
                        mPresenter.getClassificationSecondItems(id);
                    }
                });
                alertDialog = alertBuilderxz.create();
                alertDialog.show();
                Window windowxz = alertDialog.getWindow();
                windowxz.setGravity(Gravity.BOTTOM);
                WindowManager mxz = getWindowManager();
                Display dxz = mxz.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams pxz = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                pxz.height = dxz.getHeight() / 3;    //高度设置为屏幕的1/3
                pxz.width = dxz.getWidth();    //宽度设置为屏幕宽度

                alertDialog.getWindow().setAttributes(pxz);     //设置生效
                break;
            case R.id.tv_twotype:
                // The same two-step guard: no first-level category chosen, or one chosen whose
                // second-level list has not arrived yet.
                if (tv_onetype.getText().toString().equals("请选择") && twoTypeBean == null) {
                    AlertUtils.showMessage("请先选择一级承诺类别");
                    return;
                }
                if (!tv_onetype.getText().toString().equals("请选择") && twoTypeBean == null) {
                    AlertUtils.showMessage("暂无二级承诺类别数据");
                    return;
                }
                final String[] twoTypeNames = new String[twoTypeBean.size()];
                for (int i = 0; i < twoTypeBean.size(); i++) {
                    twoTypeNames[i] = twoTypeBean.get(i).getClassificationName();
                }
                AlertDialog.Builder alertBuilder4 = new AlertDialog.Builder((this));
                alertBuilder4.setTitle("二级承诺类别");
                alertBuilder4.setItems(twoTypeNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tv_twotype.setText(twoTypeNames[i]);
                        twoTypeId = twoTypeBean.get(i).getId();
                        promiseItemsBean = null;
                        templatesBean = null;
                        promiseItemId = "";
                        templatesId = "";
                        et_commitments.setText("请选择");
                        et_template.setText("请选择");
                        // Items are requested with the current orgid, which is an empty string if
                        // no department has been chosen yet; choosing a department afterwards
                        // repeats the request with both ids.
                        mPresenter.getPromiseItemsByOrgId(orgid,twoTypeId);
                        alertDialog.dismiss();
                    }
                });
                alertDialog = alertBuilder4.create();
                alertDialog.show();
                Window window4 = alertDialog.getWindow();
                window4.setGravity(Gravity.BOTTOM);
                WindowManager m4 = getWindowManager();
                Display d4 = m4.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p4 = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p4.height = d4.getHeight() / 3;    //高度设置为屏幕的1/3
                p4.width = d4.getWidth();    //宽度设置为屏幕宽度

                alertDialog.getWindow().setAttributes(p4);     //设置生效
                break;
            case R.id.et_rentype:
                // The displayed text itself is submitted later as "cnrlb"; no id is kept for this
                // choice.
                final String[] rentypeItems = new String[]{"法人", "非法人组织", "个体工商户"};
                AlertDialog.Builder alertBuilder5 = new AlertDialog.Builder((this));
                alertBuilder5.setTitle("承诺模板");
                alertBuilder5.setItems(rentypeItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        et_rentype.setText(rentypeItems[i]);
                        alertDialog.dismiss();
                    }
                });
                alertDialog = alertBuilder5.create();
                alertDialog.show();
                Window window5 = alertDialog.getWindow();
                window5.setGravity(Gravity.BOTTOM);
                WindowManager m5 = getWindowManager();
                Display d5 = m5.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p5 = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p5.height = d5.getHeight() / 3;    //高度设置为屏幕的1/3
                p5.width = d5.getWidth();    //宽度设置为屏幕宽度

                alertDialog.getWindow().setAttributes(p5);     //设置生效
                break;
            case R.id.et_gongtype:
                // As with the type of committing party, the chosen text is submitted as "gklx".
                final String[] items = new String[]{"社会公开", "特定范围内公开", "不可公开"};
                AlertDialog.Builder alertBuilder6 = new AlertDialog.Builder((this));
                alertBuilder6.setTitle("承诺模板");
                alertBuilder6.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        et_gongtype.setText(items[i]);
                        alertDialog.dismiss();
                    }
                });
                alertDialog = alertBuilder6.create();
                alertDialog.show();
                Window window6 = alertDialog.getWindow();
                window6.setGravity(Gravity.BOTTOM);
                WindowManager m6 = getWindowManager();
                Display d6 = m6.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p6 = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p6.height = d6.getHeight() / 3;    //高度设置为屏幕的1/3
                p6.width = d6.getWidth();    //宽度设置为屏幕宽度

                alertDialog.getWindow().setAttributes(p6);     //设置生效
                break;
        }
    }

    @Override
    protected void initAction() {
        setPageStatus();
        // Runtime permission requests exist only from Android 6.0 (API 23); on older versions the
        // manifest permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, REQUEST_PERMISSION_CODE);
            }
        }

        // initWidget creates selImageList2 and the adapter, and initImagePicker configures the
        // shared picker; both finish before any tap can open the picker.
        initWidget();
        initImagePicker();
    }

    private void setPageStatus() {
        // Submission goes only through appeal(); the button has its own listener instead of a case
        // in the shared onClick switch.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appeal();
            }
        });
    }

    private void appeal() {
        // Name and identity code are read back from the read-only text views that initView filled
        // from KernelApplication.
        String name = tv_name.getText().toString().trim();
        String authCode = tv_authCode.getText().toString().trim();
        String shiyou = et_shiyou.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        String zeren = et_zeren.getText().toString().trim();
        String rentype = et_rentype.getText().toString().trim();
        String gongtype = et_gongtype.getText().toString().trim();
        // Enterprises are checked only for non-empty values, while individuals must also pass the
        // identity-card format check.
        if (type == 1) {
            if (TextUtils.isEmpty(name)) {
                AlertUtils.showMessage("请输入承诺主体");
                return;
            } else if (TextUtils.isEmpty(authCode)) {
                AlertUtils.showMessage("请输入统一社会信用代码");
                return;
            }
        } else {
            if (TextUtils.isEmpty(name)) {
                AlertUtils.showMessage("请输入申请人姓名");
                return;
            } else if (TextUtils.isEmpty(authCode)) {
                AlertUtils.showMessage("请输入身份证号");
                return;
            } else if (!StringUtils.isRealIDCard(authCode)) {
                AlertUtils.showMessage("请输入正确格式的身份证号");
                return;
            }
        }

        // Checks stop at the first failure and show one message. The order is department, item and
        // template, then the typed fields, then images and agreement.
        if (TextUtils.isEmpty(orgid)) {
            AlertUtils.showMessage("请选择部门");
            return;
        } else if (TextUtils.isEmpty(promiseItemId)) {
            AlertUtils.showMessage("请选择承诺事项");
            return;
        } else if (TextUtils.isEmpty(templatesId)) {
            AlertUtils.showMessage("请选择承诺模板");
            return;
        }
        // These two fields are TextViews filled only by the list dialogs, so their text is what
        // gets checked and sent.
        if (StringUtils.isEmpty(rentype)) {
            AlertUtils.showMessage("请选择承诺人类型");
            return;
        }
        if (StringUtils.isEmpty(gongtype)) {
            AlertUtils.showMessage("请选择公开类型");
            return;
        }
        // chengnuotime is null until a date is picked, which this check catches.
        if (StringUtils.isEmpty(chengnuotime)) {
            AlertUtils.showMessage("请选择承诺做出日期");
            return;
        }
        if (TextUtils.isEmpty(shiyou)) {
            AlertUtils.showMessage("请输入承诺事由");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            AlertUtils.showMessage("请输入承诺内容");
            return;
        }
        if (TextUtils.isEmpty(zeren)) {
            AlertUtils.showMessage("请输入违诺责任");
            return;
        }

        // At least one image is required, and the agreement checkbox is checked only after that
        // test passes.
        if (selImageList2 != null && selImageList2.size() > 0) {
            if (!checkbox.isChecked()) {
                AlertUtils.showMessage("请阅读申诉承诺，并同意");
                return;
            }
            dataMap = new HashMap<>();
            // Both branches put the same two keys; only the validation above differed by type.
            if (type == 1) {
                dataMap.put("cnrmc", name);//cnrmc  承诺人名称
                dataMap.put("cnrdm", authCode);//cnrdm  承诺人代码
            } else {


                dataMap.put("cnrmc", name);//cnrmc  承诺人名称
                dataMap.put("cnrdm", authCode);//cnrdm  承诺人代码
            }
            dataMap.put("sxxw", sxxw);
            dataMap.put("orgId", orgid);//orgId    部门id
            dataMap.put("promise_item_id", promiseItemId);//promise_item_id 承诺事项id
            dataMap.put("template_id", templatesId);//template_id 承诺模板id
            dataMap.put("cnlx", twoTypeId);//cnlx    承诺类型
            dataMap.put("cnrlb", rentype);//cnrlb 承诺人类型  三选一
            dataMap.put("gklx", gongtype);//gklx 公开类型
            dataMap.put("cnzcrq", chengnuotime);//cnzcrq  承诺作出日期
            dataMap.put("cnsy", shiyou);//cnsy  承诺事由
            dataMap.put("cnnr", content);//cnnr   承诺内容
            dataMap.put("wnzr", zeren);//wnzr 违诺责任

            dataMap.put("userId", KernelApplication.getAcId());//userId    用户id
            // The identity code is sent twice, as "cnrdm" and as "unified_social_credit_code".
            dataMap.put("unified_social_credit_code", authCode);//unified_social_credit_code    统一社会信用代码


            // Sending continues in uploadImageSuccess2, which the presenter calls after the images
            // are uploaded.
            mPresenter.uploadImage2(mContext, "9", selImageList2);


        } else {
            AlertUtils.showMessage("请上传信用承诺书");
        }
    }

    @Override
    public void uploadImageSuccess2(List<UploadImgeDataModelGz> uploadImageBean) {
        // The JSON is built by string concatenation. For two uploads the result is
        // {"1":[{"fileRealName":"a","fileDateName":"b"},{...}]}, and an empty list gives {"1":[]}.
        String fileJson = "{\"1\":[";

        for (int i = 0; i < uploadImageBean.size(); i++) {
            fileJson = fileJson + "{\"fileRealName\":\"" + uploadImageBean.get(i).getFileRealName() + "\"," +
                    "\"fileDateName\":\"" + uploadImageBean.get(i).getFileDateName() + "\"}";
            // A comma is added after every entry except the last, for example after index 0 but
            // not after index 1 when size is 2.
            if (uploadImageBean.size() != i + 1) {
                fileJson = fileJson + ",";
            }
        }
        fileJson = fileJson + "]}";

        // dataMap already holds the fields from appeal(), so fileJson is the last key added before
        // the request.
        dataMap.put("fileJson", encodeURI(fileJson));
        mPresenter.appeal(type, dataMap);
    }

    public static String encodeURI(String uri) {
        // Characters in the allowed set pass through unchanged and all others are percent-encoded
        // as UTF-8. For example, {"1":[ becomes %7B%221%22:[. Since % is allowed, existing percent
        // sequences are not encoded again.
        return Uri.encode(uri, ":/-![].,%?&=");
    }

    /**
     * 图片选择
     */
    private void initImagePicker() {

        // ImagePicker is a process-wide singleton, so these settings apply to the
        // ImageGridActivity screens started from showDialog_two.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);                         //多选
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // Limits how many images one pick may return; the grid's own cap comes from the adapter's
        // maxImgCount.
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);

    }

    private void initWidget() {

        // The same list object is given to the adapter, passed to the gallery, and mutated in
        // onActivityResult.
        selImageList2 = new ArrayList<>();

        imagePickerAdapter2 = new ImagePickerAdapter(mContext, selImageList2, maxImgCount);
        imagePickerAdapter2.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // IMAGE_ITEM_ADD marks the add tile; any other position is the index of an
                // existing image to preview.
                if (position == IMAGE_ITEM_ADD) {//添加图片
                    showDialog_two();
                } else {//预览图片
                    Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                    // The preview screen returns the possibly reduced list with RESULT_CODE_BACK
                    // under REQUEST_CODE_PREVIEW_TWO.
                    intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imagePickerAdapter2.getImages());
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("extra_from_items", true);
                    intentPreview.putExtra("isVisibleDel", true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW_TWO);
                }
            }
        });
        // Three columns, so the six-image maximum fills two rows.
        recyclerView_2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_2.setHasFixedSize(true);
        recyclerView_2.setAdapter(imagePickerAdapter2);

    }

    private void showDialog_two() {

        // The chooser dialog and its listener are created on the first tap and reused afterwards.
        if (choosePictureDialog2 == null) {
            choosePictureDialog2 = new ChoosePictureDialog(mContext);
            choosePictureDialog2.setTitle("")
                    .setBtnText("相机", "相册", "取消")
                    .setChoosePicListener(new ChoosePictureDialog.OnChoosePicListener() {
                        @Override
                        public void onChooseOne() {
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            // TAKE set to true asks the grid activity to open the camera directly;
                            // the result comes back under REQUEST_CODE_TAKE_PHOTO_TWO.
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO_TWO);
                        }

                        @Override
                        public void onChooseTwo() {
                            Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                            // The current selection is passed in so the gallery can show what is
                            // already chosen.
                            intent1.putExtra("IMAGES", selImageList2);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT_TWO);
                        }
                    });
        }

        // Guards against showing the reused dialog a second time while it is already open.
        if (!choosePictureDialog2.isShowing()) {
            choosePictureDialog2.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made in initAction is handled here.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            int grants = grantResults.length;
            HLogUtil.e("权限数：" + grants);
            // Any single denial fails the whole request; for example, results {GRANTED, DENIED}
            // show the "未授权" message. An empty results array, which means the request was
            // interrupted, shows the toast instead.
            if (grants > 0) {
                boolean isGrant = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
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

        // The picker's result code decides the branch: RESULT_CODE_ITEMS means new images, and
        // RESULT_CODE_BACK means a return from preview.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (requestCode == REQUEST_CODE_SELECT_TWO || requestCode == REQUEST_CODE_TAKE_PHOTO_TWO) {
                    HLogUtil.e("添加图片返回:" + images.toString());
                    // Gallery and camera results are appended to the existing selection rather
                    // than replacing it.
                    selImageList2.addAll(images);
                    imagePickerAdapter2.setImages(selImageList2);
                    // The grid is hidden while the list is empty and shown once an image exists;
                    // only this add path changes visibility.
                    if (selImageList2.size() > 0) {
                        recyclerView_2.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView_2.setVisibility(View.GONE);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {//预览图片返回

            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (requestCode == REQUEST_CODE_PREVIEW_TWO) {
                    HLogUtil.e("预览图片返回" + images.toString());
                    // Preview returns the full remaining list, so the selection is replaced to
                    // reflect images deleted there.
                    selImageList2.clear();
                    selImageList2.addAll(images);
                    imagePickerAdapter2.setImages(selImageList2);
                }
            }

        }
    }

    @Override
    protected ChengNuoAppealPresenter createPresenter() {
        // Called by BaseRxDisposableActivity to obtain the presenter that mPresenter refers to.
        return new ChengNuoAppealPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void appealSuccess(BaseBean baseBean) {
        // On success the screen closes. On failure a message appears only when the code is above 6
        // and the message is non-empty, so a failure with code 3 shows nothing.
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("提交成功");
            finish();
        } else {
            if (baseBean.getCode() > 6) {
                if (!TextUtils.isEmpty(baseBean.getMsg())) {
                    AlertUtils.showMessage(baseBean.getMsg());
                }
            }
        }
    }
}
