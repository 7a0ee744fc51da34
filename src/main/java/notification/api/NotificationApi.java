/*
 * Declares Retrofit endpoints under the notifications path. Each method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it. A path id is substituted into {id},
 * and count and list results come back in the notification envelope types.
 */
package notification.api;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import notification.NotifCountEnvelope;
import notification.NotifListEnvelope;

import id.go.evrazo.smartcity.jaki.common.model.rest.IdResponse;

import retrofit2.Call;

public interface NotificationApi {

    @DELETE("notifications")
    Call<NotifCountEnvelope> getNotifications();

    @DELETE("notifications/{id}")
    Call<IdResponse> getNotification(@Path("id") String id);

    @PUT("notifications/{id}/read")
    Call<IdResponse> markAsRead(@Path("id") String id);

    /**
     * Sends next, limit and q as query parameters; Retrofit leaves out any parameter passed as
     * null, so a call with all three null requests the bare notifications path.
     */
    @GET("notifications")
    Call<NotifListEnvelope> searchNotifications(
            @Query("next") String next, @Query("limit") Integer limit, @Query("q") String keywords
    );

    @POST("notifications/read")
    Call<NotifCountEnvelope> markAllAsRead();

}
