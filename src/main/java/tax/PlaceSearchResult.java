package tax;

import s9.c_2;

public class PlaceSearchResult {
    @c_2("place_id")
    private String placeId;

    @c_2("licence")
    private String licence;

    @c_2("osm_type")
    private String osmType;

    @c_2("osm_id")
    private String osmId;

    /**
     * This is null when absent. Its length is not checked here.
     */
    @c_2("boundingbox")
    private double[] boundingbox;

    /**
     * Coordinates are primitive doubles, so a missing value reads as 0.0. That cannot be told
     * apart from a real zero latitude or longitude.
     */
    @c_2("lat")
    private double lat;

    @c_2("lon")
    private double lon;

    @c_2("display_name")
    private String displayName;

    /**
     * The JSON key is class, which is a Java keyword, hence the field name.
     */
    @c_2("class")
    private String cls;

    @c_2("type")
    private String type;

    @c_2("importance")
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
