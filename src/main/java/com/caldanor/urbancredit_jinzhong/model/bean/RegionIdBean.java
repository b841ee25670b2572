package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Reply of api/promise/getOrgByRegionId: the code (0 is success) and the organisations at the top
 * level.
 */
public class RegionIdBean {

    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String orgName;

        public String getId() {
            return id;
        }

        public String getOrgName() {
            return orgName;
        }
    }
}
