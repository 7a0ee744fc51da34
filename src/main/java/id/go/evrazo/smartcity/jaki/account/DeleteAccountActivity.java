/*
 * Hosts the account deletion flow in one of two modes chosen by the boolean extra
 * "accountDeleted". When the extra is false or absent the reason fragment is shown, and when it is
 * true the closable success fragment is shown. createIntent opens the first mode and
 * createSuccessIntent the second, so the success screen is reached by starting this activity again
 * with that intent.
 */
package id.go.evrazo.smartcity.jaki.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.account.ui.ClosableFragment;
import app.account.ui.DeleteAccountFragment;

import accountres.LayoutIds;
import accountres.ViewIds;

public class DeleteAccountActivity extends AppCompatActivity {
    /**
     * Copied from the intent in onCreate; it only decides which fragment is shown.
     */
    private boolean accountDeleted;

    public static Intent createSuccessIntent(Context context) {
        Intent i = new Intent();
        i.setClass(context, id.go.evrazo.smartcity.jaki.account.DeleteAccountActivity.class);
        i.putExtra("accountDeleted", true);
        return i;
    }

    public static Intent createIntent(Context context) {
        Intent i = new Intent();
        i.setClass(context, id.go.evrazo.smartcity.jaki.account.DeleteAccountActivity.class);
        return i;
    }

    /**
     * Each mode uses its own tag, so after recreation the lookup finds only the current mode's
     * fragment and does not add it twice.
     */
    private void showDeleteAccountSuccess() {
        FragmentManager fm = this.getSupportFragmentManager();
        ClosableFragment f =
                (ClosableFragment) fm.findFragmentByTag("delete_account_success");
        if (f == null) {
            f = ClosableFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, f, "delete_account_success").commit();
        }
    }

    private void showDeleteAccountReason() {
        FragmentManager fm = this.getSupportFragmentManager();
        DeleteAccountFragment f =
                (DeleteAccountFragment) fm.findFragmentByTag("delete_account_reason");
        if (f == null) {
            f = DeleteAccountFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, f, "delete_account_reason").commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activityDeleteAccount);
        // Defaults to false, so an intent without the extra opens the reason screen.
        this.accountDeleted = getIntent().getBooleanExtra("accountDeleted", false);
        if (this.accountDeleted) {
            this.showDeleteAccountSuccess();
        } else {
            this.showDeleteAccountReason();
        }

    }

}
