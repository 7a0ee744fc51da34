/*
 * Sends the code, redirect URI and state from an app-level authorization request to the revenue
 * API's token endpoint. It returns the result as an app-level TokenResponse. Request and response
 * are each copied field by field between the app.data types and the same-named auth types, so the
 * two pairs never mix. Both transport and HTTP failures pass through the ApiErrorParser and reach
 * the callback as messages.
 */
package app.profile.data;

import android.app.Application;

import app.auth3.AuthApi;
import app.data.AuthorizationRequest;
import app.data.TokenResponse;
import app.service.Callback;
import app.session2.ApiErrorParser;
import network.ResponseCallback;
import network.RetrofitBuilder;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class ReportSubmitRepositoryImpl implements ReportSubmitRepository {
    private final ApiErrorParser errorHandler;
    private Application app;

    public ReportSubmitRepositoryImpl(Application app) {
        this.app = app;
        this.errorHandler = new ApiErrorParser(app);
    }

    /**
     * Unlike the profile repository, this builds the API with RetrofitBuilder.createSimple from
     * the URL alone, without passing the Application.
     */
    private AuthApi createApi() {
        return RetrofitBuilder.createSimple(app.getString(R.string.api_revenue_url), AuthApi.class);
    }

    @Override
    public void submitReport(AuthorizationRequest request,
                             Callback<TokenResponse> callback) {
        final AuthApi api = createApi();

        // The name is fully qualified because the app.data AuthorizationRequest is imported under
        // the same simple name; this is the wire type the API accepts.
        final auth.AuthorizationRequest tokenRequest = new auth.AuthorizationRequest();
        tokenRequest.setCode(request.getAuthorizationCode());
        tokenRequest.setRedirectUri(request.getRedirectUri());
        tokenRequest.setState(request.getState());
        Call<auth.TokenResponse> call = api.requestToken(tokenRequest);
        // onFailure receives transport failures and onError non-success responses; both pass a parsed
        // message to the callback.
        call.enqueue(new ResponseCallback<auth.TokenResponse>() {
            @Override
            public void onFailure(Call<auth.TokenResponse> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<auth.TokenResponse> call, Response<auth.TokenResponse> response) {
                callback.onError(errorHandler.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<auth.TokenResponse> call, Response<auth.TokenResponse> response) {
                // Copies four fields into the app type; the API's expires-in value is stored
                // unchanged as the expires field.
                auth.TokenResponse tokenResponse = response.body();
                TokenResponse tokenResponse2 = new TokenResponse();
                tokenResponse2.setAccessToken(tokenResponse.getAccessToken());
                tokenResponse2.setRefreshToken(tokenResponse.getRefreshToken());
                tokenResponse2.setExpires(tokenResponse.getExpiresIn());
                tokenResponse2.setTokenType(tokenResponse.getTokenType());
                callback.onSuccess(tokenResponse2);
            }
        });
    }
}
