/*
 * Holds one comment on a report: its text, time, author and moderation fields, behind read-only
 * getters. toString prints every field, including those that have no getter.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;

public class Comment implements Serializable {
    /**
     * These are the known values for inappropriateState. getInappropriateState returns the raw
     * string, and nothing here checks it against them.
     */
    public static final String INAPPROPRIATE_STATE_SAFE = "safe";
    public static final String INAPPROPRIATE_STATE_FLAGGED = "flagged";
    public static final String INAPPROPRIATE_STATE_BANNED = "banned";
    private String id;
    private String text;
    private boolean _isInappropriate;
    private int totalInappropriateVotes;
    private String inappropriateState;
    private String commentedAt;
    private boolean canChangeInappropriate;
    private boolean isCommenter;
    /**
     * Holds the author details. toString embeds Member's toString, which is Object's default
     * because Member defines none.
     */
    private Member commenter;

    public String getCommentedAt() {
        return commentedAt;
    }

    public Member getCommenter() {
        return commenter;
    }

    public String getId() {
        return id;
    }

    public String getInappropriateState() {
        return inappropriateState;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "Comment{" + "id='" + id + '\'' + ", text='" + text + '\'' + ", _isInappropriate=" + _isInappropriate + ", totalInappropriateVotes=" + totalInappropriateVotes + ", inappropriateState='" + inappropriateState + '\'' + ", commentedAt='" + commentedAt + '\'' + ", canChangeInappropriate=" + canChangeInappropriate + ", isCommenter=" + isCommenter + ", commenter=" + commenter + '}';
    }
}
