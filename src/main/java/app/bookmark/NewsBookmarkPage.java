/*
 * Holds one page of news bookmarks together with its paging data: the bookmark list, a flag for
 * whether more pages follow, and the next value to request. All three are fixed by the constructor
 * and only read afterwards.
 */
package app.bookmark;

import id.go.evrazo.smartcity.jaki.bookmark.model.NewsBookmark;

import java.util.List;

/**
 * Data holder for a page of news bookmarks.
 */
public class NewsBookmarkPage {

    private List<NewsBookmark> list;
    private boolean hasNext;
    private String next;

    public NewsBookmarkPage(List<NewsBookmark> list, boolean hasNext, String next) {
        this.list = list;
        this.hasNext = hasNext;
        this.next = next;
    }

    public List<NewsBookmark> getList() {
        return list;
    }

    public String getNext() {
        return next;
    }

    /**
     * A null list counts as empty, so callers can check here without a separate null check.
     */
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public String toString() {
        return "NewsBookmarkList{" +
                "list=" + list +
                ", hasNext=" + hasNext +
                ", next='" + next + '\'' +
                '}';
    }
}
