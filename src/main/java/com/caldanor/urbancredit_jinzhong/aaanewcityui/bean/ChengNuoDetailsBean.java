/*
 * Holds one response made of an integer code, a message string and a nested DataBean record, each
 * reached through a getter and setter pair that stores or returns the value unchanged. The outer
 * object and DataBean both implement Serializable, so a whole response can be written as one
 * object graph. Nothing here checks, converts or derives any value, so every field stays null, or
 * 0 for code, until it is set.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Changing its
 * fields or method signatures changes that value, and copies serialized under the old shape then
 * fail to deserialize.
 */
public class ChengNuoDetailsBean implements Serializable {

    /**
     * code defaults to 0 when it is never set, so this object alone cannot tell an absent code
     * from a literal 0.
     */
    private int code;
    private String msg;
    /**
     * data may be null. getData returns the same DataBean instance that was set, so changes made
     * through it show up in this object.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Stores any int, negatives included; no range is enforced.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * msg may be null or empty; no default text is substituted.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean holds no reference to an enclosing ChengNuoDetailsBean and can
     * be created, kept or serialized on its own. It too declares no serialVersionUID.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String orgId;
        private String useId;
        private String promiseItem;
        private String promiseItemId;
        /**
         * Dates are kept as Strings with no parsing, so their format is whatever the setter
         * received.
         */
        private String promiseDate;
        /**
         * passFlag and publicityFlag are Strings rather than booleans, so any check must compare
         * text, and a null means the field was never set.
         */
        private String passFlag;
        private String templateId;
        private String publicityFlag;
        private String publicityEndDate;
        private String cancelStatus;
        /**
         * Seven fields, this one included, are typed Object rather than String. Their getters hand
         * back whatever value was stored, so callers must check the runtime type before casting,
         * and serializing the bean fails with NotSerializableException if any of them holds a
         * non-serializable value.
         */
        private Object opinion;
        private Object auditTime;
        /**
         * gmtCreate is a String while gmtModified is an Object, so code handling both timestamps
         * needs a type check for the second.
         */
        private String gmtCreate;
        private Object gmtModified;
        private String cnrmc;
        private String cnrlb;
        private String cnrdm;
        private String cnlx;
        private String cnsy;
        private String cnzcrq;
        private String cnyxq;
        private String cnsldw;
        private String cnsldwtyshxydm;
        private String gklx;
        private String cnswj;
        private String bz;
        private Object regionCode;
        private Object orgName;
        private Object templateName;
        private String fileShowName;
        private String fileDateName;
        private String classificationName;
        /**
         * Each Text field sits beside a raw field of similar name: promiseDate, publicityEndDate,
         * auditTime, passFlag, publicityFlag, gklx and cnrlb. Setters assign only their own field,
         * so setting one never updates its partner.
         */
        private String promiseDateText;
        private String publicityEndDateText;
        private String auditTimeText;
        private String passFlagText;
        private String publicityFlagText;
        private Object performVerifyFlag;
        private String gklxText;
        private String cnrlbText;

        /**
         * cnnr and wnzr are declared apart from the rest but behave the same way, as plain String
         * slots with a getter and setter.
         */
        private String cnnr;
        private String wnzr;

        /**
         * Every accessor in DataBean is a direct field read or write, with no null check, trimming
         * or copying, so passing null to a setter clears that field.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getUseId() {
            return useId;
        }

        public void setUseId(String useId) {
            this.useId = useId;
        }

        public String getPromiseItem() {
            return promiseItem;
        }

        public void setPromiseItem(String promiseItem) {
            this.promiseItem = promiseItem;
        }

        public String getPromiseItemId() {
            return promiseItemId;
        }

        public void setPromiseItemId(String promiseItemId) {
            this.promiseItemId = promiseItemId;
        }

        public String getPromiseDate() {
            return promiseDate;
        }

        public void setPromiseDate(String promiseDate) {
            this.promiseDate = promiseDate;
        }

        public String getPassFlag() {
            return passFlag;
        }

        public void setPassFlag(String passFlag) {
            this.passFlag = passFlag;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getPublicityFlag() {
            return publicityFlag;
        }

        public void setPublicityFlag(String publicityFlag) {
            this.publicityFlag = publicityFlag;
        }

        public String getPublicityEndDate() {
            return publicityEndDate;
        }

        public void setPublicityEndDate(String publicityEndDate) {
            this.publicityEndDate = publicityEndDate;
        }

        public String getCancelStatus() {
            return cancelStatus;
        }

        public void setCancelStatus(String cancelStatus) {
            this.cancelStatus = cancelStatus;
        }

        /**
         * Returns Object, so reading opinion as text needs an instanceof check or String.valueOf,
         * which turns null into the string "null".
         */
        public Object getOpinion() {
            return opinion;
        }

