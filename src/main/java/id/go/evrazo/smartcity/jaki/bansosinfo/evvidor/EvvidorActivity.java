/*
 * Builds its screen from a ListItemBinding layout and puts a profile fragment into that layout's
 * fragment container. onCreate must set the content view before showMainFragment runs, because the
 * transaction targets a container inside that layout.
 */
package id.go.evrazo.smartcity.jaki.bansosinfo.evvidor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.profile4.ProfileFragment;
import app.home.binding.ListItemBinding;
import resources.ViewIds;

/**
 * Hosts a single ProfileFragment and is opened through createIntent. The back icon and the up
 * button both go through onBackPressed.
 */
public class EvvidorActivity extends AppCompatActivity {

    private ListItemBinding binding;

    /**
     * Looks for an attached fragment by tag first. After a configuration change or a process
     * restore, the FragmentManager has already re-attached it, so the early return keeps that
     * instance and its state instead of replacing it with a fresh one.
     */
    private void showMainFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        ProfileFragment mainFragment = (ProfileFragment) fragmentManager.findFragmentByTag("info_house_main_fragment");
        if (mainFragment != null) return;

        mainFragment = ProfileFragment.newInstance();
        fragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, mainFragment, "info_house_main_fragment")
                .commit();
    }

    /**
     * Builds an explicit intent that carries no extras, so the activity reads no input from its
     * caller.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EvvidorActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        showMainFragment();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
