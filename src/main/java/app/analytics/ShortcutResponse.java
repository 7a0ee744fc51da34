/*
 * Gson model for a payload whose data field holds a list of shortcut entries, each with an
 * analytics event source, a feature URI, an icon URL and a label read from same-named JSON keys.
 */
package app.analytics;

import com.google.gson.annotations.SerializedName;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import java.util.List;

public class ShortcutResponse {
    private List<ShortcutItem> data;

    /**
     * Returns the deserialized list itself, or null when the payload has no data key.
     */
    public List<ShortcutItem> getData() {
        return data;
    }

    public static class ShortcutItem {
        @SerializedName("event")
        private AnalyticsEventSource event;

        @SerializedName("featureUri")
        private String featureUri;

        @SerializedName("iconUrl")
        private String iconUrl;

        @SerializedName("label")
        private String label;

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
    }
}
