/*
 * Gson model for a JSON object whose "data" key holds a list of promos, each with id, title,
 * description, category, icon URL, feature URI and an analytics event. Unlike the other config
 * classes, data is a List, and a promo's category is a plain string rather than a categoryId
 * paired with a categories array.
 */
package app.home;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoConfig {

    /**
     * Null when "data" is absent; otherwise Gson builds the list implementation itself.
     */
    @SerializedName("data")
    private List<Promo> data;

    public List<Promo> getData() {
        return data;
    }

    public static class Promo {
        @SerializedName("category")
        private String category;

        @SerializedName("description")
        private String description;

        @SerializedName("event")
        private AnalyticsEventSource event;

        @SerializedName("featureUri")
        private String featureUri;

        @SerializedName("iconUrl")
        private String iconUrl;

        @SerializedName("id")
        private String id;

        @SerializedName("title")
        private String title;

        public String getCategory() {
            return category;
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

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
