package app.model;

/**
 * A pending toggle (like or bookmark) of one item: the item id, the state to send and the item
 * itself. Two entries for the same id are equal whatever their state, so a second tap on the same
 * item finds the first entry in the queue and withdraws it.
 */
public class QueueEntry {

    private final String id;
    private final boolean active;
    private Object payload;

    public QueueEntry(String id, boolean active) {
        this.id = id;
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public boolean isActive() {
        return active;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QueueEntry)) return false;
        QueueEntry other = (QueueEntry) o;
        return id != null ? id.equals(other.id) : other.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
