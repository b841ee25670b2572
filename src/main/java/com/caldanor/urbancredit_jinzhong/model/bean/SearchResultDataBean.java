package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Data of select/getSelect: the matching apps and news.
 */
public class SearchResultDataBean {

    public List<NewsItemBean> applicationList;
    public List<NewsItemBean> list;
}
