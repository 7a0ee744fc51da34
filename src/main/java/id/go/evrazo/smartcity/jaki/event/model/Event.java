/*
 * Holds one feed entry: its text, publisher, media list and publish-time strings, plus the
 * viewer's like and bookmark state, all serializable. getMedia swaps a null list for an empty one.
 * getCompleteMedia builds on getMedia and keeps only fully populated entries. getThumbnailUrl
 * reads the raw media field and picks one preview image. copyFrom overwrites every field from
 * another instance, so an object can be refreshed in place. isTwitter compares the source string
 * against SOURCE_TWITTER, and the date strings are stored as given and never derived here.
 */
package id.go.evrazo.smartcity.jaki.event.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Event implements Serializable {

    public static final String SOURCE_TWITTER = "twitter";
    public static final String SOURCE_JAKI = "jaki";

    private String id;
    private String source;
    private String traceNo;
    private String permalink;
    private String title;
    private String description;
    private List<EventMedia> media;
    private Publisher group;
    private String publishedAt;
    private boolean isBookmarked;
    private boolean isLiked;
    private int totalLikes;
    private int totalComments;
    private String readablePublishedDate;
    private String simplePublishedDate;

    public Event() {
    }

    public void setSimplePublishedDate(String simplePublishedDate) {
        this.simplePublishedDate = simplePublishedDate;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }

    /**
     * Builds a fresh list on every call, keeps the original order and drops any entry missing its
     * image URL, type or media URL. For example, [image with all three set, video with null media
     * URL] yields just the image, and a null media field gives an empty list.
     */
    public List<EventMedia> getCompleteMedia() {
        List<EventMedia> media = getMedia();
        List<EventMedia> completeMedia = new ArrayList<>();
        for (EventMedia eventMedia : media) {
            if (eventMedia.getImageUrl() != null && eventMedia.getType() != null && eventMedia.getMediaUrl() != null) {
                completeMedia.add(eventMedia);
            }
        }
        return completeMedia;
    }

    /**
     * Copies all fields, including the id, from the given event.
     *
     * @param newsFeed the event to copy from
     */
    public void copyFrom(Event newsFeed) {
        this.id = newsFeed.id;
        this.source = newsFeed.source;
        this.traceNo = newsFeed.traceNo;
        this.permalink = newsFeed.permalink;
        this.title = newsFeed.title;
        this.description = newsFeed.description;
        // media and group are assigned by reference, so both events then share the same list and
        // Publisher object, and a change to either shows in both.
        this.media = newsFeed.media;
        this.group = newsFeed.group;
        this.publishedAt = newsFeed.publishedAt;
        this.isBookmarked = newsFeed.isBookmarked;
        this.isLiked = newsFeed.isLiked;
        this.totalLikes = newsFeed.totalLikes;
        this.totalComments = newsFeed.totalComments;
        this.readablePublishedDate = newsFeed.readablePublishedDate;
        this.simplePublishedDate = newsFeed.simplePublishedDate;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Works in two passes. It first returns the imageUrl of the first entry typed image, as is
     * even if that is null, and only when no entry has that type does it fall back to the first
     * non-null imageUrl of any type. Example: [video with imageUrl v, image with null imageUrl]
     * gives null, while [video with imageUrl v] gives v. It reads the raw field, so a null list
     * returns null here rather than going through getMedia.
     */
    public String getThumbnailUrl() {
        if (media == null) {
            return null;
        }

        for (EventMedia eventMedia : media) {
            if (EventMedia.TYPE_IMAGE.equals(eventMedia.getType())) {
                return eventMedia.getImageUrl();
            }
        }

        // Fall back to any media that has an image, e.g. a video thumbnail
        for (EventMedia eventMedia : media) {
            if (eventMedia.getImageUrl() != null) {
                return eventMedia.getImageUrl();
            }
        }

        return null;
    }

    public Publisher getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public List<EventMedia> getMedia() {
        // The empty list from Collections is immutable, so a caller adding to the result while
        // media is null gets an UnsupportedOperationException.
        return media == null ? Collections.<EventMedia>emptyList() : media;
    }

    public String getPermalink() {
        return permalink;
    }

    public String getReadablePublishedDate() {
        return readablePublishedDate;
    }

    public String getSimplePublishedDate() {
        return simplePublishedDate;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public boolean isTwitter() {
        // An event with no source is not treated as a tweet, and the match is case-sensitive.
        return source != null && this.source.equals(SOURCE_TWITTER);
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isPromoted() {
        return false;
    }

    public void setBookmarked(boolean bookmarked) {
        this.isBookmarked = bookmarked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroup(Publisher group) {
        this.group = group;
    }

    @Override
    public String toString() {
        return "Event{" +
                "id='" + id + '\'' +
                ", source='" + source + '\'' +
                ", traceNo='" + traceNo + '\'' +
                ", permalink='" + permalink + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", media=" + media +
                ", group=" + group +
                ", isBookmarked=" + isBookmarked +
                ", isLiked=" + isLiked +
                ", totalLikes=" + totalLikes +
                ", totalComments=" + totalComments +
                ", publishedAt='" + publishedAt + '\'' +
                ", readablePublishedDate='" + readablePublishedDate + '\'' +
                ", simplePublishedDate='" + simplePublishedDate + '\'' +
                '}';
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setMedia(List<EventMedia> media) {
        this.media = media;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setReadablePublishedDate(String readablePublishedDate) {
        this.readablePublishedDate = readablePublishedDate;
    }

}
