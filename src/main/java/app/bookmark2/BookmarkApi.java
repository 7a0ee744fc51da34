/*
 * Retrofit endpoints for bookmarks. Two GET calls page through bookmarked events and reports using
 * a next cursor, and two calls send DELETE to an item's bookmark path.
 */
package app.bookmark2;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

import app.bookmark.response.NewsBookmarkResponse;
import app.bookmark.response.ReportBookmarkResponse;

import id.go.evrazo.smartcity.jaki.common.model.rest.IdResponse;

public interface BookmarkApi {

    /**
     * The states filter is fixed in the path, so only next changes between pages. Retrofit leaves
     * the parameter out when next is null.
     */
    @GET("events?states=bookmarked")
    Call<NewsBookmarkResponse> fetchBookmarkedEvents(@Query("next") String next);

    @GET("reports?states=bookmarked")
    Call<ReportBookmarkResponse> fetchBookmarkedReports(@Query("next") String next);

    @retrofit2.http.DELETE("reports/{id}/bookmark")
    Call<IdResponse> bookmarkReport(@Path("id") String id);

    @retrofit2.http.DELETE("events/{id}/bookmark")
    Call<IdResponse> bookmarkEvent(@Path("id") String id);
}
