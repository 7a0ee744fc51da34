/*
 * Models a paged list of news bookmarks parsed from JSON: data holds the items, and meta carries a
 * cursor (a next token and a has_next flag) plus a total count. SerializedName fixes those JSON
 * keys, while data and meta are matched by their field names.
 */
package app.bookmark.response;

import id.go.evrazo.smartcity.jaki.bookmark.model.NewsBookmark;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NewsBookmarkResponse {
    private List<NewsBookmark> data;
    private NewsPageMeta meta;

    public List<NewsBookmark> getData() {
        return data;
    }

    public NewsPageMeta getMeta() {
        return meta;
    }

    public static class NewsPageMeta {
        @SerializedName("cursor")
        private NewsCursor cursor;
        @SerializedName("total")
        private int total;

        public NewsCursor getCursor() {
            return cursor;
        }
    }

    public static class NewsCursor {
        @SerializedName("next")
        private String next;
        @SerializedName("has_next")
        private boolean hasNext;

        public String getNext() {
            return next;
        }

        /**
         * Returns false when has_next is missing from the JSON, since an unset boolean field keeps
         * its default.
         */
        public boolean getHasNext() {
            return hasNext;
        }
    }
}
