/*
 * Shows a confirmation screen with two buttons. The first button and the app-bar image both close
 * it. The second opens JakGarderelGarderelExistActivity and then finishes, so this screen does not
 * stay behind it. Other screens start it through createIntent, which pairs a custom action string
 * with this class.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding5.ScrollTitleButtonsBinding;

public class JakGarderelDkiOnlyActivity extends AppCompatActivity {
    private final static Logger logger = LoggerFactory.getLogger(JakGarderelDkiOnlyActivity.class);

    private ScrollTitleButtonsBinding binding;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScrollTitleButtonsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.appBar.textView.setText(" ");
        context = getApplicationContext();
        binding.appBar.imageView.setOnClickListener(this::onBackClicked);
        binding.firstButton.setOnClickListener(this::onCancelClicked);
        binding.secondButton.setOnClickListener(this::onContinueClicked);
    }

    private void onBackClicked(View view) { finish();}

    private void onCancelClicked(View view) {finish ();}

    private void onContinueClicked(View view) { openGarderelExist(); }

    private void openGarderelExist() {
        // finish() follows startActivity, so pressing back on the next screen skips this one.
        startActivity(JakGarderelGarderelExistActivity.createIntent(context));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pops one framework back-stack entry if there is one. Otherwise the default back behaviour
     * applies, which normally finishes the activity.
     */
    protected void handleBackPress() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else{
            super.onBackPressed();
        }
    }

    /**
     * The explicit class set after the action string makes the intent resolve to this activity
     * even if other activities declare the same action. The receiver can still read the action
     * through getAction().
     */
    public static final Intent createIntent(Context context) {
        Intent intent = new Intent ("id.go.evrazo.smartcity.jaki.ACTION_NEW_REPORT");
        intent.setClass(context, JakGarderelDkiOnlyActivity.class);
        return intent;
    }

}
