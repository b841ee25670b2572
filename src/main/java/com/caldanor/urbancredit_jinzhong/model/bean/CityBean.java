/*
 * Holds a city's id, name and pinyin behind getters, plus public flags that mark the row.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One row of the city picker list.
 */
public class CityBean {

    private String id;
    private String name;
    private String pinyin;
    /**
     * The flags default to false and are written directly because they have no setters.
     */
    public boolean isHistory;
    public boolean isCoin;
    public boolean isFirstItem;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
