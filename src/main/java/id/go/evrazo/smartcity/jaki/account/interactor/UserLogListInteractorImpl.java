/*
 * Fetches one page of the user's activity log. The caller's cursor and limit go straight to
 * AccountService.getUserActivityList. The returned items and the server's next cursor are handed
 * to the listener, so the caller can fetch the following page by passing that cursor back in.
 * Failed statuses and transport exceptions become text through an ErrorResponseDecoder built once
 * with an empty custom-message map.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.apiservice.AccountService;
import id.go.evrazo.smartcity.jaki.account.model.rest.UserActivityLogItem;
import id.go.evrazo.smartcity.jaki.account.model.rest.UserActivityLogResponse;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class UserLogListInteractorImpl implements UserLogListInteractor {
    private Application application;

    private ErrorResponseDecoder errorDecoder;

    public UserLogListInteractorImpl(Application application) {
        this.application = application;
        this.errorDecoder = new ErrorResponseDecoder(application,
                Collections.<String, String>emptyMap());
    }

    /**
     * Neither cursor nor limit is checked here. Typically the cursor is the next value from an
     * earlier onSuccess, and the limit is sent unchanged.
     */
    @Override
    public void getUserActivityList(String cursor,
                                    int limit,
                                    final ListInteractorListener<UserActivityLogItem> listener) {
        AccountService service = NetworkServiceFactory.createAutoRefreshService(application, AccountService.class);

        Call<UserActivityLogResponse> call = service.getUserActivityList(cursor, limit);

        call.enqueue(new SimpleCallback<UserActivityLogResponse>() {
            @Override
            protected void onHttpResponseSuccess(@NotNull Call<UserActivityLogResponse> call, @NotNull Response<UserActivityLogResponse> response) {
                UserActivityLogResponse listResponse = response.body();
                // The item list is passed on without NullChecker, unlike the report lists in
                // ProfileMyReportInteractorImpl. The second argument is the cursor for the next
                // page.
                listener.onSuccess(listResponse.getData(), listResponse.getMeta().getCursor().getNext());
            }

            @Override
            protected void onHttpResponseFailed(@NotNull Call<UserActivityLogResponse> call, @NotNull Response<UserActivityLogResponse> response) {
                // There is no authorization branch here; every failed status goes to onError with
                // the decoder's message.
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(@NotNull Call<UserActivityLogResponse> call, @NotNull Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }
}
