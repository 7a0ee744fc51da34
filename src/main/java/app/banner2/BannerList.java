/*
 * Holds the parsed form of a JSON reply whose "data" key is an array of banner entries; Gson fills
 * the private fields by their serialized names, and callers read them only through getters.
 */
package app.banner2;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import com.google.gson.annotations.SerializedName;

public class BannerList {

    @SerializedName("data")
    private Banner2[] data;

    /**
     * Returns the same array Gson built, not a copy; it is null when the JSON has no "data" key.
     */
    public Banner2[] getData() {
        return data;
    }

    public static class Banner2 {
        @SerializedName("iconUrl")
        private String iconUrl;

        @SerializedName("id")
        private String id;

        @SerializedName("label")
        private String label;

        @SerializedName("featureUri")
        private String featureUri;

        @SerializedName("event")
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
