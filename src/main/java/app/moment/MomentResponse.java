package app.moment;

import s9.c_2;

/**
 * Wraps a single Moment2 held under the "data" key; getData returns whatever was stored there.
 */
public class MomentResponse {
    @c_2("data")
    private Moment2 data;

    public Moment2 getData() {
        return data;
    }

    /**
     * Every field, publishedAt included, is kept as a raw string, so no date or type conversion
     * happens in this class.
     */
    public static class Moment2 {
        @c_2("analyticId")
        private String analyticId;
        @c_2("analyticType")
        private String analyticType;
        @c_2("contentImage")
        private String contentImage;
        @c_2("description")
        private String description;
        @c_2("id")
        private String id;
        @c_2("momentImage")
        private String momentImage;
        @c_2("publishedAt")
        private String publishedAt;
        @c_2("subtitle")
        private String subtitle;
        @c_2("title")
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

        /**
         * A null field prints as the text null inside quotes, e.g. id='null', so it looks the same
         * as the literal string "null".
         */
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
