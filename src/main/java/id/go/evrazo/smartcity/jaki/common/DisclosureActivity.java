/*
 * Shows a text message passed in the intent by placing an InfoFragment in the layout's fragment
 * container. newIntent is the way to build the intent, because onCreate reads the message under
 * the same key that newIntent uses.
 */
package id.go.evrazo.smartcity.jaki.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.image.options.MenuIds;
import app.image.options.ViewIds;
import app.pkb.dialog.InfoFragment;

public class DisclosureActivity extends AppCompatActivity {
    private String message;

    /**
     * The fragment is created only if none is attached under the tag, so the message from the
     * first creation stays in use after recreation.
     */
    private void showDisclosureFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("disclosure_fragment");

        if (fragment == null) {
            fragment = InfoFragment.newInstance(message);
            fragmentManager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, fragment, "disclosure_fragment")
                    .commit();
        }
    }

    public static Intent newIntent(Context context, String message) {
        Intent intent = new Intent();
        intent.putExtra("message", message);
        intent.setClass(context, DisclosureActivity.class);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MenuIds.activityDisclosure);

        // A missing extra yields null, which is then passed to InfoFragment.newInstance as the
        // message.
        message = getIntent().getStringExtra("message");

        showDisclosureFragment();
    }
}
