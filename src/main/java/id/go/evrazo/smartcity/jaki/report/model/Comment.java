/*
 * Serializable value holder for one comment on a report: its text, posting time, author, vote
 * count and moderation status, with toString listing every field for logging.
 */
package id.go.evrazo.smartcity.jaki.report.model;

import java.io.Serializable;

public class Comment implements Serializable {

    /**
     * Named values for the moderation status kept in inappropriateState, which is stored as a
     * plain string.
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
     * Author of the comment; toString prints it through Member's own toString.
     */
    private Member commenter;

    @Override
    public String toString() {
        return "Comment{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", _isInappropriate=" + _isInappropriate +
                ", totalInappropriateVotes=" + totalInappropriateVotes +
                ", inappropriateState='" + inappropriateState + '\'' +
                ", commentedAt='" + commentedAt + '\'' +
                ", canChangeInappropriate=" + canChangeInappropriate +
                ", isCommenter=" + isCommenter +
                ", commenter=" + commenter +
                '}';
    }
}
