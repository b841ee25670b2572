// Stand-in for com.kongzue.kongzueupdatesdk.UpdateInfo (Kongzue update SDK, not served): the
// description, version and APK URL of an update, with the fluent setters the app calls.
package com.kongzue.kongzueupdatesdk;

public class UpdateInfo {

    private String info;
    private String ver;
    private String downloadUrl;

    public UpdateInfo setInfo(String info) {
        this.info = info;
        return this;
    }

    public UpdateInfo setVer(String ver) {
        this.ver = ver;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateInfo setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
