/*
 * Holds a list reply as a success flag plus rows; the outer class only exposes getters, while each
 * row is a flat record of public string fields.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the travel lists; the rows are passed through Intent extras.
 */
public class XinyiyouBean {

    private boolean success;
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Implements Serializable so a whole row can be written out and read back; every field is a
     * public String and stays null when it was never set.
     */
    public static class RowsBean implements Serializable {

        public String jqmc;
        public String fdmc;
        public String smallimageurl;
        public String bigimageurl;
        public String jdjs;
        public String dz;
        public String fjs;
        public String cws;
        public String yb;
        public String dhhm;
        public String cz;
        public String pj;
    }
}
