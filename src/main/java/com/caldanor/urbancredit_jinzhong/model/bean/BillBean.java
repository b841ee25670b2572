package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One bill row (MyBillAdapter reads the fields directly).
 */
public class BillBean {

    public String ico;
    public String ordername;
    public String orderno;
    public String createtime;
    public String price;
}
