/*
 * Shows JakGarderelFinishFragment in a container with a header bar. The header's first icon
 * finishes this activity, and its second opens JakGarderelQuestionActivity. onCreate wires the
 * header and makes sure the fragment is present.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding5.ContainerBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import resources.IdRes;

import garderel.ui.JakGarderelFinishFragment;

public class JakGarderelGarderelExistActivity extends AppCompatActivity {

    /**
     * The Intent is explicit through setClass, so this class is always the target whatever the
     * action.
     */
    public static final Intent createIntent(Context context) {
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_NEW_REPORT");
        intent.setClass(context, JakGarderelGarderelExistActivity.class);
        return intent;
    }

    private static final Logger logger = LoggerFactory.getLogger(JakGarderelGarderelExistActivity.class);

    private ContainerBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A single space keeps the header title visually empty.
        binding.header.textView1.setText(" ");
        binding.header.imageView1.setOnClickListener(this::onCloseClicked);
        binding.header.imageView2.setOnClickListener(this::onNextClicked);
        showExistFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pops the platform fragment manager's back stack when it has entries; otherwise it runs the
     * default back action.
     */
    protected void navigateBack() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) fragmentManager.popBackStack();
        else super.onBackPressed();
    }


    private void showExistFragment() {
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment under this tag, so looking
        // it up first keeps a second copy from being added.
        JakGarderelFinishFragment fragment = (JakGarderelFinishFragment) fragmentManager.findFragmentByTag("jakalpukat_fragment_exist");
        if (fragment == null) {
            fragment = JakGarderelFinishFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(IdRes.fragmentContainer, fragment, "jakalpukat_fragment_exist")
                    .commit();
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onNextClicked(View view) {
        openQuestionActivity();
    }

    private void openQuestionActivity() {
        Intent intent = new Intent(this, JakGarderelQuestionActivity.class);
        // The question screen is started with the new-task flag, and this activity is not finished
        // when it opens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
