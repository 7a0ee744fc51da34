/*
 * Sends the user's reason through the account service's deleteAccount request, built by
 * ServiceFactory.createTokenRefreshingService. Each outcome becomes exactly one call on the
 * caller's Callback. Transport failures and error responses become messages from ErrorMessages,
 * and a success becomes a PhoneLookupResult.
 */
package auth2;

import android.app.Application;

import account.AccountDeletionRequest;
import app.auth4.IdResponse;
import app.service.Callback;
import network.ErrorMessages;
import network.ResponseCallback;
import network.ServiceFactory;
import retrofit2.Call;
import retrofit2.Response;
import viewstate.PhoneLookupResult;

/**
 * Sends the account deletion request with the signed-in user's token.
 */
public class PhoneLookupRepositoryImpl implements PhoneLookupRepository {

    private final Application application;
    private final ErrorMessages errorMapper;

    public PhoneLookupRepositoryImpl(Application application) {
        this.application = application;
        this.errorMapper = new ErrorMessages(application);
    }

    @Override
    public void lookUp(String reason, Callback<PhoneLookupResult> callback) {
        ServiceFactory.createTokenRefreshingService(application, api4.AccountService.class)
                .deleteAccount(new AccountDeletionRequest(reason))
                .enqueue(new ResponseCallback<IdResponse>() {
                    @Override
                    public void onFailure(Call<IdResponse> call, Throwable throwable) {
                        // Retrofit calls onFailure when no response arrived at all, for example
                        // when there is no network; the throwable is turned into a message.
                        callback.onError(errorMapper.getThrowableMessage(throwable));
                    }

                    @Override
                    protected void onError(Call<IdResponse> call, Response<IdResponse> response) {
                        // An error response is turned into its message by ErrorMessages.
                        callback.onError(errorMapper.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<IdResponse> call, Response<IdResponse> response) {
                        IdResponse body = response.body();
                        // The id is null when the body or its data is missing. Such a success
                        // still reaches onSuccess rather than onError.
                        String id = body != null && body.getData() != null ? body.getData().getId() : null;
                        callback.onSuccess(new PhoneLookupResult(id));
                    }
                });
    }
}
