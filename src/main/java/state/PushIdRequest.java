package state;

/**
 * The device's push subscription id, to be registered for the signed-in user.
 */
public class PushIdRequest {
    private String id;

    public void setOneSignalId(String oneSignalId) {
        this.id = oneSignalId;
    }

    public String getId() {
        return id;
    }
}
