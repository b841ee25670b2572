package com.caldanor.urbancredit_jinzhong.model.bean;

import java.io.Serializable;

/**
 * Reply of the travel lists; the rows are passed through Intent extras.
 */
public class XinyiyouBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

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
