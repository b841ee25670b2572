/*
 * Shows the details of one dishonest debtor record, passed in the launching intent, as an
 * eleven-row key and value list. initData sets up a CustomRefreshView with refreshing and paging
 * switched off, attaches the adapter, reads the record and hands it to showDetails, which builds
 * the rows and gives them to the adapter in one call. The only interaction is the back button,
 * which finishes the activity.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.HomeItemDetailsAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.DetailsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DishonestCivilDebtorBean;
import com.caldanor.urbancredit_jinzhong.presenter.BlackItemDetailsPresenter;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.ArrayList;

public class BlackItemDetailsActivity extends BaseRxDisposableActivity<BlackItemDetailsActivity, BlackItemDetailsPresenter> implements View.OnClickListener {

    @BindView(R.id.rv)
    CustomRefreshView rv;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.btn_submit_fu)
    LinearLayout btn_submit_fu;
    private HomeItemDetailsAdapter homeItemAdapter;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;


    @Override
    protected int initContentView() {
        return R.layout.homeitemdata;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        // Rows are separated by a divider one unit thick in the line colour, with the divider
        // under the last row turned off.
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        rv.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        // Both the refresh and load-more features and the swipe layout itself are switched off, so
        // pulling the list does nothing; the rows are a fixed set built from the intent data.
        rv.setRefreshEnable(false);
        rv.setLoadMoreEnable(false);
        rv.getSwipeRefreshLayout().setEnabled(false);
        imageViewBack.setOnClickListener(this);
        homeItemAdapter = new HomeItemDetailsAdapter(mContext);
        rv.setAdapter(homeItemAdapter);
        textViewTitle.setText("失信被执行人");
        // Expects a Serializable extra under the key "RowsBean". If it is missing, rowsBean is
        // null and showDetails throws NullPointerException at the first getter.
        DishonestCivilDebtorBean.RowsBean rowsBean = (DishonestCivilDebtorBean.RowsBean) getIntent().getSerializableExtra("RowsBean");
        showDetails(rowsBean);
    }

    private void showDetails(DishonestCivilDebtorBean.RowsBean blackItem) {

        // Eleven empty rows are created first and filled by index below; adding a row means
        // raising the loop count too, or get with the new index throws IndexOutOfBoundsException.
        ArrayList<DetailsBean> list=new ArrayList<>();
        for (int i=0;i<11;i++){
            list.add(new DetailsBean());
        }
        list.get(0).key="自然人名称";
        list.get(0).vlaue=blackItem.getObjectName();

        list.get(1).key="对象名称";
        list.get(1).vlaue=blackItem.getCompanyName();

        list.get(2).key="身份证号码";
        list.get(2).vlaue=blackItem.getObjectCodeValue();

        list.get(3).key="对象类别";
        list.get(3).vlaue=blackItem.getObjectType();

        list.get(4).key="备忘录名称";
        // The String cast throws ClassCastException if the getter returns a value of another type;
        // a null passes through and shows as an empty value only if the adapter handles null.
        list.get(4).vlaue=(String) blackItem.getMemorandumName();

        list.get(5).key="事项名称";
        list.get(5).vlaue=(String) blackItem.getMatterName();

        list.get(6).key="失信行为";
        list.get(6).vlaue=(String) blackItem.getAffirmationBehavior();

        list.get(7).key="认定依据";
        list.get(7).vlaue=blackItem.getAffirmationDepartmentName();

        list.get(8).key="认定时间";
        list.get(8).vlaue=blackItem.getAffirmationTimeText();

        list.get(9).key="处罚结果";
        list.get(9).vlaue=(String) blackItem.getAffirmationResult();

        list.get(10).key="处罚有效期";
        list.get(10).vlaue=blackItem.getAffirmationTime();

        // The whole list is handed over at once, replacing whatever the adapter held.
        homeItemAdapter.setList(list);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected BlackItemDetailsPresenter createPresenter() {
        return new BlackItemDetailsPresenter();
    }

    @Override
    public void onClick(View view) {
        // Back is the only view with this activity as listener, so this is the only click case.
        if (view.getId() == R.id.imageViewBack) {
            finish();
        }
    }

}
