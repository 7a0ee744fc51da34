package app.auth4;

/**
 * An absent availability key reads as false, meaning not available.
 */
public class AvailabilityData {

    private boolean isAvailable;

    private String value;

    private String context;

    /**
     * Is available boolean.
     *
     * @return the boolean
     */
    public boolean isAvailable() {
        return isAvailable;
    }

}
