/*
 * Shows a Profile and its optional identity-verification record, and reloads them from an
 * activity-scoped UpdateProfileViewModel when the fragment resumes and on pull-to-refresh. Each
 * ProfileState emitted by the view model goes through ProfileViewDispatcher and comes back into
 * this fragment's setRefreshing, showError and showProfile. showProfile then fills the header,
 * contact fields and address fields. The view model must be assigned in onViewCreated before
 * onResume calls loadProfile, and the binding exists only while the fragment has a view. The
 * options menu adds one item that opens the editable detail screen.
 */
package app.alrovex;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import account.ui.UpdateProfileViewModel;
import account.ui.UpdateProfileViewModelImpl;
import app.binding7.FormSwitcherBinding;
import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.pkb.dialog.ExitDialog;
import app.profile.state.ProfileState;
import app.region.RegionUtils;
import app.resources5.ColorIds;
import app.resources5.MiscIds;
import app.resources5.StringIds;
import app.resources5.ViewIds;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.account.model.VerificationStatus;
import id.go.evrazo.smartcity.jaki.zenraren.ZenraRenDetailActivity;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

public class ProfileFragment extends Fragment implements ProfileView, MenuProvider {
  /**
   * Activity-scoped, so anything else using the same activity as its ViewModel store owner shares
   * this instance and its profile state; assigned in onViewCreated.
   */
  private UpdateProfileViewModel viewModel;
  private FormSwitcherBinding binding;

    /**
     * True only for a non-null record whose status is VERIFIED; a null record counts as
     * unverified, which selects the footer-text side in bindVerificationState.
     */
    private boolean isVerified(@Nullable VerifyIdProfile verifyIdProfile) {
        return verifyIdProfile != null && verifyIdProfile.getVerificationStatus() == VerificationStatus.VERIFIED;
    }

    @Override
    public void onProfileState(ProfileState state) {
        // The dispatcher calls setRefreshing first, then showError if the state has an error, then
        // showProfile if it is complete, so one state can both open a dialog and bind the profile.
        ProfileViewDispatcher.dispatchProfileState(this, state);
    }

  private void refreshProfile() {
    viewModel.loadProfile();
  }


