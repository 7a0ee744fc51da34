/*
 * Displays the user's profile and launches an editor for each part of it. The ProfilePresenter is
 * built in onCreate and started in onStart; it pushes a UserProfile to updateView, along with
 * progress and messages. Name, phone and password edits open ProfileComponentActivity for a
 * result. On RESULT_OK, a property change triggers presenter.refresh and a password change shows a
 * re-login dialog. Avatar and cover changes go through a pick-picture dialog and a headless
 * PickPictureFragment, then come back to onImageSelected, where pickPictureAction decides which
 * presenter upload runs.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.ProfileComponentActivity;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.account.presenter.ProfilePresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.ProfilePresenterImpl;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.interactor.MediaInteractorImpl;
import id.go.evrazo.smartcity.jaki.common.view.PickPictureDialogFragment;
import id.go.evrazo.smartcity.jaki.common.view.PickPictureFragment;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.SnackbarUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileFragment extends Fragment implements ProfileView,
        PickPictureDialogFragment.Listener,
        PickPictureFragment.Listener {

    protected SwipeRefreshLayout refreshView;

    protected ViewSwitcher switcher;
    protected TextView fullNameView;

    protected TextView emailView;

    protected TextView phoneView;

    protected ImageView profileView;

    protected TextView usernameView;

    protected ImageView coverImageView;

    protected View coverDimView;

    private static final Logger logger = LoggerFactory.getLogger(ProfileFragment.class);

    /**
     * Activity request codes that onActivityResult uses to tell a password change from a name or
     * phone change.
     */
    private static final int REQUEST_CHANGE_PASSWORD = 8;
    private static final int REQUEST_CHANGE_PROPERTY = 10;
    /**
     * These are not request codes; one of them is stored in pickPictureAction to record which
     * image the next picked picture replaces.
     */
    private static final int PICK_PROFILE_PICTURE = 100;
    private static final int PICK_PROFILE_COVER = 200;

    private ProfilePresenter presenter;
    private PickPictureFragment pickPictureFragment;
    /**
     * Stays null until the first updateView, and onPasswordGroupClicked does nothing while it is
     * null.
     */
    private Boolean hasPassword;
    /**
     * Holds 0 until an edit button is pressed; onImageSelected logs 0 as unhandled.
     */
    private int pickPictureAction;

    private Analytics analytics;

    /**
     * Returns the ProfileFragment_ subclass, which binds the view fields and click handlers this
     * class relies on.
     */
    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the presenter, pickPictureAction and hasPassword across
        // configuration changes.
        setRetainInstance(true);
        presenter = providePresenter();
        analytics = Analytics.newInstance(getActivity());
    }

    protected ProfilePresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new ProfilePresenterImpl(application, this, new ProfileInteractorImpl(application),
                new MediaInteractorImpl(application));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before any picture choice, because onPickFromGallery and onCaptureFromCamera
        // call pickPictureFragment directly.
        initPickPictureFragment();

        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
                // The pull spinner is hidden right after the refresh is requested, without waiting
                // for the result.
                refreshView.setRefreshing(false);
            }
        });

        analytics.trackShowFeature(R.string.analytics_feature_edit_profile);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment becomes visible, so the presenter is started again on every
        // return to the foreground.
        presenter.start();
    }

    @Override
    public void updateView(UserProfile userProfile) {
        fullNameView.setText(userProfile.getFullName());
        emailView.setText(userProfile.getEmail());
        phoneView.setText(userProfile.getPhone());
        usernameView.setText(userProfile.getUsername());
        // Records whether the account already has a password, which onPasswordGroupClicked uses to
        // choose between adding and changing one.
        hasPassword = userProfile.hasPassword();

        ImageUtil.loadImageCircleMedium(profileView, userProfile.getAvatarUrl(), R.drawable.ic_user_placeholder);

        String coverUrl = userProfile.getCoverUrl();
        // A null or empty cover URL shows the bundled skyline image and hides the dim overlay. A
        // real URL shows the overlay and loads the cover, passing the same skyline drawable to the
        // image loader.
        if(TextUtils.isEmpty(coverUrl)) {
            coverDimView.setVisibility(View.GONE);
            coverImageView.setImageResource(R.drawable.img_jakarta_skyline);
        } else {
            coverDimView.setVisibility(View.VISIBLE);
            ImageUtil.loadImage(coverImageView, coverUrl, R.drawable.img_jakarta_skyline);
        }
    }

    @Override
    public void showSnackBar(String message) {
        Snackbar.make(switcher, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError(String message) {
        SnackbarUtil.showError(getActivity(), switcher, message);
    }

    @Override
    public void showProgress(boolean show) {
        // The switcher shows child 1 while loading and child 0 otherwise; showProgress(true)
        // displays the second child.
        switcher.setDisplayedChild(show ? 1 : 0);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    public void onNameViewClicked(){
        // Sends the name currently shown on screen to the editor; a successful edit comes back as
        // REQUEST_CHANGE_PROPERTY.
        String fullName = fullNameView.getText().toString();
        Intent intent= ProfileComponentActivity.newChangeNameIntent(getActivity(), fullName);
        startActivityForResult(intent, REQUEST_CHANGE_PROPERTY);

        analytics.trackAction(R.string.analytics_category_profile, R.string.analytics_action_edit_profile_full_name);
    }

    public void onPhoneGroupClicked(){
        String phoneNumber = phoneView.getText().toString();
        Intent intent= ProfileComponentActivity.newChangePhoneIntent(getActivity(), phoneNumber);
        startActivityForResult(intent, REQUEST_CHANGE_PROPERTY);

        analytics.trackAction(R.string.analytics_category_profile, R.string.analytics_action_edit_profile_phone);
    }

    public void onImageProfileClick(){
        // The avatar URL is taken from the profile the presenter supplies through its callback
        // rather than from the displayed image.
        presenter.getUserProfile(userProfile ->
                startActivity(ImageFullActivity.newIntent(getActivity(), userProfile.getAvatarUrl())));
    }

    public void onEditImageProfileClick(){
        // Both edit buttons open the same dialog under the same tag; only this field tells
        // onImageSelected which image to update.
        pickPictureAction = PICK_PROFILE_PICTURE;
        PickPictureDialogFragment pickPictureDialogFragment = PickPictureDialogFragment.newInstance();
        pickPictureDialogFragment.setListener(this);
        pickPictureDialogFragment.show(getFragmentManager(), "pick_picture_from");

        analytics.trackAction(R.string.analytics_category_profile, R.string.analytics_action_edit_profile_avatar);
    }

    public void editCoverButtonClick() {
        pickPictureAction = PICK_PROFILE_COVER;
        PickPictureDialogFragment pickPictureDialogFragment = PickPictureDialogFragment.newInstance();
        pickPictureDialogFragment.setListener(this);
        pickPictureDialogFragment.show(getFragmentManager(), "pick_picture_from");

        analytics.trackAction(R.string.analytics_category_profile, R.string.analytics_action_edit_profile_cover);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and request codes other than the two below fall
        // through the switch unhandled.
        if(resultCode!= Activity.RESULT_OK)
            return;

        switch (requestCode){
            case REQUEST_CHANGE_PASSWORD:{
                showChangePasswordSuccess();
                break;
            }

            case REQUEST_CHANGE_PROPERTY:{
                presenter.refresh();
                break;
            }
        }
    }

    public void onPasswordGroupClicked() {
        // A tap before the profile has loaded is ignored, because it is not yet known whether to
        // add or change the password.
        if(hasPassword == null)
            return;

        // An account without a password gets the add-password screen, and otherwise the change
        // screen. Both use REQUEST_CHANGE_PASSWORD, so success in either shows the re-login
        // dialog.
        Intent intent = !hasPassword ?
                ProfileComponentActivity.newAddPasswordIntent(getActivity()) :
                ProfileComponentActivity.newChangePasswordIntent(getActivity());

        startActivityForResult(intent, REQUEST_CHANGE_PASSWORD);

        analytics.trackAction(R.string.analytics_category_profile, R.string.analytics_action_edit_profile_change_password);
    }

    public void showSnackMessage(String message){
        Snackbar.make(switcher, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onPickFromGallery() {
        // The dialog only reports the user's choice; the headless fragment carries out the pick
        // and reports back through onImageSelected.
        pickPictureFragment.pickFromGallery();
    }

    @Override
    public void onCaptureFromCamera() {
        pickPictureFragment.captureFromCamera();
    }

    @Override
    public void onImageSelected(Uri uri, int action) {
        // The action argument is ignored and the stored pickPictureAction decides. For example,
        // after editCoverButtonClick it holds 200, so the URI goes to updateCoverImage.
        logger.debug("Pick action: {}", pickPictureAction);

        switch (pickPictureAction) {
            case PICK_PROFILE_PICTURE: presenter.updateProfileImage(uri); break;
            case PICK_PROFILE_COVER: presenter.updateCoverImage(uri); break;
            default: logger.debug("Unhandled pick picture action");
        }
    }

    private void initPickPictureFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        // An existing headless fragment is reused by its tag, so a recreated view does not add a
        // second one.
        pickPictureFragment = (PickPictureFragment) fragmentManager.findFragmentByTag("pick_picture_fragment");
        if(pickPictureFragment == null) {
            pickPictureFragment = PickPictureFragment.newInstance();
            // Makes this fragment the target of the new picker, under request code 1.
            pickPictureFragment.setTargetFragment(this, 1);
            fragmentManager.beginTransaction()
                    .add(pickPictureFragment, "pick_picture_fragment")
                    .commit();
        }
    }

    private void showChangePasswordSuccess() {
        // Shown after a successful password add or change.
        ReloginChangePwdFragment
                .newInstance()
                .show(getFragmentManager(), "relogin_dialog");
    }
}
