/*
 * Gson model for a JSON object holding a "categories" array and a "data" array of items, each with
 * label, description, icon URL, feature URI, type, a categoryId and nested app, web, style and
 * event objects. Gson writes the private fields by reflection, matched by the @SerializedName
 * strings, so renaming a field keeps parsing intact while changing an annotation stops existing
 * JSON from filling it. Missing keys leave fields null.
 */
package app.home;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import com.google.gson.annotations.SerializedName;

/**
 * Home configurations.
 */
public class HomeConfig {

    @SerializedName("categories")
    private HomeCategory[] categories;

    @SerializedName("data")
    private HomeItem[] data;

    public static class HomeCategory {

        @SerializedName("id")
        private String id;

        @SerializedName("label")
        private String label;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class HomeItem {

        /**
         * A missing "app", "style" or "web" key leaves the matching field null, so check it before
         * calling the nested getters.
         */
        @SerializedName("app")
        private HomeApp app;

        @SerializedName("categoryId")
        private String categoryId;

        @SerializedName("description")
        private String description;

        /**
         * event deserializes into AnalyticsEventSource; its JSON must fit that type's fields.
         */
        @SerializedName("event")
        private AnalyticsEventSource event;

        @SerializedName("featureUri")
        private String featureUri;

        @SerializedName("iconUrl")
        private String iconUrl;

        @SerializedName("label")
        private String label;

        @SerializedName("style")
        private HomeStyle style;

        @SerializedName("type")
        private String type;

        @SerializedName("web")
        private HomeWeb web;

        public HomeApp getApp() {
            return app;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getDescription() {
            return description;
        }

        public AnalyticsEventSource getEvent() {
            return event;
        }

        public String getFeatureUri() {
            return featureUri;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getLabel() {
            return label;
        }

        public HomeStyle getStyle() {
            return style;
        }

        public String getType() {
            return type;
        }

        public HomeWeb getWeb() {
            return web;
        }

    }

    public static class HomeWeb {

        /**
         * url and urlOption are independent strings; either may be null.
         */
        @SerializedName("url")
        private String url;

        @SerializedName("urlOption")
        private String urlOption;

        public String getUrl() {
            return url;
        }

        public String getUrlOption() {
            return urlOption;
        }

    }

    public static class HomeApp {

        @SerializedName("id")
        private String id;

        /**
         * storeUrl and id are read as given; nothing here checks their format.
         */
        @SerializedName("storeUrl")
        private String storeUrl;

        public String getId() {
            return id;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

    }

    public static class HomeStyle {

        @SerializedName("listItem")
        private String listItem;

        public String getListItem() {
            return listItem;
        }

    }

    /**
     * Returns the parsed array, not a copy, or null when "categories" is absent.
     */
    public HomeCategory[] getCategories() {
        return categories;
    }

    public HomeItem[] getData() {
        return data;
    }

}
