/*
 * Hosts the transport menu screen: it inflates a toolbar layout, puts a TransportMenuFragment into
 * the fragment container and wires two views of that layout. A tap on the content layout hands
 * dialogCallback to ExternalAppLauncher.launch, which can read the target's URL, package, class
 * and fallback from it. A tap on the image view hides the content layout, and the up arrow closes
 * the activity.
 */
package id.go.evrazo.smartcity.transport.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.common3.AppInfoHelper;
import app.common3.ExternalAppLauncher;

import app.res5.StringIds;
import app.res5.ViewIds;

import app.transport.TransportMenuFragment;

import app.ui.binding9.ToolbarContentBinding;

public class TransportMainActivity extends AppCompatActivity {

    /**
     * Target passed to ExternalAppLauncher on each tap of the content layout. Its getters are
     * methods, so their values are produced only when the launcher calls them, not when this field
     * is built.
     */
    private final ExternalAppLauncher.LaunchTarget dialogCallback = new ExternalAppLauncher.LaunchTarget() {
        @Override
        public String getUrl() {
            // Inside this anonymous class, this is the LaunchTarget itself, so AppInfoHelper
            // receives the target rather than the activity; the same holds in getClassName.
            return AppInfoHelper.resolveUrl(this);
        }

        @Override
        public String getPackageName() {
            return getString(StringIds.launcherPackageName);
        }

        @Override
        public String getFallbackUrl() {
            return getString(StringIds.launcherFallbackMessage);
        }

        @Override
        public String getClassName() {
            return AppInfoHelper.resolvePackageName(this);
        }
    };

    private ToolbarContentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ToolbarContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // Shows the up arrow, whose android.R.id.home click is turned into finish() by
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StringIds.transportTitle);

        binding.contentLayout.setOnClickListener(this::onFeedbackClick);

        binding.imageView.setOnClickListener(this::onCloseClick);


        showHomeFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void hideOverlay() {
        // GONE also frees the space the view took in the layout, unlike INVISIBLE.
        binding.contentLayout.setVisibility(View.GONE);
    }

    private void showHomeFragment() {
        final FragmentManager fm = getSupportFragmentManager();

        // The fragment is looked up by tag first so that after recreation, when the
        // FragmentManager has already restored it, no fresh copy replaces it.
        TransportMenuFragment fragment = (TransportMenuFragment) fm.findFragmentByTag("transport_main_fragment");
        if (fragment == null) {
            fragment = TransportMenuFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "transport_main_fragment").commit();
        }
    }

    private void onFeedbackClick(View v) {
        ExternalAppLauncher.launch(this, dialogCallback);
    }

    private void onCloseClick(View v) {
        hideOverlay();
    }

    public static Intent createIntent(Context context) {
        // Explicit intent with no extras, since this activity reads nothing from its intent.
        Intent intent = new Intent();

        intent.setClass(context, TransportMainActivity.class);

        return intent;
    }
}
