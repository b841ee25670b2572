/*
 * Maps one page reply into a code and a DataBean whose list holds ListBean rows, all read through
 * getters only. The rows are Serializable so each can be passed on alone; the outer bean and
 * DataBean are not.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of red or black list records; code 0 is success.
 */
public class RedAndBlackListBean {

    /**
     * This is a primitive int, so an unset code reads 0, the same as the success value. Check
     * getData for null as well.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Inside DataBean, ListBean means the nested DataBean.ListBean, which shadows the generic
         * ListBean class of the same package. Using the generic one there needs its full name.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * There is no declared serialVersionUID. The String fields serialise as they are, while
         * the five Object fields serialise only if their runtime values are Serializable.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String objectName;
            private String objectTypeText;
            private String objectCodeValue;
            private String affirmationBehavior;
            private Object memorandumName;
            private Object matterName;
            private Object affirmationDepartmentName;
            private String affirmationTimeText;
            private String affirmationBasis;
            private Object objectStateText;
            private Object affirmationResult;

            public String getId() {
                return id;
            }

            public String getObjectName() {
                return objectName;
            }

            public String getObjectTypeText() {
                return objectTypeText;
            }

            public String getObjectCodeValue() {
                return objectCodeValue;
            }

            public String getAffirmationBehavior() {
                return affirmationBehavior;
            }

            public Object getMemorandumName() {
                return memorandumName;
            }

            public Object getMatterName() {
                return matterName;
            }

            public Object getAffirmationDepartmentName() {
                return affirmationDepartmentName;
            }

            public String getAffirmationTimeText() {
                return affirmationTimeText;
            }

            public String getAffirmationBasis() {
                return affirmationBasis;
            }

            public Object getObjectStateText() {
                return objectStateText;
            }

            public Object getAffirmationResult() {
                return affirmationResult;
            }
        }
    }
}
