package app.payload;

/**
 * The Twitter account of a publisher.
 */
public class TwitterPayload {
    private String screenName;

    public String getScreenName() {
        return screenName;
    }
}