  public ProfileFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment ProfileFragment.
   */
  public static ProfileFragment newInstance() {
    Bundle args = new Bundle();
    ProfileFragment fragment = new ProfileFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The verified name and NIK replace the account values only when the record exists, carries
   * verification data and is VERIFIED. Otherwise getFullname() is shown and the NIK field is set
   * to an empty string. For example, a record that has data but a non-VERIFIED status still shows
   * the account full name and an empty NIK.
   */
  private void bindProfile(Profile profile, @Nullable VerifyIdProfile verifyIdProfile) {
    String fullName = profile.getFullname();
    String nik = "";
    if (verifyIdProfile != null) {
      if (verifyIdProfile.getVerificationData() != null) {
        if (verifyIdProfile.getVerificationStatus() == VerificationStatus.VERIFIED) {
          fullName = verifyIdProfile.getVerificationData().getName();
          nik = verifyIdProfile.getVerificationData().getNik();
        }
      }
    }
    binding.titleText.setText(profile.getUsername());
    binding.secondInput.setText(profile.getEmail());
    binding.thirdInput.setText(profile.getPhone());
    binding.subtitleText.setText(fullName);
    binding.firstInput.setText(nik);

    bindVerificationState(verifyIdProfile);
    bindAvatar(profile);
  }

  /**
   * Each region value from Profile passes through RegionUtils.getRegionName before display, rather
   * than being shown as stored.
   */
  private void bindProfileDetails(Profile profile) {
    binding.fourthInput.setText(profile.getAlamat());
    binding.fifthInput.setText(profile.getRt());
    binding.sixthInput.setText(profile.getRw());
    binding.seventhInput.setText(RegionUtils.getRegionName(profile.getProvinsi()));
    binding.eighthInput.setText(RegionUtils.getRegionName(profile.getKota()));
    binding.ninthInput.setText(RegionUtils.getRegionName(profile.getKecamatan()));
    binding.tenthInput.setText(RegionUtils.getRegionName(profile.getKelurahan()));
  }

  /**
   * With a null avatar URL the placeholder is set directly; otherwise the loader gets the URL's
   * string form, with the same placeholder.
   */
  private void bindAvatar(Profile profile) {
    if (profile.getAvatarUrl() != null) {
      ImageLoader.loadThumbnail(binding.topImage, profile.getAvatarUrl().toString(), DrawableIds.avatarPlaceholder);
    } else {
      binding.topImage.setImageResource(DrawableIds.avatarPlaceholder);
    }
  }

  /**
   * INVISIBLE rather than GONE keeps both views' layout space, so switching between the footer
   * text and the badge image does not move the surrounding layout.
   */
  private void bindVerificationState(@Nullable VerifyIdProfile verifyIdProfile) {
    if (isVerified(verifyIdProfile)) {
      binding.footerText.setVisibility(View.INVISIBLE);
      binding.bottomImage.setVisibility(View.VISIBLE);
    } else {
      binding.footerText.setVisibility(View.VISIBLE);
      binding.bottomImage.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Returning true marks the detail action as handled; false leaves any other item to other menu
   * handlers.
   */
  public boolean onMenuItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == ViewIds.actionDetail) {
      startActivity(ZenraRenDetailActivity.createEditableIntent(requireActivity()));
      return true;
    }
    return false;
  }


  @Override
  public void onMenuClosed(@NonNull Menu menu) {
    MenuProvider.super.onMenuClosed(menu);
  }

  @Override
  public void onPrepareMenu(@NonNull Menu menu) {
    MenuProvider.super.onPrepareMenu(menu);
  }
  @Override
  public void setRefreshing(boolean refreshing) {
    binding.refreshLayout.setRefreshing(refreshing);
  }

  @Override
  public void showError(String errorMessage) {
    // The dialog is attached to the parent fragment manager under a fixed tag, and each error
    // creates a new dialog instance.
    ExitDialog.newInstance(errorMessage).show(getParentFragmentManager(), "akun_warga_detail");
  }

  /**
   * After the menu is inflated, the detail item's title is replaced by a SpannableString whose
   * ForegroundColorSpan runs from 0 to the title length, so the whole title takes menuTitleColor.
   */
  public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(MiscIds.profileMenu, menu);

    SpannableString title = new SpannableString(getString(StringIds.actionDetailTitle));
    title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireActivity(), ColorIds.menuTitleColor)), 0, title.length(), 0);

    MenuItem menuItem = menu.findItem(ViewIds.actionDetail);
    menuItem.setTitle(title);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    binding = FormSwitcherBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads each time the fragment resumes; viewModel is already set because onViewCreated runs
    // before onResume.
    viewModel.loadProfile();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    ViewModelProvider viewModelStore = new ViewModelProvider(requireActivity());
    viewModel = viewModelStore.get(UpdateProfileViewModelImpl.class);

    // menu
    requireActivity().addMenuProvider(this, getViewLifecycleOwner());

    // Pull-to-refresh only starts loadProfile; the spinner stops when a later ProfileState with
    // progress false reaches setRefreshing.
    binding.refreshLayout.setOnRefreshListener(this::refreshProfile);

    // by default
    binding.footerText.setVisibility(View.VISIBLE);
    binding.bottomImage.setVisibility(View.INVISIBLE);

    // The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
    // LiveData delivers the latest state again to a newly created view.
    viewModel.getProfileState().observe(getViewLifecycleOwner(), this::onProfileState);
  }

  @Override
  public void showProfile(Profile profileModel, @Nullable VerifyIdProfile verifyIdProfile) {
    // Header fields, verification state and avatar come from bindProfile; the address block comes
    // from bindProfileDetails.
    bindProfile(profileModel, verifyIdProfile);
    bindProfileDetails(profileModel);
  }
}
