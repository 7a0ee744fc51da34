/*
 * Plain holder of one article: six text fields with getters only, the same fields as NewsSummary,
 * so each reads null until something fills it.
 */
package app.payload;

/**
 * One city news article.
 */
public class NewsDetail {
    private String id;
    private String title;
    private String description;
    private String imageUrl;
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
