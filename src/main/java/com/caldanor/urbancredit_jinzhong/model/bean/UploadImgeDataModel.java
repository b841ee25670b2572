package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * An uploaded file: its address.
 */
public class UploadImgeDataModel {

    public String url;
}
