/*
 * Holds an account profile and a verification profile and publishes them together as one detail
 * state. It also publishes a summary state that pairs the verification NIK with an expanded flag.
 * The pair arrives either from a caller through setProfiles or from loadProfile. loadProfile
 * fetches the account profile and then, from that callback, the verification profile. The summary
 * is posted from setProfiles and toggleExpanded, and only once verification data exists.
 */
package account.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

import app.common.callback.BiConsumer;
import app.service.AuthCallback;
import app.service.Callback;
import app.profile.state.NikVisibility;
import app.profile.state.VerifyProfileResult;
import app.verification3.VerifyIdRepository;
import app.verification3.VerifyIdRepositoryImpl;

public class ProfileDetailViewModelImpl extends AndroidViewModel implements ProfileDetailViewModel {
  private final MutableLiveData<VerifyProfileResult> detailState = new MutableLiveData<>();
  private final MutableLiveData<NikVisibility> summaryState = new MutableLiveData<>();
  private final VerifyIdRepository repository;

  private VerifyIdProfile verifyIdProfile;
  private Profile profile;
  /**
   * Read whenever the summary is built; it starts false and flips on each toggleExpanded call.
   */
  private boolean expanded;

  public ProfileDetailViewModelImpl(Application application) {
    super(application);

    this.repository = new VerifyIdRepositoryImpl(application);
  }

  /**
   * Posts nothing when there is no verification profile or it has no verification data. A toggle
   * before data arrives therefore only flips the flag, and the next setProfiles posts the flipped
   * value.
   */
  private void postSummary() {
    VerifyIdProfile profile = verifyIdProfile;
    if (profile == null || profile.getVerificationData() == null) {
      return;
    }

    summaryState.postValue(new NikVisibility(profile.getVerificationData().getNik(), expanded));
  }

  @Override
  public LiveData<VerifyProfileResult> getDetailState() {
    return detailState;
  }

  @Override
  public void toggleExpanded() {
    expanded = !expanded;

    postSummary();
  }

  @Override
  public void setProfiles(VerifyIdProfile verifyIdProfile, Profile profile) {
    this.profile = profile;
    this.verifyIdProfile = verifyIdProfile;

    // setValue delivers synchronously, so this must be called on the main thread.
    detailState.setValue(VerifyProfileResult.success(profile, verifyIdProfile));

    postSummary();
  }

  @Override
  public void loadProfile() {
    VerifyProfileResult currentState = detailState.getValue();
    // A state that reports progress means a load is already running, so a second call starts
    // nothing.
    if (currentState != null && currentState.getProgress()) {
      return;
    }

    detailState.setValue(VerifyProfileResult.loading());

    repository.fetchProfile(new AuthCallback<Profile>() {
      @Override
      public void onUnauthorized(String message) {
        detailState.postValue(VerifyProfileResult.error(message));
      }

      @Override
      public void onError(String message) {
        detailState.postValue(VerifyProfileResult.error(message));
      }

      @Override
      public void onSuccess(Profile data) {
        // Stored before the second fetch. If that fetch fails, ifProfilesLoaded can pair this new
        // profile with an earlier verification profile.
        profile = data;

        repository.fetchProfile(new Callback<VerifyIdProfile>() {
          @Override
          public void onError(String message) {
            detailState.postValue(VerifyProfileResult.error(message));
          }

          @Override
          public void onSuccess(VerifyIdProfile verifyIdProfile) {
            ProfileDetailViewModelImpl.this.verifyIdProfile = verifyIdProfile;

            detailState.postValue(VerifyProfileResult.success(profile, ProfileDetailViewModelImpl.this.verifyIdProfile));
          }
        });
      }
    });
  }

  @Override
  public LiveData<NikVisibility> getSummaryState() {
    return summaryState;
  }

  @Override
  public void ifProfilesLoaded(BiConsumer<Profile, VerifyIdProfile> action) {
    // Both fields are copied to locals so the null check and the action see the same pair.
    Profile p = profile;
    VerifyIdProfile v = verifyIdProfile;
    if (p != null && v != null) {
      action.accept(p, v);
    }
  }
}
