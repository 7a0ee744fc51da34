/*
 * Gson model for a JSON response whose single data object holds one moment's fields. Gson fills
 * the private fields by reflection using the SerializedName keys, so Java field names may change
 * but the key strings must match the JSON. Any key missing from the JSON leaves its field null,
 * and a missing data object makes getData return null. There are no setters, so instances are only
 * filled by deserialization.
 */
package app.moment;

import com.google.gson.annotations.SerializedName;

public class MomentResponse {
    @SerializedName("data")
    private Moment2 data;

    public Moment2 getData() {
        return data;
    }

    /**
     * Every value is kept as the raw JSON string, publishedAt included; nothing here parses or
     * validates them.
     */
    public static class Moment2 {
        @SerializedName("analyticId")
        private String analyticId;
        @SerializedName("analyticType")
        private String analyticType;
        @SerializedName("contentImage")
        private String contentImage;
        @SerializedName("description")
        private String description;
        @SerializedName("id")
        private String id;
        @SerializedName("momentImage")
        private String momentImage;
        @SerializedName("publishedAt")
        private String publishedAt;
        @SerializedName("subtitle")
        private String subtitle;
        @SerializedName("title")
        private String title;

        public String getAnalyticId() {
            return analyticId;
        }

        public String getAnalyticType() {
            return analyticType;
        }

        public String getContentImage() {
            return contentImage;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getMomentImage() {
            return momentImage;
        }

        public String getPublishedAt() {
            return publishedAt;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            return "MomentCls{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", description='" + description + '\'' +
                    ", contentImage='" + contentImage + '\'' +
                    ", momentImage='" + momentImage + '\'' +
                    ", publishedAt='" + publishedAt + '\'' +
                    ", analyticId='" + analyticId + '\'' +
                    ", analyticType='" + analyticType + '\'' +
                    '}';
        }
    }
}
