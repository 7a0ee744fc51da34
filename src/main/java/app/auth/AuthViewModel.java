/*
 * Refreshes the session token and then builds a user parameter for the UI, reporting progress
 * through one LiveData. refreshToken sets the loading state right away and requests a new token
 * with the stored refresh token. On success it saves the returned token, loadProfile fetches the
 * account profile, and verifyIdentity fetches the verification profile. The final success carries
 * name, avatar, username and, when verified, the NIK. A failure at any step posts an error and
 * ends the chain, and the loading state also stops a second refresh from starting while one runs.
 */
package app.auth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import appinfo.ParamState;

import account.storage.AppPreferences;

import app.auth4.AuthResponse;
import app.auth4.TokenRequest;

import app.model.Token;

import app.service.AuthCallback;
import app.service.Callback;

import app.verification3.VerifyIdRepository;
import app.verification3.VerifyIdRepositoryImpl;

import auth2.AccountService;
import auth2.ApiClient;
import auth2.ProfileRepository;
import auth2.TokenRemoteRepository;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.account.model.VerificationStatus;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.eregisfaskes.model.UserParam;

public class AuthViewModel extends AndroidViewModel {

    /**
     * The only output of this view model, read through getState. It holds loading while the chain
     * runs, then either an error or a success carrying a UserParam.
     */
    private final MutableLiveData<ParamState> state = new MutableLiveData<>();
    private final AppPreferences sessionManager;
    private final ApiClient tokenRepository;
    private final ProfileRepository profileRepository;
    private final VerifyIdRepository verifyIdRepository;

    public AuthViewModel(Application application) {
        super(application);
        tokenRepository = new TokenRemoteRepository(application);
        profileRepository = new AccountService(application);
        verifyIdRepository = new VerifyIdRepositoryImpl(application);
        sessionManager = AppPreferences.create(application);
    }

    /**
     * Runs only after the new token has been saved. Unauthorized and general errors both end the
     * chain with the same error state.
     */
    private void loadProfile() {
        profileRepository.fetchProfile(new AuthCallback<Profile>() {
            @Override
            public void onUnauthorized(String message) {
                state.postValue(ParamState.error(message));
            }

            @Override
            public void onError(String message) {
                state.postValue(ParamState.error(message));
            }

            @Override
            public void onSuccess(Profile data) {
                verifyIdentity(data);
            }
        });
    }

    /**
     * The profile from the first step is captured here so the success can combine data from both
     * responses. A verification error drops the profile that was already fetched.
     */
    private void verifyIdentity(Profile profile) {

        verifyIdRepository.fetchProfile(new Callback<VerifyIdProfile>() {
            @Override
            public void onError(String message) {
                state.postValue(ParamState.error(message));
            }

            @Override
            public void onSuccess(VerifyIdProfile data) {
                UserParam param = new UserParam();
                param.setFullName(profile.getFullname());
                param.setAvatar(profile.getAvatarUrl());
                param.setUsername(profile.getUsername());
                // The NIK is copied only if the verification profile exists, its status is
                // VERIFIED, and both the nested data and the NIK are non-null. Any other status
                // still ends in success, just without a NIK.
                if (data != null
                        && data.getVerificationStatus() == VerificationStatus.VERIFIED
                        && data.getVerificationData() != null
                        && data.getVerificationData().getNik() != null) {
                    param.setNik(data.getVerificationData().getNik());
                }
                state.postValue(ParamState.success(param));
            }
        });

    }

    public LiveData<ParamState> getState() {
        return state;
    }

    /**
     * Callers may invoke this repeatedly. Only one chain runs at a time, and it always ends with
     * an error or success value.
     */
    public void refreshToken() {
        ParamState value = state.getValue();
        // Returns early while a previous refresh or its follow-up calls are still running, because
        // state stays loading until the chain posts an error or a success.
        if (value != null && value.isProgress()) return;

        // Precondition: a token must be stored, since its refresh token is read directly below.
        Token token = sessionManager.getToken();

        TokenRequest request = new TokenRequest();
        request.setGrantType("refresh");
        request.setScope("public");
        request.setRefreshToken(token.getRefreshToken());

        // This uses setValue, not postValue, so the loading state is visible at once to the guard
        // above. setValue must run on the main thread, while the callbacks use postValue, which
        // works from any thread.
        state.setValue(ParamState.loading());
        tokenRepository.requestToken(request, new Callback<AuthResponse>() {
            @Override
            public void onError(String message) {
                state.postValue(ParamState.error(message));
            }

            @Override
            public void onSuccess(AuthResponse data) {
                Token token = new Token(data.getTokenType(), data.getAccessToken(), data.getRefreshToken());
                // The new token is stored before the profile chain starts, so the later requests
                // run after the session holds it.
                sessionManager.saveToken(token);
                loadProfile();
            }
        });
    }
}
