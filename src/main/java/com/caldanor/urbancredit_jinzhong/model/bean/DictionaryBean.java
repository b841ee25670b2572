package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One dictionary entry; isChecked is the selection state of the hobby list.
 */
public class DictionaryBean {

    public String id;
    public String name;
    public boolean isChecked;
}
