package id.go.evrazo.smartcity.jaki.common.model.rest;

/**
 * The paging cursor of a list answer: next is the cursor of the following page, or null on the
 * last page.
 */
public class PageCursor {
    private String next;

    public String getNext() {
        return next;
    }
}
