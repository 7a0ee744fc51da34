package viewstate;

/**
 * The server's answer to an account deletion request: the id of the deletion request.
 */
public class PhoneLookupResult {
    private final String id;

    public PhoneLookupResult(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
