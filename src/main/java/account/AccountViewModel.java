/*
 * Holds account-screen state as three LiveData streams (profile load, profile update and ID
 * verification) and starts the repository and uploader calls that fill them. Each public request
 * reads its stream's current value and returns early while that value is in progress. Otherwise it
 * sets a loading state and posts success or error from the callback. Submitting a profile either
 * goes straight to the update or, when an avatar Uri has been set, uploads the image first and
 * chains the update from the upload's success callback. A successful update is also written to the
 * app preferences.
 */
package account;

import account.state.ProfileForm;
import account.state.ProfileLoadResult;
import account.state.ProfileLoadResultAlt;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import auth2.AccountService;
import auth2.ProfileRepository;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.common.model.rest.UploadedFile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

import java.util.UUID;

import app.auth4.ProfileEditRequest;

import app.service.AuthCallback;
import app.service.Callback;
import app.service.ImageUploader;
import app.service.ImageUploaderImpl;
import app.service.UploadCallback;

import account.storage.AppPreferences;

import app.verification3.VerifyIdRepository;
import app.verification3.VerifyIdRepositoryImpl;

public class AccountViewModel extends AndroidViewModel implements AccountActions {

    private final ProfileRepository profileRepository;
    private final ImageUploader avatarUploader;
    private final VerifyIdRepository verifyIdRepository;
    private final MutableLiveData<ProfileLoadResult> profileData;
    private final MutableLiveData<ProfileLoadResultAlt> updateState;
    private final MutableLiveData<VerifyIdResource> verifyIdData;
    /**
     * Written only by setAvatarUri and never cleared here, so once it is set every later
     * submitProfile uploads it again before updating.
     */
    private Uri avatarUri;

    /**
     * Created from the application in the constructor and used only to save the profile after a
     * successful update.
     */
    private AppPreferences sessionManager;

    /**
     * Builds the default service, uploader and verification implementations and delegates to the
     * four-argument constructor, so both paths create the LiveData holders and the preferences.
     */
    public AccountViewModel(@NonNull Application application) {
        this(application,
                new AccountService(application),
                new ImageUploaderImpl(application),
                new VerifyIdRepositoryImpl(application));
    }

    /**
     * Takes the collaborators from the caller. All three LiveData holders start with no value,
     * which the progress guards treat as idle.
     */
    public AccountViewModel(
            @NonNull Application application,
            ProfileRepository profileRepo,
            ImageUploader uploader,
            VerifyIdRepository verifyIdRepository) {
        super(application);
        profileRepository = profileRepo;
        avatarUploader = uploader;
        this.verifyIdRepository = verifyIdRepository;
        profileData = new MutableLiveData<>();
        updateState = new MutableLiveData<>();
        verifyIdData = new MutableLiveData<>();
        sessionManager= AppPreferences.create(application);
    }

    @Override
    public LiveData<VerifyIdResource> getVerifyIdResult() {
        return verifyIdData;
    }

    @Override
    public LiveData<ProfileLoadResult> getProfileResult() {
        return profileData;
    }

    @Override
    public void fetchProfile() {
        // A null value (nothing requested yet) or a finished result lets the request go ahead;
        // only an in-progress result drops the call, so repeated calls don't start parallel
        // fetches.
        ProfileLoadResult result = profileData.getValue();
        if (result != null && result.isProgress()) {
            return;
        }

        // setValue updates synchronously, so a second call right after this one already sees the
        // loading state. LiveData requires setValue to run on the main thread.
        profileData.setValue(ProfileLoadResult.loading());
        profileRepository.fetchProfile(new AuthCallback<>() {
            @Override
            public void onUnauthorized(String token) {
                // An unauthorized response is reported as an ordinary error carrying the
                // callback's string. postValue is used because it may be called from any thread.
                profileData.postValue(ProfileLoadResult.error(token));
            }

            @Override
            public void onSuccess(Profile data) {
                profileData.postValue(ProfileLoadResult.success(data));
            }

            @Override
            public void onError(String error) {
                profileData.postValue(ProfileLoadResult.error(error));
            }
        });
    }

    @Override
    public void submitProfile(ProfileForm form) {
        // Same in-progress guard as fetchProfile, applied to the update stream.
        ProfileLoadResultAlt result = updateState.getValue();
        if (result != null && result.isProgress()) {
            return;
        }

        // With an avatar pending, the update runs only after the upload succeeds. Without one, the
        // form's existing uploaded avatar id is sent unchanged.
        if (avatarUri != null) {
            uploadAvatar(form, avatarUri);
        } else {
            updateProfile(form);
        }
    }

    @Override
    public void setAvatarUri(Uri uri) {
        this.avatarUri = uri;
    }

    @Override
    public LiveData<ProfileLoadResultAlt> getUpdateResult() {
        return updateState;
    }

    @Override
    public void requestVerifyId() {
        // Same in-progress guard as the other requests. This callback has no unauthorized case, so
        // every failure arrives through onError.
        VerifyIdResource resource = verifyIdData.getValue();
        if (resource != null && resource.isProgress()) {
            return;
        }

        verifyIdData.setValue(VerifyIdResource.loading());
        verifyIdRepository.fetchProfile(new Callback<>() {
            @Override
            public void onError(String message) {
                verifyIdData.postValue(VerifyIdResource.error(message));
            }

            @Override
            public void onSuccess(VerifyIdProfile data) {
                verifyIdData.postValue(VerifyIdResource.success(data));
            }
        });
    }

    private void uploadAvatar(ProfileForm form, Uri uri) {
        // Unlike the setValue in the public requests, postValue applies this loading state later,
        // on the main thread.
        updateState.postValue(ProfileLoadResultAlt.loading());
        // A fresh random id for each upload attempt, passed to the uploader together with the Uri
        // and a fixed string.
        String requestId = UUID.randomUUID().toString();
        avatarUploader.uploadImage(requestId, uri, "member.avatar", new UploadCallback() {
            @Override
            public void onUnauthorized(String id) {
                // Any upload failure ends the flow with an error, and the profile update is not
                // attempted.
                updateState.postValue(ProfileLoadResultAlt.error(id));
            }

            @Override
            public void onError(String s) {
                updateState.postValue(ProfileLoadResultAlt.error(s));
            }

            @Override
            public void onSuccess(UploadedFile uploadedFile) {
                // The uploaded file id is stored on the form before the profile update runs.
                form.setUploadedAvatarId(uploadedFile.getId());
                // Chains the profile update, which posts loading again and then its own success or
                // error.
                updateProfile(form);
            }
        });
    }

    private void updateProfile(ProfileForm form) {
        // Copies the name, avatar id and phone from the form. The avatar id is whatever the form
        // holds: either set by uploadAvatar on upload success or left from earlier.
        ProfileEditRequest request = new ProfileEditRequest();
        request.setFullname(form.getName());
        request.setAvatar(form.getUploadedAvatarId());
        request.setPhone(form.getPhone());

        updateState.postValue(ProfileLoadResultAlt.loading());
        profileRepository.updateProfile(request, new Callback<>() {
            @Override
            public void onError(String error) {
                updateState.postValue(ProfileLoadResultAlt.error(error));
            }

            @Override
            public void onSuccess(Profile data) {
                //save profile
                sessionManager.saveUserProfile(UserProfile.fromProfile(data));
                updateState.postValue(ProfileLoadResultAlt.success(data));
            }
        });
    }
}
