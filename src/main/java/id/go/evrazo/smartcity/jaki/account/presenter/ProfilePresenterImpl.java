/*
 * Backs the main profile screen: it loads the profile from the server, updates fields, and
 * replaces the avatar or the cover image. An image change is two calls in sequence: an upload
 * through the media interactor under a freshly generated id, then a profile update that carries
 * that id. Every profile returned by the server is converted, saved to the session and read back,
 * so the cached profile and the view both reflect the session copy. One loading flag drives the
 * progress indicator and blocks overlapping loads and image changes.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;
import android.net.Uri;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractor;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.account.model.rest.Profile;
import id.go.evrazo.smartcity.jaki.account.model.rest.UpdateProfile;
import id.go.evrazo.smartcity.jaki.account.view.ProfileView;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.MediaInteractor;
import id.go.evrazo.smartcity.jaki.common.model.rest.Image;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfilePresenterImpl implements ProfilePresenter {
    private static final Logger logger = LoggerFactory.getLogger(ProfilePresenterImpl.class);

    private Application application;
    private ProfileView view;
    private ProfileInteractor profileInteractor;
    private MediaInteractor mediaInteractor;

    private SessionHandler sessionHandler;

    /**
     * Set by updateProgress when each request starts and cleared in every callback. Loads and
     * image changes refuse to start while it is true.
     */
    private boolean loading;

    /**
     * Profile as last read back from the session; it stays null until a load or an update
     * succeeds.
     */
    private UserProfile profile;

    public ProfilePresenterImpl(Application application, ProfileView view, ProfileInteractor profileInteractor, MediaInteractor mediaInteractor) {
        this.application = application;
        this.view = view;
        this.profileInteractor = profileInteractor;
        this.mediaInteractor = mediaInteractor;
        this.sessionHandler = SessionHandler.getInstance(application);
    }

    @Override
    public void start() {
        view.showProgress(loading);
        // The first start fetches from the server; later starts reuse the cached profile without a
        // request.
        if (profile == null) {
            loadUserProfile();
        } else {
            view.updateView(profile);
        }
    }

    @Override
    public void refresh() {
        // Goes through loadUserProfile, so a refresh made while any request is pending is dropped
        // with a debug log.
        loadUserProfile();
    }

    @Override
    public void updateProfile(UpdateProfile updateProfile) {
        updateProgress(true);
        profileInteractor.updateProfile(updateProfile, new InteractorListener<Profile>() {
            @Override
            public void onSuccess(Profile value) {
                // Success shares the image updates' handler, which saves to the session and shows
                // a snackbar.
                onUpdateProfileSuccess(value);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showError(message);
            }
        });
    }

    @Override
    public void updateProfileImage(Uri uri) {
        if (loading) {
            logger.debug("Still working");
            return;
        }

        updateProgress(true);
        // A random UUID names the upload, and the same string is later set as the avatar in the
        // profile update, tying the two calls together.
        final String mediaId = UUID.randomUUID().toString();

        // The third argument differs between the two uploads: 'member.avatar' here and
        // 'member.cover' for the cover.
        mediaInteractor.saveImage(mediaId, uri, "member.avatar", new AuthInteractorListener<Image>() {
            @Override
            public void onAuthorizationRequired(String message) {
                // An authorization failure is handled exactly like any other error: progress is
                // turned off and the message is shown.
                onError(message);
            }

            @Override
            public void onSuccess(Image value) {
                onSaveAvatarPictureOk(mediaId, value);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showError(message);
            }
        });
    }

    /**
     * Runs after the upload succeeds. Loading stays true across both calls, so no other image
     * change can start in between. Only the generated id is sent; the returned Image is not used.
     */
    private void onSaveAvatarPictureOk(String mediaId, Image value) {
        UpdateProfile update = new UpdateProfile();
        update.setAvatar(mediaId);
        profileInteractor.updateProfile(update, new InteractorListener<Profile>() {
            @Override
            public void onSuccess(Profile value) {
                onUpdateProfileSuccess(value);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showError(message);
            }
        });
    }

    @Override
    public void updateCoverImage(Uri uri) {
        if (loading) {
            logger.debug("Still working");
            return;
        }
        updateProgress(true);
        final String mediaId = UUID.randomUUID().toString();

        mediaInteractor.saveImage(mediaId, uri, "member.cover", new AuthInteractorListener<Image>() {
            @Override
            public void onAuthorizationRequired(String message) {
                onError(message);
            }

            @Override
            public void onSuccess(Image value) {
                onSaveCoverImageOk(mediaId, value);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showError(message);
            }
        });
    }

    private void onSaveCoverImageOk(String mediaId, Image value) {
        // hit update profile
        UpdateProfile update = new UpdateProfile();
        // Only the cover is set, so this update carries the new image id alone.
        update.setCover(mediaId);
        profileInteractor.updateProfile(update, new InteractorListener<Profile>() {
            @Override
            public void onSuccess(Profile value) {
                onUpdateProfileSuccess(value);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showError(message);
            }
        });
    }

    private void onUpdateProfileSuccess(Profile profile) {
        // Saves the converted profile to the session and reads it back, so this.profile is the
        // session's copy rather than the converted object.
        UserProfile userProfile = UserProfile.fromProfile(profile);
        sessionHandler.saveUserProfile(userProfile);
        this.profile = sessionHandler.getUserProfile();
        view.updateView(this.profile);
        view.showSnackBar(application.getString(R.string.message_update_profile_success));
        // Progress clears last, after the view is updated and the snackbar is shown.
        updateProgress(false);
    }

    @Override
    public void getUserProfile(Consumer<UserProfile> consumer) {
        // The consumer is skipped until a profile has been cached.
        if (profile != null) {
            consumer.apply(profile);
        }
    }

    private void loadUserProfile() {
        // Shares the flag with updates and uploads, so a load requested during any of them is
        // skipped rather than queued.
        if (loading) {
            logger.debug("Still loading");
            return;
        }

        updateProgress(true);

        this.profileInteractor.getProfile(new AuthInteractorListener<Profile>() {
            @Override
            public void onAuthorizationRequired(String message) {
                view.showError(message);
                updateProgress(false);
            }

            @Override
            public void onSuccess(Profile value) {
                onGetProfileSuccess(value);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
                updateProgress(false);
            }
        });
    }

    private void onGetProfileSuccess(Profile profile) {
        // Progress is cleared first, before the session write and the view update.
        updateProgress(false);
        if (this.profile == null) {
            this.profile = sessionHandler.getUserProfile();
        }

        // Uses the same save-then-read-back as onUpdateProfileSuccess, but shows no snackbar.
        UserProfile userProfile = UserProfile.fromProfile(profile);
        sessionHandler.saveUserProfile(userProfile);

        this.profile = sessionHandler.getUserProfile();
        view.updateView(this.profile);
    }

    private void updateProgress(boolean show) {
        this.loading = show;
        view.showProgress(show);
    }
}
