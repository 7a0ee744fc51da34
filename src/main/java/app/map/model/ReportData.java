/*
 * Describes a single report, including location, media, follow-up status and validation. Almost
 * every field is a String and is read through getters only, so this class defines no way to change
 * a value after the object is filled in.
 */
package app.map.model;

public class ReportData {
    private String address;
    private String content;

    private String followUpColor;
    private String followUpMediaUrl;
    private String followUpStatus;
    private String followUpStatusAt;

    private String id;
    /**
     * Kept as a String, unlike the boolean in WaterLevelReport, so getIsVolunteer returns raw text
     * that callers must compare rather than test.
     */
    private String isVolunteer;
    private String kabupaten;
    private String kecamatan;
    private String kelurahan;
    private String mediaType;
    private String mediaUrl;
    /**
     * reportedAt, validatedAt and followUpStatusAt are all unparsed Strings, so ordering or
     * comparing times means parsing them first.
     */
    private String reportedAt;
    private String source;
    private String username;
    private int valid;
    private String validatedAt;
    private String waterHeight;

    // Getter methods
    public String getAddress() { return address; }
    public String getContent() { return content; }
    public String getFollowUpMediaUrl() { return followUpMediaUrl; }
    public String getFollowUpStatus() { return followUpStatus; }
    public String getFollowUpStatusAt() { return followUpStatusAt; }
    public String getId() { return id; }
    public String getIsVolunteer() { return isVolunteer; }
    public String getMediaType() { return mediaType; }
    public String getMediaUrl() { return mediaUrl; }
    public String getReportedAt() { return reportedAt; }
    public String getSource() { return source; }
    public String getValidatedAt() { return validatedAt; }
}
