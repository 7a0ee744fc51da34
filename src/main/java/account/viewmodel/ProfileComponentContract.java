/*
 * Profile component contract: start, a LiveData view state, and updates for the avatar by file id,
 * the address, the contact (phone plus email) and the phone alone.
 */
package account.viewmodel;

import androidx.lifecycle.LiveData;
import id.go.evrazo.smartcity.jaki.account.model.ProfileComponentViewState;

public interface ProfileComponentContract {

    void start();

    LiveData<ProfileComponentViewState> getState();

    void updateAvatar(String fileId);

    void updateAddress(String address);

    void updateContact(String phone, String email);

    void updatePhone(String phone);
}
