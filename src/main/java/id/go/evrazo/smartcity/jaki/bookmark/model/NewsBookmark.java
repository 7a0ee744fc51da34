/*
 * Serializable model of a bookmarked news entry with its media list and publisher; getImageUrl
 * picks one picture from the media list.
 */
package id.go.evrazo.smartcity.jaki.bookmark.model;

import java.io.Serializable;
import java.util.List;

public class NewsBookmark implements Serializable {

    public static final String SOURCE_JAKI = "jaki";

    /**
     * Media type string that getImageUrl looks for first.
     */
    public static final String TYPE_IMAGE = "image";

    private String id;
    private String source;
    private String traceNo;
    private String permalink;
    private String title;
    private String description;
    private List<Media> media;
    private Publisher group;
    private boolean isBookmarked;
    private boolean isLiked;
    private int totalLikes;
    private int totalComments;
    private String publishedAt;

    public NewsBookmark() {
    }

    public String getDescription() {
        return description;
    }

    /**
     * Works in two passes: first the image URL of the first media item whose type is "image", else
     * the first non-null image URL of any type, else null. A null media list returns null at once.
     */
    public String getImageUrl() {
        if (media == null) {
            return null;
        }
        for (Media m : media) {
            // Example: media typed video (image URL a) then image (image URL b) returns b from
            // this pass, even though a comes first.
            if (m.getType().equals(NewsBookmark.TYPE_IMAGE)) {
                return m.getImageUrl();
            }
        }
        for (Media m: media) {
            if (m.getImageUrl() != null) {
                return m.getImageUrl();
            }
        }
        // Also reached for an empty list or when every image URL is null.
        return null;
    }

    public Publisher getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getSource() {
        return source;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    @Override
    public String toString() {
        // Includes every field; media and group appear through their own toString, which for these
        // nested classes is the default Object form.
        return "NewsBookmark{" +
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
                '}';
    }

    /**
     * One media entry; the bookmark reads only its image URL and type.
     */
    public static class Media implements Serializable {

        private String mediaUrl;
        private String imageUrl;
        private String type;

        public Media() {
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Publisher of the entry, giving a display name and avatar URL.
     */
    public static class Publisher implements Serializable {

        private String id;
        private String name;
        private String avatarUrl;

        public Publisher() {
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getName() {
            return name;
        }
    }

}
