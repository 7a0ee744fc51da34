/*
 * Hosts the vaccine status screen in one container and swaps in a web-link help fragment when that
 * screen asks for it. onCreate places VaccineStatusFragment as the base fragment, with no
 * back-stack entry. goBack, the fragment's listener callback, replaces it with WebLinkFragment and
 * adds a back-stack entry. Back pops that entry to return to the status screen.
 */
package id.go.evrazo.smartcity.jaki.checkvaccine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ui.binding.FrameItemBinding;

import melnetix.VaccineStatusFragment;
import melnetix.WebLinkFragment;

public class VaccineStatusActivity extends AppCompatActivity implements VaccineStatusFragment.Listener {
    private static final Logger logger = LoggerFactory.getLogger(VaccineStatusActivity.class);

    private FrameItemBinding binding;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, VaccineStatusActivity.class);

        return intent;
    }

    /**
     * With the help fragment open the stack holds one entry, so Back pops it; with only the base
     * fragment the count is 0 and the activity finishes.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FrameItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showVaccineStatusFragment();
    }

    /**
     * If a fragment tagged "tag_vaccine_help" is already attached, no second transaction is made,
     * so the stack gains at most one entry until that one is popped.
     */
    @Override
    public void goBack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("tag_vaccine_help");

        if (fragment == null) {
            fragment = WebLinkFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(binding.container.getId(), fragment, "tag_vaccine_help")
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Up finishes the activity at once, even while the help fragment is on the back stack, whereas
     * Back pops it first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * After recreation the fragment manager restores the tagged fragment itself, so the lookup
     * stops a second status fragment from being added on top.
     */
    private void showVaccineStatusFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("tag_vaccine_status");

        if (fragment == null) {
            fragment = VaccineStatusFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(binding.container.getId(), fragment, "tag_vaccine_status")
                    .commit();
        }
    }
}
