/*
 * Builds the review step from a VerifikasiId passed through the fragment arguments: onCreate reads
 * it, onCreateView inflates the binding, and onViewCreated wires the listeners, creates the
 * progress dialog, observes the activity-scoped view model and fills the fields via bindData. The
 * submit button follows the agreement checkbox, and a click sends a verification request. The
 * already-verified callback opens a confirmation sheet whose yes button sends a migration request
 * instead. Both submits read the six fields cached by bindData, and isReady, set only once they
 * are all present, decides whether errors are shown.
 */
package verifyid3;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import res.ColorRes;
import app.res2.DrawableRes;
import app.res2.IdRes;
import app.res2.LayoutRes;
import app.res2.StringRes;
import app.res2.StyleRes;

import app.common3.ImageLoader;
import app.common3.ViewUtils;

import image.ImageDrawables;

import app.pkb.dialog.InfoDialog;

import app.verifyid.RequestSource;
import app.verifyid.RequestViewModel;

import binding.FragmentVerifyIdBinding;

import id.go.evrazo.smartcity.jaki.verifyid.VerifikasiRequestMigrateActivity;
import id.go.evrazo.smartcity.jaki.verifyid.VerifikasiSentActivity;
import id.go.evrazo.smartcity.jaki.verifyid.model.MigrasiSubmitId;
import id.go.evrazo.smartcity.jaki.verifyid.model.RequestMigrasiViewState;
import id.go.evrazo.smartcity.jaki.verifyid.model.RequestVerifikasiViewState;
import id.go.evrazo.smartcity.jaki.verifyid.model.VerifikasiId;
import id.go.evrazo.smartcity.jaki.verifyid.model.VerifySubmitId;

/**
 * Screen that shows the ID data and the two photos for review, and sends them either as a
 * verification request or, after confirmation, as a migration request. Results come back through
 * the VerifikasiView and MigrasiView callbacks.
 */
public class VerifyIdFragment extends Fragment implements VerifikasiView, MigrasiView {

    /**
     * Parent fragment manager, taken in onViewCreated; the back buttons pop one or two back-stack
     * entries from it.
     */
    private FragmentManager fragmentManager;

    /**
     * Copied from the VerifikasiId in bindData; both submit methods refuse to send while any is
     * null, which is the case when bindData returned early because a photo was missing.
     */
    private String subtitle, title, frontPhotoUrl, selfiePhotoUrl, orientationA, orientationB;

    private RequestSource viewModel;

    private ProgressDialog progressDialog;

    private VerifikasiId verifyId;

    private FragmentVerifyIdBinding binding;

    private Context appContext;

    /**
     * isReady turns true only after a submit passes its null check and is read by showError;
     * isMigrated holds getKtpDki and is sent as a boolean to submitVerifikasi or as "1"/"0" to
     * submitMigrasi.
     */
    private boolean isReady, isMigrated = false;

    /**
     * When disabled, only clickable and background change; the listener set earlier stays attached
     * but does not fire while the view is not clickable.
     */
    private void updateSubmitButton(boolean state) {
        if (state) {
            binding.submitButton.setBackgroundResource(DrawableRes.button_active);
            binding.submitButton.setClickable(true);
            binding.submitButton.setOnClickListener(VerifyIdFragment.this::onSubmitClick);
        } else {
            binding.submitButton.setClickable(false);
            binding.submitButton.setBackgroundResource(DrawableRes.button_inactive);
        }
    }

