/*
 * Declares the Retrofit endpoints for quests: status and summary, the available, in-progress and
 * completed lists, per-id details, taking a quest and completing one. Each method only returns a
 * Call, so nothing reaches the network until the caller executes or enqueues it, and each Call can
 * run once.
 */
package app.api4;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeAvailableDetail;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeDetail;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeStatus;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeSummary;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeTakeResponse;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.list.MyCurrentBadgeList;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.list.MyLockedBadgeList;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.list.MyProgressBadgeList;

import badge.state.BadgeIdRequest;

import retrofit2.Call;

public interface BadgeApi {

    @GET("my-quest/status")
    Call<BadgeStatus> getStatus();

    @GET("my-quest/list/available")
    Call<MyLockedBadgeList> getAvailableList();

    @GET("my-quest/list/in-progress")
    Call<MyProgressBadgeList> getInProgressList();

    /**
     * The only POST; the request object is serialized as the request body by the Retrofit
     * instance's converter.
     */
    @POST("my-quest/take")
    Call<BadgeTakeResponse> takeBadge(@Body BadgeIdRequest body);

    @GET("my-quest/available-detail/{id}")
    Call<BadgeAvailableDetail> getAvailableDetail(@Path("id") String id);

    @GET("my-quest/summary")
    Call<BadgeSummary> getSummary();

    @GET("my-quest/list/completed")
    Call<MyCurrentBadgeList> getCompletedList();

    /**
     * Completion is a GET keyed by id and returns the same response type as taking a quest.
     */
    @GET("my-quest/complete-quest/{id}")
    Call<BadgeTakeResponse> completeQuest(@Path("id") String id);

    @GET("my-quest/{id}")
    Call<BadgeDetail> getBadgeDetail(@Path("id") String id);

}
