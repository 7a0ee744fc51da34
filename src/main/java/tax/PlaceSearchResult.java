/*
 * Maps one place-search hit, binding snake_case keys through @SerializedName. The coordinates
 * arrive as doubles and the bounding box as an array of doubles.
 */
package tax;

import com.google.gson.annotations.SerializedName;

public class PlaceSearchResult {
    @SerializedName("place_id")
    private String placeId;

    @SerializedName("licence")
    private String licence;

    @SerializedName("osm_type")
    private String osmType;

    @SerializedName("osm_id")
    private String osmId;

    /**
     * Element order is kept as in the reply, and the array is null when the key is absent.
     */
    @SerializedName("boundingbox")
    private double[] boundingbox;

    /**
     * Defaults to 0.0 when absent, which is also a valid latitude, so a missing value cannot be
     * told from a real zero.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("class")
    private String cls;

    @SerializedName("type")
    private String type;

    @SerializedName("importance")
    private double importance;

    public double[] getBoundingbox() {
        return boundingbox;
    }

    public String getCls() {
        return cls;
    }

    public String getDisplayName() {
        return displayName;
    }

    public double getLat() {
        return lat;
    }

    public String getLicence() {
        return licence;
    }

    public double getLon() {
        return lon;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getType() {
        return type;
    }
}
