package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Data of api/doublepublicity/xzxk/zrr/pageList.
 */
public class HomeTapViewPageDataThreeBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
    }
}
