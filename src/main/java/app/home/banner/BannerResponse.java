/*
 * Holds the Gson mapping for a banner list response: a top-level "data" array of Banner objects,
 * each of which may carry a nested "openWith" object with per-platform values. Every field is
 * bound by its @SerializedName key, so the Java field names can differ from the JSON, as
 * bannerOpenWithCls does. The classes only expose getters; nothing here validates or transforms
 * the values.
 */
package app.home.banner;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The top-level wrapper. Only the "data" key is read from the JSON.
 */
public class BannerResponse {


    @SerializedName("data")
    private List<Banner> data = null;

    public List<Banner> getData() {
        return data;
    }

    /**
     * One banner entry. Every string field stays null when its key is absent from the JSON.
     */
    public static class Banner {

        @SerializedName("id")
        private String id;


        @SerializedName("bannerImage")
        private String bannerImage;


        /**
         * A primitive, so a missing or null "isFontBlack" key reads as false.
         */
        @SerializedName("isFontBlack")
        private boolean isFontBlack;

        @SerializedName("title")
        private String title;
        @SerializedName("subtitle")
        private String subtitle;
        @SerializedName("bannerType")
        private String bannerType;
        @SerializedName("contentImage")
        private String contentImage;
        @SerializedName("contentTitle")
        private String contentTitle;
        @SerializedName("contentSubtitle")
        private String contentSubtitle;
        @SerializedName("description")
        private String description;
        @SerializedName("url")
        private String url;
        @SerializedName("publishedAt")
        private String publishedAt;
        @SerializedName("analyticId")
        private String analyticId;
        @SerializedName("analyticType")
        private String analyticType;
        /**
         * The JSON key is "openWith", and its object is mapped to OpenWith. The field stays null
         * when the key is absent.
         */
        @SerializedName("openWith")
        private OpenWith bannerOpenWithCls;

        public String getAnalyticId() {
            return analyticId;
        }

        public String getAnalyticType() {
            return analyticType;
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public OpenWith getBannerOpenWithCls() {
            return bannerOpenWithCls;
        }

        public String getBannerType() {
            return bannerType;
        }

        public String getContentImage() {
            return contentImage;
        }

        public String getContentSubtitle() {
            return contentSubtitle;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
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

        public String getUrl() {
            return url;
        }

        public boolean isFontBlack() {
            return isFontBlack;
        }

        /**
         * The label printed is "BannerCls", not the class name. String.valueOf prints "null" for a
         * missing openWith rather than throwing.
         */
        @Override
        public String toString() {
            return "BannerCls{" +
                    "id='" + id + '\'' +
                    ", bannerImage='" + bannerImage + '\'' +
                    ", isFontBlack=" + isFontBlack +
                    ", title='" + title + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", bannerType='" + bannerType + '\'' +
                    ", contentImage='" + contentImage + '\'' +
                    ", contentTitle='" + contentTitle + '\'' +
                    ", contentSubtitle='" + contentSubtitle + '\'' +
                    ", description='" + description + '\'' +
                    ", url='" + url + '\'' +
                    ", publishedAt='" + publishedAt + '\'' +
                    ", analyticId='" + analyticId + '\'' +
                    ", analyticType='" + analyticType + '\'' +
                    ", bannerOpenWith=" + String.valueOf(bannerOpenWithCls) +
                    '}';
        }
    }

    /**
     * Nested per-platform values under the "ios" and "android" keys. Either one is null when its
     * key is absent.
     */
    public static class OpenWith {

        @SerializedName("ios")
        private String ios;
        @SerializedName("android")
        private String android;

        public String getAndroid() {
            return android;
        }

        public String getIos() {
            return ios;
        }

        @Override
        public String toString() {
            // The label printed is "OpenWithCls", and null fields print as null.
            return "OpenWithCls{" +
                    "ios='" + ios + '\'' +
                    ", android='" + android + '\'' +
                    '}';
        }
    }

}
