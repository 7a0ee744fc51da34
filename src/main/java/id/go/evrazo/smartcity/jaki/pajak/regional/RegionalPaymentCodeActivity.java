/*
 * Shows a payment-code screen for either an SkpdConfig or a SetmaConfig, chosen by which extra the
 * launching intent carries. Each static factory sets only its own key, so onCreate reads both keys
 * and the absent one comes back null; showFragments then builds the matching fragment in
 * contentFrame. The toolbar is installed as the action bar with the up arrow on, and
 * onOptionsItemSelected turns that arrow into finish. Fragments are looked up by tag before
 * creation, so recreation after a configuration change reuses the restored one.
 */
package id.go.evrazo.smartcity.jaki.pajak.regional;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdConfig;

import app.tax.payment.SetmaPaymentFragment;
import app.tax.payment.SkpdPaymentFragment;

import app.res7.TextResIds;

import app.ui.binding10.CoordinatorToolbarBinding2;

public class RegionalPaymentCodeActivity extends AppCompatActivity {
    private CoordinatorToolbarBinding2 binding;
    private SkpdConfig skpdConfig;
    private SetmaConfig setmaConfig;

    private void showFragments() {
        // If both extras were present, both replaces would be committed in this order, and the
        // Setma fragment, committed last, would fill the container.
        if (skpdConfig != null) {
            showSkpdPaymentCode(skpdConfig);
        }

        if (setmaConfig != null) {
            showSetmaPaymentCode(setmaConfig);
        }
    }

    private void showSetmaPaymentCode(SetmaConfig conf) {
        FragmentManager fm = getSupportFragmentManager();
        SetmaPaymentFragment fragment = (SetmaPaymentFragment) fm.findFragmentByTag("setma_payment_code");

        if (fragment == null) {
            fragment = SetmaPaymentFragment.newInstance(conf);
            fm.beginTransaction().replace(binding.contentFrame.getId(), fragment, "setma_payment_code").commit();
        }
    }

    private void showSkpdPaymentCode(SkpdConfig conf) {
        FragmentManager fm = getSupportFragmentManager();
        SkpdPaymentFragment fragment = (SkpdPaymentFragment) fm.findFragmentByTag("skpd_payment_code");

        if (fragment == null) {
            fragment = SkpdPaymentFragment.newInstance(conf);
            fm.beginTransaction().replace(binding.contentFrame.getId(), fragment, "skpd_payment_code").commit();
        }
    }

    public static Intent newSetmaIntent(Context context, SetmaConfig conf) {
        Intent intent = new Intent();
        intent.setClass(context, RegionalPaymentCodeActivity.class);
        intent.putExtra("setmaConfig", conf);
        return intent;
    }

    public static Intent newSkpdIntent(Context context, SkpdConfig conf) {
        Intent intent = new Intent();
        intent.setClass(context, RegionalPaymentCodeActivity.class);
        // Here "skpdConfig" carries an SkpdConfig, while RegionalDetailActivity uses the same key
        // for a SetmaConfig. Intents built by one activity's factories must therefore not be sent
        // to the other.
        intent.putExtra("skpdConfig", conf);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoordinatorToolbarBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(TextResIds.paymentCodeTitle);

        Bundle bundle = getIntent().getExtras();
        skpdConfig = (SkpdConfig) bundle.getSerializable("skpdConfig");
        setmaConfig = (SetmaConfig) bundle.getSerializable("setmaConfig");
        showFragments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. Returning true marks the event as
        // consumed, and any other item falls through to default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
