/*
 * Screen that hosts a ProfileFragment tagged "delete_account_option" in its container and finishes
 * when its close button is tapped.
 */
package id.go.evrazo.smartcity.jaki.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.account.ui.ProfileFragment;

import accountres.LayoutIds;
import accountres.ViewIds;

public class DeleteAccountOptionActivity extends AppCompatActivity {
    /**
     * Adds the fragment only when no fragment with that tag exists, so the instance restored after
     * recreation is kept.
     */
    private void showDeleteOptionFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        ProfileFragment f =
                (ProfileFragment) fm.findFragmentByTag("delete_account_option");
        if (f == null) {
            f = ProfileFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, f, "delete_account_option").commit();
        }
    }

    private void onCloseClicked(View view) {
        this.finish();
    }

    public static Intent createIntent(Context context) {
        Intent i = new Intent();
        i.setClass(context, id.go.evrazo.smartcity.jaki.account.DeleteAccountOptionActivity.class);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activityDeleteAccountOption);
        // The close button id comes from the shared commonres ids, not from this screen's
        // accountres ids.
        this.findViewById(commonres.ViewIds.closeButton).setOnClickListener(view -> onCloseClicked(view));
        this.showDeleteOptionFragment();
    }
}
