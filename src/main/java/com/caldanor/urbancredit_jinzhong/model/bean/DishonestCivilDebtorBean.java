/*
 * Describes one dishonest civil debtor row through the nested RowsBean; the outer class has no
 * members of its own. RowsBean pairs a getter and a setter for every field, so a row can be built
 * or edited in code as well as filled from a reply. Because it is Serializable, a row can travel
 * on its own in an Intent extra.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

import java.io.Serializable;

/**
 * Dishonest civil debtors; the rows are passed through Intent extras.
 */
public class DishonestCivilDebtorBean {

    /**
     * There is no declared serialVersionUID, so the runtime derives one from the class shape and
     * any added or removed field changes it. The String fields serialise as they are, but an
     * Object field serialises only if the value it holds is Serializable.
     */
    public static class RowsBean implements Serializable {

        private String objectName;
        private String companyName;
        private String objectCodeValue;
        private String objectType;
        /**
         * These four fields are typed Object, so a stored value keeps its runtime type. Callers
         * must check or convert it; for example, String.valueOf turns a null here into the text
         * null.
         */
        private Object memorandumName;
        private Object matterName;
        private Object affirmationBehavior;
        private String affirmationDepartmentName;
        /**
         * Both a text form and a raw form of the affirmation time are kept, and the setters do not
         * keep the two in step.
         */
        private String affirmationTimeText;
        private Object affirmationResult;
        private String affirmationTime;

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getObjectCodeValue() {
            return objectCodeValue;
        }

        public void setObjectCodeValue(String objectCodeValue) {
            this.objectCodeValue = objectCodeValue;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public Object getMemorandumName() {
            return memorandumName;
        }

        public void setMemorandumName(Object memorandumName) {
            this.memorandumName = memorandumName;
        }

        public Object getMatterName() {
            return matterName;
        }

        public void setMatterName(Object matterName) {
            this.matterName = matterName;
        }

        public Object getAffirmationBehavior() {
            return affirmationBehavior;
        }

        public void setAffirmationBehavior(Object affirmationBehavior) {
            this.affirmationBehavior = affirmationBehavior;
        }

        public String getAffirmationDepartmentName() {
            return affirmationDepartmentName;
        }

        public void setAffirmationDepartmentName(String affirmationDepartmentName) {
            this.affirmationDepartmentName = affirmationDepartmentName;
        }

        public String getAffirmationTimeText() {
            return affirmationTimeText;
        }

        public void setAffirmationTimeText(String affirmationTimeText) {
            this.affirmationTimeText = affirmationTimeText;
        }

        public Object getAffirmationResult() {
            return affirmationResult;
        }

        public void setAffirmationResult(Object affirmationResult) {
            this.affirmationResult = affirmationResult;
        }

        public String getAffirmationTime() {
            return affirmationTime;
        }

        public void setAffirmationTime(String affirmationTime) {
            this.affirmationTime = affirmationTime;
        }
    }
}
