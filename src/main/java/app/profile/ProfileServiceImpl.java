/*
 * Implements ProfileService with Retrofit calls run through enqueue. Each call maps three outcomes
 * to the caller's Callback: a network failure, an HTTP error response and success. Error text for
 * both failure kinds comes from one shared ApiErrorHandler, built with an empty map. The profile
 * call uses a token-refreshing service and converts its ProfileMapper body with toProfile. The
 * house-info call uses the service from createApi and passes on only the body's data.
 */
package app.profile;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.bansosinfo.houseinfo.model.InfoHouseResponse;

import java.util.Collections;

import app.service.Callback;
import app.oblelia.state.PasswordResult;
import app.auth4.ProfileMapper;
import app.calviza.api.ApiServiceFactory;
import api4.AccountService;
import houseinfo.HouseInfoApi;
import network.ApiErrorHandler;
import network.ResponseCallback;
import network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileServiceImpl implements ProfileService {

    private final Application application;
    private final ApiErrorHandler httpHelper;


    public ProfileServiceImpl(Application application) {
        this.application = application;
        // One handler serves every callback of both calls.
        this.httpHelper = new ApiErrorHandler(application, Collections.emptyMap());
    }

    @Override
    public void getProfile(final Callback<Profile> callback) {
        // A new service is created on each call rather than kept in a field.
        AccountService service = ServiceFactory.createTokenRefreshingService(
                application, AccountService.class);
        Call<ProfileMapper> call = service.getProfile();
        call.enqueue(new ResponseCallback<ProfileMapper>() {
            @Override
            public void onFailure(Call<ProfileMapper> call, Throwable error) {
                // Network-level failures, where no response arrived, are turned into text from the
                // Throwable.
                callback.onError(httpHelper.getThrowableMessage(error));
            }

            @Override
            protected void onError(Call<ProfileMapper> call, Response<ProfileMapper> response) {
                callback.onError(httpHelper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ProfileMapper> call, Response<ProfileMapper> response) {
                // Converts the wire type with toProfile, so callers receive a Profile and never
                // see ProfileMapper.
                callback.onSuccess(response.body().toProfile());
            }
        });

    }

    @Override
    public void getHouseInfo(String nik, String kdProp, Callback<PasswordResult> callback) {
        // The call is built and enqueued at once; its outcome arrives later through one of the
        // three overrides below.
        Call<InfoHouseResponse> call = createApi().fetchHouseInfo(nik, kdProp);
        call.enqueue(new ResponseCallback<InfoHouseResponse>() {
            @Override
            public void onFailure(Call<InfoHouseResponse> call, Throwable error) {
                callback.onError(httpHelper.getThrowableMessage(error));
            }

            // HTTP error responses are reported to the callback.
            @Override
            protected void onError(Call<InfoHouseResponse> call, Response<InfoHouseResponse> response) {
                callback.onError(httpHelper.getErrorMessage(response));
            }


            @Override
            protected void onSuccess(Call<InfoHouseResponse> call,
                                     Response<InfoHouseResponse> response) {
                // Only the data part of the response reaches the callback, as a PasswordResult.
                callback.onSuccess(response.body()
                        .getData());
            }
        });
    }


    /**
     * Protected so that a subclass can return a different HouseInfoApi.
     */
    protected HouseInfoApi createApi() {
        return ApiServiceFactory.createService(application, HouseInfoApi.class);
    }
}
