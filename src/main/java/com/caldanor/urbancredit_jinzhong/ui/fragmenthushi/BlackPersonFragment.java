/*
 * Shows a searchable list of dishonesty records inside a CustomRefreshView and fills it from a
 * fixed list built in memory. initAction wires the keyboard search action, the search button, the
 * divider and the refresh and load-more listeners, then creates the adapter and runs the first
 * load. Each trigger goes through getBlackPersonData, which builds eleven records, keeps those
 * whose object name contains the search text, and hands the result to onHomeItemSuccess. The
 * shared page field is set by the trigger before the load and read afterwards, so it decides
 * whether the adapter's contents are replaced or appended to.
 */
package com.caldanor.urbancredit_jinzhong.ui.fragmenthushi;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.HomeItemBlackAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.model.bean.DishonestCivilDebtorBean;
import com.caldanor.urbancredit_jinzhong.presenter.BlackPersonPresenter;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout must contain views with the ids rv, et_search and btn_search for the ButterKnife
 * bindings below to resolve.
 */
public class BlackPersonFragment extends BaseRxDisposableFragment<BlackPersonFragment, BlackPersonPresenter> implements View.OnClickListener {
    @BindView(R.id.rv)
    CustomRefreshView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_search)
    Button btn_search;
    private HomeItemBlackAdapter homeItemRedAndBlackAdapter;
    /**
     * page starts at 1. Search and refresh reset it to 1, and load-more increments it. pageSize is
     * only compared against the size of a delivered batch and is never used to slice the list.
     */
    private int page = 1, pageSize = 12;
    private String type;

    /** The system makes the fragment anew through this one; type only goes to the adapter, which never reads it. */
    public BlackPersonFragment() {
    }

    /**
     * The value is stored in type and passed to HomeItemBlackAdapter in initAction. A fragment
     * created through the no-argument constructor leaves type null.
     */
    public BlackPersonFragment(String type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled, and clicks from any other view id fall through with
        // no effect. Resetting page before the load makes onHomeItemSuccess replace the list
        // rather than append to it.
        switch (v.getId()) {
            case R.id.btn_search:
                page = 1;
                getBlackPersonData();
                break;
        }
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.tab_viewpage;
    }

    /**
     * Left empty because all view wiring happens in initAction.
     */
    @Override
    protected void initView() {

    }

    /**
     * Builds a fixed local list of records and filters it by the search text.
     */
    private void getBlackPersonData() {
        // The dialog shown here is hidden in onHomeItemSuccess. Both branches at the end of this
        // method reach that call, so every load that gets past this line closes it.
        showProgressDialog();
        List<DishonestCivilDebtorBean.RowsBean> blackItemList = new ArrayList<>();
        // Exactly eleven beans are created, and the setters below address indexes 0 to 10.
        // Lowering this count would make those get calls throw IndexOutOfBoundsException.
        for (int i = 0; i < 11; i++) {
            blackItemList.add(new DishonestCivilDebtorBean.RowsBean());
        }
        // Record 0 is filled field by field here. Records 1 to 10 are then filled one field at a
        // time across all ten.
        blackItemList.get(0).setObjectName("某甲");
        blackItemList.get(0).setCompanyName("示例企业A");
        blackItemList.get(0).setObjectCodeValue("000000********0001");
        blackItemList.get(0).setObjectType("法人");
        blackItemList.get(0).setMemorandumName("《关于对重大税收违法案件当事人实施联合惩戒措施的合作备忘录》-发改财金〔2016〕2798号");
        blackItemList.get(0).setMatterName("重大税收违法失信当事人");
        blackItemList.get(0).setAffirmationBehavior("偷税");
        blackItemList.get(0).setAffirmationDepartmentName("《中华人民共和国税收征收管理法》等相关法律法规");
        blackItemList.get(0).setAffirmationTimeText("2020-06-02");
        blackItemList.get(0).setAffirmationResult("对其处以罚款99.51万元的行政处罚。");
        blackItemList.get(0).setAffirmationTime("2099-12-31");

        blackItemList.get(1).setObjectName("某乙");
        blackItemList.get(2).setObjectName("某丙");
        blackItemList.get(3).setObjectName("某丁");
        blackItemList.get(4).setObjectName("某戊");
        blackItemList.get(5).setObjectName("某己");
        blackItemList.get(6).setObjectName("某庚");
        blackItemList.get(7).setObjectName("某辛");
        blackItemList.get(8).setObjectName("某壬");
        blackItemList.get(9).setObjectName("某癸");
        blackItemList.get(10).setObjectName("某子");
        blackItemList.get(1).setCompanyName("示例企业B");
        blackItemList.get(2).setCompanyName("示例企业C");
        blackItemList.get(3).setCompanyName("示例企业D");
        blackItemList.get(4).setCompanyName("示例企业E");
        blackItemList.get(5).setCompanyName("示例企业F");
        blackItemList.get(6).setCompanyName("示例企业G");
        blackItemList.get(7).setCompanyName("示例企业H");
        blackItemList.get(8).setCompanyName("示例企业A");
        blackItemList.get(9).setCompanyName("示例企业I");
        blackItemList.get(10).setCompanyName("示例企业J");
        blackItemList.get(1).setObjectCodeValue("000000********0002");
        blackItemList.get(2).setObjectCodeValue("");
        blackItemList.get(3).setObjectCodeValue("");
        blackItemList.get(4).setObjectCodeValue("");
        blackItemList.get(5).setObjectCodeValue("");
        blackItemList.get(6).setObjectCodeValue("");
        blackItemList.get(7).setObjectCodeValue("");
        blackItemList.get(8).setObjectCodeValue("");
        blackItemList.get(9).setObjectCodeValue("");
        blackItemList.get(10).setObjectCodeValue("");
        blackItemList.get(1).setObjectType("法人");
        blackItemList.get(2).setObjectType("法人");
        blackItemList.get(3).setObjectType("法人");
        blackItemList.get(4).setObjectType("法人");
        blackItemList.get(5).setObjectType("法人");
        blackItemList.get(6).setObjectType("法人");
        blackItemList.get(7).setObjectType("法人");
        blackItemList.get(8).setObjectType("法人");
        blackItemList.get(9).setObjectType("法人");
        blackItemList.get(10).setObjectType("法人");
        blackItemList.get(1).setMemorandumName("《关于印发对失信被执行人实施联合惩戒的合作备忘录》-发改财金〔2016〕141号");
        blackItemList.get(2).setMemorandumName("《关于印发对失信被执行人实施联合惩戒的合作备忘录》-发改财金〔2016〕141号");
        blackItemList.get(3).setMemorandumName("《关于印发对失信被执行人实施联合惩戒的合作备忘录》-发改财金〔2016〕141号");
        blackItemList.get(4).setMemorandumName("《关于印发对失信被执行人实施联合惩戒的合作备忘录》-发改财金〔2016〕141号");
        blackItemList.get(5).setMemorandumName("《关于印发对失信被执行人实施联合惩戒的合作备忘录》-发改财金〔2016〕141号");
        blackItemList.get(6).setMemorandumName("《关于印发对失信被执行人实施联合惩戒的合作备忘录》-发改财金〔2016〕141号");
        blackItemList.get(7).setMemorandumName("《关于印发对失信被执行人实施联合惩戒的合作备忘录》-发改财金〔2016〕141号");
        blackItemList.get(8).setMemorandumName("《关于印发对失信被执行人实施联合惩戒的合作备忘录》-发改财金〔2016〕141号");
        blackItemList.get(9).setMemorandumName("《关于印发对失信被执行人实施联合惩戒的合作备忘录》-发改财金〔2016〕141号");
        blackItemList.get(10).setMemorandumName("《关于印发对失信被执行人实施联合惩戒的合作备忘录》-发改财金〔2016〕141号");
        blackItemList.get(1).setMatterName("失信被执行人");
        blackItemList.get(2).setMatterName("失信被执行人");
        blackItemList.get(3).setMatterName("失信被执行人");
        blackItemList.get(4).setMatterName("失信被执行人");
        blackItemList.get(5).setMatterName("失信被执行人");
        blackItemList.get(6).setMatterName("失信被执行人");
        blackItemList.get(7).setMatterName("失信被执行人");
        blackItemList.get(8).setMatterName("失信被执行人");
        blackItemList.get(9).setMatterName("失信被执行人");
        blackItemList.get(10).setMatterName("失信被执行人");
        blackItemList.get(1).setAffirmationBehavior("未履行生效判决");
        blackItemList.get(2).setAffirmationBehavior("其他规避执行");
        blackItemList.get(3).setAffirmationBehavior("有履行能力而拒不履行生效法律文书确定义务");
        blackItemList.get(4).setAffirmationBehavior("其他规避执行");
        blackItemList.get(5).setAffirmationBehavior("有履行能力而拒不履行生效法律文书确定义务");
        blackItemList.get(6).setAffirmationBehavior("有履行能力而拒不履行生效法律文书确定义务");
        blackItemList.get(7).setAffirmationBehavior("有履行能力而拒不履行生效法律文书确定义务");
        blackItemList.get(8).setAffirmationBehavior("其他规避执行");
        blackItemList.get(9).setAffirmationBehavior("有履行能力而拒不履行生效法律文书确定义务");
        blackItemList.get(10).setAffirmationBehavior("有履行能力而拒不履行生效法律文书确定义务");
        blackItemList.get(1).setAffirmationDepartmentName("(2019)川1825民初488号");
        blackItemList.get(2).setAffirmationDepartmentName("《最高人民法院关于公布失信被执行人名单信息的若干规定》");
        blackItemList.get(3).setAffirmationDepartmentName("《最高人民法院关于公布失信被执行人名单信息的若干规定》");
        blackItemList.get(4).setAffirmationDepartmentName("《最高人民法院关于公布失信被执行人名单信息的若干规定》");
        blackItemList.get(5).setAffirmationDepartmentName("《最高人民法院关于公布失信被执行人名单信息若干规定》");
        blackItemList.get(6).setAffirmationDepartmentName("(2018)川1803执650号");
        blackItemList.get(7).setAffirmationDepartmentName("(2018)川1803执480号");
        blackItemList.get(8).setAffirmationDepartmentName("《最高人民法院关于公布失信被执行人名单信息若干规定》");
        blackItemList.get(9).setAffirmationDepartmentName("2017川18执10号文书");
        blackItemList.get(10).setAffirmationDepartmentName("2017川18执10号文书");
        blackItemList.get(1).setAffirmationTimeText("2020-04-02");
        blackItemList.get(2).setAffirmationTimeText("2019-03-28");
        blackItemList.get(3).setAffirmationTimeText("2019-03-26");
        blackItemList.get(4).setAffirmationTimeText("2019-03-01");
        blackItemList.get(5).setAffirmationTimeText("2018-12-29");
        blackItemList.get(6).setAffirmationTimeText("2018-12-25");
        blackItemList.get(7).setAffirmationTimeText("2018-12-01");
        blackItemList.get(8).setAffirmationTimeText("2018-11-13");
        blackItemList.get(9).setAffirmationTimeText("2017-12-18");
        blackItemList.get(10).setAffirmationTimeText("2017-12-18");
        blackItemList.get(1).setAffirmationResult("纳入失信人员名单");
        blackItemList.get(2).setAffirmationResult("被列为失信被执行人");
        blackItemList.get(3).setAffirmationResult("被列为失信被执行人");
        blackItemList.get(4).setAffirmationResult("被列为失信被执行人");
        blackItemList.get(5).setAffirmationResult("被列为失信被执行人");
        blackItemList.get(6).setAffirmationResult("纳入失信被行人名单");
        blackItemList.get(7).setAffirmationResult("纳入失信被行人名单");
        blackItemList.get(8).setAffirmationResult("被列为失信被执行人");
        blackItemList.get(9).setAffirmationResult("");
        blackItemList.get(10).setAffirmationResult("");
        blackItemList.get(1).setAffirmationTime("2022-04-01");
        blackItemList.get(2).setAffirmationTime("2021-03-29");
        blackItemList.get(3).setAffirmationTime("2099-12-31");
        blackItemList.get(4).setAffirmationTime("2021-02-26");
        blackItemList.get(5).setAffirmationTime("2099-12-31");
        blackItemList.get(6).setAffirmationTime("2099-12-31");
        blackItemList.get(7).setAffirmationTime("2099-12-31");
        blackItemList.get(8).setAffirmationTime("2020-11-13");
        blackItemList.get(9).setAffirmationTime("2099-12-31");
        blackItemList.get(10).setAffirmationTime("2099-12-31");
        // The text is trimmed, so input made only of spaces counts as no keyword and the whole
        // list is delivered.
        String keyword = et_search.getText().toString().trim();
        if (!StringUtils.isEmpty(keyword)) {
            List<DishonestCivilDebtorBean.RowsBean> filteredList = new ArrayList<>();
            for (int i = 0; i < blackItemList.size(); i++) {
                // This is a case-sensitive substring match on the object name only. Every record
                // has its name set above, so getObjectName does not return null here. For example,
                // a keyword that occurs in one name yields a one-item filteredList.
                if (blackItemList.get(i).getObjectName().contains(keyword)) {
                    filteredList.add(blackItemList.get(i));
                }
            }
            // An empty filteredList is still delivered. With page at 1, onHomeItemSuccess calls
            // setList with zero rows, finds getItemCount is 0, shows the empty view, and calls
            // onNoMore because 0 < 12.
            onHomeItemSuccess(filteredList);
        } else {
            onHomeItemSuccess(blackItemList);
        }
    }

    @Override
    protected void initAction() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed (return true). Any other editor action
                // returns false and is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getBlackPersonData();
                    return true;
                }
                return false;
            }
        });
        btn_search.setOnClickListener(this);
        // Disables the inner SwipeRefreshLayout directly. The setRefreshEnable call below is a
        // separate setting on CustomRefreshView.
        recyclerView.getSwipeRefreshLayout().setEnabled(false);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        recyclerView.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next result replace the adapter list.
                page = 1;
                getBlackPersonData();
            }

            @Override
            public void onLoadMore() {
                // Incrementing before the load means onHomeItemSuccess sees a page above 1 and
                // appends. For example, the first load-more moves page from 1 to 2.
                page++;
                getBlackPersonData();
                // This runs after getBlackPersonData has already delivered its batch and called
                // complete(), and it ends the load-more state once more.
                stopRefreshOrLoad();
            }
        });

        // The adapter is created after the listeners are set, but before the first load.
        // onHomeItemSuccess dereferences it, so getBlackPersonData must not run before this line.
        homeItemRedAndBlackAdapter = new HomeItemBlackAdapter(mContext, type);
        recyclerView.setAdapter(homeItemRedAndBlackAdapter);
        // The first load runs with page still at its initial value of 1, so it goes through
        // setList.
        getBlackPersonData();
    }

    @Override
    protected BlackPersonPresenter createPresenter() {
        // Returns a new BlackPersonPresenter on each call, and this fragment keeps no reference of
        // its own to it.
        return new BlackPersonPresenter();
    }

    public void onHomeItemSuccess(List<DishonestCivilDebtorBean.RowsBean> rows) {
        // The progress dialog and the refresh or load indicator are stopped first, so they also
        // stop when rows is null.
        hideProgressDialog();
        recyclerView.complete();
        if (rows != null) {
            // Page 1 replaces the adapter contents and any later page appends. getBlackPersonData builds
            // the same records whatever the page is, so page only decides replace versus append.
            if (page == 1) {
                homeItemRedAndBlackAdapter.setList(rows);
            } else {
                homeItemRedAndBlackAdapter.addList(rows);
            }
            // After an append the count includes rows already shown, so the empty view appears
            // only when the whole list is empty, not just the new batch.
            if (homeItemRedAndBlackAdapter.getItemCount() == 0) {
                recyclerView.setEmptyView("暂无数据");
            }
            // Any batch shorter than pageSize ends load-more. getBlackPersonData delivers at most 11
            // records against a pageSize of 12, so every load, filtered or not, reaches
            // onNoMore().
            if (rows.size() < pageSize) {
                recyclerView.onNoMore();

            }
        } else {
            // A null batch leaves the adapter's current contents unchanged and only sets the empty
            // view.
            recyclerView.setEmptyView("暂无数据");
        }
    }


    /**
     * Only onLoadMore calls this, and it just forwards to complete().
     */
    private void stopRefreshOrLoad() {
        recyclerView.complete();
    }
}
