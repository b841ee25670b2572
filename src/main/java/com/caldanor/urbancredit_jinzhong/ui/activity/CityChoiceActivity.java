/*
 * Lets the user pick a city from a list that puts credit-score cities first and the rest in pinyin
 * order, with a search box that reloads the list by name. initAction requests the list with an
 * empty keyword, and the keyboard's search action requests it again with the typed text.
 * onCityDataSuccess copies both server lists into fresh fields, and fillNameAndSort flattens them
 * into one list for CityAdapter. Tapping a row stores the city id in the shared user info, returns
 * the name as "cityName" with RESULT_OK and closes.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.CityAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.CityChoiceContract;
import com.caldanor.urbancredit_jinzhong.model.bean.CityBean;
import com.caldanor.urbancredit_jinzhong.model.bean.CityDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UserHomeInfoBean;
import com.caldanor.urbancredit_jinzhong.presenter.CityChoicePresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.RecyclerViewItemClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 切换城市: 开通信用分的城市在前，其余城市按拼音分组排列，可按名称搜索。
 * 选中的城市 id 存入 KernelApplication 的用户首页信息 (city_id)，结果里带回 "cityName"。
 */
public class CityChoiceActivity extends BaseRxDisposableActivity<CityChoiceActivity, CityChoicePresenter>
        implements CityChoiceContract.ICityChoice {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.text_empty)
    TextView textEmpty;

    private CityAdapter cityAdapter;
    /**
     * Credit-score cities; rebuilt on every load and shown first.
     */
    private List<CityBean> coinCities = new ArrayList<>();
    /**
     * Other cities; rebuilt on every load and sorted before display.
     */
    private List<CityBean> cities = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_city_choice;
    }

    @Override
    protected void initData() {
        cityAdapter = new CityAdapter();
        cityAdapter.setItemClick(new RecyclerViewItemClick<CityBean>() {
            @Override
            public void onItemClick(int position, CityBean item) {
                chooseCity(item);
            }
        });
    }

    @Override
    protected void initView() {
        textViewTitle.setText("选择城市");
        rvCity.setLayoutManager(new LinearLayoutManager(mContext));
        rvCity.setAdapter(cityAdapter);
    }

    @Override
    protected void initAction() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other editor action returns false and
                // falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.getCityData(etSearch.getText().toString().trim());
                    hideSoftKeyboard();
                    return true;
                }
                return false;
            }
        });
        // The first load passes an empty keyword, the same call the search box makes with typed
        // text.
        mPresenter.getCityData("");
    }

    @Override
    protected CityChoicePresenter createPresenter() {
        return new CityChoicePresenter();
    }

    @Override
    public void onCityDataSuccess(CityDataBean data) {
        // Fresh lists each time keep an earlier search's results from piling up. A null response
        // or a null part leaves that section empty.
        coinCities = new ArrayList<>();
        cities = new ArrayList<>();
        if (data != null) {
            if (data.getCoinCityList() != null) {
                coinCities.addAll(data.getCoinCityList());
            }
            if (data.getCityList() != null) {
                cities.addAll(data.getCityList());
            }
        }
        fillNameAndSort();
    }

    /**
     * Marks the credit-score cities as their own section and sorts the other cities by pinyin
     * (by name where a city has no pinyin), so the adapter can show one letter per group.
     */
    @Override
    public void fillNameAndSort() {
        List<CityBean> all = new ArrayList<>();
        for (int i = 0; i < coinCities.size(); i++) {
            CityBean city = coinCities.get(i);
            // Flags are reset on every load because the same CityBean objects may come back. Only
            // the first credit-score city gets isFirstItem, which marks where that section starts.
            city.isCoin = true;
            city.isHistory = false;
            city.isFirstItem = i == 0;
            all.add(city);
        }
        List<CityBean> sorted = new ArrayList<>();
        for (CityBean city : cities) {
            // Cities with an empty name are dropped, even if they have pinyin.
            if (!TextUtils.isEmpty(city.getName())) {
                // Unlike the credit-score cities, these rows leave isFirstItem as it was.
                city.isCoin = false;
                city.isHistory = false;
                sorted.add(city);
            }
        }
        Collections.sort(sorted, new Comparator<CityBean>() {
            @Override
            public int compare(CityBean o1, CityBean o2) {
                // Case-insensitive, so "Abc" and "abc" tie, and "abc" sorts before "Bcd". A city
                // without pinyin is compared by its name against the others' pinyin.
                return sortKey(o1).compareToIgnoreCase(sortKey(o2));
            }
        });
        all.addAll(sorted);
        // Tells the adapter whether there is a credit-score section; history is always turned off
        // from this screen.
        cityAdapter.setHaveCoinCity(!coinCities.isEmpty());
        cityAdapter.setHaveHistory(false);
        cityAdapter.setAllCity(all);
        cityAdapter.notifyDataSetChanged();
        // The empty text shows when both lists end up empty, for example after a search with no
        // match.
        textEmpty.setVisibility(all.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static String sortKey(CityBean city) {
        return TextUtils.isEmpty(city.getPinyin()) ? city.getName() : city.getPinyin();
    }

    private void chooseCity(CityBean city) {
        UserHomeInfoBean userInfo = KernelApplication.getmUserInfo();
        // Changes the shared user info and stores it back; CategoryAppEditActivity reads city_id
        // from the same place when saving.
        userInfo.city_id = city.getId();
        KernelApplication.setmUserInfo(userInfo);
        AlertUtils.showMessage("已切换到" + city.getName());
        Intent data = new Intent();
        // Only the name goes back in the result; the id travels through KernelApplication instead.
        data.putExtra("cityName", city.getName());
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked(View view) {
        finish();
    }
}
