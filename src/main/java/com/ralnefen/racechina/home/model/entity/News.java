/*
 * Carries one news item to the list and detail screens. Title, image, description, date and url
 * are set and read back, while objectId can be set but has no getter.
 */
package com.ralnefen.racechina.home.model.entity;

/**
 * A news row of the news list: title image, title, description and date, plus the page URL
 * that NewsDetailActivity opens.
 */
public class News {

    private String objectId;
    private String title;
    private String titleImage;
    private String desc;
    /**
     * Kept as the given String; it is not parsed or reformatted here.
     */
    private String date;
    private String url;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
