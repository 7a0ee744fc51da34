/*
 * Has the same paged shape as the news response but holds report bookmarks; its meta reuses
 * NewsBookmarkResponse.NewsCursor, so a change to that cursor class changes how both responses
 * read next and has_next.
 */
package app.bookmark.response;

import id.go.evrazo.smartcity.jaki.bookmark.model.ReportBookmark;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReportBookmarkResponse {
    private List<ReportBookmark> data;
    private ReportPageMeta meta;

    public List<ReportBookmark> getData() {
        return data;
    }

    public ReportPageMeta getMeta() {
        return meta;
    }

    public static class ReportPageMeta {
        @SerializedName("cursor")
        private NewsBookmarkResponse.NewsCursor cursor;
        @SerializedName("total")
        private int total;

        public NewsBookmarkResponse.NewsCursor getCursor() {
            return cursor;
        }
    }

}
