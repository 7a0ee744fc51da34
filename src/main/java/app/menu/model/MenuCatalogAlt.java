package app.menu.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import s9.c_2;

/**
 * These nested classes share names and fields with the ones in MenuCatalog, Second, Third and
 * Fourth, but they are separate types and are not interchangeable.
 */
public class MenuCatalogAlt {
    @c_2("categories")
    private MenuCategory2[] categories;

    @c_2("data")
    private MenuItem2[] data;

    /**
     * The array is returned as stored, without copying, so edits through it show up in this
     * object. It is null when nothing set the field.
     */
    public MenuCategory2[] getCategories() {
        return categories;
    }

    public MenuItem2[] getData() {
        return data;
    }

    public static class MenuCategory2 {
        @c_2("id")
        private String id;

        @c_2("label")
        private String label;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * No field here is initialized or has a setter, so any getter can return null when its field
     * was left unset.
     */
    public static class MenuItem2 {
        @c_2("iconUrl")
        private String iconUrl;

        @c_2("label")
        private String label;

        @c_2("description")
        private String description;

        @c_2("categoryId")
        private String categoryId;

        @c_2("type")
        private String type;

        @c_2("style")
        private MenuStyle style;

        @c_2("featureUri")
        private String featureUri;

        /**
         * app and web can each be null, regardless of the other.
         */
        @c_2("app")
        private MenuApp app;

        @c_2("web")
        private MenuWebLink web;

        @c_2("event")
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

    public static class MenuStyle {
        @c_2("listItem")
        private String listItem;

        public String getListItem() {
            return listItem;
        }
    }

    public static class MenuApp {
        @c_2("id")
        private String id;

        @c_2("storeUrl")
        private String storeUrl;

        public String getId() {
            return id;
        }

        public String getStoreUrl() {
            return storeUrl;
        }
    }

    public static class MenuWebLink {
        @c_2("url")
        private String url;

        @c_2("urlOption")
        private String urlOption;

        public String getUrl() {
            return url;
        }

        public String getUrlOption() {
            return urlOption;
        }
    }
}
