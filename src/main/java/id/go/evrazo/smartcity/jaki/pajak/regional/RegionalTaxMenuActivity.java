/*
 * Hosts a TaxMenuFragment below a header whose icon closes the screen. onCreate inflates the
 * layout, wires the icon to finish, and adds the fragment only when none with its tag exists yet,
 * so a recreated activity keeps the restored fragment. Unlike RegionalTaxActivity, it sets no
 * header title here.
 */
package id.go.evrazo.smartcity.jaki.pajak.regional;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.tax.payment.TaxMenuFragment;

import app.ui.binding10.PanelFrameExtraBinding;

public class RegionalTaxMenuActivity extends AppCompatActivity {
    private PanelFrameExtraBinding binding;

    private void showRegionalTaxMenu() {
        FragmentManager fm = getSupportFragmentManager();
        TaxMenuFragment fragment = (TaxMenuFragment) fm.findFragmentByTag("regional_tax");

        if (fragment == null) {
            fragment = TaxMenuFragment.newInstance();
            fm.beginTransaction().replace(binding.containerView.getId(), fragment, "regional_tax").commit();
        }
    }

    /**
     * Calls finish directly, which skips onBackPressed and any back handling attached to it.
     */
    private void onCloseClicked(View view) {
        finish();
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegionalTaxMenuActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PanelFrameExtraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.headerLayout.imageView.setOnClickListener(this::onCloseClicked);
        showRegionalTaxMenu();
    }
}
