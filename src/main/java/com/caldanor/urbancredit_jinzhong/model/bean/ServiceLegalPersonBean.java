package com.caldanor.urbancredit_jinzhong.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of api/dataquery/getCreditCodeList; code 0 is success. The rows are passed through Intent
 * extras.
 */
public class ServiceLegalPersonBean {

    private int code;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        /**
         * Company name.
         */
        private String qymc;
        /**
         * Unified social credit code.
         */
        private String tyshxydm;

        public String getQymc() {
            return qymc;
        }

        public String getTyshxydm() {
            return tyshxydm;
        }
    }
}
