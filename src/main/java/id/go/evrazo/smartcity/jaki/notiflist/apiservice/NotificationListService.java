/*
 * Declares the Retrofit endpoints for a user's notifications. They cover fetching a cursor-paged
 * list, fetching statistics, marking one or all notifications as read, and deleting one or all of
 * them.
 */
package id.go.evrazo.smartcity.jaki.notiflist.apiservice;

import id.go.evrazo.smartcity.jaki.common.model.Id;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifStat;
import id.go.evrazo.smartcity.jaki.notiflist.model.rest.TotalNotif;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotificationListService {

    @GET("notifications")
    Call<ServiceListResponse<NotifItem>> getNotifList(@Query("next") String next,
                                                      @Query("limit") Integer limit,
                                                      @Query("q") String query);

    @GET("notifications/stats")
    Call<ServiceResponse<NotifStat>> getNotifStat();

    /**
     * Single-item calls put the id into the path, and the result wraps the affected Id.
     */
    @PUT("notifications/{id}/read")
    Call<ServiceResponse<Id>> markAsRead(@Path("id") String id);

    /**
     * Bulk calls take no arguments and answer with a TotalNotif.
     */
    @POST("notifications/read")
    Call<ServiceResponse<TotalNotif>> markAllAsRead();

    @DELETE("notifications/{id}")
    Call<ServiceResponse<Id>> dismiss(@Path("id") String id);

    @DELETE("notifications")
    Call<ServiceResponse<TotalNotif>> deleteAll();
}
