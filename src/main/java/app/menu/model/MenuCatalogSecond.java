/*
 * Maps a JSON menu reply onto plain objects: a "categories" array and a "data" array of menu
 * items, each item naming its category by categoryId and possibly carrying nested style, app, web
 * and event objects. Gson fills each private field from the key in its annotation; a key absent
 * from the JSON leaves that field null, and no class here has setters.
 */
package app.menu.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import com.google.gson.annotations.SerializedName;

public class MenuCatalogSecond {
    @SerializedName("categories")
    private MenuCategory2[] categories;

    @SerializedName("data")
    private MenuItem2[] data;

    /**
     * Returns the parsed array itself, not a copy, so writes into it change this object.
     */
    public MenuCategory2[] getCategories() {
        return categories;
    }

    public MenuItem2[] getData() {
        return data;
    }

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

    /**
     * One menu entry; categoryId is a plain string, so nothing here checks that it matches an
     * entry of the categories array.
     */
    public static class MenuItem2 {
        @SerializedName("iconUrl")
        private String iconUrl;

        @SerializedName("label")
        private String label;

        @SerializedName("description")
        private String description;

        @SerializedName("categoryId")
        private String categoryId;

        /**
         * type is kept as a raw string; no set of allowed values is enforced during parsing.
         */
        @SerializedName("type")
        private String type;

        @SerializedName("style")
        private MenuStyle style;

        @SerializedName("featureUri")
        private String featureUri;

        /**
         * app and web are separate nested objects; either is null when its key is missing from the
         * item.
         */
        @SerializedName("app")
        private MenuApp app;

        @SerializedName("web")
        private MenuWebLink web;

        @SerializedName("event")
        private AnalyticsEventSource event;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getLabel() {
            return label;
        }

        public String getDescription() {
            return description;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getType() {
            return type;
        }

        public MenuStyle getStyle() {
            return style;
        }

        public String getFeatureUri() {
            return featureUri;
        }

        public MenuApp getApp() {
            return app;
        }

        public MenuWebLink getWeb() {
            return web;
        }

        public AnalyticsEventSource getEvent() {
            return event;
        }
    }

    /**
     * Wraps one string under "listItem"; Gson builds it only when the item JSON has a "style"
     * object.
     */
    public static class MenuStyle {
        @SerializedName("listItem")
        private String listItem;

        public String getListItem() {
            return listItem;
        }
    }

    public static class MenuApp {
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

    public static class MenuWebLink {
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
}
