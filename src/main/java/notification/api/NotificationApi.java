package notification.api;

import h10.b_2;
import h10.f_2;
import h10.o_2;
import h10.p_2;
import h10.s_2;
import h10.t_2;

import notification.NotifCountEnvelope;
import notification.NotifListEnvelope;

import id.go.evrazo.smartcity.jaki.common.model.rest.IdResponse;

import retrofit2.Call;

/**
 * Each method returns a Retrofit Call, which sends nothing until it is executed or enqueued. Each
 * path "{id}" and the "id" name beside it must stay identical.
 */
public interface NotificationApi {

    @b_2("notifications")
    Call<NotifCountEnvelope> getNotifications();

    @b_2("notifications/{id}")
    Call<IdResponse> getNotification(@s_2("id") String id);

    @p_2("notifications/{id}/read")
    Call<IdResponse> markAsRead(@s_2("id") String id);

    @f_2("notifications")
    Call<NotifListEnvelope> searchNotifications(
            @t_2("next") String next, @t_2("limit") Integer limit, @t_2("q") String keywords
    );

    @o_2("notifications/read")
    Call<NotifCountEnvelope> markAllAsRead();

}
