package com.caldanor.urbancredit_jinzhong.city.bean;

/**
 * Reply of app/file/imageUpload and of app/account/modifyHeadPortrait.
 */
public class ImageUploadBean {

    /**
     * Address of the stored file; sent on as the new avatar or the feedback image.
     */
    private String url;
    /**
     * Address used for the preview.
     */
    private String path;
    /**
     * Avatar address after app/account/modifyHeadPortrait.
     */
    private String headPortraitUrl;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }
}
