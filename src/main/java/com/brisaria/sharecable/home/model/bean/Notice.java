/*
 * Holds one notice as twelve mutable fields with plain getters and setters and no validation. The
 * creation and update fields mirror each other: creTime with creUserId, and updTime with
 * updUserId. All four are numeric and read as 0 until set. Label, status and type are free
 * strings.
 */
package com.brisaria.sharecable.home.model.bean;

public class Notice {

    private String content;
    private long creTime;
    private int creUserId;
    /**
     * The setter takes a String, but getDetail is declared to return Object, so callers must cast
     * its result to use it as text.
     */
    private String detail;
    private int noticeId;
    private String noticeLabel;
    private String noticeStatus;
    private String noticeType;
    private String title;
    /**
     * Nothing here changes updTime or updUserId on its own; they change only through their
     * setters.
     */
    private long updTime;
    private int updUserId;
    /**
     * userId is a field separate from creUserId and updUserId, and none of the three is derived
     * from another.
     */
    private int userId;

    public String getContent() {
        return content;
    }

    public long getCreTime() {
        return creTime;
    }

    public int getCreUserId() {
        return creUserId;
    }

    public Object getDetail() {
        return detail;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getNoticeLabel() {
        return noticeLabel;
    }

    public String getNoticeStatus() {
        return noticeStatus;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdTime() {
        return updTime;
    }

    public int getUpdUserId() {
        return updUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreTime(long creTime) {
        this.creTime = creTime;
    }

    public void setCreUserId(int creUserId) {
        this.creUserId = creUserId;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeLabel(String noticeLabel) {
        this.noticeLabel = noticeLabel;
    }

    public void setNoticeStatus(String noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public void setUpdUserId(int updUserId) {
        this.updUserId = updUserId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
