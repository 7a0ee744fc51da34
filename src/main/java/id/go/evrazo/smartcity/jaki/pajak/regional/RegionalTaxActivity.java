/*
 * Hosts a TaxSearchFragment below a header showing the regional tax title. onCreate sets the
 * header text, wires the header icon to back navigation and then adds the fragment. The fragment
 * is looked up by tag first, so a recreated activity keeps the restored instance rather than
 * adding a duplicate.
 */
package id.go.evrazo.smartcity.jaki.pajak.regional;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.tax.payment.TaxSearchFragment;

import app.res7.TextResIds;

import app.ui.binding10.PanelFrameBinding;

public class RegionalTaxActivity extends AppCompatActivity {
    private PanelFrameBinding binding;

    private void showRegionalTaxFragment() {
        FragmentManager fm = getSupportFragmentManager();
        TaxSearchFragment fragment = (TaxSearchFragment) fm.findFragmentByTag("other_regional_tax");

        if (fragment == null) {
            fragment = TaxSearchFragment.newInstance();
            fm.beginTransaction().replace(binding.containerView.getId(), fragment, "other_regional_tax").commit();
        }
    }

    /**
     * Goes through onBackPressed rather than finish, so the header icon behaves exactly like the
     * system back key, including any overrides or callbacks registered for it.
     */
    private void onBackClicked(View view) {
        goBack();
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegionalTaxActivity.class);
        return intent;
    }

    private void goBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PanelFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.headerLayout.textView.setText(TextResIds.regionalTaxTitle);

        binding.headerLayout.imageView.setOnClickListener(this::onBackClicked);

        showRegionalTaxFragment();
    }
}
