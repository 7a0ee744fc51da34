/*
 * Shows a migration prompt by filling the shared request layout with the migration title and
 * message. Its button calls CaptureLauncher.launchCapture and then starts the home root intent
 * from the feature navigator. Back and the toolbar home item both just finish the activity.
 */
package id.go.evrazo.smartcity.jaki.verifyid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.feature.FeatureProviders;
import app.res2.StringRes;

import binding.VerifikasiRequestBinding;

import image.CaptureLauncher;

public class VerifikasiRequestMigrateActivity extends AppCompatActivity {
    private VerifikasiRequestBinding binding;
    private Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VerifikasiRequestBinding.inflate(getLayoutInflater());
        binding.titleText.setText(getString(StringRes.MIGRATE_TITLE));
        binding.messageText.setText(getString(StringRes.MIGRATE_MESSAGE));
        setContentView(binding.getRoot());
        setupStatusBar();
        // The application context is kept for CaptureLauncher, which receives both this activity
        // and the app context.
        appContext = getApplicationContext();
        binding.migrateButton.setOnClickListener(this::onMigrateClicked);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * launchCapture runs before the home intent is started, and this activity is not finished
     * here, so it stays beneath the screens it opens.
     */
    private void onMigrateClicked(View v) {
        CaptureLauncher.launchCapture(this, appContext);
        launchNextScreen();
    }

    private void setupStatusBar() {
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(android.R.color.white));
    }

    private void launchNextScreen() {
        Intent i = FeatureProviders.getFeatureProvider(getApplication()).getNavigator()
                .getHomeRootIntent(VerifikasiRequestMigrateActivity.this);
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the toolbar home item through onBackPressed, which only finishes.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
