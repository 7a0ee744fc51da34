/*
 * Holds one page of NotifItem entries together with a next string; the constructor stores both
 * references as passed, with no copying or null checks.
 */
package app.notif;

import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;

import java.util.List;

public class NotifPage {
    private List<NotifItem> list;
    private String next;

    public NotifPage(List<NotifItem> list, String next) {
        this.list = list;
        this.next = next;
    }

    public List<NotifItem> getList() {
        return list;
    }

    public String getNext() {
        return next;
    }
}
