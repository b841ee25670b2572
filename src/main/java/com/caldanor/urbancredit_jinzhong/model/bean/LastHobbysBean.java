package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Data of userinfo/getGrah: the hobbies to choose from and the ids the user chose last ("id,id,").
 */
public class LastHobbysBean {
    public List<DictionaryBean> list;
    public String ids;
}
