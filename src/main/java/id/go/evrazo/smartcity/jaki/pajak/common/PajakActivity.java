/*
 * Hosts the tax screens in one container. The main fragment is added on first start, and a detail
 * fragment is pushed on the back stack when the main fragment reports a completed payment through
 * PaymentCallbacks. Back presses pop that stack before leaving the activity. A new intent with a
 * true refresh extra, as sent by PajakRedirectHandlerActivity with CLEAR_TOP and SINGLE_TOP, makes
 * the existing main fragment refresh its view model.
 */
package id.go.evrazo.smartcity.jaki.pajak.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.binding10.FrameBinding2;

import pajakres.PajakIds;

import app.tax3.PajakDetailFragment;
import app.tax3.PajakFragment;

public class PajakActivity extends AppCompatActivity implements PajakFragment.PaymentCallbacks {
    private static final Logger logger = LoggerFactory.getLogger(PajakActivity.class);

    private FrameBinding2 binding;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PajakActivity.class);
        return intent;
    }

    /**
     * Adds the main fragment only when none is tagged yet, so a restored activity keeps its
     * existing instance.
     */
    private void showMainFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PajakFragment fragment = (PajakFragment) fragmentManager.findFragmentByTag(
                "pajak_fragment");
        if (fragment == null) {
            fragment = PajakFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(PajakIds.fragmentContainer, fragment, "pajak_fragment")
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FrameBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showMainFragment();
    }

    /**
     * Runs when a running instance is reused for a new intent; a missing fragment or a missing or
     * false extra does nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PajakFragment fragment = (PajakFragment) getSupportFragmentManager().findFragmentByTag(
                "pajak_fragment");
        boolean refresh = intent.getBooleanExtra("refresh", false);
        if (refresh && fragment != null) {
            fragment.refreshViewModel();
        }
    }

    /**
     * Added to the back stack so Back returns to the main fragment; if a detail fragment is
     * already tagged, nothing happens.
     */
    @Override
    public void onPaymentCompleted() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PajakDetailFragment fragment = (PajakDetailFragment) fragmentManager.findFragmentByTag(
                "pajak_profile_fragment");
        if (fragment == null) {
            fragment = PajakDetailFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(PajakIds.fragmentContainer, fragment, "pajak_profile_fragment")
                    .addToBackStack(null)
                    .commit();
        }
    }
}
