/*
 * Screen that hosts the login options fragment and tells it whether the login was started for a
 * result.
 */
package id.go.evrazo.smartcity.jaki.account;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.account.ui.LoginFragment;

import loginres.LayoutIds;
import loginres.ViewIds;

public class LoginOptionActivity extends AppCompatActivity {

    private final static Logger LOG = LoggerFactory.getLogger(LoginOptionActivity.class);
    /**
     * True only when the activity is started through createResultIntent.
     */
    private boolean forResult;

    private void showLoginOptionFragment() {
        final FragmentManager fm = this.getSupportFragmentManager();
        LoginFragment f =
                (LoginFragment) fm.findFragmentByTag("login_option");
        if (f == null) {
            // forResult reaches only a newly created fragment; a fragment restored by tag keeps
            // the argument it was created with.
            f = LoginFragment.newInstance(forResult);
            fm.beginTransaction().replace(ViewIds.fragmentContainer, f, "login_option").commit();
        }
    }

    public static Intent createIntent(Context context) {
        Intent i = new Intent();
        i.setClass(context, LoginOptionActivity.class);
        return i;
    }

    public static Intent createResultIntent(Context context) {
        Intent i = new Intent();
        i.putExtra("forResult", true);
        i.setClass(context, id.go.evrazo.smartcity.jaki.account.LoginOptionActivity.class);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activityLoginOption);
        // Must be read before showLoginOptionFragment, which passes this flag on.
        this.forResult = getIntent().getBooleanExtra("forResult", false);
        this.showLoginOptionFragment();
    }

}
