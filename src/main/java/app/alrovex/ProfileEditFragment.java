/*
 * Edits an account's contact details, identity fields and photo, with four region spinners fed
 * from the view model. An activity-scoped UpdateProfileViewModel loads the profile and region
 * lists; the fragment observes six LiveData sources and routes each through
 * ProfileStateDispatcher, which calls back into setters such as showProfile, setProvince or
 * setRefreshing. Photo picking uses a source dialog and a helper fragment on the parent fragment
 * manager, which reply through fragment results under fixed keys registered in onCreate. The save
 * menu item copies the form into the view model and submits it, and showUpdateProfile then
 * finishes the host activity.
 */
package app.alrovex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.binding7.FormRefreshBinding;
import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.pkb.dialog.ExitDialog;
import app.pkb.dialog.ImagePickerFragment;
import app.pkb.dialog.ImageSourceDialog;
import app.profile.state.ProfileState;
import app.profile.state.RegionListState;
import app.profile.state.ZenraRenUpdateState;
import app.resources5.ColorIds;
import app.resources5.MiscIds;
import app.resources5.StringIds;
import app.resources5.ViewIds;

import account.ui.UpdateProfileViewModel;
import account.ui.UpdateProfileViewModelImpl;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.account.model.VerificationStatus;
import id.go.evrazo.smartcity.jaki.zenraren.model.ZenraRenUpdateProfile;
import id.go.evrazo.smartcity.jaki.zenraren.model.RegionList;
import id.go.evrazo.smartcity.jaki.zenraren.model.RegionOption;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

import adapter.RegionOptionAdapter;

