/*
 * Plain serializable bean holding six string fields: description, displayed date, id, image URL,
 * title and URL. Each getter and setter stores and returns the value as given, with no parsing,
 * trimming or null checks. The no-argument constructor leaves every field null until a setter
 * runs. The date is kept as a display string, not a date type.
 */
package id.go.evrazo.smartcity.jaki.event.model;

import java.io.Serializable;

public class BeritaJakarta implements Serializable {

    private String description;
    private String displayedDate;
    private String id;
    private String imageUrl;
    private String title;
    private String url;

    public BeritaJakarta() {
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayedDate() {
        return displayedDate;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayedDate(String displayedDate) {
        this.displayedDate = displayedDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
