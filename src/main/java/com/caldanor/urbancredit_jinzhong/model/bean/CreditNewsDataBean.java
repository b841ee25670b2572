package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Data of select/getNewHotList: the hot items shown as a banner and the news rows.
 */
public class CreditNewsDataBean {

    public List<HomeAdItemBean> hot_list;
    public List<NewsItemBean> new_list;
}
