/*
 * Searches enterprise legal-person records by keyword and lists them page by page, ten rows per
 * page. initData looks up the views and initView builds the adapter over the shared list and sends
 * the first request, so initView depends on initData having run first. Every request goes through
 * getValue with the trimmed search text and the current page. onLegalPersonListSuccess replaces
 * the list on page 1 and appends on later pages, and onError steps the page back. Tapping a row
 * opens CompanyDetailsActivity for that row.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.LegalPersonContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.LegalPersonPresenter;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.widget.CustomTitleBar;
import com.caldanor.urbancredit_jinzhong.adapter.LegalPersonAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.ServiceLegalPersonBean;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.CompanyDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 法人查询
 */
public class LegalPersonActivity extends BaseRxDisposableActivity<LegalPersonActivity, LegalPersonPresenter> implements
        LegalPersonContract.ILegalPersonList, CustomTitleBar.TitleOnClickListener, View.OnClickListener, XRecyclerView.LoadingListener,
        LegalPersonAdapter.OnItemClickListener {
    private ImageView imageViewBack;
    private EditText et_search;
    private Button btn_search;
    private TextView textViewTitle;
    private XRecyclerView recyview;
    /**
     * page is 1-based and is sent as a string together with pageSize, so page 3 is requested as
     * "3" and "10".
     */
    private int page = 1;
    private int pageSize = 10;
    private LegalPersonAdapter legalPersonAdapter;
    /**
     * The same list instance is shared with the adapter and read by onItemClick, so it is cleared
     * and appended rather than replaced.
     */
    private ArrayList<ServiceLegalPersonBean.RowsBean> list;
    private LinearLayout null_layout;

    @Override
    protected int initContentView() {
        return R.layout.activity_legal_person;
    }

    @Override
    protected void initData() {
        // The views are found here and later used by initView and initAction.
        imageViewBack = findViewById(R.id.imageViewBack);
        et_search = findViewById(R.id.et_search);
        btn_search = findViewById(R.id.btn_search);
        textViewTitle = findViewById(R.id.textViewTitle);
        null_layout = findViewById(R.id.null_layout);
        recyview = findViewById(R.id.legal_recyview);

    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        recyview.setLayoutManager(new LinearLayoutManager(mContext));
        legalPersonAdapter = new LegalPersonAdapter(mContext, list);
        recyview.setAdapter(legalPersonAdapter);
        textViewTitle.setText("企业法人查询");
        // The first request uses whatever text the search box holds, trimmed.
        getValue();
    }

    @Override
    protected void initAction() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action restarts at page 1; returning true consumes
                // it, and other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    page = 1;
                    getValue();

                    return true;
                }

                return false;
            }

        });
        btn_search.setOnClickListener(this);
        recyview.setLoadingListener(this);
        imageViewBack.setOnClickListener(this);
        legalPersonAdapter.setOnItemClickListener(this);
    }

    @Override
    protected LegalPersonPresenter createPresenter() {
        return new LegalPersonPresenter();
    }

    private void getValue() {
        // The keyword is trimmed, so "  abc " is sent as "abc".
        mPresenter.getLegalPersonBean(et_search.getText().toString().trim(), page + "", pageSize + "");
    }

    @Override
    public void onLegalPersonListSuccess(List<ServiceLegalPersonBean.RowsBean> rows) {

        // A null rows value leaves the list and the views untouched, but the loading indicators
        // below are still completed.
        if (rows != null){
            // A first page replaces the list; an empty first page hides the recycler and shows
            // null_layout.
            if (page == 1) {
                list.clear();
                if( rows.size() > 0 ){
                    null_layout.setVisibility(View.GONE);
                    recyview.setVisibility(View.VISIBLE);
                }else{
                    null_layout.setVisibility(View.VISIBLE);
                    recyview.setVisibility(View.GONE);
                }

            }
            // Later pages are appended without changing visibility, so an empty later page leaves
            // the screen unchanged.
            list.addAll(rows);
            legalPersonAdapter.notifyDataSetChanged();
        }
        recyview.loadMoreComplete();
        recyview.refreshComplete();
    }

    @Override
    public void onError(String error) {
        // After a failure the empty layout depends on what is already listed: rows that are still
        // shown stay visible.
        if( list.size() > 0 ){
            null_layout.setVisibility(View.GONE);
            recyview.setVisibility(View.VISIBLE);
        }else{
            null_layout.setVisibility(View.VISIBLE);
            recyview.setVisibility(View.GONE);
        }
        // The failed page is asked for again by the next load-more.
        if (page > 1) page--;
        // Both indicators are completed whichever action started the request.
        recyview.loadMoreComplete();
        recyview.refreshComplete();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A button search restarts at page 1, the same as the keyboard search action.
            case R.id.btn_search:
                page = 1;
                getValue();
                break;
            case R.id.imageViewBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh resets to page 1, so the success callback clears the list before adding rows.
        page = 1;
        getValue();

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the response is appended as the next page;
        // onError steps it back.
        page++;
        getValue();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(mContext, CompanyDetailsActivity.class);
        // The row is read from the shared list by adapter position, and the whole bean is passed
        // together with its company name as the title and its credit code as "xybsm".
        intent.putExtra("listBean", list.get(position));
        intent.putExtra("title", list.get(position).getQymc());
        intent.putExtra("xybsm", list.get(position).getTyshxydm());
        startActivity(intent);
    }
}
