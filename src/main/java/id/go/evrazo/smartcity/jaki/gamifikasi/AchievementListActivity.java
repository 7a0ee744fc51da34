/*
 * Hosts the badges pager fragment for the type string passed in the "TYPE" extra. The pager is put
 * on the back stack when first shown. Back handling counts back stack entries so that popping
 * never leaves the container empty. The toolbar home button runs the same back logic.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.res.view.ViewIdRes;
import app.ui.cards.IncludedFrameBinding;

import badges.BadgesPagerFragment;

public class AchievementListActivity extends AppCompatActivity {

    private static final Logger LOG = LoggerFactory.getLogger(AchievementListActivity.class);
    private IncludedFrameBinding binding;

    private void showGamificationFragment(String type) {
        FragmentManager fm = getSupportFragmentManager();
        // The tag lookup keeps a restored pager from being added twice after recreation. In that
        // case the type extra is not passed again.
        BadgesPagerFragment fragment = (BadgesPagerFragment) fm.findFragmentByTag("achievement_gamification_main_fragment");
        if (fragment == null) {
            fragment = BadgesPagerFragment.newInstance(type);
            fm.beginTransaction()
                    .replace(ViewIdRes.fragmentContainer, fragment, "achievement_gamification_main_fragment")
                    .addToBackStack("achievement_gamification_main_fragment")
                    .commit();
        }
    }

    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent();
        intent.putExtra("TYPE", type);
        intent.setClass(context, AchievementListActivity.class);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // With more than one entry, Back pops to the previous fragment. With exactly one, the
        // activity finishes rather than popping the pager off and showing an empty frame.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IncludedFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra passes null through to the pager unchanged.
        showGamificationFragment(getIntent().getStringExtra("TYPE"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home is routed through onBackPressed so the up arrow follows the same pop-or-finish
        // rule. The superclass still receives the item afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
