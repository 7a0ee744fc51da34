package id.go.evrazo.smartcity.jaki.common.model.rest;

import java.io.Serializable;

/**
 * The meta block of a list answer: the paging cursor and the total number of items.
 */
public class ServiceListMeta implements Serializable {
    private PageCursor cursor;
    private int total;

    public PageCursor getCursor() {
        return cursor;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The name the notification list reads the cursor under.
     */
    public PageCursor getPaging() {
        return cursor;
    }
}
