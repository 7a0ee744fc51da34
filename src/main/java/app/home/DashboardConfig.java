/*
 * Gson model that declares the same JSON keys as BerandaConfig, HomeConfig and MenuConfig: a
 * "categories" array of id/label pairs and a "data" array of items with nested app, web and style
 * objects. The classes parse one document shape but are distinct Java types, so a value of one
 * cannot be passed as another. Gson assigns the private fields by reflection, and a key absent
 * from the JSON leaves its field null.
 */
package app.home;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import com.google.gson.annotations.SerializedName;

public class DashboardConfig {

    @SerializedName("categories")
    private DashboardCategory[] categories;

    @SerializedName("data")
    private DashboardItem[] data;

    public static class DashboardCategory {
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

    public static class DashboardItem {

        /**
         * Null when the item has no "app" key; the same holds for style and web.
         */
        @SerializedName("app")
        private DashboardApp app;

        /**
         * categoryId is a plain string; this class never matches it against DashboardCategory ids.
         */
        @SerializedName("categoryId")
        private String categoryId;

        @SerializedName("description")
        private String description;

        @SerializedName("event")
        private AnalyticsEventSource event;

        /**
         * featureUri and iconUrl are kept as strings; nothing here parses or validates them.
         */
        @SerializedName("featureUri")
        private String featureUri;

        @SerializedName("iconUrl")
        private String iconUrl;

        @SerializedName("label")
        private String label;

        @SerializedName("style")
        private DashboardStyle style;

        @SerializedName("type")
        private String type;

        @SerializedName("web")
        private DashboardWeb web;

        public DashboardApp getApp() {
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

        public DashboardStyle getStyle() {
            return style;
        }

        public String getType() {
            return type;
        }

        public DashboardWeb getWeb() {
            return web;
        }

    }

    public static class DashboardWeb {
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

    public static class DashboardApp {

        @SerializedName("id")
        private String id;

        @SerializedName("storeUrl")
        private String storeUrl;

        public String getId() {
            return id;
        }

        public String getStoreUrl() {
            return storeUrl;
        }
    }

    public static class DashboardStyle {

        /**
         * listItem is the only key read from style; Gson skips any other keys under "style".
         */
        @SerializedName("listItem")
        private String listItem;

        public String getListItem() {
            return listItem;
        }
    }

    public DashboardCategory[] getCategories() {
        return categories;
    }

    /**
     * Null if the JSON lacks "data"; otherwise the parsed array itself, not a copy.
     */
    public DashboardItem[] getData() {
        return data;
    }

}
