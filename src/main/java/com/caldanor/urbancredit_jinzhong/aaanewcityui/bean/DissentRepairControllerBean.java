/*
 * Holds one page of dissent or repair applications as a code plus a data object wrapping the list
 * of rows. Each ListBean keeps an id, read later with getStringExtra("id"), along with the body
 * name, the approval time and state as display text, and the description. Fields have getters
 * only, so data, list or a field stays null when the reply lacks it.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.bean;

import java.util.List;

/**
 * One page of dissent or repair applications.
 */
public class DissentRepairControllerBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One dissent or repair application.
         */
        public static class ListBean {

            /**
             * Read back with getStringExtra("id").
             */
            private String id;
            private String bodyName;
            private String adminApprovalTimeText;
            private String adminApprovalStateText;
            private String applyDesc;

            public String getId() {
                return id;
            }

            public String getBodyName() {
                return bodyName;
            }

            public String getAdminApprovalTimeText() {
                return adminApprovalTimeText;
            }

            public String getAdminApprovalStateText() {
                return adminApprovalStateText;
            }

            public String getApplyDesc() {
                return applyDesc;
            }
        }
    }
}
