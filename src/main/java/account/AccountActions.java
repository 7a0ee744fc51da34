/*
 * Contract for the account screen: LiveData getters for the profile, profile-update and
 * ID-verification results, plus calls that start each request or set the avatar to upload.
 */
package account;

import account.state.ProfileForm;
import account.state.ProfileLoadResult;
import account.state.ProfileLoadResultAlt;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

public interface AccountActions {

    LiveData<VerifyIdResource> getVerifyIdResult();

    LiveData<ProfileLoadResult> getProfileResult();

    void fetchProfile();

    void submitProfile(ProfileForm form);

    void setAvatarUri(Uri uri);

    LiveData<ProfileLoadResultAlt> getUpdateResult();

    void requestVerifyId();

}
