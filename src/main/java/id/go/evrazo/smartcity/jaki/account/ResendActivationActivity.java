/*
 * Hosts the email-sent screen on its own, outside the sign-up wizard, to resend an account
 * activation email. Callers build the intent with createIntent, giving a resend wait, or with
 * createTooManyAttemptIntent. onCreate reads the extras into fields and hands them to a single
 * RegisterEmailSentFragment, and Back requested by that fragment closes the activity.
 */
package id.go.evrazo.smartcity.jaki.account;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.account.ui.RegisterEmailSentFragment;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public class ResendActivationActivity extends AppCompatActivity implements RegisterEmailSentFragment.ResendListener {
    private static final Logger logger = LoggerFactory.getLogger(ResendActivationActivity.class);
    private int resendActivationSecond;
    private String email;
    private boolean tooManyAttempt;
    /**
     * Holds the hosted fragment, either restored by tag or newly created.
     */
    private RegisterEmailSentFragment fragment;

    /**
     * On recreation the FragmentManager restores the fragment, so it is looked up by tag and
     * created only when absent, which avoids stacking a duplicate.
     */
    private void showResendFragment() {
        FragmentManager fm = getSupportFragmentManager();
        this.fragment = (RegisterEmailSentFragment) fm.findFragmentByTag("resend_fragment");
        if (fragment == null) {
            fragment = RegisterEmailSentFragment.newInstanceWithAttempts(email, resendActivationSecond, tooManyAttempt);
            fm.beginTransaction()
                    .replace(ViewIds.container, this.fragment, "resend_fragment")
                    .commit();
        }
    }

    public static Intent createIntent(Context ctx, String email, int resendActivationSecond) {
        Intent intent = new Intent();
        intent.setClass(ctx, ResendActivationActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("resendActivationSecond", resendActivationSecond);
        intent.putExtra("tooManyAttempt", false);
        return intent;
    }

    /**
     * Puts no resendActivationSecond extra, so onCreate falls back to 600 for the wait.
     */
    public static Intent createTooManyAttemptIntent(Context ctx, String email) {
        Intent intent = new Intent();
        intent.setClass(ctx, ResendActivationActivity.class);
        intent.putExtra("tooManyAttempt", true);
        intent.putExtra("email", email);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.resendActivation);
        email = getIntent().getStringExtra("email");
        resendActivationSecond = getIntent().getIntExtra("resendActivationSecond", 600);
        tooManyAttempt = getIntent().getBooleanExtra("tooManyAttempt", false);
        showResendFragment();
    }

    @Override
    public void onBackRequested() {
        finish();
    }
}
