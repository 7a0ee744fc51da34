/*
 * Screen that hosts the forgot-password fragment in its container, opened through a plain explicit
 * intent.
 */
package id.go.evrazo.smartcity.jaki.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.account.ui.ForgotPasswordFragment;

import loginres.LayoutIds;
import loginres.ViewIds;

public class ForgotPasswordActivity extends AppCompatActivity {

    /**
     * Points at whichever fragment is showing: the one restored by tag after recreation, or the
     * one just created.
     */
    private ForgotPasswordFragment forgotPasswordFragment;

    /**
     * Reuses a fragment found by tag, so recreation does not stack a second one in the container.
     */
    private void showForgotPasswordFragment() {
        final FragmentManager fm = this.getSupportFragmentManager();
        this.forgotPasswordFragment = (ForgotPasswordFragment) fm.findFragmentByTag("forgot_pwd_fragment");
        if (this.forgotPasswordFragment == null) {
            this.forgotPasswordFragment = ForgotPasswordFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, this.forgotPasswordFragment, "forgot_pwd_fragment").commit();
        }
    }

    public static Intent createIntent(Context context) {
        Intent i = new Intent();
        i.setClass(context, id.go.evrazo.smartcity.jaki.account.ForgotPasswordActivity.class);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activityForgotPassword);
        this.showForgotPasswordFragment();
    }

}
