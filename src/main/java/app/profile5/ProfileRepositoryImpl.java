/*
 * Implements the profile contract by delegating phone updates to an AccountService and sending
 * ambulance request drafts through an AgdService. The service used for drafts is rebuilt on every
 * call and chosen by the stored login state, so a login or logout takes effect on the next
 * request. Network outcomes become either a payload or a message string for the caller's Callback,
 * with ApiErrorHandler producing the text.
 */
package app.profile5;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;

import java.util.Collections;

import app.service.Callback;

import network.ApiErrorHandler;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

import app.auth4.ProfileEditRequest;

import auth2.AccountService;

import app.ambulance.AmbulanceRequest;
import app.ambulance.AmbulanceRequestDraft;
import app.ambulance.PhoneContact;

import account.storage.AppPreferences;

import app.agd.AgdService;
import app.agd.ApiFactory;

public class ProfileRepositoryImpl implements ProfileRepository {

    private final Application application;
    private final AppPreferences session;
    private final auth2.ProfileRepository profileApi;
    private final ApiErrorHandler errorHandler;

    public ProfileRepositoryImpl(Application application) {
        this.application = application;

        this.session = AppPreferences.create(application);
        this.profileApi = new AccountService(application);

        this.errorHandler = new ApiErrorHandler(application, Collections.emptyMap());
    }

    private AgdService createRemoteApi() {
        return ApiFactory.createDefaultApi(application, AgdService.class);
    }

    private AgdService createLocalApi() {
        return ApiFactory.createApi(application, AgdService.class);
    }

    /**
     * Logged-in sessions get ApiFactory.createApi, others createDefaultApi; a fresh proxy is built
     * each time and nothing is cached.
     */
    private AgdService getApi() {
        if (session.isLoggedIn()) {
            return createLocalApi();
        } else {
            return createRemoteApi();
        }
    }

    @Override
    public void updateProfile(PhoneContact form, Callback<Profile> callback) {
        // Only the phone number is copied from the form; every other field of the edit request
        // stays at its default.
        ProfileEditRequest request = new ProfileEditRequest();
        request.setPhone(form.getPhone());

        this.profileApi.updateProfile(request, callback);
    }

    @Override
    public void fetchPoints(AmbulanceRequestDraft draft, final Callback<AmbulanceRequest> callback) {
        final Call<ServiceResponse<AmbulanceRequest>> call = this.getApi().requestAgd(draft);

        call.enqueue(new ResponseCallback<ServiceResponse<AmbulanceRequest>>() {
            @Override
            protected void onSuccess(Call<ServiceResponse<AmbulanceRequest>> call, Response<ServiceResponse<AmbulanceRequest>> response) {
                // The wrapper's data field is what the caller receives; ResponseCallback decides
                // which responses land here and which in onError.
                callback.onSuccess(response.body().getData());
            }

            @Override
            protected void onError(Call<ServiceResponse<AmbulanceRequest>> call, Response<ServiceResponse<AmbulanceRequest>> response) {
                callback.onError(errorHandler.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<AmbulanceRequest>> call, Throwable t) {
                // Transport-level failures such as a lost connection arrive here, not in onError,
                // and are reduced to a message built from the throwable.
                callback.onError(errorHandler.getThrowableMessage(t));
            }
        });
    }
}
