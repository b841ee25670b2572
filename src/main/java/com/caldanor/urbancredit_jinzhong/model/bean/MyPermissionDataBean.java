package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Data of service/getServiceAuthorization (the apps the user authorised): one page and the total
 * count.
 */
public class MyPermissionDataBean {

    public List<PermissionBean> list;
    public int count;
}
