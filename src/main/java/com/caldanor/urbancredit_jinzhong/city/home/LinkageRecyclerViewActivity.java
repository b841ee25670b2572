/*
 * Screen that fills a two-level linkage list with fixed sample data: five group headers, each
 * followed by twenty identical items. initView builds the data and hands it to the
 * LinkageRecyclerView that initData looks up. The presenter is created but never called from this
 * class, and no network work happens here.
 */
package com.caldanor.urbancredit_jinzhong.city.home;

import com.kunminx.linkage.LinkageRecyclerView;
import com.kunminx.linkage.bean.DefaultGroupedItem;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.presenter.LinkageRecyclerPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class LinkageRecyclerViewActivity extends BaseRxDisposableActivity<LinkageRecyclerViewActivity,LinkageRecyclerPresenter>{

    /**
     * Assigned in initData; initView dereferences it, so initData must have run first or the init
     * call throws a NullPointerException.
     */
    private LinkageRecyclerView linkage;
    /**
     * Flat sequence of headers and items in display order, with each header placed directly before
     * its twenty items.
     */
    private ArrayList<DefaultGroupedItem> list;

    @Override
    public void addDisposable(Disposable d) {

    }

    @Override
    protected void initData() {
        linkage=findViewById(R.id.linkage);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_linkage_recyclerview;
    }

    @Override
    protected void initView() {
        list=new ArrayList();
        //处理分组数据
        list.clear();

        /*
         * 所有分组的标题
         * */
        DefaultGroupedItem headerOne =new DefaultGroupedItem(true, "优惠");
        DefaultGroupedItem headerTwo =new DefaultGroupedItem(true, "热卖");
        DefaultGroupedItem headerThree =new DefaultGroupedItem(true, "便宜");
        DefaultGroupedItem headerFour =new DefaultGroupedItem(true, "好玩");
        DefaultGroupedItem headerFive =new DefaultGroupedItem(true, "好吃");
        /*
         * 添加标题和对应的分项
         * */
        list.add(headerOne);
        // Each item's second ItemInfo argument repeats its header's title, so every item names the
        // group it sits under; the four loops below follow the same pattern.
        for (int i = 0; i <20; i++) {
            DefaultGroupedItem.ItemInfo itemInfo=new DefaultGroupedItem.ItemInfo("全家桶","优惠","好吃的十五，增肥的神器，有求必应");
            list.add(new DefaultGroupedItem(itemInfo));
        }
        list.add(headerTwo);
        for (int i = 0; i <20; i++) {
            DefaultGroupedItem.ItemInfo itemInfo=new DefaultGroupedItem.ItemInfo("烤全翅","热卖","爆款热卖，月销超过 999 件");
            list.add(new DefaultGroupedItem(itemInfo));
        }
        list.add(headerThree);
        for (int i = 0; i <20; i++) {
            DefaultGroupedItem.ItemInfo itemInfo=new DefaultGroupedItem.ItemInfo("两元小商品","便宜","爆款热卖，月销超过 999 件");
            list.add(new DefaultGroupedItem(itemInfo));
        }
        list.add(headerFour);
        for (int i = 0; i <20; i++) {
            DefaultGroupedItem.ItemInfo itemInfo=new DefaultGroupedItem.ItemInfo("儿童玩具","好玩","儿童必买，时尚潮流");
            list.add(new DefaultGroupedItem(itemInfo));
        }
        list.add(headerFive);
        for (int i = 0; i <20; i++) {
            DefaultGroupedItem.ItemInfo itemInfo=new DefaultGroupedItem.ItemInfo("从简便餐","好吃","为您的生活节约时间成本，解决排队问题。");
            list.add(new DefaultGroupedItem(itemInfo));
        }
        // Passes all 105 entries (5 headers plus 5 × 20 items) to the widget in one call; nothing
        // in this class rebuilds the list afterwards.
        linkage.init(list);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected LinkageRecyclerPresenter createPresenter() {
        return new LinkageRecyclerPresenter();
    }

    @Override
    public void loginOutAndGoActivity(Class<?> goWhere) {

    }

}
