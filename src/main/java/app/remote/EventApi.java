/*
 * Declares Retrofit calls for events, relative to the service's base URL. Three GET calls on the
 * same events path differ only in their query filters. next and limit page through the results,
 * and Retrofit leaves out any query parameter passed as null. Like and bookmark use PUT on a
 * sub-path to add and DELETE on the same path to remove, and these calls return an untyped body.
 */
package app.remote;

import retrofit2.http.PUT;

import id.go.evrazo.smartcity.jaki.event.model.rest.EventResponse;

import app.payload.EventPage;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EventApi {

    @GET("events")
    Call<EventPage> searchEvents(@Query("next") String next, @Query("limit") Integer limit,
                                 @Query("source") String source, @Query("poi") String poi,
                                 @Query("q") String query);

    @GET("events")
    Call<EventPage> getEventsByGroups(@Query("next") String next, @Query("limit") Integer limit,
                                 @Query("source") String source, @Query("groups") String groups);

    @GET("events")
    Call<EventPage> getEventsByState(@Query("next") String next, @Query("limit") Integer limit,
                                 @Query("states") String states);

    @GET("events/{id}")
    Call<EventResponse> getEventDetail(@Path("id") String id);

    @PUT("events/{id}/like")
    Call<Object> likeEvent(@Path("id") String id);

    @DELETE("events/{id}/like")
    Call<Object> unlikeEvent(@Path("id") String id);

    @PUT("events/{id}/bookmark")
    Call<Object> addBookmark(@Path("id") String id);

    @DELETE("events/{id}/bookmark")
    Call<Object> removeBookmark(@Path("id") String id);
}
