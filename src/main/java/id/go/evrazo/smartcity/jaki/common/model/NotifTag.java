package id.go.evrazo.smartcity.jaki.common.model;

/**
 * The last notification that arrived for a user: who it was for, its id and when it came (ms).
 */
public class NotifTag {
    private final String userId;
    private final String id;
    private final long time;

    public NotifTag(String userId, String id, long time) {
        this.userId = userId;
        this.id = id;
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public String getUser() {
        return userId;
    }

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "NotifTag{userId='" + userId + "', id='" + id + "', time=" + time + '}';
    }

    // The names utils.SessionHandler stores the tag under.
    public String getNotifId() {
        return id;
    }

    public long getTimestamp() {
        return time;
    }
}