    /**
     * Does nothing unless the agreement box is ticked. Unticking the box before the sheet appears
     * also disables the submit button through onAgreeCheckedChanged, so the user must tick it
     * again to resubmit.
     */
    private void showConfirmSheet(){
        if (!binding.agreementCheckBox.isChecked()) return;
        final View sheetView = getLayoutInflater().inflate(LayoutRes.confirm_sheet, null);

        final BottomSheetDialog sheet = new BottomSheetDialog(getActivity(), StyleRes.bottom_sheet_theme);

        sheet.setContentView(sheetView);

        TextView no = sheet.findViewById(IdRes.btn_no);
        TextView yes = sheet.findViewById(IdRes.btn_yes);

        no.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) { sheet.dismiss(); }
        });

        yes.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                sheet.dismiss();
                submitMigration();
            }
        });

        binding.agreementCheckBox.setChecked(false);

        sheet.show();
    }

    private void onSubmitClick(View v) {

        submitVerification();
    }

    private void onAgreeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateSubmitButton(isChecked);
    }

    /**
     * Pops two back-stack entries at once, going one step further back than onChangePhotoClick,
     * which pops one.
     */
    private void onChangeDataClick(View view) {
        fragmentManager.popBackStackImmediate();
        fragmentManager.popBackStackImmediate();
    }

    private void onChangePhotoClick(View view) {
        fragmentManager.popBackStackImmediate();
    }

    private void onCloseClick(View view) {
        fragmentManager.popBackStackImmediate();
        fragmentManager.popBackStackImmediate();
    }

    /**
     * The key "verifyidParam" must match the one read in onCreate; the VerifikasiId is stored as a
     * Serializable so it is kept in the arguments when the fragment is recreated.
     */
    public static VerifyIdFragment newInstance(VerifikasiId itemVerifikasi) {
        Bundle args = new Bundle();
        args.putSerializable("verifyidParam", itemVerifikasi);
        VerifyIdFragment fragment = new VerifyIdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The progress dialog is shown first and dismissed again if a field is missing, and the button
     * is then set back to active so the user can retry. With every field present the button is
     * disabled while the view model request runs, and the result comes back through
     * renderVerifikasiState.
     */
    private void submitVerification() {
        progressDialog.show();

        if (subtitle == null || title == null || frontPhotoUrl == null || selfiePhotoUrl == null || orientationA == null || orientationB == null) {
            progressDialog.dismiss();
            isReady = false;
            binding.submitButton.setBackgroundResource(DrawableRes.button_active);
            binding.submitButton.setClickable(true);
        } else {
            isReady = true;
            binding.submitButton.setClickable(false);
            binding.submitButton.setBackgroundResource(DrawableRes.button_inactive);

            viewModel.submitVerifikasi(subtitle, title, frontPhotoUrl, selfiePhotoUrl, orientationA, orientationB,  isMigrated);
        }

    }

    /**
     * Runs the same checks as submitVerification but calls submitMigrasi, turning isMigrated into
     * "1" or "0" and passing an empty string and true in the fifth and seventh positions; the
     * result comes back through renderMigrasiState.
     */
    private void submitMigration() {
        progressDialog.show();

        if (subtitle == null || title == null || frontPhotoUrl == null || selfiePhotoUrl == null || orientationA == null || orientationB == null) {
            progressDialog.dismiss();
            isReady = false;
            binding.submitButton.setBackgroundResource(DrawableRes.button_active);
            binding.submitButton.setClickable(true);
        } else {
            isReady = true;
            binding.submitButton.setClickable(false);
            binding.submitButton.setBackgroundResource(DrawableRes.button_inactive);
            String migrate;
            if (isMigrated) { migrate = "1"; } else { migrate = "0"; }

            viewModel.submitMigrasi(subtitle, title, frontPhotoUrl, selfiePhotoUrl, "", migrate, true, orientationA, orientationB);
        }

    }

    @Override
    public void showAlreadyVerified(String message){
        // Goes through showError, so the message appears only while isReady is true.
        showError(message);
    }

    @Override
    public void setLoading(boolean loading) {
        // Skips the dialog when the fragment is not attached to an activity. A dialog shown here
        // becomes cancelable and stays so afterwards, because initProgressDialog is not run again.
        if (!isAdded()) return;
        if (loading) {
            progressDialog.show();
            progressDialog.setCancelable(true);
        } else {
            progressDialog.dismiss();
        }
    }

    private void configureStatusBar() {
        requireActivity().setTitle(StringRes.verid_header);
        Window window = requireActivity().getWindow();
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so the
        // flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(ColorRes.verifyid_form_back_header));
    }

    private void bindData(VerifikasiId id) {
        // Returns before any field is set when either photo is missing, leaving all six submit
        // fields null so both submit methods stop at their null check.
        if (id.getFotoKtp() == null || id.getFotoSelfie() == null) return;

        binding.titleText.setText(id.getNama().toUpperCase());
        binding.subtitleText.setText(id.getNik());
        ViewUtils.setHtmlText(binding.termsText, appContext.getString(StringRes.verid_lbl_syarat));

        isMigrated = id.getKtpDki();

        frontPhotoUrl = id.getFotoKtp();
        selfiePhotoUrl = id.getFotoSelfie();
        orientationA = id.getIsFacingIdentity();
        orientationB = id.getIsFacingSwafoto();
        // Flip the preview horizontally for this orientation
        if (orientationA.equals(appContext.getString(StringRes.face))) binding.frontPhotoImage.setScaleX(-1f);
        if (orientationB.equals(appContext.getString(StringRes.face))) binding.selfiePhotoImage.setScaleX(-1f);
        ImageLoader.loadUri(binding.frontPhotoImage, Uri.parse(id.getFotoKtp()), ImageDrawables.res_home_menu);
        ImageLoader.loadUri(binding.selfiePhotoImage, Uri.parse(id.getFotoSelfie()), ImageDrawables.res_home_menu);

        // Stored after the images are set up; they hold the same NIK and uppercased name shown in
        // the text views.
        subtitle = id.getNik();
        title = id.getNama().toUpperCase();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        configureStatusBar();

        fragmentManager = getParentFragmentManager();

        appContext = requireActivity().getApplicationContext();

        // Reset on each view creation so errors stay hidden until a new submit passes its null
        // check.
        isReady = false;

        // Created here so the dialog exists before any submit or setLoading call uses it.
        initProgressDialog();

        // Scoped to the activity, so the same RequestViewModel instance is shared with the other
        // fragments of that activity; the observers use the view lifecycle and stop with the view.
        viewModel = new ViewModelProvider(requireActivity()).get(RequestViewModel.class);
        viewModel.getVerifikasiState().observe(getViewLifecycleOwner(), this::renderVerifikasiState);
        viewModel.getMigrasiState().observe(getViewLifecycleOwner(), this::renderMigrasiState);

        binding.agreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeCheckedChanged(buttonView, isChecked));
        binding.changeDataButton.setOnClickListener(view1 -> onChangeDataClick(view1));
        binding.changePhotoButton.setOnClickListener(view1 -> onChangePhotoClick(view1));
        binding.closeButton.setOnClickListener(view1 -> onCloseClick(view1));

        // Fills the views and submit fields from the argument read in onCreate.
        bindData(verifyId);
    }

    @Override
    public void showError(String message) {
        // Errors are dropped until a submit has passed its null check; when one is shown,
        // unticking the agreement box also disables the submit button.
        if (isReady) {
            binding.agreementCheckBox.setChecked(false);
            InfoDialog
                    .newInstance(message)
                    .show(getParentFragmentManager(), "verifyid_information");
        }
    }

    @Override
    public void showSnackMessage(String message) {
        // Unlike showError this always runs, and it also unticks the box, which disables the
        // submit button.
        binding.agreementCheckBox.setChecked(false);
        Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showVerifySuccess(VerifySubmitId verifySubmitId) {
        // The intent is built from the activity before finish; finishing takes this screen off the
        // back stack while startActivity still opens the next screen.
        Intent intent = new Intent(requireActivity(), VerifikasiSentActivity.class);
        requireActivity().finish();
        requireActivity().startActivity(intent);
    }

    @Override
    public void renderVerifikasiState(RequestVerifikasiViewState state) {
        // Rendering is delegated to VerifikasiStateRenderer, which receives this fragment as the
        // VerifikasiView.
        VerifikasiStateRenderer.renderVerifikasiState(this, state);
    }

    @Override
    public void showRequestSuccess(MigrasiSubmitId result) {
        Intent intent = new Intent(requireActivity(), VerifikasiRequestMigrateActivity.class);
        requireActivity().finish();
        requireActivity().startActivity(intent);
    }

    public void initProgressDialog() {
        progressDialog = new ProgressDialog(requireActivity());
        // Not cancelable by the back key or by a touch outside; a later setLoading(true) makes it
        // cancelable.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(StringRes.verid_loading));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the value stored by newInstance; requireArguments throws if the fragment was
        // created without arguments.
        verifyId = (VerifikasiId) requireArguments().getSerializable("verifyidParam");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentVerifyIdBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title again on every resume, not only in onViewCreated, so it is restored
        // whenever the screen returns to the foreground.
        requireActivity().setTitle(StringRes.verid_header);
    }

    @Override
    public void renderMigrasiState(RequestMigrasiViewState state) {
        MigrasiStateRenderer.renderMigrasiState(this, state);
    }

    @Override
    public void showVerifyAlreadyVerified(VerifySubmitId verifySubmitId) {
        // Opens the confirmation sheet, which appears only if the agreement box is still ticked;
        // its yes button calls submitMigration.
        showConfirmSheet();
    }
}
