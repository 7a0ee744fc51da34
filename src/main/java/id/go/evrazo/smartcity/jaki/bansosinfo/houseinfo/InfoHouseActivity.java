/*
 * Shows an ItemCardBinding layout whose fragment container holds a profile fragment, and routes
 * the layout's icon and the up button to onBackPressed. onCreate inflates the layout and sets it
 * as the content view before showMainFragment, because the fragment transaction targets a
 * container inside that layout.
 */
package id.go.evrazo.smartcity.jaki.bansosinfo.houseinfo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.home.binding.ItemCardBinding;
import app.account.profile.ProfileFragment;
import resources.ViewIds;

public class InfoHouseActivity extends AppCompatActivity {

    private ItemCardBinding binding;

    /**
     * Adds a fragment only when none tagged "info_house_main_fragment" is attached, so a
     * re-created activity keeps the restored one.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemCardBinding.inflate(getLayoutInflater());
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
