package app.banner2;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import s9.c_2;

/**
 * Banner2 here is a different type from BannerCatalog.Banner2, which has the same fields but is
 * held in a List there rather than in an array.
 */
public class BannerList {

    @c_2("data")
    private Banner2[] data;

    /**
     * Returns the stored array itself, not a copy, and null if nothing filled the field.
     */
    public Banner2[] getData() {
        return data;
    }

    public static class Banner2 {
        @c_2("iconUrl")
        private String iconUrl;

        @c_2("id")
        private String id;

        @c_2("label")
        private String label;

        @c_2("featureUri")
        private String featureUri;

        @c_2("event")
        private AnalyticsEventSource event;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getFeatureUri() {
            return featureUri;
        }

        public AnalyticsEventSource getEvent() {
            return event;
        }
    }
}
