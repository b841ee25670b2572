package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * One page of bills with the total count.
 */
public class BillDataBean {

    public List<BillBean> list;
    public int count;
}
