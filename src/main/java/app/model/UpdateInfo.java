/*
 * Read-only details of an app update: notes, download URL, version and a mandatory flag. A plain
 * new instance returns null strings and false.
 */
package app.model;

public class UpdateInfo {
    private boolean available;
    private boolean isMandatory;
    private String notes;
    private String url;
    private String version;

    public String getNotes() {
        return notes;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public boolean isMandatory() {
        return isMandatory;
    }
}
