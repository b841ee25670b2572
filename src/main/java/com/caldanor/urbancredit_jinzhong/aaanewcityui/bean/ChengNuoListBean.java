/*
 * Holds one page of credit promises as a code plus a data object wrapping the list of rows. Each
 * ListBean row keeps an id, which later screens read with getStringExtra("id"), and text fields
 * exposed only through getters. No field here has a setter, so data, list or any row field stays
 * null when the reply leaves it out, and callers must check before use.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.bean;

import java.util.List;

/**
 * One page of credit promises.
 */
public class ChengNuoListBean {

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
         * One credit promise row.
         */
        public static class ListBean {

            /**
             * Read back with getStringExtra("id").
             */
            private String id;
            private String cnrmc;
            private String cnrdm;
            /**
             * A String here, unlike ChengNuoDetailsBean.
             */
            private String orgName;
            private String cnzcrq;

            public String getId() {
                return id;
            }

            public String getCnrmc() {
                return cnrmc;
            }

            public String getCnrdm() {
                return cnrdm;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getCnzcrq() {
                return cnzcrq;
            }
        }
    }
}
