/*
 * Serializable notification entry whose fields are read-only except the read flag, plus a check
 * that combines read state and target for callers deciding how to treat an item.
 */
package id.go.evrazo.smartcity.jaki.notiflist.model;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.notif.NotifTarget;

import java.io.Serializable;

public class NotifItem implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(NotifItem.class);

    private String id;
    private String title;
    private String content;
    private String iconUrl;
    private String type;
    private boolean isRead;
    private String notifiedAt;
    private NotifTarget target;

    public String getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getNotifiedAt() {
        return notifiedAt;
    }

    public NotifTarget getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    /**
     * Returns true only for an unread item whose target is null or has a non-null receiver id.
     * Example: unread with a target whose receiver is null gives noTarget true, so the result is
     * false; unread with no target at all gives noTarget false, so the result is true.
     */
    public boolean isUnreadAndNotTargeted() {
        boolean unread = !isRead();
        boolean noTarget = target != null && target.getReceiverId() == null;
        return unread && !noTarget;
    }

    @Override
    public String toString() {
        return "NotifItem{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", type='" + type + '\'' +
                ", isRead=" + isRead +
                ", notifiedAt='" + notifiedAt + '\'' +
                ", target=" + target +
                '}';
    }
}
