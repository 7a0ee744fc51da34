/*
 * Shows a verification that is on hold: dateText carries the hold message, and the record returned
 * by fetchVerificationId fills NIK, name, note and both photos. States without a record, errors
 * included, change nothing on screen. The action button goes to VerifyIdMainActivity and finishes
 * this one, and the link text opens the contact center.
 */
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

public class VerifikasionHoldActivity extends AppCompatActivity {
    private DetailScrollBinding binding;
    private VerifikasiSource viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailScrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActionBar();

        // DetailScrollBinding's fields are reused for other content: dateText holds the hold
        // message, valueText the NIK, statusText the name, titleText the note and subtitleText the
        // contact link.
        binding.dateText.setText(getString(StringRes.HOLD_MESSAGE));

        viewModel = new ViewModelProvider(this)
                .get(VerifikasiViewModel.class);
        // No id is passed here, unlike the notification screen; the view model decides which
        // record comes back.
        viewModel.fetchVerificationId();

        binding.actionButton.setOnClickListener(this::onReturnHomeClicked);
        binding.header.backButton.setOnClickListener(this::onBackButtonClicked);
        viewModel.getState().observe(this, this::handleViewState);
    }

    private void handleViewState(GetVerifikasiViewState viewState) {
        if (viewState.hasVerifikasiId()) {
            showVerifikasiDetails(viewState.getVerifikasiId());
        }
    }

    private void onReturnHomeClicked(View v) {
        returnToMain();
    }

    private void onBackButtonClicked(View v) {
        onBackPressed();
    }

    private void onContactCenterClicked(View v) {
        startActivity(new Intent(this, VerifikasiContactCenterActivity.class));
    }

    private void setupActionBar() {
        setTitle(StringRes.TITLE_VERIFIKASI);
        setSupportActionBar(binding.header.toolbar);

        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(android.R.color.white));
    }

    /**
     * A null note keeps titleText's layout text. Both photos load without cache and fall back to
     * the image placeholder.
     */
    private void showVerifikasiDetails(GetVerifikasiId verifikasi) {
        binding.valueText.setText(verifikasi.getNik());
        binding.statusText.setText(verifikasi.getNama());

        ViewUtils.setHtmlText(binding.subtitleText, getString(StringRes.CONTACT_CENTER_LINK));
        if (verifikasi.getCatatan() != null) {
            binding.titleText.setText(verifikasi.getCatatan());
        }

        ImageLoader.loadNoCache(binding.primaryImage, verifikasi.getFotoKtp(), DrawableIds.PLACEHOLDER_IMAGE);
        ImageLoader.loadNoCache(binding.secondaryImage, verifikasi.getFotoSelfie(), DrawableIds.PLACEHOLDER_IMAGE);
        binding.subtitleText.setOnClickListener(this::onContactCenterClicked);
    }

    private void returnToMain() {
        Intent intent = new Intent(this, VerifyIdMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item finishes the activity, and the item still goes to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