        public void setOpinion(Object opinion) {
            this.opinion = opinion;
        }

        public Object getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(Object auditTime) {
            this.auditTime = auditTime;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public Object getGmtModified() {
            return gmtModified;
        }

        public void setGmtModified(Object gmtModified) {
            this.gmtModified = gmtModified;
        }

        public String getCnrmc() {
            return cnrmc;
        }

        public void setCnrmc(String cnrmc) {
            this.cnrmc = cnrmc;
        }

        public String getCnrlb() {
            return cnrlb;
        }

        public void setCnrlb(String cnrlb) {
            this.cnrlb = cnrlb;
        }

        public String getCnrdm() {
            return cnrdm;
        }

        public void setCnrdm(String cnrdm) {
            this.cnrdm = cnrdm;
        }

        public String getCnlx() {
            return cnlx;
        }

        public void setCnlx(String cnlx) {
            this.cnlx = cnlx;
        }

        public String getCnsy() {
            return cnsy;
        }

        public void setCnsy(String cnsy) {
            this.cnsy = cnsy;
        }

        public String getCnzcrq() {
            return cnzcrq;
        }

        public void setCnzcrq(String cnzcrq) {
            this.cnzcrq = cnzcrq;
        }

        public String getCnyxq() {
            return cnyxq;
        }

        public void setCnyxq(String cnyxq) {
            this.cnyxq = cnyxq;
        }

        public String getCnsldw() {
            return cnsldw;
        }

        public void setCnsldw(String cnsldw) {
            this.cnsldw = cnsldw;
        }

        public String getCnsldwtyshxydm() {
            return cnsldwtyshxydm;
        }

        public void setCnsldwtyshxydm(String cnsldwtyshxydm) {
            this.cnsldwtyshxydm = cnsldwtyshxydm;
        }

        public String getGklx() {
            return gklx;
        }

        public void setGklx(String gklx) {
            this.gklx = gklx;
        }

        public String getCnswj() {
            return cnswj;
        }

        public void setCnswj(String cnswj) {
            this.cnswj = cnswj;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public Object getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(Object regionCode) {
            this.regionCode = regionCode;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public Object getTemplateName() {
            return templateName;
        }

        public void setTemplateName(Object templateName) {
            this.templateName = templateName;
        }

        public String getFileShowName() {
            return fileShowName;
        }

        public void setFileShowName(String fileShowName) {
            this.fileShowName = fileShowName;
        }

        public String getFileDateName() {
            return fileDateName;
        }

        public void setFileDateName(String fileDateName) {
            this.fileDateName = fileDateName;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public void setClassificationName(String classificationName) {
            this.classificationName = classificationName;
        }

        public String getPromiseDateText() {
            return promiseDateText;
        }

        public void setPromiseDateText(String promiseDateText) {
            this.promiseDateText = promiseDateText;
        }

        public String getPublicityEndDateText() {
            return publicityEndDateText;
        }

        public void setPublicityEndDateText(String publicityEndDateText) {
            this.publicityEndDateText = publicityEndDateText;
        }

        public String getAuditTimeText() {
            return auditTimeText;
        }

        public void setAuditTimeText(String auditTimeText) {
            this.auditTimeText = auditTimeText;
        }

        public String getPassFlagText() {
            return passFlagText;
        }

        public void setPassFlagText(String passFlagText) {
            this.passFlagText = passFlagText;
        }

        public String getPublicityFlagText() {
            return publicityFlagText;
        }

        public void setPublicityFlagText(String publicityFlagText) {
            this.publicityFlagText = publicityFlagText;
        }

        /**
         * performVerifyFlag is typed Object even though passFlag and publicityFlag are Strings, so
         * its runtime type can differ from theirs.
         */
        public Object getPerformVerifyFlag() {
            return performVerifyFlag;
        }

        public void setPerformVerifyFlag(Object performVerifyFlag) {
            this.performVerifyFlag = performVerifyFlag;
        }

        public String getGklxText() {
            return gklxText;
        }

        public void setGklxText(String gklxText) {
            this.gklxText = gklxText;
        }

        public String getCnrlbText() {
            return cnrlbText;
        }

        public void setCnrlbText(String cnrlbText) {
            this.cnrlbText = cnrlbText;
        }

        public String getCnnr() {
            return cnnr;
        }

        public void setCnnr(String cnnr) {
            this.cnnr = cnnr;
        }

        /**
         * Last accessor pair. All fields are private, so any field added to DataBean needs its own
         * getter and setter to be reachable.
         */
        public String getWnzr() {
            return wnzr;
        }

        public void setWnzr(String wnzr) {
            this.wnzr = wnzr;
        }
    }
}
