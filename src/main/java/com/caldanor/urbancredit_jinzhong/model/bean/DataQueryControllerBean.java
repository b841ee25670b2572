package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * One group of company detail items, matched to a licence type by type.
 */
public class DataQueryControllerBean {

    private String type;
    private List<DataQueryControllerItemBean> itemList;

    public String getType() {
        return type;
    }

    public List<DataQueryControllerItemBean> getItemList() {
        return itemList;
    }
}
