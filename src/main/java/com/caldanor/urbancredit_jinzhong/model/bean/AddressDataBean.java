package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Reply of api/promise/getRegionIds: the code (0 is success) and the regions at the top level.
 */
public class AddressDataBean {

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
        private String regionName;

        public String getId() {
            return id;
        }

        public String getRegionName() {
            return regionName;
        }
    }
}
