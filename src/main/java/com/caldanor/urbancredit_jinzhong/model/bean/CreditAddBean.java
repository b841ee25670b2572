/*
 * Holds one news item's name, body, drawable ids, source and time. The constructor sets them once
 * and getters read them, and with no setters they stay as constructed.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One credit-application news item; passed whole through Intent extras.
 */
public class CreditAddBean implements Serializable {

    private String newsName;
    private String newsContent;
    /**
     * Drawable resource ids.
     */
    private List<Integer> newsImage;
    private String newsSource;
    private String newsTime;

    /**
     * Stores the list reference as passed rather than a copy, so later changes to the caller's
     * list show through getNewsImage. For the bean to serialise, that list must itself be
     * Serializable.
     */
    public CreditAddBean(String newsName, String newsContent, List<Integer> newsImage, String newsSource, String newsTime) {
        this.newsName = newsName;
        this.newsContent = newsContent;
        this.newsImage = newsImage;
        this.newsSource = newsSource;
        this.newsTime = newsTime;
    }

    public String getNewsName() {
        return newsName;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public List<Integer> getNewsImage() {
        return newsImage;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public String getNewsTime() {
        return newsTime;
    }
}
