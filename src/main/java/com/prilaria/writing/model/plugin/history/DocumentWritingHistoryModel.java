/*
 * Extending LitePalSupport lets an instance be saved as a row whose columns are these fields.
 * LitePal fills id once the row is saved. Fields start null or 0 until the setters run, and
 * getters return them as stored. An entry saved without text5 or text6 therefore reads back null
 * in those fields.
 */
package com.prilaria.writing.model.plugin.history;

import org.litepal.crud.LitePalSupport;

/**
 * One stored generation: the tool's title, what was asked (before1, before2), the generated text
 * (after), when it finished (epoch milliseconds) and the form's inputs (text1...text6), which
 * restore the form when the entry is reopened.
 */
public class DocumentWritingHistoryModel extends LitePalSupport {

    /**
     * There is no setter, so the value comes only from the database row.
     */
    private long id;

    private String title;

    private String before1;

    private String before2;

    private String after;

    /**
     * Stays 0 unless setTime is called before saving; a caller would pass, for example,
     * System.currentTimeMillis() when generation ends.
     */
    private long time;

    /**
     * text1 to text6 keep the inputs in form order, so a form with fewer fields leaves the later
     * ones null.
     */
    private String text1;

    private String text2;

    private String text3;

    private String text4;

    private String text5;

    private String text6;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBefore1() {
        return before1;
    }

    public void setBefore1(String before1) {
        this.before1 = before1;
    }

    public String getBefore2() {
        return before2;
    }

    public void setBefore2(String before2) {
        this.before2 = before2;
    }

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public String getText4() {
        return text4;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public String getText5() {
        return text5;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public String getText6() {
        return text6;
    }

    public void setText6(String text6) {
        this.text6 = text6;
    }
}
