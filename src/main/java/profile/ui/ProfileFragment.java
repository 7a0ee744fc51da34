/*
 * Shows and edits a profile. onCreate registers result listeners for the image-source dialog and
 * the headless picker, and onViewCreated gets the AccountViewModel, attaches the picker, observes
 * profile and update results and fetches the profile. Results flow through ProfileViewDispatcher
 * back into the ProfileView methods here, which fill the form, drive the refresh spinner, show
 * messages in an InfoDialog and finish the activity after a successful update.
 */
package profile.ui;

import account.AccountActions;
import account.AccountViewModel;
import account.state.ProfileForm;
import account.state.ProfileLoadResult;
import account.state.ProfileLoadResultAlt;

import app.binding7.EditFormBinding;
import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.pkb.dialog.ImagePickerFragment;
import app.pkb.dialog.ImageSourceDialog;
import app.pkb.dialog.InfoDialog;
import app.resources5.StringIds;
import app.resources5.StyleIds;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

public class ProfileFragment extends Fragment implements ProfileView, ImageSourceDialog.ImageSourceListener, ImagePickerFragment.ImageResultListener {
    /**
     * Assigned in onViewCreated; any callback using it before the view exists would hit null.
     */
    private AccountActions viewModel;
    /**
     * Set in onCreateView; the render methods write to it, so they must run while the view exists.
     */
    private EditFormBinding binding;
    private ImagePickerFragment pickPictureFragment;

    // Reuses the headless picker fragment if it is already attached
    private void ensurePickPictureFragment() {
        // The lookup by tag in the parent manager finds an instance that is already added, for
        // example after recreation, so a second picker is not attached.
        FragmentManager fragmentManager = getParentFragmentManager();
        pickPictureFragment = (ImagePickerFragment) fragmentManager.findFragmentByTag("pick_picture_fragment");
        if (pickPictureFragment == null) {
            pickPictureFragment = ImagePickerFragment.newInstance();
            // This key must match the listener registered in onCreate, or picked images never
            // reach onImageSelected.
            pickPictureFragment.setResultKey("profile.pick_picture");
            fragmentManager
                    .beginTransaction()
                    .add(pickPictureFragment, "pick_picture_fragment")
                    .commit();
        }
    }

    private boolean isNotEmpty(String value) {
        return value != null && value.length() > 0;
    }

    private void refreshProfile() {
        viewModel.fetchProfile();
    }

    private void onPickPictureClicked(View v) {
        showPickPictureOptions();
    }

