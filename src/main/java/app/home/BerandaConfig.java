/*
 * Gson model for a JSON object with a "categories" array of id/label pairs and a "data" array of
 * items. Gson fills the private fields by reflection through their @SerializedName keys, so the
 * Java field names can change but the annotation strings must match the JSON. Keys missing from
 * the JSON leave fields null, arrays included. Each item carries a categoryId string, but nothing
 * in this class links it to a category.
 */
package app.home;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import com.google.gson.annotations.SerializedName;

public class BerandaConfig {
    @SerializedName("categories")
    private BerandaCategory[] categories;

    @SerializedName("data")
    private BerandaItem[] data;

    public static class BerandaCategory {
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

    public static class BerandaItem {

        /**
         * app, style and web are nested objects; each is null when its key is absent, so check
         * before reading its fields.
         */
        @SerializedName("app")
        private BerandaApp app;

        @SerializedName("categoryId")
        private String categoryId;

        @SerializedName("description")
        private String description;

        /**
         * event is parsed into an AnalyticsEventSource, so its JSON shape must match that type.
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
        private BerandaStyle style;

        /**
         * type is kept as a raw string; no value is checked here.
         */
        @SerializedName("type")
        private String type;

        @SerializedName("web")
        private BerandaWeb web;

        public BerandaApp getApp() {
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

        public BerandaStyle getStyle() {
            return style;
        }

        public String getType() {
            return type;
        }

        public BerandaWeb getWeb() {
            return web;
        }

    }

    public static class BerandaWeb {
        @SerializedName("url")
        private String url;

        /**
         * urlOption is a string alongside url; nothing here interprets it.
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

    public static class BerandaApp {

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

    public static class BerandaStyle {

        @SerializedName("listItem")
        private String listItem;

        public String getListItem() {
            return listItem;
        }
    }

    /**
     * Returns the parsed array itself, so changes to its elements are seen by every holder of this
     * config.
     */
    public BerandaCategory[] getCategories() {
        return categories;
    }

    public BerandaItem[] getData() {
        return data;
    }
}
