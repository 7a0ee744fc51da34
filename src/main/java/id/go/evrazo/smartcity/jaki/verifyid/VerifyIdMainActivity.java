/*
 * Hosts the identity verification flow as fragments in one container, with the form fragment first
 * and then a preview built from the collected data. Login is checked on create; the login screen
 * is launched for a result, and the activity closes if the user comes back unauthenticated. KTP
 * data arriving through the view model is copied into verifikasiData, and onSubmit merges it with
 * the form's selfie, pushes the result to the view model and shows the preview. Back pops
 * fragments until only the form remains, then launches capture and finishes.
 */
package id.go.evrazo.smartcity.jaki.verifyid;

import account.storage.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.res2.DimenRes;
import app.res2.IdRes;
import app.res2.StringRes;

import app.verifyid.VerifikasiIdViewModel;

import binding.ProgressContentBinding;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.verifyid.model.VerifikasiId;

import image.CaptureLauncher;

import verifyid3.KtpCaptureFragment;
import verifyid3.SelfieCaptureFragment;
import verifyid3.VerifikasiFormFragment;
import verifyid3.VerifyIdFragment;

public class VerifyIdMainActivity extends AppCompatActivity implements VerifikasiFormFragment.VerifikasiFormHost, KtpCaptureFragment.KtpCaptureListener, SelfieCaptureFragment.SelfieCaptureListener {

    private ProgressContentBinding binding;
    private AppPreferences authManager;
    private VerifikasiIdViewModel viewModel;
    /**
     * Holds the KTP-side fields across view model updates; it is created empty in onCreate and
     * read in onSubmit.
     */
    private VerifikasiId verifikasiData;
    private Context appContext;

    public static Intent createIntent(Context context) {
        Intent i = new Intent();
        i.setClass(context, VerifyIdMainActivity.class);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProgressContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This VISIBLE is overridden by the GONE at the end of onCreate.
        binding.contentLayout.setVisibility(View.VISIBLE);


        appContext = getApplicationContext();

        setupToolbar();

        // The login screen is started but onCreate carries on, so the fragments below are set up
        // anyway and onActivityResult decides whether the activity stays.
        if(!isLoggedIn(this)) {
           launchLogin(this);
        }


        verifikasiData = new VerifikasiId();

        viewModel = new ViewModelProvider(this)
                .get(VerifikasiIdViewModel.class);
        viewModel.getVerifikasiId().observe(this, this::copyVerifikasiData);

        showInputFragment();

        binding.contentLayout.setVisibility(View.GONE);

    }

