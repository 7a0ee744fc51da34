/*
 * Holds one water-level report and inherits the type field from FloodRecord. Every property except
 * the boolean volunteer flag is a String passed through unchanged by the accessors.
 */
package app.map.model;

public class WaterLevelReport extends FloodRecord {
    private String content;
    /**
     * Accessed as isVolunteer and setVolunteer. As a primitive it reads false until set, so an
     * unset flag looks the same as an explicit false.
     */
    private boolean isVolunteer;
    /**
     * Kept as text, so height comparisons require parsing it.
     */
    private String levelHeight;
    private String reportSource;
    private String reportedAt;
    private String reportedBy;
    private String traceNo;

    // Getter methods
    public String getContent() { return content; }
    public boolean isVolunteer() { return isVolunteer; }
    public String getLevelHeight() { return levelHeight; }
    public String getReportSource() { return reportSource; }
    public String getReportedAt() { return reportedAt; }
    public String getReportedBy() { return reportedBy; }
    public String getTraceNo() { return traceNo; }


    public void setContent(String value) { this.content = value; }
    public void setVolunteer(boolean value) { this.isVolunteer = value; }
    public void setLevelHeight(String value) { this.levelHeight = value; }
    public void setReportSource(String value) { this.reportSource = value; }
    public void setReportedAt(String value) { this.reportedAt = value; }
    public void setReportedBy(String value) { this.reportedBy = value; }
    public void setTraceNo(String value) { this.traceNo = value; }
}
