/*
 * Contract for the main profile presenter: start and refresh, a field update, avatar and cover
 * changes from a Uri, and handing the loaded profile to a consumer.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.net.Uri;

import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.account.model.rest.UpdateProfile;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

public interface ProfilePresenter {

    void start();

    void refresh();

    void updateProfile(UpdateProfile updateProfile);

    void updateProfileImage(Uri uri);

    void updateCoverImage(Uri uri);

    void getUserProfile(Consumer<UserProfile> consumer);

}