    public static ProfileFragment newInstance() {
        // An empty bundle keeps getArguments() non-null for loadVerifyIdProfile, where the missing
        // key yields null and the status is fetched instead.
        Bundle args = new Bundle();

        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ProfileFragment newVerifyIdInstance(VerifyIdProfile verifyIdProfile) {
        Bundle args = new Bundle();
        // Read back under the same key in loadVerifyIdProfile; a profile with a non-null status
        // skips the view-model request.
        args.putSerializable("verifyIdProfile", verifyIdProfile);

        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showPickPictureOptions() {
        ImageSourceDialog dialog = ImageSourceDialog.newInstance();
        dialog.setResultKey("profile.pick_picture_dialog");
        dialog.show(getParentFragmentManager(), "pick_picture_from");
    }

    @Override
    public void onGallerySelected() {
        pickPictureFragment.pickImage();
    }


    @Override
    public void onVerifyIdResult(VerifyIdResource result) {
        ProfileViewDispatcher.dispatchVerifyId(this, result);
    }

    @Override
    public void onImageSelected(Uri uri, String path) {
        // The preview loads from the picked uri right away, while the uri itself is kept in the
        // view model.
        ImageLoader.loadTransformedThumbnail(binding.formImage,uri.toString(),DrawableIds.placeholderAvatar);
        viewModel.setAvatarUri(uri);
    }

    @Override
    public void onProfileResult(ProfileLoadResult result) {
        ProfileViewDispatcher.dispatchProfile(this, result);
    }

    @Override
    public void showProfile(Profile profile) {
        // Form fields map in order: full name, username, email, phone. The avatar loads only for a
        // non-empty URL; otherwise the current image stays.
        binding.formFirstInput.setText(profile.getFullname());
        binding.formSecondInput.setText(profile.getUsername());
        binding.formThirdInput.setText(profile.getEmail());
        binding.formFourthInput.setText(profile.getPhone());

        String avatarUrl = profile.getAvatarUrl();
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            ImageLoader.loadTransformedThumbnail(binding.formImage,avatarUrl,DrawableIds.placeholderAvatar);
        }
    }



    @Override
    public void onCameraSelected() {
        pickPictureFragment.takePhoto();
    }

    @Override
    public void onProfileUpdated(Profile profile) {
        // requireActivity throws IllegalStateException when the fragment is detached; a successful
        // update closes the hosting activity.
        Activity activity = requireActivity();
        activity.finish();
    }

    @Override
    public void setLoading(boolean loading) {
        // The swipe spinner mirrors isProgress of each result, so a pull to refresh turns it off
        // again once a non-progress result arrives.
        binding.swipeForm.setRefreshing(loading);
    }

    @Override
    public void onEditFieldRequested(String field) {
        InfoDialog fragment = InfoDialog.newInstance(field);
        fragment.show(getParentFragmentManager(), "edit_profile_info");
    }

    void disableEditing(EditText editText) {
        editText.setTextAppearance(getActivity(), StyleIds.disabledText);
        // TYPE_NULL plus the focus flags below keep the keyboard from opening on the field.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setEnabled(false);
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editText.setClickable(false);
    }

    void enableEditing(EditText editText, int inputType) {
        editText.setTextAppearance(getActivity(), StyleIds.enabledText);
        // The caller's input type replaces the TYPE_NULL set by disableEditing, letting the
        // keyboard open again.
        editText.setInputType(inputType);
        editText.setEnabled(true);
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setClickable(true);
    }

    // Uses the passed profile when it has a status, otherwise asks the view model
    void loadVerifyIdProfile() {
        // Works under either factory, since both set arguments; the cast assumes the key holds a
        // VerifyIdProfile.
        VerifyIdProfile verifyIdProfile = (VerifyIdProfile) getArguments().getSerializable("verifyIdProfile");

        if (verifyIdProfile != null && verifyIdProfile.getVerificationStatus() != null) {
            showVerifyIdStatus(verifyIdProfile);
        } else {
            // The observer is attached before the request so the result reaches onVerifyIdResult
            // and then showVerifyIdStatus.
            viewModel.getVerifyIdResult().observe(getViewLifecycleOwner(), this::onVerifyIdResult);
            viewModel.requestVerifyId();
        }
    }

    public void submitProfile() {
        // Both values are trimmed, so a phone of only spaces counts as empty. Email and username
        // are not submitted.
        String name = binding.formFirstInput.getText().toString().trim();
        String phone = binding.formFourthInput.getText().toString().trim();
        if (phone.equalsIgnoreCase("")) {
            onEditFieldRequested(this.getString(StringIds.emptyPhoneError));
            return;
        }

        // A blank name after trimming submits nothing and shows no message; for example, a name of
        // two spaces with phone 123 returns silently.
        if (isNotEmpty(name) && isNotEmpty(phone)) {
            ProfileForm form = new ProfileForm();
            form.setName(name);
            form.setPhone(phone);
            viewModel.submitProfile(form);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listeners are tied to this fragment's lifecycle and registered before any result can
        // arrive; the keys must match those set on the dialog and the picker.
        getParentFragmentManager()
                .setFragmentResultListener("profile.pick_picture_dialog", this, ImageSourceDialog.createResultListener(this));
        getParentFragmentManager()
                .setFragmentResultListener("profile.pick_picture", this, ImagePickerFragment.createResultListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EditFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so the same instance survives configuration changes; only the
        // AccountActions interface is used here.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        ensurePickPictureFragment();

        binding.swipeForm.setOnRefreshListener(this::refreshProfile);
        binding.formFrame.setOnClickListener(this::onPickPictureClicked);

        viewModel.getProfileResult().observe(getViewLifecycleOwner(), this::onProfileResult);
        viewModel.getUpdateResult().observe(getViewLifecycleOwner(), this::onProfileUpdateResult);
        viewModel.fetchProfile();
        // Name starts read-only; loadVerifyIdProfile may re-enable it once a status is known.
        disableEditing(binding.formFirstInput);
        loadVerifyIdProfile();
    }

    @Override
    public void showVerifyIdStatus(VerifyIdProfile verifyIdProfile) {
        // A null profile, such as getData() of a verify-id result without data, leaves the field
        // unchanged.
        if (verifyIdProfile == null) {
            return;
        }

        switch (verifyIdProfile.getVerificationStatus()) {
            // Only VERIFIED and MIGRATION_ACCEPTED lock the name; every other status enables it as
            // plain text.
            case VERIFIED:
            case MIGRATION_ACCEPTED:
                disableEditing(binding.formFirstInput);
                break;
            default:
                enableEditing(binding.formFirstInput, InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    @Override
    public void onProfileUpdateResult(ProfileLoadResultAlt result) {
        ProfileViewDispatcher.dispatchProfileUpdate(this, result);
    }
}
