/*
 * Plain holder for an announcement's title, date and text. Each is a String that is null until
 * set, and the date is kept as text rather than parsed.
 */
package com.ralnefen.racechina.race.model.entity;

/**
 * An announcement of a race event: title, date and text.
 */
public class Announcement {

    private String title;
    private String date;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
