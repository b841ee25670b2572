/*
 * Holds one licence record as fourteen private fields read through getters. With no setters or
 * constructor, each stays null until the fields are filled directly.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * An administrative licence record.
 */
public class KFrDetailsBean {

    private String id;
    private String stationId;
    private String xkXdrMc;
    private String xkXdrShxym;
    private String xkFrdb;
    /**
     * xkFrSfzh and xkXdrZjhm are the only Object-typed fields, so callers must check the runtime
     * type before treating them as text.
     */
    private Object xkFrSfzh;
    private Object xkXdrZjhm;
    private String xkWsh;
    private String xkXklbText;
    private String xkNr;
    /**
     * xkJdrqText is a String here, while HomeXzcfBean types its cfJdrqText as Object, so code
     * shared between the two must not assume one type.
     */
    private String xkJdrqText;
    private String xkXkjg;
    private String xkXkjgdm;
    private String xkztText;

    public String getId() {
        return id;
    }

    public String getStationId() {
        return stationId;
    }

    public String getXkXdrMc() {
        return xkXdrMc;
    }

    public String getXkXdrShxym() {
        return xkXdrShxym;
    }

    public String getXkFrdb() {
        return xkFrdb;
    }

    public Object getXkFrSfzh() {
        return xkFrSfzh;
    }

    public Object getXkXdrZjhm() {
        return xkXdrZjhm;
    }

    public String getXkWsh() {
        return xkWsh;
    }

    public String getXkXklbText() {
        return xkXklbText;
    }

    public String getXkNr() {
        return xkNr;
    }

    public String getXkJdrqText() {
        return xkJdrqText;
    }

    public String getXkXkjg() {
        return xkXkjg;
    }

    public String getXkXkjgdm() {
        return xkXkjgdm;
    }

    public String getXkztText() {
        return xkztText;
    }
}
