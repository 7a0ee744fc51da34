package app.auth4;

/**
 * Envelope whose data holds the registration result; getData returns null when the response has no
 * data object.
 */
public class RegistrationResponse {

    private RegistrationData data;

    /**
     * Gets data.
     *
     * @return the data
     */
    public RegistrationData getData() {
        return data;
    }
}
