/*
 * Implements the profile contract in two ways: loadProfile fetches the current user from the
 * revenue API through Retrofit's enqueue and copies five fields into a TaxpayerProfile.
 * loadSession answers from stored preferences and the saved token without any network call.
 * loadSession calls back before it returns, while loadProfile calls back later, so callers should
 * handle both timings. The preferences, token store and error parser are built once in the
 * constructor from the Application and shared by every call.
 */
package app.profile.data;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.model.UserProfile;

import account.storage.AppPreferences;
import app.auth3.ApiFactory;
import app.auth3.AuthApi;
import app.data.TaxpayerProfile;
import app.data.UserProfile2;
import app.service.Callback;
import app.session2.ApiErrorParser;
import app.session2.TokenStorage;
import auth.StatusResponse;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class ProfileRepositoryImpl implements ProfileRepository {
    private final ApiErrorParser errorHandler;
    private final TokenStorage tokenManager;
    private final AppPreferences preferences;
    private final Application app;

    public ProfileRepositoryImpl(Application app) {
        this.app = app;
        this.preferences = AppPreferences.create(app);
        this.tokenManager = new TokenStorage(app);
        this.errorHandler = new ApiErrorParser(app);
    }

    /**
     * Reads the revenue base URL from string resources and asks ApiFactory for an AuthApi each
     * time a request is made.
     */
    private AuthApi createApi() {
        return ApiFactory.buildService(app, app.getString(R.string.api_revenue_url), AuthApi.class);
    }

    @Override
    public void loadProfile(Callback<TaxpayerProfile> callback) {
        AuthApi api = createApi();
        Call<StatusResponse> call = api.getCurrentUser();
        // onFailure receives transport failures and onError non-success responses; both pass a parsed
        // message to the callback.
        call.enqueue(new ResponseCallback<StatusResponse>() {
            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<StatusResponse> call, Response<StatusResponse> response) {
                callback.onError(errorHandler.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<StatusResponse> call, Response<StatusResponse> response) {
                // Expects a successful response to carry a body with a data object; only these
                // five fields reach the callback, and anything else in the response is dropped.
                StatusResponse.TaxpayerProfile apiProfile = response.body().getData();
                TaxpayerProfile profile = new TaxpayerProfile();
                profile.setType(apiProfile.getTaxpayerType());
                profile.setKtp(apiProfile.getIdCardNumber());
                profile.setDomisili(apiProfile.getAddress());
                profile.setPhone(apiProfile.getPhone());
                profile.setNpwp(apiProfile.getTaxId());
                callback.onSuccess(profile);
            }
        });
    }

    @Override
    public void loadSession(Callback<UserProfile2> callback) {
        // When not logged in, the callback gets an otherwise empty profile marked disconnected,
        // and neither the stored user nor the token is read.
        UserProfile2 profile = new UserProfile2();
        if (!preferences.isLoggedIn()) {
            profile.setConnected(false);
            callback.onSuccess(profile);
            return;
        }

        UserProfile currentUser = preferences.getUserProfile();
        String userName = currentUser.getFullName();
        String userAvatar = currentUser.getPhoto();
        // Being logged in is not enough to count as connected: the access token must also be
        // non-null and non-empty, so an empty string gives false.
        String token = tokenManager.getToken().getAccessToken();

        profile.setFullName(userName);
        profile.setAvatarUrl(userAvatar);
        profile.setConnected(token != null && token.length() > 0);
        callback.onSuccess(profile);
    }
}
