/*
 * Hosts the achievement list screen. onCreate lets content draw behind the system bars, inflates a
 * single frame layout and calls setRedDotShown(true) on the app preferences. It then attaches the
 * list fragment to that frame. Other screens open this activity through the explicit intent from
 * createIntent.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentManager;

import app.res.view.ViewIdRes;
import app.ui.cards.FrameLayoutBinding;

import app.achievement.ui.AchievementListFragment;

public class AchievementActivity extends AppCompatActivity {

    private static final Logger LOG = LoggerFactory.getLogger(AchievementActivity.class);
    private AppPreferences helper;

    private FrameLayoutBinding binding;

    private void showMainFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation, such as rotation, the fragment manager restores the fragment under
        // this tag, so the null check keeps a second copy from being stacked in the container.
        AchievementListFragment fragment = (AchievementListFragment) fm.findFragmentByTag("achievement_main_fragment");
        if (fragment == null) {
            fragment = AchievementListFragment.newInstance();
            // The transaction is not added to the back stack, so Back leaves the activity rather
            // than emptying the container.
            fm.beginTransaction().replace(ViewIdRes.fragmentContainer, fragment, "achievement_main_fragment").commit();
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AchievementActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this set to false the layout extends under the status and navigation bars, so the
        // inflated views must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        binding = FrameLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        helper = AppPreferences.create(this);
        // This runs on every onCreate, including recreations, and not only on the first visit.
        helper.setRedDotShown(true);

        showMainFragment();
    }
}
