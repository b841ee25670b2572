package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of select/getSelectOld (the search history); nothing reads a member.
 */
public class SearchHistoryDataBean {
}
