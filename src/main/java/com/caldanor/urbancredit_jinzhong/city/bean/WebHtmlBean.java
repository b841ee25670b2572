/*
 * Holds the static pages of one column as name and address pairs, shown in WebHtmlActivity's list.
 */
package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * Reply of app/staticHtml/getStaticHtmlList.
 */
public class WebHtmlBean {

    /**
     * Null when the reply has none; WebHtmlActivity swaps in an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One static page: its title and address.
     */
    public static class ListBean {

        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
