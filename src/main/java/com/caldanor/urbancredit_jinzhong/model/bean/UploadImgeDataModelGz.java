package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * An uploaded file: its shown name and its stored name (both go into the fileJson of the appeal
 * forms).
 */
public class UploadImgeDataModelGz {

    private String fileRealName;
    private String fileDateName;

    public String getFileRealName() {
        return fileRealName;
    }

    public String getFileDateName() {
        return fileDateName;
    }
}
