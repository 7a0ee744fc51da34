/*
 * Shows the outcome of an identity verification looked up by the id in the launch intent. onCreate
 * asks the view model for that record and observes its state. handleViewState shows an error panel
 * and routes the record's status string through showStateByStatus. That method picks the detail
 * panel with an action, the verified panel, the detail panel with a contact link, or a timed
 * progress bar that then opens the home root screen. Panels are switched by toggling the
 * visibility of titleBar, detailLayout, errorLayout and verifiedLayout, so each show method hides
 * the others. The handler is shared by the delayed navigation and onDestroy, which drops pending
 * posts.
 */
package id.go.evrazo.smartcity.jaki.verifyid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.common3.DateFormatHolder;
import app.common3.DateParser;
import app.common3.ImageLoader;
import app.common3.ViewUtils;
import app.feature.FeatureProviders;
import app.image.options.DrawableIds;
import app.res2.DrawableRes;
import app.res2.StringRes;
import app.verifyid.VerifikasiSource;
import app.verifyid.VerifikasiViewModel;

import binding.VerifikasiNotificationBinding;

import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiId;
import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiViewState;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VerifikasiNotificationHandlerActivity extends AppCompatActivity {

    private static final Logger LOG = LoggerFactory.getLogger(VerifikasiNotificationHandlerActivity.class);
    private VerifikasiNotificationBinding binding;
    private VerifikasiSource viewModel;
    private AppPreferences authManager;
    /**
     * Created with the thread that constructs the activity; only the delayed jump to the home
     * screen is posted to it, and it is cleared before each post and in onDestroy.
     */
    private final Handler handler = new Handler();

    /**
     * Builds the launch intent; onCreate reads the "verifyId" extra from getExtras() without a
     * null check, so the activity must be started with an intent that carries extras, such as this
     * one.
     */
    public static Intent createIntent(Context context, String verifyId) {
        Intent intent = new Intent();
        intent.putExtra("verifyId", verifyId);
        intent.setClass(context, VerifikasiNotificationHandlerActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupActionBar, which reads binding.titleBar.toolbar.
        binding = VerifikasiNotificationBinding.inflate(getLayoutInflater());
        authManager = AppPreferences.create(this);
        setContentView(binding.getRoot());

        setupActionBar();

        Bundle bundle = getIntent().getExtras();
        viewModel = new ViewModelProvider(this)
                .get(VerifikasiViewModel.class);
        // Starts the lookup for the id from the intent; Bundle.getString returns null for a
        // missing key, so a missing id reaches the view model as null.
        viewModel.requestVerificationId(bundle.getString("verifyId"));
        binding.mainButton.setOnClickListener(this::onMainButtonClicked);
        binding.titleBar.backButton.setOnClickListener(this::onBackButtonClicked);
        viewModel.getState().observe(this, this::handleViewState);
    }

    /**
     * The two checks are independent: a state with both an error and a record runs
     * showErrorMessage and then showStateByStatus, whose panels hide errorLayout again unless the
     * status is unmatched.
     */
    private void handleViewState(GetVerifikasiViewState state) {
        if(state.getState() == GetVerifikasiViewState.State.ERROR_MESSAGE) {
            showErrorMessage(state.getMessage());
        }

        if(state.hasVerifikasiId()) {
            showStateByStatus(state);
        }
    }

    /**
     * Hides every panel including the title bar and animates the progress bar to 100 over 1480 ms
     * with deceleration. It opens the home root screen 1500 ms after the call, which is 20 ms
     * after the animation ends.
     */
    private void showProgressAndNavigate() {
        binding.titleBar.getRoot().setVisibility(View.GONE);
        binding.detailLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.verifiedLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);

        // ofInt with a single value animates from the bar's current progress up to 100.
        ObjectAnimator animProgress = ObjectAnimator.ofInt(binding.progressBar, "progress", 100);
        animProgress.setDuration(1480);
        animProgress.setInterpolator(new DecelerateInterpolator());
        animProgress.start();


        // Let the progress animation finish before opening the next screen
        handler.removeCallbacksAndMessages(null);
        // The pending posts were just removed, so several progress statuses in a row produce one
        // navigation, 1500 ms after the last one.
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent i = FeatureProviders.getFeatureProvider(getApplication()).getNavigator()
                        .getHomeRootIntent(VerifikasiNotificationHandlerActivity.this);
                startActivity(i);
            }
        }, 1500);
    }

    /**
     * Opens the verification start screen and closes this one; the detail panels set whether the
     * button is clickable.
     */
    private void onMainButtonClicked(View v) {
        returnToMain();
    }

    private void onBackButtonClicked(View v) {
        onBackPressed();
    }

    private void onContactCenterClicked(View v) {
        startActivity(new Intent(this, VerifikasiContactCenterActivity.class));
    }

    /**
     * Has the same target as onContactCenterClicked; the rejected-status panel wires this handler
     * and the detail panel wires the other.
     */
    private void onContactCenterLinkClicked(View v) {
        startActivity(new Intent(this, VerifikasiContactCenterActivity.class));
    }

    /**
     * Fills the verified panel with the record's name and NIK and the avatar from the stored user
     * profile. The status line is built as "<verified-on prefix> <date> <verified-by prefix>
     * <verifier>".
     */
    private void showVerifiedInfo(GetVerifikasiId verifikasi) {
        binding.titleBar.getRoot().setVisibility(View.VISIBLE);
        UserProfile profile = authManager.getUserProfile();
        binding.detailLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.verifiedLayout.setVisibility(View.VISIBLE);
        binding.verifiedNameText.setText(verifikasi.getNama());
        binding.verifiedNikText.setText(verifikasi.getNik());
        ImageLoader.loadNoCache(binding.avatarImage, profile.getPhoto(), DrawableIds.PLACEHOLDER_PROFILE);

        DateParser parser = new DateParser();
        // updatedAt goes through DateParser and the English-locale format2 formatter to give an
        // intermediate string. That string is re-parsed with the DATE_PARSE_FORMAT pattern, so the
        // pattern has to match format2's output.
        String formattedDate = new DateFormatHolder(Locale.ENGLISH).getDateFormatter()
                .format2(parser.parseDate(verifikasi.getUpdatedAt()));


        DateFormat dataFormat;
        // These SimpleDateFormat instances are built from a pattern alone, so they use the
        // device's default locale, unlike the English formatter above.
        dataFormat = new SimpleDateFormat(getString(StringRes.DATE_PARSE_FORMAT));
        // On ParseException the stack trace is printed and formattedDate keeps the format2 text,
        // so the label still shows a date in that intermediate form.
        try {
            Date date = dataFormat.parse(formattedDate);
            dataFormat = new SimpleDateFormat(getString(StringRes.DATE_DISPLAY_FORMAT));
            formattedDate = dataFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String verifiedInfo =
                getString(StringRes.VERIFIED_ON_PREFIX) +
                        " " + formattedDate + " " +
                        getString(StringRes.VERIFIED_BY_PREFIX) +
                        " " + verifikasi.getVerifiedBy();
        binding.verifiedStatusText.setText(verifiedInfo);

    }

    /**
     * Sets the title, installs the included toolbar as the action bar and paints the status bar
     * white; setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
     */
    private void setupActionBar() {
        setTitle(StringRes.TITLE_VERIFIKASI);
        setSupportActionBar(binding.titleBar.toolbar);

        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(android.R.color.white));
    }

    /**
     * Shows the detail panel with NIK, name, the optional note and the KTP and selfie photos
     * loaded without cache. A null note leaves noteText with whatever text it already had.
     */
    private void showDetailWithAction(GetVerifikasiId verifikasi, boolean enableButton) {
        binding.titleBar.getRoot().setVisibility(View.VISIBLE);
        binding.verifiedLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.detailLayout.setVisibility(View.VISIBLE);
        binding.detailNikText.setText(verifikasi.getNik());
        binding.detailNameText.setText(verifikasi.getNama());

        ViewUtils.setHtmlText(binding.contactCenterLink, getString(StringRes.CONTACT_CENTER_LINK));
        if (verifikasi.getCatatan() != null) {
            binding.noteText.setText(verifikasi.getCatatan());
        }
        ImageLoader.loadNoCache(binding.ktpImage, verifikasi.getFotoKtp(), DrawableIds.PLACEHOLDER_IMAGE);
        ImageLoader.loadNoCache(binding.selfieImage, verifikasi.getFotoSelfie(), DrawableIds.PLACEHOLDER_IMAGE);

        binding.contactCenterLink.setOnClickListener(this::onContactCenterClicked);

        // One flag sets both the background and the clickability, so the button's look and
        // behaviour stay in step.
        if (enableButton ==  true) {
            binding.mainButton.setBackgroundResource(DrawableRes.BUTTON_ENABLED);
            binding.mainButton.setClickable(true);
        } else {
            binding.mainButton.setBackgroundResource(DrawableRes.BUTTON_DISABLED);
            binding.mainButton.setClickable(false);
        }

    }


    /**
     * Shows the same panel as showDetailWithAction; only the link handler differs, and both
     * handlers open VerifikasiContactCenterActivity.
     */
    private void showDetailWithContactAction(GetVerifikasiId verifikasi, boolean enableButton) {
        binding.titleBar.getRoot().setVisibility(View.VISIBLE);
        binding.verifiedLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.detailLayout.setVisibility(View.VISIBLE);
        binding.detailNikText.setText(verifikasi.getNik());
        binding.detailNameText.setText(verifikasi.getNama());

        ViewUtils.setHtmlText(binding.contactCenterLink, getString(StringRes.CONTACT_CENTER_LINK));
        if (verifikasi.getCatatan() != null) {
            binding.noteText.setText(verifikasi.getCatatan());
        }

        ImageLoader.loadNoCache(binding.ktpImage, verifikasi.getFotoKtp(), DrawableIds.PLACEHOLDER_IMAGE);
        ImageLoader.loadNoCache(binding.selfieImage, verifikasi.getFotoSelfie(), DrawableIds.PLACEHOLDER_IMAGE);

        binding.contactCenterLink.setOnClickListener(this::onContactCenterLinkClicked);
        if (enableButton ==  true) {
            binding.mainButton.setBackgroundResource(DrawableRes.BUTTON_ENABLED);
            binding.mainButton.setClickable(true);
        } else {
            binding.mainButton.setBackgroundResource(DrawableRes.BUTTON_DISABLED);
            binding.mainButton.setClickable(false);
        }

    }

    /**
     * A null message leaves errorLayout's visibility as it was and clears errorText, because
     * setText(null) shows empty text.
     */
    private void showErrorMessage(String message) {
        binding.titleBar.getRoot().setVisibility(View.VISIBLE);
        binding.detailLayout.setVisibility(View.GONE);
        binding.verifiedLayout.setVisibility(View.GONE);
        if (message != null) {
            binding.errorLayout.setVisibility(View.VISIBLE);
        }
        binding.errorText.setText(message);
    }

    /**
     * getStatus() must be non-null, since equals is called on it. Each flag compares the status
     * with a string resource, and the checks below run in order with the first match returning.
     */
    private void showStateByStatus(GetVerifikasiViewState viewState) {
        GetVerifikasiId verifikasi = viewState.getVerifikasiId();
        boolean detail = verifikasi.getStatus().equals(getString(StringRes.STATUS_DETAIL));
        boolean verified = verifikasi.getStatus().equals(getString(StringRes.STATUS_VERIFIED));
        // Computed the same way as detail, so it is true in the detail branch and false in the
        // rejected branch, because a detail status has already returned by then.
        boolean enableButton = verifikasi.getStatus().equals(getString(StringRes.STATUS_DETAIL));
        boolean rejected = verifikasi.getStatus().equals(getString(StringRes.STATUS_REJECTED));
        boolean processing = verifikasi.getStatus().equals(getString(StringRes.STATUS_PROCESSING));
        boolean inProgress = verifikasi.getStatus().equals(getString(StringRes.STATUS_IN_PROGRESS));
        boolean completed = verifikasi.getStatus().equals(getString(StringRes.STATUS_COMPLETED));


        if(detail) {
           showDetailWithAction(verifikasi, enableButton);
           return;
        }

        if(verified) {
            showVerifiedInfo(verifikasi);
            return;
        }

        if(rejected) {
            showDetailWithContactAction(verifikasi, enableButton);
            return;
        }

        // The processing, in-progress and completed statuses all lead to the same
        // progress-then-home sequence.
        if(processing) {
            showProgressAndNavigate();
            return;
        }

        if(inProgress) {
            showProgressAndNavigate();
            return;
        }

        if(completed) {
            showProgressAndNavigate();
            return;
        }

        // Any status not matched above is shown as an error using the state's message.
        showErrorMessage(viewState.getMessage());


    }

    /**
     * Starts VerifyIdMainActivity and finishes this one, so pressing back there does not come back
     * here.
     */
    private void returnToMain() {
        Intent intent = new Intent(this, VerifyIdMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item finishes the activity, and the item is still passed to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed navigation so it cannot start the home screen after this
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
