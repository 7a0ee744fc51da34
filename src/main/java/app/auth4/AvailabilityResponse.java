package app.auth4;

/**
 * Envelope for the availability result; getData returns null when the response has no data object.
 */
public class AvailabilityResponse {

    private AvailabilityData data;

    /**
     * Gets data.
     *
     * @return the data
     */
    public AvailabilityData getData() {
        return data;
    }
}
