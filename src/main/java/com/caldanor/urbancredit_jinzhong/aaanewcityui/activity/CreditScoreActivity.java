/*
 * Shows the signed-in user's credit score as a total, a grade and six sub-scores in a
 * non-scrolling list. initData binds the back button, the title and the list, and fills the user's
 * name, phone and ID card from KernelApplication. initView first fills the screen with zero scores
 * by calling onCreditScoreFail, then asks the presenter for real data. Both the zero placeholder
 * and a real reply go through onCreditScoreSuccess, which flattens the six index entries into rows
 * for the adapter. onCreditScoreFail parses a fixed all-zero reply, so calling it puts zero scores
 * and grade "无" on screen.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.CreditScoreContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.CreditScorePresenter;
import com.caldanor.urbancredit_jinzhong.adapter.CreditScoreAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.CreditScoreListBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DingXiangFenBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 信用分界面
 */

public class CreditScoreActivity extends BaseRxDisposableActivity<CreditScoreActivity, CreditScorePresenter> implements CreditScoreContract.ICreditScore, View.OnClickListener {


    @BindView(R.id.user_score)
    TextView user_score;
    @BindView(R.id.user_score_status)
    TextView user_score_status;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.recycler_fen)
    RecyclerView recycler_fen;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_zhanghao)
    TextView user_zhanghao;
    @BindView(R.id.user_idcode)
    TextView user_idcode;

    /**
     * Created in initData; onCreditScoreSuccess hands it a new list of rows on every call.
     */
    private CreditScoreAdapter creditScoreAdapter;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageViewBack) {
            finish();
        }
    }

    @Override
    protected void initData() {
        imageViewBack.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);

        // Vertical scrolling is turned off, so the rows scroll, if at all, with the enclosing
        // layout rather than inside the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        recycler_fen.setLayoutManager(linearLayoutManager);
        creditScoreAdapter = new CreditScoreAdapter(mContext);
        recycler_fen.setAdapter(creditScoreAdapter);

        // Each value gets a fixed label prefix; string concatenation shows "null" if a getter
        // returns null.
        user_name.setText("姓名：" + KernelApplication.getUserName());
        user_zhanghao.setText("账号：" + KernelApplication.getUserPhone());
        user_idcode.setText("身份证号码：" + KernelApplication.getUserIdentityCard());


    }

    @Override
    protected int initContentView() {
        return R.layout.activity_credit_score;
    }

    @Override
    protected void initView() {
        // Puts zeros on screen before the request answers. This uses creditScoreAdapter, so
        // initData must already have run.
        onCreditScoreFail();
        // Then the real scores are asked for with the keys the home page's score request uses.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("personIdCard", KernelApplication.getUserIdentityCard());
        dataMap.put("name", KernelApplication.getUserName());
        mPresenter.getCreditScoreData(dataMap);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected CreditScorePresenter createPresenter() {
        return new CreditScorePresenter();
    }

    @Override
    public void onCreditScoreSuccess(DingXiangFenBean homeDataBean) {
        // Always builds exactly six rows, in the order below. Each row's name comes from the
        // entry's indexname, not from a string in this code.
        List<CreditScoreListBean> creditScoreListBeanArrayList = new ArrayList<>();
        //顺序是个人司法能力、个人初始信用、个人附加信用、个人金融信用、个人信用能力、个人行政能力
        DingXiangFenBean.DataBean.IndexscoreBean indexscore = homeDataBean.getData().getIndexscore();
        creditScoreListBeanArrayList.add(getCreditScoreListBean(indexscore.getBlxy().getIndexname(), indexscore.getBlxy().getScore()));
        creditScoreListBeanArrayList.add(getCreditScoreListBean(indexscore.getInitial().getIndexname(), indexscore.getInitial().getScore()));
        creditScoreListBeanArrayList.add(getCreditScoreListBean(indexscore.getAdditional().getIndexname(), indexscore.getAdditional().getScore()));
        creditScoreListBeanArrayList.add(getCreditScoreListBean(indexscore.getJcxy().getIndexname(), indexscore.getJcxy().getScore()));
        creditScoreListBeanArrayList.add(getCreditScoreListBean(indexscore.getAbility().getIndexname(), indexscore.getAbility().getScore()));
        creditScoreListBeanArrayList.add(getCreditScoreListBean(indexscore.getLhxy().getIndexname(), indexscore.getLhxy().getScore()));
        // Total and grade come straight from data. With the placeholder reply this shows total 0
        // and grade "无".
        user_score.setText("您的个人诚信分数：" + homeDataBean.getData().getTotalscore());

        user_score_status.setText("您的信用状况：" + homeDataBean.getData().getGradename());

        // Hands all six rows to the adapter in one call.
        creditScoreAdapter.setList(creditScoreListBeanArrayList);
    }

    /**
     * One row with its name and score. For example, ("个人初始信用", 0) gives a row named 个人初始信用
     * with score 0.
     */
    private CreditScoreListBean getCreditScoreListBean(String name, int score) {
        CreditScoreListBean creditScoreListBean = new CreditScoreListBean();
        creditScoreListBean.setName(name);
        creditScoreListBean.setCreditScore(score);
        return creditScoreListBean;
    }

    @Override
    public void onCreditScoreFail() {
        // Fixed reply with code 200, total 0, grade "无" and every sub-score 0. It uses the same
        // field names as the bean, so Gson fills the same structure a real reply would.
        String json = "{\"msg\":\"处理成功\",\"code\":200,\"data\":{\"gradename\":\"无\",\"totalscore\":0,\"indexscore\":{\"blxy\":{\"score\":0,\"indexname\":\"个人司法能力\"},\"initial\":{\"score\":0,\"indexname\":\"个人初始信用\"},\"additional\":{\"score\":0,\"indexname\":\"个人附加信用\"},\"jcxy\":{\"score\":0,\"indexname\":\"个人金融信用\"},\"ability\":{\"score\":0,\"indexname\":\"个人信用能力\"},\"lhxy\":{\"score\":0,\"indexname\":\"个人行政能力\"}}}}";

        Gson gson = new Gson();
        DingXiangFenBean dingXiangFenBean = gson.fromJson(json, DingXiangFenBean.class);
        // Reuses the success path, so placeholder and real data are drawn by the same code.
        onCreditScoreSuccess(dingXiangFenBean);
    }
}
