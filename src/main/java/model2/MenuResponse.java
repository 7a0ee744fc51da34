package model2;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import com.google.gson.annotations.SerializedName;

/**
 * Menu payload mapped from JSON by the key in each annotation. Nothing here sets the fields, so
 * any key missing from the payload leaves its field null, and callers must check both arrays
 * before iterating.
 */
public class MenuResponse {
    @SerializedName("categories")
    private MenuCategory2[] categories;

    @SerializedName("data")
    private MenuEntry[] data;

    /**
     * Gets the menu categories.
     *
     * @return the menu categories
     */
    public MenuCategory2[] getCategories() {
        return categories;
    }

    /**
     * Gets the menu data.
     *
     * @return the menu entries
     */
    public MenuEntry[] getData() {
        return data;
    }

    /**
     * The menu category.
     */
    public static class MenuCategory2 {
        @SerializedName("id")
        private String id;

        @SerializedName("label")
        private String label;

        /**
         * Gets the category id.
         *
         * @return the category id
         */
        public String getId() {
            return id;
        }

        /**
         * Gets the category label.
         *
         * @return the category label
         */
        public String getLabel() {
            return label;
        }
    }

    /**
     * The menu entry.
     */
    public static class MenuEntry {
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

        /**
         * Gets the menu category id.
         *
         * @return the category id
         */
        public String getCategoryId() {
            return categoryId;
        }

        /**
         * Gets the menu description.
         *
         * @return the menu description
         */
        public String getDescription() {
            return description;
        }

        /**
         * Gets the menu event for analytics.
         *
         * @return the analytics event
         */
        public AnalyticsEventSource getEvent() {
            return event;
        }

        /**
         * Gets the menu feature URI.
         *
         * @return the feature uri
         */
        public String getFeatureUri() {
            return featureUri;
        }

        /**
         * Gets the menu icon url.
         *
         * @return the icon url.
         */
        public String getIconUrl() {
            return iconUrl;
        }

        /**
         * Gets the menu label.
         *
         * @return the menu label
         */
        public String getLabel() {
            return label;
        }
    }
}
