package app.payload;

/**
 * The group that published an event, with its Twitter account when it has one.
 */
public class PublisherPayload {
    private String id;
    private String name;
    private String logo;
    private String description;
    private TwitterPayload twitter;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public TwitterPayload getTwitter() {
        return twitter;
    }
}
