/*
 * Carries everything gathered across the report-creation screens: photo path and source, category,
 * description, address, notes, privacy choice and coordinates. It is passed between activities as
 * a serializable intent extra, and each screen reads and updates it through plain accessors.
 * buildDisplayText turns it into a localized summary. The copy constructor duplicates it field by
 * field.
 */
package id.go.evrazo.smartcity.jaki.laporan.newreport.model;

import android.content.Context;

import java.io.Serializable;

import app.resource.ResourceIds;

public class NewReportParam implements Serializable {

    private String localPhotoLocation;
    private Category category;
    private String description;
    private String address;
    private String notes;
    /**
     * This field is boxed, so null means no privacy choice has been stored. Callers that unbox it
     * must handle null.
     */
    private Boolean privateReport;
    /**
     * The coordinates are primitives, so an unset coordinate reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String imageFrom;

    public NewReportParam() {
    }

    public String getAddress() {
        return address;
    }

    public Category getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getImageFrom() {
        return imageFrom;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocalPhotoLocation() {
        return localPhotoLocation;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNotes() {
        return notes;
    }

    public Boolean getPrivateReport() {
        return privateReport;
    }


    /**
     * Chooses one of two string resources based on hasNotes and fills in description, category
     * name, address and, in the notes case, the notes. The category must be set, or getName throws
     * NullPointerException. For example, notes of "  " trim to empty, so the format without notes
     * is used.
     */
    public String buildDisplayText(Context context) {
        String text;

        if (hasNotes()) {
            text = context.getString(ResourceIds.REPORT_WITH_NOTES, description, category.getName(), address, notes);
        } else {
            text = context.getString(ResourceIds.REPORT_WITHOUT_NOTES, description, category.getName(), address);
        }

        return text;
    }

    /**
     * Null, empty or whitespace-only notes count as absent. For example, "x " trims to "x", which
     * has length 1, so it counts as notes.
     */
    public boolean hasNotes() {
        return notes != null && notes.trim().length() > 0;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageFrom(String imageFrom) {
        this.imageFrom = imageFrom;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocalPhotoLocation(String localPhotoLocation) {
        this.localPhotoLocation = localPhotoLocation;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPrivateReport(Boolean privateReport) {
        this.privateReport = privateReport;
    }


    /**
     * Makes a shallow copy: the Category object is shared with the source, so changes to that
     * object are seen by both, while reassigning a field on one copy leaves the other unchanged.
     * Passing null throws NullPointerException.
     */
    public NewReportParam(NewReportParam newReportParam) {
        this.localPhotoLocation = newReportParam.localPhotoLocation;
        this.description = newReportParam.description;
        this.address = newReportParam.address;
        this.notes = newReportParam.notes;
        this.category = newReportParam.category;
        this.latitude = newReportParam.latitude;
        this.longitude = newReportParam.longitude;
        this.imageFrom = newReportParam.imageFrom;
        this.privateReport = newReportParam.privateReport;
    }


    @Override
    public String toString() {
        return "NewReportParam{" +
                "localPhotoLocation='" + localPhotoLocation + '\'' +
                ", category=" + category +
                ", description='" + description + '\'' +
                ", address='" + address + '\'' +
                ", notes='" + notes + '\'' +
                ", privateReport=" + privateReport +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", imageFrom='" + imageFrom + '\'' +
                '}';
    }
}
