/*
 * Plain holder for one race comment. It has four Strings filled by setters and read by getters,
 * each null until set, with the date kept as text and not parsed.
 */
package com.ralnefen.racechina.race.model.entity;

/**
 * A comment on a race: the author's nickname and icon, the date and the text.
 */
public class RaceComment {

    private String nickname;
    private String icon;
    private String date;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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
