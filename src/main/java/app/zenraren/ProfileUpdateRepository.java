/*
 * Saves an edited profile in up to three chained remote steps. It posts the address form first.
 * Only if that succeeds does it upload the avatar, when one was picked, and then update the phone
 * number and avatar id through ProfileRepository. A failure at any step ends in callback.onError.
 * Success hands back the same ZenraRenUpdateProfile the caller passed in, not server data. One
 * ErrorMessages instance turns failures, error responses and empty bodies into messages.
 */
package app.zenraren;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.zenraren.model.ZenraRenUpdateProfile;
import id.go.evrazo.smartcity.jaki.common.model.rest.UploadedFile;

import java.util.UUID;

import app.service.Callback;
import app.service.ImageUploader;
import app.service.ImageUploaderImpl;
import app.service.UploadCallback;

import app.profile.remote.ApiServiceFactory;
import app.profile.remote.UserProfileApi;

import app.region.RegionUtils;

import address.AddressEntity;
import address.AddressForm;

import app.auth4.ProfileEditRequest;

import auth2.ProfileRepository;

import network.ErrorMessages;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileUpdateRepository implements ProfileUpdater {

    private final Application application;
    private final ImageUploader avatarUploader;
    private final ProfileRepository profileService;
    private final ErrorMessages errorMapper;

    public ProfileUpdateRepository(@NonNull Application application, @NonNull ProfileRepository profileService) {
        this.application = application;
        this.profileService = profileService;
        this.avatarUploader = new ImageUploaderImpl(application);
        this.errorMapper = new ErrorMessages(application);
    }

    /**
     * Asks ApiServiceFactory for the service on each request rather than holding it in a field.
     */
    private UserProfileApi profileApi() {
        return ApiServiceFactory.createService(application, UserProfileApi.class);
    }

    /**
     * Reports success with the caller's own profile object; the Profile returned by the service is
     * not read.
     */
    private void saveProfile(ProfileEditRequest request, ZenraRenUpdateProfile profile, Callback<ZenraRenUpdateProfile> callback) {
        profileService.updateProfile(request, new Callback<Profile>() {
            @Override
            public void onError(@NonNull String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(@NonNull Profile result) {
                callback.onSuccess(profile);
            }
        });
    }

    /**
     * The random UUID names the upload and is later set as the avatar value, so the saved profile
     * refers to the upload by that same id.
     */
    private void uploadAvatarThenSave(ProfileEditRequest request, ZenraRenUpdateProfile profile, Callback<ZenraRenUpdateProfile> callback) {
        Uri fileUri = profile.getAvatarUri();
        String requestId = UUID.randomUUID().toString();

        // Unauthorized and ordinary upload errors both reach the caller as a plain error, with no
        // way to tell them apart.
        avatarUploader.uploadImage(requestId, fileUri, "member.avatar", new UploadCallback() {
            @Override
            public void onUnauthorized(@NonNull String message) {
                callback.onError(message);
            }

            @Override
            public void onError(@NonNull String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(@NonNull UploadedFile file) {
                // Set only after a successful upload; the UploadedFile result itself is not read.
                request.setAvatar(requestId);
                saveProfile(request, profile, callback);
            }
        });
    }

    @Override
    public void update(@NonNull ZenraRenUpdateProfile profile, @NonNull Callback<ZenraRenUpdateProfile> callback) {
        // Region fields receive RegionUtils.getValue of each selected option, not the option
        // objects.
        AddressForm form = new AddressForm();

        form.setAlamat(profile.getAddress());
        form.setRt(profile.getRt());
        form.setRw(profile.getRw());
        form.setKodePos(profile.getPostalCode());
        form.setProvinsi(RegionUtils.getValue(profile.getProvinsi()));
        form.setKota(RegionUtils.getValue(profile.getKabupaten()));
        form.setKecamatan(RegionUtils.getValue(profile.getKecamatan()));
        form.setKelurahan(RegionUtils.getValue(profile.getKelurahan()));

        // The address is sent first; the phone number and avatar are saved once it succeeds.
        profileApi().fetchUserProfiles(form).enqueue(new ResponseCallback<AddressEntity>() {
            // Retrofit calls this when no HTTP response was obtained; the throwable is turned into
            // a readable message.
            @Override
            public void onFailure(Call<AddressEntity> call, Throwable thrown) {
                callback.onError(errorMapper.getThrowableMessage(thrown));
            }

            // The message for an error response is derived from the response itself.
            @Override
            protected void onError(Call<AddressEntity> call, Response<AddressEntity> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<AddressEntity> call, Response<AddressEntity> response) {
                AddressEntity address = response.body();

                // An empty body counts as a parse error, so the phone and avatar steps never run
                // unless the address call returned data.
                if (address == null) {
                    callback.onError(errorMapper.getParseErrorMessage());

                    return;
                }

                // The request starts with only the phone set; an avatar id is added later, and
                // only if an upload succeeds.
                ProfileEditRequest request = new ProfileEditRequest();

                request.setPhone(profile.getPhoneNumber());

                Uri avatarUri = profile.getAvatarUri();

                // With no picked image the upload is skipped and the profile is saved directly.
                if (avatarUri != null) {
                    uploadAvatarThenSave(request, profile, callback);
                } else {
                    saveProfile(request, profile, callback);
                }
            }
        });
    }

}
