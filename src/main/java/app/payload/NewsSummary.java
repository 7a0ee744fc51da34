/*
 * Read-only list entry with the same six text fields as NewsDetail. With no setters or
 * constructor, any field left unfilled reads as null.
 */
package app.payload;

/**
 * One entry of the city news list.
 */
public class NewsSummary {
    private String id;
    private String title;
    private String description;
    private String imageUrl;
    /**
     * The date stays a plain string here.
     */
    private String date;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }
}
