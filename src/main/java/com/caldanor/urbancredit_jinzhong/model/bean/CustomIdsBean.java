package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Data of userinfo/getXfxx: the consumption types and amounts to choose from, and the user's choices ("id,id,").
 */
public class CustomIdsBean {
    public List<DictionaryBean> typeList;
    public List<DictionaryBean> list;
    public String dic_type_ids;
    public String dic_ids;
}
