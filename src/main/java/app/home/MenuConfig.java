/*
 * Gson model with the same JSON keys as BerandaConfig, DashboardConfig and HomeConfig: a
 * "categories" array of id/label entries and a "data" array of items. Its nested types carry the
 * suffix 2 in MenuCategory2 and MenuItem2, but the JSON keys are unchanged, since Gson matches by
 * @SerializedName and not by class name. Fields are filled by reflection and stay null when their
 * key is missing.
 */
package app.home;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import com.google.gson.annotations.SerializedName;

public class MenuConfig {

    @SerializedName("categories")
    private MenuCategory2[] categories;

    /**
     * An empty JSON array gives a zero-length array here, while a missing key gives null.
     */
    @SerializedName("data")
    private MenuItem2[] data;

    public static class MenuCategory2 {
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

    public static class MenuItem2 {

        @SerializedName("app")
        private MenuApp app;

        /**
         * categoryId is a bare string; this class does not resolve it to a MenuCategory2.
         */
        @SerializedName("categoryId")
        private String categoryId;

        @SerializedName("description")
        private String description;

        @SerializedName("event")
        private AnalyticsEventSource event;

        @SerializedName("featureUri")
        private String featureUri;

        @SerializedName("iconUrl")
        private String iconUrl;

        @SerializedName("label")
        private String label;

        @SerializedName("style")
        private MenuStyle style;

        /**
         * type is stored as written; no check limits it to known values.
         */
        @SerializedName("type")
        private String type;

        @SerializedName("web")
        private MenuWeb web;

        public MenuApp getApp() {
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

        public MenuStyle getStyle() {
            return style;
        }

        public String getType() {
            return type;
        }

        public MenuWeb getWeb() {
            return web;
        }

    }

    public static class MenuWeb {
        @SerializedName("url")
        private String url;

        /**
         * urlOption sits next to url with no logic tying the two.
         */
        @SerializedName("urlOption")
        private String urlOption;

        public String getUrl() {
            return url;
        }

        public String getUrlOption() {
            return urlOption;
        }
    }

    public static class MenuApp {

        @SerializedName("id")
        private String id;

        /**
         * storeUrl stays null when the app object lacks it.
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

    public static class MenuStyle {

        @SerializedName("listItem")
        private String listItem;

        public String getListItem() {
            return listItem;
        }
    }

    /**
     * Returns the parsed array itself; editing an element changes it for every caller.
     */
    public MenuCategory2[] getCategories() {
        return categories;
    }

    public MenuItem2[] getData() {
        return data;
    }

}
