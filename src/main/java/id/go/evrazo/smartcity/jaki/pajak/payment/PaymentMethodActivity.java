/*
 * Lets the user pick a payment method and, for most methods, an option, then returns the choice to
 * the caller as the activity result. It is launched with a PaymentMethodConfig extra and first
 * shows the method list fragment, which reports back through PaymentMethodListener. A QRIS method
 * is returned at once. Any other method opens the option fragment on the back stack, and picking
 * an option there returns both method and option. Callers read the result with getMethodExtra and
 * getOptionExtra.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodConfig;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;

import app.payment.ui.PaymentMethodFragment;
import app.payment.ui.PaymentMethodListener;
import app.payment.ui.PaymentMethodFragment2;

import app.ui.binding10.CoordinatorToolbarBinding;

public class PaymentMethodActivity extends AppCompatActivity implements PaymentMethodListener {

    private CoordinatorToolbarBinding binding;
    private PaymentMethodConfig config;

    public static Intent createIntent(Context context, PaymentMethodConfig config) {
        Intent intent = new Intent();
        intent.putExtra("config", config);
        intent.setClass(context, PaymentMethodActivity.class);
        return intent;
    }

    /**
     * Reads the "method" extra from a result intent. Both returnMethod and onOptionSelected set
     * it.
     */
    public static PaymentMethod getMethodExtra(Intent intent) {
        return (PaymentMethod) intent.getSerializableExtra("method");
    }

    /**
     * Only onOptionSelected sets "option", so for a QRIS method this returns null.
     */
    public static PaymentMethodOption getOptionExtra(Intent intent) {
        return (PaymentMethodOption) intent.getSerializableExtra("option");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoordinatorToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        config = (PaymentMethodConfig) getIntent().getSerializableExtra("config");

        showInitialFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showInitialFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A non-empty back stack means the option fragment was restored on top, so the method list
        // is not added over it.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            showMethodList();
        }
    }

    private void showMethodList() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PaymentMethodFragment2 fragment = (PaymentMethodFragment2) fragmentManager.findFragmentByTag("payment_method_fragment");

        if (fragment == null) {
            fragment = PaymentMethodFragment2.newInstance(config);
            fragmentManager.beginTransaction().replace(binding.contentFrame.getId(), fragment, "payment_method_fragment")
                    .commit();
        }
    }

    private void showOptionFragment(PaymentMethod method) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PaymentMethodFragment fragment = (PaymentMethodFragment) fragmentManager.findFragmentByTag("payment_option_fragment");

        if (fragment == null) {
            // The option fragment receives only the method id, not the method object.
            fragment = PaymentMethodFragment.newInstance(method.getId());
            // The option fragment goes on the back stack so that back returns to the method list.
            fragmentManager.beginTransaction().replace(binding.contentFrame.getId(), fragment, "payment_option_fragment")
                    .addToBackStack("payment_option")
                    .commit();
        }
    }

    private void returnMethod(PaymentMethod method) {
        // The method's list is cleared before the method is put into the result intent, so the
        // caller receives it without that list.
        method.setList(null);

        Intent intent = new Intent();
        intent.putExtra("method", method);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onMethodSelected(PaymentMethod method) {
        // QRIS methods skip the option step and finish straight away.
        if (method.isQris()) {
            returnMethod(method);
        } else {
            showOptionFragment(method);
        }
    }

    @Override
    public void onOptionSelected(PaymentMethod method, PaymentMethodOption option) {
        method.setList(null);

        Intent intent = new Intent();
        intent.putExtra("method", method);
        intent.putExtra("option", option);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With more than one entry the top fragment is popped here. With one entry,
        // super.onBackPressed lets the fragment manager pop it back to the list. With none, the
        // activity finishes without calling setResult, so the caller gets RESULT_CANCELED.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
