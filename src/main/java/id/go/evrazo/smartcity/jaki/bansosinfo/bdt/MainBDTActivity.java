/*
 * Hosts the main BDT screen. onCreate inflates the card layout, makes the back icon trigger back
 * handling, and then places a BdtFragment in the fragment container. Other screens open it through
 * createIntent.
 */
package id.go.evrazo.smartcity.jaki.bansosinfo.bdt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.home.binding.CardBinding;

import app.bdt.view.BdtFragment;

import resources.ViewIds;

public class MainBDTActivity extends AppCompatActivity {

    private CardBinding binding;

    private void addMainFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment under this tag. A
        // new fragment is therefore created and committed only when the lookup returns null.
        BdtFragment fragment = (BdtFragment) fm.findFragmentByTag("bdt_main_fragment");
        if (fragment == null) {
            fragment = BdtFragment.newInstance();
            fm.beginTransaction()
                    .replace(ViewIds.fragmentContainer, fragment, "bdt_main_fragment")
                    .commit();
        }
    }

    /**
     * Builds an explicit intent that targets this activity class within the caller's package.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainBDTActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        addMainFragment();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through the same back handling as the icon. Returning true marks the
        // event as handled.
        onBackPressed();
        return true;
    }

}
