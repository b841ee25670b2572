package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Data of userinfo/getXueliInfo: the degrees to choose from, and the user's degree (dic_id) and graduation date.
 */
public class EducationBean {
    public List<DictionaryBean> list;
    public String dic_id;
    public String graduation_time;
}
