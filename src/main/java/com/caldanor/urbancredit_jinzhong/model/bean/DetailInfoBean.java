package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Company detail info; only its nested types are named by the code.
 */
public class DetailInfoBean {

    public static class IndexSetListBean {

        public static class DataItemListBean {

            public static class IndexItemListBean {
            }
        }
    }
}
