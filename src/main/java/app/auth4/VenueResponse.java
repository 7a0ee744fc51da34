package app.auth4;

/**
 * The type Venue response.
 */
public class VenueResponse {

    /**
     * Null when the response has no data object.
     */
    private VenueInfo data;

    /**
     * Gets data.
     *
     * @return the data
     */
    public VenueInfo getData() {
        return data;
    }

}
