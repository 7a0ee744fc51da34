/*
 * Gives asynchronous access to the badge endpoints of BadgeApi and reports each result through a
 * shared Callback. Every public method first picks a service with getService and then enqueues one
 * call. Each outcome is mapped the same way: a failure with only a throwable becomes a message
 * from the error handler, an error response becomes a message read from that response, and a
 * success with a body goes to onSuccess. A success without a body becomes the generic error
 * string. A new service object is created on each call, and the repository holds no other state
 * than its three fields.
 */
package app.gamification.service;

import account.storage.AppPreferences;

import android.app.Application;

import app.api4.ApiClientFactory;
import app.api4.BadgeApi;
import app.res.view.TextRes;
import app.service.Callback;

import badge.state.BadgeIdRequest;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeAvailableDetail;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeDetail;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeStatus;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeSummary;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeTakeResponse;

import java.util.Collections;

import network.ApiErrorHandler;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class BadgeRepository {
    private final Application application;
    private final AppPreferences authPreference;
    /**
     * Turns throwables and error responses into text that callers can show. It is built with an
     * empty map.
     */
    private final ApiErrorHandler apiClient;

    public BadgeRepository(Application application) {
        this.application = application;
        this.authPreference = AppPreferences.create(application);
        this.apiClient = new ApiErrorHandler(application, Collections.emptyMap());
    }

    /**
     * Login state is checked on every request, so logging in or out takes effect on the next call
     * without a new repository. A subclass can override either factory method.
     */
    protected BadgeApi getService() {
        if (authPreference.isLoggedIn()) {
            return createAuthService();
        } else {
            return createGuestService();
        }
    }

    /**
     * Used when the preferences report no logged-in user. It is built with
     * ApiClientFactory.createPlainService.
     */
    protected BadgeApi createGuestService() {
        return ApiClientFactory.createPlainService(application, BadgeApi.class);
    }

    /**
     * Used when the preferences report a logged-in user. It is built with
     * ApiClientFactory.createService.
     */
    protected BadgeApi createAuthService() {
        return ApiClientFactory.createService(application, BadgeApi.class);
    }

    /**
     * Fetches the available-badge detail for badgeId. As in every method here, the callback
     * receives exactly one of onSuccess or onError per reply that comes back.
     */
    public void fetchBadgeAvailableDetail(String badgeId, Callback<BadgeAvailableDetail> callback) {
        getService().getAvailableDetail(badgeId).enqueue(new ResponseCallback<BadgeAvailableDetail>() {
            @Override
            public void onFailure(Call<BadgeAvailableDetail> call, Throwable throwable) {
                // This path receives only a throwable, with no response, so the message can come
                // only from the throwable.
                callback.onError(apiClient.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<BadgeAvailableDetail> call, Response<BadgeAvailableDetail> response) {
                // This path receives the response itself, and getErrorMessage reads the message
                // out of it.
                callback.onError(apiClient.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<BadgeAvailableDetail> call, Response<BadgeAvailableDetail> response) {
                BadgeAvailableDetail body = response.body();
                // A successful reply can still have a null body, for example an empty 204 reply.
                // That case becomes the generic error message, so onSuccess never receives null.
                if (body != null) {
                    callback.onSuccess(body);
                } else {
                    callback.onError(application.getString(TextRes.genericErrorMessage));
                }
            }
        });
    }

    /**
     * Sends badgeId to the completeQuest endpoint. submitBadge returns the same response type but
     * posts a BadgeIdRequest to the takeBadge endpoint instead.
     */
    public void takeBadge(String badgeId, Callback<BadgeTakeResponse> callback) {
        getService().completeQuest(badgeId).enqueue(new ResponseCallback<BadgeTakeResponse>() {
            @Override
            public void onFailure(Call<BadgeTakeResponse> call, Throwable throwable) {
                callback.onError(apiClient.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<BadgeTakeResponse> call, Response<BadgeTakeResponse> response) {
                callback.onError(apiClient.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<BadgeTakeResponse> call, Response<BadgeTakeResponse> response) {
                BadgeTakeResponse body = response.body();
                if (body != null) {
                    callback.onSuccess(body);
                } else {
                    callback.onError(application.getString(TextRes.genericErrorMessage));
                }
            }
        });
    }

    /**
     * Fetches the full detail of the badge with id badgeId, handling null bodies and errors as
     * above.
     */
    public void fetchBadgeDetail(String badgeId, Callback<BadgeDetail> callback) {
        getService().getBadgeDetail(badgeId).enqueue(new ResponseCallback<BadgeDetail>() {
            @Override
            public void onFailure(Call<BadgeDetail> call, Throwable throwable) {
                callback.onError(apiClient.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<BadgeDetail> call, Response<BadgeDetail> response) {
                callback.onError(apiClient.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<BadgeDetail> call, Response<BadgeDetail> response) {
                BadgeDetail body = response.body();
                if (body != null) {
                    callback.onSuccess(body);
                } else {
                    callback.onError(application.getString(TextRes.genericErrorMessage));
                }
            }
        });
    }

    /**
     * Takes no argument: the status comes from whichever service getService returns for the
     * current login state.
     */
    public void fetchBadgeStatus(Callback<BadgeStatus> callback) {
        getService().getStatus().enqueue(new ResponseCallback<BadgeStatus>() {
            @Override
            public void onFailure(Call<BadgeStatus> call, Throwable throwable) {
                callback.onError(apiClient.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<BadgeStatus> call, Response<BadgeStatus> response) {
                callback.onError(apiClient.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<BadgeStatus> call, Response<BadgeStatus> response) {
                BadgeStatus body = response.body();
                if (body != null) {
                    callback.onSuccess(body);
                } else {
                    callback.onError(application.getString(TextRes.genericErrorMessage));
                }
            }
        });
    }

    /**
     * Fetches the badge summary through the service chosen for the current login state, with the
     * same three-way result handling.
     */
    public void fetchBadgeSummary(Callback<BadgeSummary> callback) {
        getService().getSummary().enqueue(new ResponseCallback<BadgeSummary>() {
            @Override
            public void onFailure(Call<BadgeSummary> call, Throwable throwable) {
                callback.onError(apiClient.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<BadgeSummary> call, Response<BadgeSummary> response) {
                callback.onError(apiClient.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<BadgeSummary> call, Response<BadgeSummary> response) {
                BadgeSummary body = response.body();
                if (body != null) {
                    callback.onSuccess(body);
                } else {
                    callback.onError(application.getString(TextRes.genericErrorMessage));
                }
            }
        });
    }

    /**
     * Sends the request object to the takeBadge endpoint. Any body from that endpoint, including
     * one that reports a refusal, goes to onSuccess unchanged.
     */
    public void submitBadge(BadgeIdRequest request, Callback<BadgeTakeResponse> callback) {
        getService().takeBadge(request).enqueue(new ResponseCallback<BadgeTakeResponse>() {
            @Override
            public void onFailure(Call<BadgeTakeResponse> call, Throwable throwable) {
                callback.onError(apiClient.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<BadgeTakeResponse> call, Response<BadgeTakeResponse> response) {
                callback.onError(apiClient.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<BadgeTakeResponse> call, Response<BadgeTakeResponse> response) {
                BadgeTakeResponse body = response.body();
                if (body != null) {
                    callback.onSuccess(body);
                } else {
                    callback.onError(application.getString(TextRes.genericErrorMessage));
                }
            }
        });
    }
}
