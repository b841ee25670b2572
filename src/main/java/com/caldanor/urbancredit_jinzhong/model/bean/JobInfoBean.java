package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * The job info of the user: dictionary ids of industry, company type and position.
 */
public class JobInfoBean {

    public String dic_hy_id;
    public String dic_qy_id;
    public String dic_zw_id;
}
