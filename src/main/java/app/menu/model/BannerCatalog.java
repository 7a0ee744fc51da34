/*
 * Holds the parsed form of a JSON reply whose "data" key is a list of banner entries, each with an
 * icon URL, id, label, feature URI and a nested analytics event object; Gson fills the fields by
 * serialized name.
 */
package app.menu.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerCatalog {

    @SerializedName("data")
    private List<Banner2> data;

    /**
     * Returns the list Gson created itself, or null when "data" is absent from the JSON.
     */
    public List<Banner2> getData() {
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
