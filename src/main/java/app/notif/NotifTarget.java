/*
 * Describes where a notification points: a type string plus the ids it may carry. The TYPE_
 * constants are the type values that getType can be compared against. Nothing here sets the
 * fields. commentId and status have no getters and appear only in toString.
 */
package app.notif;

public class NotifTarget {
    public static final String TYPE_REPORT = "report";
    public static final String TYPE_REPORT_COMPLETE = "report-complete";
    public static final String TYPE_EVENT = "event";
    public static final String TYPE_VERIFICATION = "verification";
    public static final String TYPE_REPORT_COMMENT = "report-comment";

    private String type;
    private String reportId;
    private String commentId;
    private String eventId;
    private String id;
    private String receiverId;
    private String status;

    public String getEventId() {
        return eventId;
    }

    public String getId() {
        return id;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReportId() {
        return reportId;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Labels the id field as verifyId in the output.
        return "NotifItemTarget{" +
                "type='" + type + '\'' +
                ", reportId='" + reportId + '\'' +
                ", commentId='" + commentId + '\'' +
                ", eventId='" + eventId + '\'' +
                ", verifyId='" + id + '\'' +
                ", receiverId='" + receiverId + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
