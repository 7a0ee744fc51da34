/*
 * Declares the Retrofit description of the event REST endpoints: fetch one event, page through a
 * filtered event list, and add or remove a like or bookmark on an event. Retrofit generates the
 * implementation, and each method returns a Call that the caller enqueues.
 */
package id.go.evrazo.smartcity.jaki.event.apiservice;

import id.go.evrazo.smartcity.jaki.common.model.Id;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.rest.EventListResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EventService {
    /**
     * Value sent as the states query parameter to restrict the list to bookmarked events.
     */
    String STATE_BOOKMARKED = "bookmarked";

    @GET("events/{id}")
    Call<ServiceResponse<Event>> getEvent(@Path("id") String id);

    /**
     * Retrofit leaves null query arguments out of the URL, so callers pass null for any filter
     * they do not use; next carries the cursor from the previous page's meta.
     */
    @GET("events")
    Call<EventListResponse> getEventList(@Query("next") String next,
                                         @Query("limit") Integer limit,
                                         @Query("groups") String groups,
                                         @Query("states") String stateFilter,
                                         @Query("poi") String location,
                                         @Query("q") String query);
    
    /**
     * PUT adds the like and DELETE on the same path removes it; bookmarks follow the same pattern.
     */
    @PUT("events/{id}/like")
    Call<ServiceResponse<Id>> like(@Path("id") String eventId);

    @DELETE("events/{id}/like")
    Call<ServiceResponse<Id>> deleteLike(@Path("id") String eventId);

    @PUT("events/{id}/bookmark")
    Call<ServiceResponse<Id>> bookmark(@Path("id") String eventId);

    @DELETE("events/{id}/bookmark")
    Call<ServiceResponse<Id>> deleteBookmark(@Path("id") String eventId);
}
