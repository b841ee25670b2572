/*
 * Holds one penalty record as twelve private fields read through getters. With no setter or
 * constructor, each value stays null until the fields are filled directly.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * An administrative penalty record.
 */
public class HomeXzcfBean {

    private String id;
    private String stationId;
    private String cfXdrMc;
    private String cfXdrShxym;
    private String cfFrdb;
    /**
     * Unlike the other fields, cfFrSfzh and cfJdrqText are typed Object, so their values must be
     * checked or converted before they are used as text.
     */
    private Object cfFrSfzh;
    private String cfWsh;
    private String cfCflbText;
    private String cfSy;
    private String cfYj;
    private String cfNr;
    private Object cfJdrqText;

    public String getId() {
        return id;
    }

    public String getStationId() {
        return stationId;
    }

    public String getCfXdrMc() {
        return cfXdrMc;
    }

    public String getCfXdrShxym() {
        return cfXdrShxym;
    }

    public String getCfFrdb() {
        return cfFrdb;
    }

    public Object getCfFrSfzh() {
        return cfFrSfzh;
    }

    public String getCfWsh() {
        return cfWsh;
    }

    public String getCfCflbText() {
        return cfCflbText;
    }

    public String getCfSy() {
        return cfSy;
    }

    public String getCfYj() {
        return cfYj;
    }

    public String getCfNr() {
        return cfNr;
    }

    public Object getCfJdrqText() {
        return cfJdrqText;
    }
}