    /**
     * Ignores records that lack a NIK, name or KTP photo, so partial updates leave the stored
     * fields untouched. Only the KTP-side fields are copied; the selfie fields are added in
     * onSubmit.
     */
    private void copyVerifikasiData(VerifikasiId verifikasi) {
        if(verifikasi.getNik() == null || verifikasi.getNama() == null || verifikasi.getFotoKtp() == null) {
            return;
        }

        verifikasiData.setKtpDki(verifikasi.getKtpDki());
        verifikasiData.setNama(verifikasi.getNama());
        verifikasiData.setNik(verifikasi.getNik());
        verifikasiData.setFotoKtp(verifikasi.getFotoKtp());
        verifikasiData.setIsFacingIdentity(verifikasi.getIsFacingIdentity());
        verifikasiData.setCatatan(verifikasi.getCatatan());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The form fragment is itself on the back stack, so a count of 1 means only the form is
        // showing. With the preview on top the count is 2 and back returns to the form; at 1 back
        // launches capture and finishes instead of popping to an empty container.
        if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            CaptureLauncher.launchCapture(this, appContext);
            finish();
        }
    }


    private void showInputFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String inputFragTag = "verifikasi_input_fragment";
        // Looking up the tag first reuses a form fragment restored after recreation instead of
        // stacking a second one.
        VerifikasiFormFragment fragment = (VerifikasiFormFragment) fragmentManager.findFragmentByTag(inputFragTag);
        if(fragment == null) {
            fragment = VerifikasiFormFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(IdRes.FRAGMENT_CONTAINER, fragment, inputFragTag)
                    .addToBackStack("fragment_input")
                    .commit();
        }
    }


    private void showPreviewFragment(VerifikasiId form) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String previewTag = "verifikasi_preview_fragment";
        // If a preview with this tag already exists, the new form is not passed to it and the
        // existing fragment stays as it is.
        VerifyIdFragment fragment = (VerifyIdFragment) fragmentManager.findFragmentByTag(previewTag);
        if(fragment == null) {
            fragment = VerifyIdFragment.newInstance(form);
            fragmentManager.beginTransaction()
                    .replace(IdRes.FRAGMENT_CONTAINER, fragment, previewTag)
                    .addToBackStack("fragment_preview")
                    .commit();
        }
    }

    private boolean isLoggedIn(Activity activity) {
        return getAuthManager(activity).isLoggedIn();
    }

    /**
     * Creates the preferences from the application on first use and caches them in authManager for
     * later isLoggedIn calls.
     */
    private AppPreferences getAuthManager(Activity activity) {
        if(authManager == null) {
            authManager = AppPreferences.create(activity.getApplication());
        }
        return authManager;
    }


    public void setupToolbar() {
        setTitle(StringRes.TITLE_VERIFIKASI);
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(DimenRes.STATUS_BAR_COLOR));
    }


    private void launchLogin(Activity activity) {
        // 11111 is the request code that onActivityResult checks.
        activity.startActivityForResult(LoginOptionActivity.createResultIntent(activity), 11111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when the login result was not OK and the user is still logged out, so a
        // non-OK result after a successful login keeps the activity open.
        if(requestCode == 11111 && resultCode != Activity.RESULT_OK && !isLoggedIn(this)) {
            finish();
        }
    }


    /**
     * A null form does nothing. Otherwise a fresh record is built from the stored KTP fields plus
     * the form's selfie photo and swafoto facing flag, then stored in the view model and shown as
     * the preview.
     */
    @Override
    public void onSubmit(VerifikasiId form) {

        if(form != null) {

            setupToolbar();

            // Combine the stored identity data with the selfie from this form
            VerifikasiId tmpVerifikasiId = new VerifikasiId();
            tmpVerifikasiId.setKtpDki(verifikasiData.getKtpDki());
            tmpVerifikasiId.setNama(verifikasiData.getNama());
            tmpVerifikasiId.setNik(verifikasiData.getNik());
            tmpVerifikasiId.setIsFacingIdentity(verifikasiData.getIsFacingIdentity());
            tmpVerifikasiId.setFotoKtp(verifikasiData.getFotoKtp());
            tmpVerifikasiId.setIsFacingIdentity(verifikasiData.getIsFacingIdentity());
            tmpVerifikasiId.setCatatan(verifikasiData.getCatatan());
            tmpVerifikasiId.setFotoSelfie(form.getFotoSelfie());
            tmpVerifikasiId.setIsFacingSwafoto(form.getIsFacingSwafoto());

            // tmpVerifikasiId is a new object, so verifikasiData itself is not changed by this
            // merge.
            viewModel.setVerifikasiId(tmpVerifikasiId);
            showPreviewFragment(tmpVerifikasiId);
        }
    }

    /**
     * Stores a non-null KTP form in the view model, then pops the top fragment immediately even
     * when the form is null, so the previous screen is back before this callback returns.
     */
    @Override
    public void onKtpSubmitted(VerifikasiId form) {
        if(form != null) {

            setupToolbar();

            viewModel.setVerifikasiId(form);
        }
        getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Both cancel callbacks pop one back stack entry asynchronously.
     */
    @Override
    public void onCancelled() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onKtpCancelled() {
        getSupportFragmentManager().popBackStack();
    }
}
