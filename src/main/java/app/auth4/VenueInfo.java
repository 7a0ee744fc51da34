package app.auth4;

/**
 * The type Venue info.
 */
public class VenueInfo {

    private String id;

    private String name;

    private String description;

    /**
     * Null when the response has no location object, so check it before reading the coordinates.
     */
    private Location2 location;

    private String phone;

    private String website;

    private String avatarUrl;

    private String coverUrl;

    /**
     * Gets avatar url.
     *
     * @return the avatar url
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Gets the cover url.
     *
     * @return the cover url
     */
    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Gets the location.
     *
     * @return the location
     */
    public Location2 getLocation() {
        return location;
    }

    /**
     * Gets the venue name.
     *
     * @return the venue name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the phone number.
     *
     * @return the phone number
     */
    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

}
