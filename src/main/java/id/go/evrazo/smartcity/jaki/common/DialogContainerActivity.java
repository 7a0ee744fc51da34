/*
 * Shows an arbitrary fragment, named by class in the intent extras, inside a dialog-styled layout.
 * onCreate reads the class name and optional argument bundle, then showFragment instantiates and
 * attaches the fragment once under a fixed tag. Tapping the close area finishes the activity.
 */
package id.go.evrazo.smartcity.jaki.common;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.common3.FragmentLoader;
import app.image.options.MenuIds;
import app.image.options.ViewIds;

public class DialogContainerActivity extends AppCompatActivity {
    private String fragmentClassName;
    private Bundle fragmentArgs;

    /**
     * The tag lookup means a restored fragment is reused after recreation instead of creating
     * another one. A null args bundle leaves the new fragment without arguments.
     */
    private void showFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("dialog_activity_fragment");

        if (fragment == null) {
            fragment = FragmentLoader.instantiate(fragmentClassName);
            if (fragmentArgs != null) {
                fragment.setArguments(fragmentArgs);
            }
            fragmentManager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, fragment, "dialog_activity_fragment")
                    .commit();
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MenuIds.activityDialogContainer);

        findViewById(ViewIds.closeArea).setOnClickListener(this::onCloseClicked);

        // Both extras must be read before showFragment, which depends on the class name to
        // instantiate the fragment.
        fragmentClassName = getIntent().getStringExtra("fragmentClassName");
        fragmentArgs = getIntent().getBundleExtra("fragmentArgs");

        showFragment();
    }
}
