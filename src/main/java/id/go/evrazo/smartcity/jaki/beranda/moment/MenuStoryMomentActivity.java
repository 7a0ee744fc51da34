/*
 * Shows a screen that hosts a single MenuFragment in the container and closes when the bound
 * imageView is tapped. onCreate inflates the layout, wires the close click and then adds the
 * fragment.
 */
package id.go.evrazo.smartcity.jaki.beranda.moment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.beranda.resource.IdRes;

import ui.binding3.CoordinatorImageBinding;

import ui.moment.MenuFragment;

public class MenuStoryMomentActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(MenuStoryMomentActivity.class);

    private CoordinatorImageBinding binding;

    /**
     * Looks the fragment up by tag first, because after recreation the FragmentManager restores it
     * on its own; adding it again would stack a second copy.
     */
    private void addMenuStoryFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        MenuFragment menuFragment = (MenuFragment)  fragmentManager.findFragmentByTag("menu_story_moment");
        if (menuFragment == null) {
            menuFragment = MenuFragment.newInstance();
            fragmentManager
                    .beginTransaction()
                    .replace(IdRes.containerId, menuFragment, "menu_story_moment")
                    .commit();
        }
    }

    /**
     * Takes a View only to match the click-listener signature used by the method reference in
     * onCreate.
     */
    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = CoordinatorImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imageView.setOnClickListener(this::onCloseClick);
        addMenuStoryFragment();
    }
}
