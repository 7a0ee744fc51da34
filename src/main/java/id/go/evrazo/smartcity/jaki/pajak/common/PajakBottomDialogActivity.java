/*
 * Shows a single web page fragment, either for a URL or for a plain message, chosen from the
 * launching intent's extras. Each of the two factories sets one extra, and showDialogFragment
 * reads the fields that onCreate fills just before calling it. Both the close and back buttons
 * finish the activity.
 */
package id.go.evrazo.smartcity.jaki.pajak.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import pajakres.PajakIds;
import pajakres.PajakLayouts;

import app.tax3.WebPageFragment;

public class PajakBottomDialogActivity extends AppCompatActivity {
    private String url;
    private String message;

    private void showDialogFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        WebPageFragment fragment = (WebPageFragment) fragmentManager.findFragmentByTag(
                "pajak_dialog");
        if (fragment == null) {
            // A URL wins over a message; with neither extra set, the message variant is created
            // with a null message.
            fragment = url != null
                    ? WebPageFragment.newUrlInstance(url)
                    : WebPageFragment.newMessageInstance(message);
            fragmentManager.beginTransaction()
                    .replace(PajakIds.fragmentContainer, fragment, "pajak_dialog")
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(PajakLayouts.activityPajakBottomDialog);

        findViewById(PajakIds.closeButton).setOnClickListener(this::onCloseClick);
        findViewById(PajakIds.backButton).setOnClickListener(this::onBackClick);

        // Read before showDialogFragment, which depends on these fields; on recreation the tagged
        // fragment is reused and these values are not applied again.
        url = getIntent().getStringExtra("url");
        message = getIntent().getStringExtra("message");

        showDialogFragment();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    public static Intent createMessageIntent(Context context, String message) {
        Intent intent = new Intent();
        intent.setClass(context, PajakBottomDialogActivity.class);
        intent.putExtra("message", message);

        return intent;
    }

    public static Intent createUrlIntent(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, PajakBottomDialogActivity.class);
        intent.putExtra("url", url);

        return intent;
    }
}
