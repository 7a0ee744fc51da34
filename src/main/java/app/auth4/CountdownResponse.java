package app.auth4;

/**
 * Envelope whose data holds the countdown; getData returns null when the response has no data
 * object.
 */
public class CountdownResponse {

    private CountdownInfo data;

    /**
     * Gets data.
     *
     * @return the data
     */
    public CountdownInfo getData() {
        return data;
    }
}
