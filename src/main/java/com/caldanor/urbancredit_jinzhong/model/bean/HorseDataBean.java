/*
 * Holds the article reply as one DataBean with title, source, release time and HTML content.
 * getData is null until set, so guard it before reading fields.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Reply of api/cms/getDetail: one news article.
 */
public class HorseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String source;
        /**
         * releaseTime is kept as text and is not parsed.
         */
        private String releaseTime;
        /**
         * The article as HTML.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getContent() {
            return content;
        }
    }
}
