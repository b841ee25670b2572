/*
 * Shows a credit-benefits screen: a list of news items built locally and filtered by the search
 * box, plus shortcut buttons that open an image page, a web page or a message. initData reads the
 * "title" and "type" extras, and initView wires every clickable view to onClick, creates the
 * adapter and loads the list once. Pressing search resets page to 1 and reloads, so the filtered
 * items replace the list instead of being appended. The fields page, pageSize and creditAddAdapter
 * are shared between getNewsData and onClick.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.WebUrlActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.CreditAddAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.CreditAddBean;
import com.caldanor.urbancredit_jinzhong.presenter.CreditAddPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreditAddActivity extends BaseRxDisposableActivity<CreditAddActivity, CreditAddPresenter> implements View.OnClickListener {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.rv)
    CustomRefreshView recyclerView;
    @BindView(R.id.et_jingqv)
    EditText et_jingqv;
    @BindView(R.id.btn_jingqv)
    Button btn_jingqv;
    @BindView(R.id.et_search)
    EditText et_search;

    private String type;
    /**
     * When page is 1, getNewsData replaces the adapter's contents; any other value appends to
     * them.
     */
    private int page = 1;
    /**
     * The filtered count is compared against this to decide whether to mark the end of the list.
     */
    private int pageSize = 10;
    private CreditAddAdapter creditAddAdapter;

    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.tv_xinyipi)
    TextView tv_xinyipi;
    @BindView(R.id.xinyidai)
    ImageView xinyidai;
    @BindView(R.id.quanguoxinyidai)
    ImageView quanguoxinyidai;
    @BindView(R.id.fugongdai)
    ImageView fugongdai;
    @BindView(R.id.line_xinyiyou)
    LinearLayout line_xinyiyou;
    @BindView(R.id.line_xinyidai)
    LinearLayout line_xinyidai;

    @Override
    protected int initContentView() {
        return R.layout.activity_credit_add;
    }

    @Override
    protected void initData() {
        // A missing "title" extra leaves title null.
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        btn_search.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
        btn_jingqv.setOnClickListener(this);
        tv_xinyipi.setOnClickListener(this);
        fugongdai.setOnClickListener(this);
        xinyidai.setOnClickListener(this);
        quanguoxinyidai.setOnClickListener(this);
        // The adapter must exist before getNewsData runs, because that method calls setList,
        // addList and getItemCount on it.
        creditAddAdapter = new CreditAddAdapter(mContext);
        recyclerView.setAdapter(creditAddAdapter);
        getNewsData();
    }

    /**
     * 信易+ 资讯: 本地的固定条目 (图片为 drawable id), 按搜索框的文字筛选标题。
     */
    private void getNewsData() {
        // With an empty box the key is "", and contains("") is true for every title, so all three
        // items are shown.
        String key = et_search.getText().toString().trim();
        List<CreditAddBean> all = new ArrayList<>();
        all.add(new CreditAddBean("信易贷：守信主体贷款便利", "守信主体在合作银行申请贷款时，可享受简化手续和利率优惠。（示例内容）",
                Arrays.asList(R.drawable.credit_add_news_1), "市信用办", "2026-12-01"));
        all.add(new CreditAddBean("信易批：审批绿色通道", "守信主体办理行政审批事项时，可享受容缺受理等便利。（示例内容）",
                null, "市信用办", "2026-11-20"));
        all.add(new CreditAddBean("信易游：守信游客景区优惠", "",
                Arrays.asList(R.drawable.credit_add_news_2), "市信用办", "2026-11-05"));
        List<CreditAddBean> result = new ArrayList<>();
        for (CreditAddBean bean : all) {
            // This is a case-sensitive substring match on the title only. For example, the key
            // "信易贷" keeps the first item and drops the other two.
            if (bean.getNewsName().contains(key)) {
                result.add(bean);
            }
        }
        // complete() is called on every load, before the adapter changes.
        recyclerView.complete();
        if (page == 1) {
            creditAddAdapter.setList(result);
        } else {
            creditAddAdapter.addList(result);
        }
        // An empty adapter shows the empty text instead of marking the end. There are at most
        // three fixed items, which is below the pageSize of 10, so a non-empty result always
        // reaches onNoMore.
        if (creditAddAdapter.getItemCount() == 0) {
            recyclerView.setEmptyView("暂无数据");
        } else if (result.size() < pageSize) {
            recyclerView.onNoMore();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on ids with no matching case do nothing.
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_search:
                // Resetting to 1 makes the next load replace the list rather than add to it.
                page = 1;
                getNewsData();
                break;
            case R.id.btn_jingqv:
                AlertUtils.showMessage("功能暂未开通");
                break;
            case R.id.tv_xinyipi:
                AlertUtils.showMessage("请登录信用晋中（山西晋中）门户进行申报");
                break;
            case R.id.xinyidai:
                // IconActivity receives the image address in "url" and the heading in "title".
                Intent intent1 = new Intent(this.mContext, IconActivity.class);
                intent1.putExtra("url", "http://credit.yaan.gov.cn/webStatic/images/creditPlus/gcxyd.jpg");
                intent1.putExtra("title", "工程信易贷");
                startActivity(intent1);
                break;
            case R.id.quanguoxinyidai:
                Intent intent2 = new Intent(this.mContext, WebUrlActivity.class);
                intent2.putExtra("url", "https://www.celoan.cn/");
                intent2.putExtra("title", "全国信易贷平台");
                // Unlike the two IconActivity cases, WebUrlActivity also receives the "type" extra
                // "nohome".
                intent2.putExtra("type", "nohome");
                startActivity(intent2);
                break;
            case R.id.fugongdai:
                Intent intent0 = new Intent(this.mContext, IconActivity.class);
                intent0.putExtra("url", "http://credit.yaan.gov.cn/webStatic/images/creditPlus/ycfgd.jpg");
                intent0.putExtra("title", "储蓄复工贷");
                startActivity(intent0);
                break;
        }
    }

}
