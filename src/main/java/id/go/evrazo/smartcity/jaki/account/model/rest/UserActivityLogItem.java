/*
 * Represents one activity log entry: an id, a timestamp string, a description, a type, an icon
 * URL, and four ContexInfo slots. The four TYPE_ constants line up with those slots: profile,
 * event, report and reportComment. Each slot holds an action and an id for its kind of related
 * item. All fields are plain mutable properties and stay null until set.
 */
package id.go.evrazo.smartcity.jaki.account.model.rest;

public class UserActivityLogItem {

    public static final String TYPE_PROFILE = "profile";

    public static final String TYPE_EVENT = "event";

    public static final String TYPE_REPORT = "report";

    public static final String TYPE_REPORT_COMMENT = "report_comment";

    private String id;

    /**
     * Kept as a raw string; this class does no parsing or format check on it.
     */
    private String timestamp;

    private String description;

    private String type;

    private String iconUrl;

    private ContexInfo profile;

    private ContexInfo event;

    private ContexInfo report;

    /**
     * Paired with TYPE_REPORT_COMMENT; like the other three context slots, it is null unless set.
     */
    private ContexInfo reportComment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public ContexInfo getProfile() {
        return profile;
    }

    public void setProfile(ContexInfo profile) {
        this.profile = profile;
    }

    public ContexInfo getEvent() {
        return event;
    }

    public void setEvent(ContexInfo event) {
        this.event = event;
    }

    public ContexInfo getReport() {
        return report;
    }

    public void setReport(ContexInfo report) {
        this.report = report;
    }

    public ContexInfo getReportComment() {
        return reportComment;
    }

    public void setReportComment(ContexInfo reportComment) {
        this.reportComment = reportComment;
    }

    /**
     * These static getters return exactly the matching public constants, so either form gives the
     * same value.
     */
    public static String getTypeProfile() {
        return TYPE_PROFILE;
    }

    public static String getTypeEvent() {
        return TYPE_EVENT;
    }

    public static String getTypeReport() {
        return TYPE_REPORT;
    }

    public static String getTypeReportComment() {
        return TYPE_REPORT_COMMENT;
    }

    /**
     * Static nested class, so an instance needs no enclosing UserActivityLogItem; it holds the
     * action and the id of one related item.
     */
    public static class ContexInfo {

        private String action;

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }
}