public class ProfileEditFragment extends Fragment implements
        ProfileStateListener,
        MenuProvider, ImageSourceDialog.ImageSourceListener,
        ImagePickerFragment.ImageResultListener {

    private static final Logger LOG = LoggerFactory.getLogger(ProfileEditFragment.class);
    private UpdateProfileViewModel viewModel;
    private FormRefreshBinding binding;
    /**
     * Picker fragment found or added by ensurePickPictureFragment in onViewCreated; the gallery
     * and camera callbacks use it, so they rely on that having run.
     */
    private ImagePickerFragment pickPictureFragment;

    /**
     * Looks the picker up by tag first, so a copy restored by the fragment manager after
     * recreation is reused instead of added twice. A new one gets the result key that onCreate
     * listens on. commit is asynchronous, so the fragment is attached later, but the field holds
     * it at once.
     */
    private void ensurePickPictureFragment() {
        final FragmentManager fm = getParentFragmentManager();
        pickPictureFragment = (ImagePickerFragment) fm.findFragmentByTag("pick_picture_fragment");
        if (pickPictureFragment == null) {
            pickPictureFragment = ImagePickerFragment.newInstance();
            pickPictureFragment.setResultKey("profile.pick_picture");

            fm.beginTransaction()
                    .add(pickPictureFragment, "pick_picture_fragment")
                    .commit();
        }
    }

    /**
     * A null verify profile counts as not verified.
     */
    private boolean isVerified(VerifyIdProfile idProfile) {
        return (idProfile != null && idProfile.getVerificationStatus() == VerificationStatus.VERIFIED);
    }

    private void refreshProfile() {
        viewModel.loadProfile();
    }

    private void onChangePictureClick(View view) {
        showPickPictureDialog();
    }

    public static ProfileEditFragment newInstance() {
        Bundle args = new Bundle();
        ProfileEditFragment fragment = new ProfileEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showPickPictureDialog() {
        ImageSourceDialog dialog = ImageSourceDialog.newInstance();
        dialog.setResultKey("profile.pick_picture_dialog");
        dialog.show(getParentFragmentManager(), "pick_picture_from");
    }

    /**
     * Reads back the four inputs that bindProfile and bindNames fill. Contact details and the
     * number are set before submitUpdate so the submission includes them; the outcome arrives
     * through the update state LiveData.
     */
    private void saveProfile() {
        String address = binding.inputOne.getText().toString();
        String postalCode = binding.inputFour.getText().toString();
        String contactable = binding.inputFive.getText().toString();
        String nik = binding.inputThree.getText().toString();

        viewModel.setContactDetails(address, postalCode, contactable);
        viewModel.setIdNumber(nik);
        viewModel.submitUpdate();
    }

    /**
     * Only a VERIFIED profile with verification data replaces the account full name with the
     * verified name and fills fullName from getNik. Otherwise fullName stays empty, so an
     * unverified profile shows the account full name in subtitleText and empty inputThree and
     * titleText.
     */
    private void bindProfile(Profile profile, VerifyIdProfile idProfile) {
        String username = profile.getFullname();
        String fullName = "";

        if (idProfile != null && idProfile.getVerificationData() != null && idProfile.getVerificationStatus() == VerificationStatus.VERIFIED){
            username = idProfile.getVerificationData().getName();
            fullName = idProfile.getVerificationData().getNik();
        }

        binding.inputSix.setText(profile.getEmail());
        binding.inputTwo.setText(profile.getPhone());
        binding.inputThree.setText(fullName);
        binding.subtitleText.setText(username);
        binding.titleText.setText(fullName);

        bindPhoto(profile);
        bindVerifiedBadge(idProfile);
    }

    private void bindNames(Profile profile) {
        // These are the fields saveProfile reads as address, postal code and contactable, so
        // saving without edits resends the loaded values; inputFive is seeded with the phone
        // number.
        binding.inputOne.setText(profile.getAlamat());
        binding.inputFour.setText(profile.getPostalCode());
        binding.inputFive.setText(profile.getPhone());
    }

    /**
     * Prefers, in order, a photo already picked and held by the view model, then the account
     * avatar URL, then the placeholder. Because the view model is activity-scoped, a picked photo
     * is kept when the view is rebuilt, and a reloaded profile does not replace it.
     */
    private void bindPhoto(Profile profile) {
        Uri uri = viewModel.getPhotoUri();
        if (uri != null) {
            ImageLoader.loadTransformedThumbnail(binding.iconFive, uri.toString(), DrawableIds.placeholder);
            return;
        }

        if (profile.getAvatarUrl() != null) {
            ImageLoader.loadTransformedThumbnail(binding.iconFive, profile.getAvatarUrl().toString(), DrawableIds.placeholder);
            return;
        }

        binding.iconFive.setImageResource(DrawableIds.placeholder);
    }

    /**
     * INVISIBLE keeps each view's space, unlike GONE, so the layout doesn't shift when the status
     * changes.
     */
    private void bindVerifiedBadge(VerifyIdProfile idProfile) {
        if (isVerified(idProfile)) {
            binding.footerText.setVisibility(View.INVISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            return;
        }

        binding.footerText.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProfileState(ProfileState state) {
        ProfileStateDispatcher.dispatchProfileState(this, state);
    }

    @Override
    public void onGallerySelected() {
        // pickPictureFragment is set in onViewCreated, before a click can open the source dialog.
        pickPictureFragment.pickImage();
    }

    @Override
    public void onAccountDetailState(RegionListState state) {
        ProfileStateDispatcher.dispatchVillageState(this, state);
    }

    @Override
    public void setDistrict(RegionList regions) {
        // Installs a new adapter on each state and then restores the list's selected index;
        // setSelection can fire this spinner's listener from setupRegionSpinners, which sends the
        // choice back to the view model. The other region setters follow the same pattern.
        binding.spinnerTwo.setAdapter(new RegionOptionAdapter(requireActivity(), regions.getList()));
        binding.spinnerTwo.setSelection(regions.getSelectedIndex());
    }

    @Override
    public void setCity(RegionList regions) {
        binding.spinnerThree.setAdapter(new RegionOptionAdapter(requireActivity(), regions.getList()));
        binding.spinnerThree.setSelection(regions.getSelectedIndex());
    }

    @Override
    public void onFormState(RegionListState state) {
        ProfileStateDispatcher.dispatchDistrictState(this, state);
    }

    @Override
    public void onImageSelected(Uri image, String contentType) {
        // Shows the picked image at once and stores its URI so bindPhoto prefers it on later
        // profile states.
        ImageLoader.loadTransformedThumbnail(binding.iconFive, image.toString(), DrawableIds.placeholder);
        viewModel.setPhotoUri(image);
    }

    @Override
    public void setRegionRefreshing(boolean active) {

    }

    /**
     * Returns true only for the save item, leaving other items to other handlers.
     */
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == ViewIds.actionSave) {
            saveProfile();
            return true;
        }
        return false;
    }

    @Override
    public void onCameraSelected() {
        pickPictureFragment.takePhoto();
    }

    @Override
    public void setProvince(RegionList regions) {
        binding.spinnerOne.setAdapter(new RegionOptionAdapter(requireActivity(), regions.getList()));
        binding.spinnerOne.setSelection(regions.getSelectedIndex());
    }

    @Override
    public void setRefreshing(boolean active) {
        binding.innerRefreshLayout.setRefreshing(active);
    }

    @Override
    public void showError(String message) {
        ExitDialog.newInstance(message).show(getParentFragmentManager(), "akun_warga_detail");
    }

    @Override
    public void showUpdateProfile(ZenraRenUpdateProfile updateProfile) {
        // The returned profile is not read; every call closes the host activity.
        requireActivity().finish();
    }

    @Override
    public void onUpdateState(ZenraRenUpdateState state) {
        ProfileStateDispatcher.dispatchVerifyState(this, state);
    }

    @Override
    public void onRegionState(RegionListState state) {
        ProfileStateDispatcher.dispatchCityState(this, state);
    }

    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(MiscIds.editProfileMenu, menu);
        // Replaces the inflated save title with the same string, coloured across its full length;
        // the item must exist in the inflated menu, or findItem returns null.
        Spannable spannable = new SpannableString(getString(StringIds.saveAction));
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireActivity(), ColorIds.menuTitle)),
                0, spannable.length(), 0);
        final MenuItem item = menu.findItem(ViewIds.actionSave);
        item.setTitle(spannable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // results from the picture source dialog and the picture picker
        this.getParentFragmentManager().setFragmentResultListener("profile.pick_picture_dialog", this,
                ImageSourceDialog.createResultListener(this));

        this.getParentFragmentManager().setFragmentResultListener("profile.pick_picture", this,
                ImagePickerFragment.createResultListener(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FormRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Activity-scoped, so the same view model and its state are shared with the host activity
        // and survive this view being rebuilt.
        viewModel = new ViewModelProvider(requireActivity()).get(UpdateProfileViewModelImpl.class);
        // Tied to the view lifecycle, so the menu entries go away when the view is destroyed.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());

        ensurePickPictureFragment();

        binding.innerRefreshLayout.setOnRefreshListener(this::refreshProfile);
        binding.iconOne.setOnClickListener(this::onChangePictureClick);
        // Starts in the unverified layout until bindVerifiedBadge runs on the first profile state.
        binding.footerText.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.INVISIBLE);
        setupRegionSpinners();

        // view model binding
        viewModel.getProfileState().observe(getViewLifecycleOwner(),
                state -> onProfileState(state));
        viewModel.getUpdateState().observe(getViewLifecycleOwner(),
                state -> onUpdateState(state));
        viewModel.getProvinceState().observe(getViewLifecycleOwner(),
                state -> onAccountDetailState(state));
        viewModel.getKabupatenState().observe(getViewLifecycleOwner(),
                state -> onAddressState(state));
        viewModel.getKecamatanState().observe(getViewLifecycleOwner(),
                state -> onRegionState(state));
        viewModel.getKelurahanState().observe(getViewLifecycleOwner(),
                state -> onFormState(state));

        // Runs last, after the observers and listeners are in place, so the states that loading
        // produces find the UI ready.
        viewModel.initProfile();
    }

    /**
     * Sends each spinner's choice to the view model: spinnerFour to selectProvince, spinnerOne to
     * selectKabupaten, spinnerTwo to selectKecamatan and spinnerThree to selectKelurahan. The cast
     * relies on RegionOption items, which the RegionOptionAdapter installed by the set methods
     * provides.
     */
    private void setupRegionSpinners() {
        binding.spinnerFour.setOnItemSelectedListener(new EmptyItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                RegionOption value = (RegionOption) adapterView.getAdapter().getItem(position);
                viewModel.selectProvince(value);
                LOG.debug("User select province: {}", value);
            }
        });

        binding.spinnerOne.setOnItemSelectedListener(new EmptyItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                RegionOption value = (RegionOption) adapterView.getAdapter().getItem(position);
                viewModel.selectKabupaten(value);
                LOG.debug("User select kabupaten: {}", value);
            }
        });

        binding.spinnerTwo.setOnItemSelectedListener(new EmptyItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                RegionOption value = (RegionOption) adapterView.getAdapter().getItem(position);
                viewModel.selectKecamatan(value);
                LOG.debug("User select kecamatan: {}", value);
            }
        });

        binding.spinnerThree.setOnItemSelectedListener(new EmptyItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                RegionOption value = (RegionOption) adapterView.getAdapter().getItem(position);
                viewModel.selectKelurahan(value);
                LOG.debug("User select kelurahan: {}", value);
            }
        });
    }

    @Override
    public void onAddressState(RegionListState state) {
        ProfileStateDispatcher.dispatchProvinceState(this, state);
    }

    @Override
    public void setVillage(RegionList regions) {
        binding.spinnerFour.setAdapter(new RegionOptionAdapter(requireActivity(), regions.getList()));
        binding.spinnerFour.setSelection(regions.getSelectedIndex());
    }

    @Override
    public void showProfile(Profile profile, VerifyIdProfile idProfile) {
        bindProfile(profile, idProfile);
        bindNames(profile);
    }
}
