/*
 * Gson model for a menu payload, a top-level data array of entries. Each entry carries text
 * fields, a feature URI, an icon URL, an analytics event source and nested app, style and web
 * objects. Gson fills every field from its JSON key, and the getters only read them. A missing key
 * leaves an object field null.
 */
package app.menu5;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import com.google.gson.annotations.SerializedName;

public class MenuResponse {
    /**
     * An array rather than a List. It stays null when the payload has no data key, so callers must
     * check before iterating.
     */
    @SerializedName("data")
    private MenuItem2[] data;

    public MenuItem2[] getData() {
        return data;
    }

    public static class MenuItem2 {
        @SerializedName(value = "label")
        private String label;

        @SerializedName(value = "type")
        private String type;

        @SerializedName(value = "description")
        private String description;

        @SerializedName(value = "featureUri")
        private String featureUri;

        /**
         * Null when the entry has no app object. getId and getStoreUrl can only be called after
         * that check.
         */
        @SerializedName(value = "app")
        private AppInfo app;

        @SerializedName(value = "style")
        private MenuStyle style;

        @SerializedName(value = "iconUrl")
        private String iconUrl;

        @SerializedName(value = "event")
        private AnalyticsEventSource event;

        /**
         * Null when the entry has no web object.
         */
        @SerializedName(value = "web")
        private WebLink web;

        public AppInfo getApp() {
            return app;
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

        public WebLink getWeb() {
            return web;
        }
    }

    public static class WebLink {

        @SerializedName("url")
        private String url;

        /**
         * Kept as a raw string and not interpreted in this model.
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

    public static class AppInfo {
        @SerializedName(value = "id")
        private String id;

        @SerializedName(value = "storeUrl")
        private String storeUrl;

        public String getId() {
            return id;
        }

        public String getStoreUrl() {
            return storeUrl;
        }
    }

    public static class MenuStyle {
        /**
         * The style's list item is a plain string, not parsed here.
         */
        @SerializedName(value = "listItem")
        private String listItem;

        public String getListItem() {
            return listItem;
        }
    }
}
