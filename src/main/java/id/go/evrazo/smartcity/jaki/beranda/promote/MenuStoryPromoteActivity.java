/*
 * Shows a promote screen. onCreate inflates the view binding and makes its image view act as a
 * back button that finishes the activity. It then puts a PromoteFragment into the container.
 */
package id.go.evrazo.smartcity.jaki.beranda.promote;

import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.promote.PromoteFragment;

import app.beranda.resource.IdRes;

import org.slf4j.Logger;

import ui.binding3.CoordinatorBadgeAltBinding;

public class MenuStoryPromoteActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(MenuStoryPromoteActivity.class);

    private CoordinatorBadgeAltBinding binding;

    // --start-private-methods--
    private void showPromoteFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // The lookup by tag lets a fragment that the FragmentManager restored after recreation be
        // reused, so a second copy is not added over it.
        PromoteFragment pf = (PromoteFragment) fm.findFragmentByTag("menu_story_promote");
        if (pf == null) {
            pf = PromoteFragment.newInstance();
            // The tag given here is the one searched for above; both must stay equal for the reuse
            // check to work.
            fm.beginTransaction()
                    .replace(IdRes.container, pf, "menu_story_promote")
                    .commit();
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    // --end-private-methods--

    // --start-lifecycle-methods--
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoordinatorBadgeAltBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imageView.setOnClickListener(this::onBackClicked);
        showPromoteFragment();
    }
    // --end-lifecycle-methods--
}
