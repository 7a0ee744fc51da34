/*
 * Shows a fallback screen that the OTP step opens for replies it does not match; the action button
 * replaces it with the contact center screen, and the close icon just finishes it.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding5.ScrollSubmitBinding;

public class JakGarderelUnExpectedActivity extends AppCompatActivity {
    private static final Logger logger = LoggerFactory.getLogger(JakGarderelUnExpectedActivity.class);

    private Context appContext;
    private ScrollSubmitBinding binding;

    /**
     * Finishes before starting the contact center, so back from there skips this screen.
     */
    private void openContactCenter() {
        Intent contact_screen = new Intent(this, KependudukanContactCenterActivity.class);

        finish();
        startActivity(contact_screen);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onContactClick(View view) {
        openContactCenter();
    }

    /**
     * Pops the framework fragment back stack if it has entries, otherwise does the normal back
     * action; used for the toolbar home item.
     */
    protected void handleBackPressed() {
        FragmentManager fm = getFragmentManager();

        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ScrollSubmitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.textView.setText(" ");

        appContext = getApplicationContext();
        binding.toolbar.imageView.setOnClickListener(this::onCloseClick);
        binding.actionButton.setOnClickListener(this::onContactClick);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPressed();
        }
        // The result of super is returned whether or not the home item was handled.
        return super.onOptionsItemSelected(item);
    }
}
