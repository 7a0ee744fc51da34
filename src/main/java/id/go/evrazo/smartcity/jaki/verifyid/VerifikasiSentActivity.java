/*
 * Same flow as the migration screen, but the title and message are not overridden, so the request
 * layout's own texts show. The button calls CaptureLauncher.launchCapture and then opens the home
 * root screen, and back simply finishes.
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

import binding.VerifikasiRequestBinding;

import image.CaptureLauncher;

public class VerifikasiSentActivity extends AppCompatActivity {
    private VerifikasiRequestBinding binding;
    private Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = VerifikasiRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupStatusBar();
        appContext = getApplicationContext();
        // The button id comes from the shared request layout; here it is the only action and leads
        // home after the capture launch.
        binding.migrateButton.setOnClickListener(this::onMigrateClicked);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void onMigrateClicked(View v) {
        CaptureLauncher.launchCapture(this, appContext);
        launchNextScreen();
    }

    private void setupStatusBar() {
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(android.R.color.white));
    }

    /**
     * The intent comes from the navigator of the application's feature provider, so the home
     * destination is decided there and not in this class.
     */
    private void launchNextScreen() {
        Intent i = FeatureProviders.getFeatureProvider(getApplication()).getNavigator()
                .getHomeRootIntent(VerifikasiSentActivity.this);
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
