/*
 * Shows one credit record as ten label and value rows, with an action button under them. initData
 * reads the type, url and id extras, sets the title and asks the presenter for the record. The
 * presenter answers through one of three success callbacks, and each one branches on the shared
 * type field. Each callback fills a fresh ten-row DetailsBean list with the labels for its type,
 * shows the button, sets its text and click handler, and passes the list to the adapter. The
 * button opens YiyiAppealActivity with a Bundle built from the same record: its id, name, code,
 * department and a request type string.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.HomeItemDetailsPresenter;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.HomeItemDetailsAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.HomeItemDetailsContract;
import com.caldanor.urbancredit_jinzhong.model.bean.DetailsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeXzcfBean;
import com.caldanor.urbancredit_jinzhong.model.bean.KFrDetailsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RedAndBlackBean;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.ArrayList;

/**
 * Receives the presenter's results through the IHomeItem callbacks. Its own OnClickListener
 * handles only the back arrow; the bottom button gets a per-record listener inside each success
 * callback.
 */
public class HomeItemDetailsActivity extends BaseRxDisposableActivity<HomeItemDetailsActivity
        , HomeItemDetailsPresenter> implements HomeItemDetailsContract.IHomeItem, View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.rv)
    CustomRefreshView rv;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.btn_submit_fu)
    LinearLayout btn_submit_fu;
    /**
     * Holds the rows of the current record; it is filled only through setList in the success
     * callbacks.
     */
    private HomeItemDetailsAdapter homeItemAdapter;
    /**
     * url, type and id come from the launching Intent and are forwarded unchanged to the
     * presenter.
     */
    private String url;
    /**
     * The "-1" default is replaced in initData by the "type" extra, which is null when the extra
     * is missing.
     */
    private String type = "-1";
    private String id;

    @Override
    protected int initContentView() {
        return R.layout.homeitemdata;
    }

    @Override
    protected void initView() {
        // Draws a 1-unit divider in line_parting_bg_color between rows; the next line turns off
        // the divider after the last row.
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);

        rv.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        // Pull-to-refresh, load-more and the swipe layout are all switched off, so the rows change
        // only when a success callback calls setList.
        rv.setRefreshEnable(false);
        rv.setLoadMoreEnable(false);
        rv.getSwipeRefreshLayout().setEnabled(false);
        imageViewBack.setOnClickListener(this);
        homeItemAdapter = new HomeItemDetailsAdapter(mContext);
        rv.setAdapter(homeItemAdapter);
    }

    @Override
    protected void initData() {
        // Must be read before getHomeItemData(). The presenter receives it, and each success
        // callback branches on it to choose labels and the button.
        type = getIntent().getStringExtra("type");
        // "black" and "red" get fixed titles (black list details and red list details); every
        // other type shows the caller's "title" extra, which may be null.
        if ("black".equals(type)) {
            textViewTitle.setText("黑榜详情");
        } else if ("red".equals(type)) {
            textViewTitle.setText("红榜详情");
        } else {
            String title = getIntent().getStringExtra("title");
            textViewTitle.setText(title);
        }
        url = getIntent().getStringExtra("url");
        id = getIntent().getStringExtra("id");
        // Sends url, type and id to the presenter; the reply arrives later through one of the
        // success callbacks.
        getHomeItemData();
    }

    private void getHomeItemData() {
        mPresenter.getHomeItemData(url, type, id);
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected HomeItemDetailsPresenter createPresenter() {
        return new HomeItemDetailsPresenter();
    }

    /**
     * 对字符进行转码
     *
     * @param url 待转码的链接
     * @return 转码后的链接
     */
    public static String encodeURI(String url) {
        // Percent-encodes every character except Uri.encode's unreserved set and the listed ones.
        // For example "a b?c=d" becomes "a%20b?c=d", and '%' is kept, so escapes that are already
        // present pass through unchanged.
        return Uri.encode(url, ":/-![].,%?&=");
    }

    @Override
    public void onHomeItemSuccess(final KFrDetailsBean homeDataBean) {
        // Exactly ten beans are created, and rows are then filled by index 0 to 9. If type matches
        // no branch, the ten beans go to the adapter without values set and the button is left as
        // the layout defines it.
        ArrayList<DetailsBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new DetailsBean());
        }
        // Type "4" lays out a licensing record: the party, its credit code, the legal
        // representative, the document number, the type, the content, the date, the authority and
        // the state.
        if ("4".equals(type)) {
            list.get(0).key = "行政相对人名称";
            list.get(0).vlaue = homeDataBean.getXkXdrMc();

            list.get(1).key = "统一社会信用代码";
            list.get(1).vlaue = homeDataBean.getXkXdrShxym();

            list.get(2).key = "法定代表人姓名";
            list.get(2).vlaue = homeDataBean.getXkFrdb();

            list.get(3).key = "法定代表人身份证号";
            // The value is set only when the getter is non-null; otherwise row 3 keeps the
            // DetailsBean default.
            if (homeDataBean.getXkFrSfzh() != null) {
                list.get(3).vlaue = homeDataBean.getXkFrSfzh().toString();
            }

            list.get(4).key = "行政许可文书号";
            list.get(4).vlaue = homeDataBean.getXkWsh();

            list.get(5).key = "审批类型";
            list.get(5).vlaue = homeDataBean.getXkXklbText();

            list.get(6).key = "许可内容";
            list.get(6).vlaue = homeDataBean.getXkNr();

            list.get(7).key = "许可决定日期";
            list.get(7).vlaue = homeDataBean.getXkJdrqText();

            list.get(8).key = "许可机关";
            list.get(8).vlaue = homeDataBean.getXkXkjg();

            list.get(9).key = "当前状态";
            list.get(9).vlaue = homeDataBean.getXkztText();

            // The button row is made visible and labelled as an objection (异议).
            btn_submit_fu.setVisibility(View.VISIBLE);
            btn_submit.setText("异议");
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The listener reads the record captured in this callback, so a click always
                    // refers to the record that was shown when it was set.
                    bundle.putString("dataId", homeDataBean.getId());
                    bundle.putString("CompanyName", homeDataBean.getXkXdrMc());
                    bundle.putString("number", homeDataBean.getXkXdrShxym());
                    bundle.putString("deptId", homeDataBean.getStationId());
                    bundle.putString("type", "4");
                    bundle.putString("title", "异议申请");
                    goActivity(bundle, YiyiAppealActivity.class);
                }
            });
        } else if ("5".equals(type)) {
            // Type "5" differs from "4" in two rows: row 1 shows the licensing authority's credit
            // code, and row 3 shows the party's certificate number instead of the representative's
            // ID number.
            list.get(0).key = "行政相对人名称";
            list.get(0).vlaue = homeDataBean.getXkXdrMc();

            list.get(1).key = "许可机关统一社会信用代码";
            list.get(1).vlaue = homeDataBean.getXkXkjgdm();

            list.get(2).key = "法定代表人姓名";
            list.get(2).vlaue = homeDataBean.getXkFrdb();

            list.get(3).key = "证件号码";
            if (homeDataBean.getXkXdrZjhm() != null) {
                list.get(3).vlaue = homeDataBean.getXkXdrZjhm().toString();
            }

            list.get(4).key = "行政许可文书号";
            list.get(4).vlaue = homeDataBean.getXkWsh();

            list.get(5).key = "审批类型";
            list.get(5).vlaue = homeDataBean.getXkXklbText();

            list.get(6).key = "许可内容";
            list.get(6).vlaue = homeDataBean.getXkNr();

            list.get(7).key = "许可决定日期";
            list.get(7).vlaue = homeDataBean.getXkJdrqText();

            list.get(8).key = "许可机关";
            list.get(8).vlaue = homeDataBean.getXkXkjg();

            list.get(9).key = "当前状态";
            list.get(9).vlaue = homeDataBean.getXkztText();

            btn_submit_fu.setVisibility(View.VISIBLE);
            btn_submit.setText("异议");
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dataId", homeDataBean.getId());
                    bundle.putString("CompanyName", homeDataBean.getXkXdrMc());
                    // For type "5" the "number" sent to the appeal screen is the authority code
                    // shown in row 1.
                    bundle.putString("number", homeDataBean.getXkXkjgdm());
                    bundle.putString("deptId", homeDataBean.getStationId());
                    bundle.putString("type", "5");
                    bundle.putString("title", "异议申请");
                    goActivity(bundle, YiyiAppealActivity.class);
                }
            });
        }

        // The adapter receives the rows for the current record.
        homeItemAdapter.setList(list);
    }

    @Override
    public void onHomeRecAndBlackItemSuccess(final RedAndBlackBean homeDataBean) {
        ArrayList<DetailsBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new DetailsBean());
        }

        // Red and black share rows 0 to 7: the name, the legal person, the subject type, the
        // credit code, the memorandum, the matter, the department and the time. Only rows 8 and 9
        // differ between them.
        if ("red".equals(type)) {
            list.get(0).key = "企业名称";
            list.get(0).vlaue = homeDataBean.getObjectName();

            list.get(1).key = "法人名称";
            if (homeDataBean.getLegalPersonName() != null) {
                // Nullable fields are converted with toString only after a null check; a null
                // value leaves the row's value unset.
                list.get(1).vlaue = homeDataBean.getLegalPersonName().toString();
            }

            list.get(2).key = "主体类型";
            list.get(2).vlaue = homeDataBean.getObjectTypeText();

            list.get(3).key = "社会统一信用代码";
            list.get(3).vlaue = homeDataBean.getObjectCodeValue();

            list.get(4).key = "备忘录名称";
            if (homeDataBean.getMemorandumName() != null) {
                list.get(4).vlaue = homeDataBean.getMemorandumName().toString();
            }

            list.get(5).key = "事项名称";
            if (homeDataBean.getMatterName() != null) {
                list.get(5).vlaue = homeDataBean.getMatterName().toString();
            }

            list.get(6).key = "认定部门";
            if (homeDataBean.getAffirmationDepartmentName() != null) {
                list.get(6).vlaue = homeDataBean.getAffirmationDepartmentName().toString();
            }

            list.get(7).key = "认定时间";
            list.get(7).vlaue = homeDataBean.getAffirmationTimeText();

            // In the red branch row 8 shows the publicity state and row 9 the reward result.
            list.get(8).key = "公示状态";
            if (homeDataBean.getPublicityStateText() != null) {
                list.get(8).vlaue = homeDataBean.getPublicityStateText().toString();
            }

            list.get(9).key = "奖励结果";
            if (homeDataBean.getAffirmationResult() != null) {
                list.get(9).vlaue = homeDataBean.getAffirmationResult().toString();
            }

            btn_submit_fu.setVisibility(View.VISIBLE);
            btn_submit.setText("异议");
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dataId", homeDataBean.getId());
                    bundle.putString("CompanyName", homeDataBean.getObjectName());
                    bundle.putString("number", homeDataBean.getObjectCodeValue());
                    // Unlike types "4", "5" and "", the red and black requests also carry the
                    // subject type as "subType" and take deptId from the affirming department id.
                    bundle.putString("subType", homeDataBean.getObjectTypeText());
                    bundle.putString("deptId", homeDataBean.getAffirmationDepartmentId());
                    // "zxqRed" tells the appeal screen this is an objection to a red-list record.
                    bundle.putString("type", "zxqRed");
                    bundle.putString("title", "异议申请");
                    goActivity(bundle, YiyiAppealActivity.class);
                }
            });
        } else if ("black".equals(type)) {
            list.get(0).key = "企业名称";
            list.get(0).vlaue = homeDataBean.getObjectName();

            list.get(1).key = "法人名称";
            if (homeDataBean.getLegalPersonName() != null) {
                list.get(1).vlaue = homeDataBean.getLegalPersonName().toString();
            }

            list.get(2).key = "主体类型";
            list.get(2).vlaue = homeDataBean.getObjectTypeText();

            list.get(3).key = "社会统一信用代码";
            list.get(3).vlaue = homeDataBean.getObjectCodeValue();

            list.get(4).key = "备忘录名称";
            if (homeDataBean.getMemorandumName() != null) {
                list.get(4).vlaue = homeDataBean.getMemorandumName().toString();
            }

            list.get(5).key = "事项名称";
            if (homeDataBean.getMatterName() != null) {
                list.get(5).vlaue = homeDataBean.getMatterName().toString();
            }

            list.get(6).key = "认定部门";
            if (homeDataBean.getAffirmationDepartmentName() != null) {
                list.get(6).vlaue = homeDataBean.getAffirmationDepartmentName().toString();
            }

            list.get(7).key = "认定时间";
            list.get(7).vlaue = homeDataBean.getAffirmationTimeText();

            // In the black branch row 8 shows the execution state and row 9 the punishment result.
            list.get(8).key = "执行状态";
            if (homeDataBean.getObjectStateText() != null) {
                list.get(8).vlaue = homeDataBean.getObjectStateText().toString();
            }

            list.get(9).key = "处罚结果";
            if (homeDataBean.getAffirmationResult() != null) {
                list.get(9).vlaue = homeDataBean.getAffirmationResult().toString();
            }

            btn_submit_fu.setVisibility(View.VISIBLE);
            // The black branch replaces the button background with black_bg and relabels it as a
            // repair (修复) request.
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.black_bg);
            btn_submit.setBackground(drawable);
            btn_submit.setText("修复");
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dataId", homeDataBean.getId());
                    bundle.putString("CompanyName", homeDataBean.getObjectName());
                    bundle.putString("number", homeDataBean.getObjectCodeValue());
                    bundle.putString("subType", homeDataBean.getObjectTypeText());
                    bundle.putString("deptId", homeDataBean.getAffirmationDepartmentId());
                    // "zxqBlack" with the title 修复申请 sends a repair request rather than an
                    // objection.
                    bundle.putString("type", "zxqBlack");
                    bundle.putString("title", "修复申请");
                    goActivity(bundle, YiyiAppealActivity.class);
                }
            });
        }
        // Same hand-off as the other callbacks; the ten rows go to the adapter.
        homeItemAdapter.setList(list);
    }

    @Override
    public void onHomeXzcfItemSuccess(final HomeXzcfBean homeDataBean) {
        ArrayList<DetailsBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new DetailsBean());
        }

        // Only an empty-string type fills these rows. A missing extra leaves type null, and
        // "".equals(null) is false, so that case gets the ten unset beans.
        if ("".equals(type)) {
            list.get(0).key = "行政相对人名称";
            list.get(0).vlaue = homeDataBean.getCfXdrMc();

            list.get(1).key = "统一社会信用代码";
            list.get(1).vlaue = homeDataBean.getCfXdrShxym();

            list.get(2).key = "法定代表人姓名";
            list.get(2).vlaue = homeDataBean.getCfFrdb();

            list.get(3).key = "法定代表人身份证号";
            if (homeDataBean.getCfFrSfzh() != null) {
                list.get(3).vlaue = homeDataBean.getCfFrSfzh().toString();
            }

            list.get(4).key = "行政处罚决定书文号";
            list.get(4).vlaue = homeDataBean.getCfWsh();

            // Rows 5 to 9 hold the punishment category, the facts, the basis, the content and the
            // decision date.
            list.get(5).key = "处罚类别";
            list.get(5).vlaue = homeDataBean.getCfCflbText();

            list.get(6).key = "违法事实";
            list.get(6).vlaue = homeDataBean.getCfSy();

            list.get(7).key = "处罚依据";
            list.get(7).vlaue = homeDataBean.getCfYj();

            list.get(8).key = "处罚内容";
            list.get(8).vlaue = homeDataBean.getCfNr();

            list.get(9).key = "处罚决定日期";
            if (homeDataBean.getCfJdrqText() != null) {
                list.get(9).vlaue = homeDataBean.getCfJdrqText().toString();
            }

            // This branch also uses the black background and the repair label.
            btn_submit_fu.setVisibility(View.VISIBLE);
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.black_bg);
            btn_submit.setBackground(drawable);
            btn_submit.setText("修复");
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dataId", homeDataBean.getId());
                    bundle.putString("CompanyName", homeDataBean.getCfXdrMc());
                    bundle.putString("number", homeDataBean.getCfXdrShxym());
                    bundle.putString("deptId", homeDataBean.getStationId());
                    // The punishment record's repair request is sent with type "6".
                    bundle.putString("type", "6");
                    bundle.putString("title", "修复申请");
                    goActivity(bundle, YiyiAppealActivity.class);
                }
            });
        }
        homeItemAdapter.setList(list);
    }

    @Override
    public void onHomeItemFail() {

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is routed here; the bottom button has its own listener set in the
        // success callbacks.
        int i = v.getId();
        if (i == R.id.imageViewBack) {
            finish();
        }
    }

}
