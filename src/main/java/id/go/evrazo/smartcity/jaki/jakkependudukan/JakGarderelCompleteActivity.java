/*
 * Shows a completion screen with one action button. The app-bar image closes the screen. The
 * action button starts a capture through CaptureLauncher, reopens JakGarderelMainActivity and then
 * closes this screen. The toolbar home item goes through handleBackPress.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding5.ScrollSingleButtonBinding;

import image.CaptureLauncher;

public class JakGarderelCompleteActivity extends AppCompatActivity {
    private final static Logger logger = LoggerFactory.getLogger(JakGarderelCompleteActivity.class);

    private ScrollSingleButtonBinding binding;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScrollSingleButtonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = getApplicationContext();

        // The title is a single space, so the app bar shows no visible title text.
        binding.appBar.textView.setText(" ");
        binding.appBar.imageView.setOnClickListener(this::finishOnClick);
        binding.actionButton.setOnClickListener(this::onGoHomeClicked);
    }

    private void onGoHomeClicked(View view) { returnToHome(); }

    private void returnToHome() {
        // The capture launch and the main-screen start are both requested, in that order, before
        // finish() removes this screen from the stack.
        CaptureLauncher.launchCapture(this, context);

        startActivity(JakGarderelMainActivity.createIntent(this));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pops one entry from the framework fragment back stack when it holds any. When it holds none,
     * it falls back to the default back behaviour, which normally finishes the activity.
     */
    protected void handleBackPress() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else{
            super.onBackPressed();
        }
    }

    private void finishOnClick(View view) { finish(); }
}
