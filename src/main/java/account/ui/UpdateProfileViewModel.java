/*
 * Contract for a profile edit form. It loads or reuses the profile and offers region picking level
 * by level from province to kelurahan, with an observable list per level. It takes the ID number,
 * contact details and photo, then submits everything as one update whose outcome is observed
 * separately.
 */
package account.ui;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.zenraren.model.RegionOption;

import app.profile.state.ZenraRenUpdateState;
import app.profile.state.ProfileState;
import app.profile.state.RegionListState;

public interface UpdateProfileViewModel {

  void loadProfile();

  LiveData<ZenraRenUpdateState> getUpdateState();

  void submitUpdate();

  void setIdNumber(String idNumber);

  void selectKelurahan(RegionOption option);

  LiveData<RegionListState> getKelurahanState();

  void selectKecamatan(RegionOption option);

  LiveData<RegionListState> getKecamatanState();

  void selectKabupaten(RegionOption option);

  LiveData<RegionListState> getKabupatenState();

  void selectProvince(RegionOption option);

  LiveData<RegionListState> getProvinceState();

  LiveData<ProfileState> getProfileState();

  Uri getPhotoUri();

  void setPhotoUri(Uri photoUri);

  void setContactDetails(String nama_panggilan, String email, String hp);

  void initProfile();
}
