/*
 * Read-only shape of one event. No constructor or setter assigns the fields, so each getter
 * returns whatever filled the field, or the Java default (null, false, 0) when nothing did.
 */
package app.payload;

/**
 * One event as the events API sends it; EventMapper turns it into an Event.
 */
public class EventPayload {
    private String id;
    private String title;
    private String description;
    private boolean bookmarked;
    private boolean liked;
    private String source;
    private String traceNo;
    private String permalink;
    /**
     * Kept as text; nothing here parses it into a date.
     */
    private String publishedAt;
    private int totalLikes;
    /**
     * getMedia hands back this same array, not a copy, and it is null rather than empty when never
     * filled.
     */
    private MediaPayload[] media;
    private PublisherPayload publisher;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public boolean isLiked() {
        return liked;
    }

    public String getSource() {
        return source;
    }

    public String getTraceNo() {
        return traceNo;
    }

    public String getPermalink() {
        return permalink;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public MediaPayload[] getMedia() {
        return media;
    }

    public PublisherPayload getPublisher() {
        return publisher;
    }
}
