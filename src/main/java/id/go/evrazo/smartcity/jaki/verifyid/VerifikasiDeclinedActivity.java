package id.go.evrazo.smartcity.jaki.verifyid;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.common3.ImageLoader;
import app.common3.ViewUtils;
import app.image.options.DrawableIds;
import app.res2.StringRes;
import app.verifyid.VerifikasiSource;
import app.verifyid.VerifikasiViewModel;

import binding.DetailScrollBinding;

import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiId;
import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiViewState;

/**
 * Shows a declined verification: the submitted data, both photos, the review note and a link to
 * the contact center.
 */
public class VerifikasiDeclinedActivity extends AppCompatActivity {

    private DetailScrollBinding binding;
    /**
     * Declared as VerifikasiSource while holding the VerifikasiViewModel instance from the
     * provider.
     */
    private VerifikasiSource viewModel;

    private void showViewState(GetVerifikasiViewState viewState) {
        // States without verification data are ignored, so the views keep what was last bound.
        if (viewState.hasVerifikasiId()) {
            GetVerifikasiId data = viewState.getVerifikasiId();

            bindData(data);
        }
    }

    private void onCloseClick(View view) {
        navigateToMain();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onContactClick(View view) {
        Intent intent = new Intent(this, VerifikasiContactCenterActivity.class);
        startActivity(intent);
    }

    private void setupToolbar() {
        setTitle(StringRes.screenTitle);
        setSupportActionBar(binding.header.toolbar);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
    }

    private void bindData(GetVerifikasiId verifikasi) {
        binding.valueText.setText(verifikasi.getNik());
        binding.statusText.setText(verifikasi.getNama());
        ViewUtils.setHtmlText(binding.subtitleText, getString(StringRes.declinedHint));

        // With no note, the title keeps the text from the layout or from a previous bind.
        if (verifikasi.getCatatan() != null) {
            binding.titleText.setText(verifikasi.getCatatan());
        }
        // Loaded without caching, so each bind fetches both photos again.
        ImageLoader.loadNoCache(binding.primaryImage,
                                 verifikasi.getFotoKtp(),
                                 DrawableIds.PLACEHOLDER_IMAGE);
        ImageLoader.loadNoCache(binding.secondaryImage,
                                 verifikasi.getFotoSelfie(),
                                 DrawableIds.PLACEHOLDER_IMAGE);
        // The HTML hint also serves as the tap target for the contact center.
        binding.subtitleText.setOnClickListener(this::onContactClick);
    }

    /**
     * Finishing after starting the main screen keeps this screen out of the back stack.
     */
    private void navigateToMain() {
        Intent intent = new Intent(this, VerifyIdMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DetailScrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        viewModel = new ViewModelProvider(this)
                .get(VerifikasiViewModel.class);
        // Runs on every onCreate, including recreation after rotation, even though the ViewModel
        // itself is retained.
        viewModel.fetchVerificationId();

        binding.actionButton.setOnClickListener(this::onCloseClick);
        binding.header.backButton.setOnClickListener(this::onBackClick);
        viewModel.getState().observe(this,this::showViewState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
