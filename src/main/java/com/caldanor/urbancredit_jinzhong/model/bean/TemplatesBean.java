/*
 * Maps the template reply into a code and a list of ListBean rows, each with an id, templateName
 * and promiseItemId, all read through getters.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Reply of api/promise/getTemplates: the code (0 is success) and the templates at the top level.
 */
public class TemplatesBean {

    private int code;
    /**
     * ListBean here is the nested TemplatesBean.ListBean, which shadows the same package's generic
     * ListBean inside this class.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String templateName;
        private String promiseItemId;

        public String getId() {
            return id;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getPromiseItemId() {
            return promiseItemId;
        }
    }
}
