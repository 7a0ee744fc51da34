/*
 * Runs the payment flow for one PbbDetail: on first creation it opens the payment method picker
 * through an activity result launcher, then shows either the qris fragment or the payment code
 * fragment depending on the chosen method, and closes if the picker returns anything but success.
 * The detail comes from the "pbb" extra and is also handed to the activity-scoped
 * PaymentViewModel. Each result fragment is pushed onto the back stack, and back or Up finishes
 * the activity once only that first entry remains.
 */
package id.go.evrazo.smartcity.jaki.pajak.pbb;

import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding10.MainToolbarBinding;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import id.go.evrazo.smartcity.jaki.pajak.payment.PaymentMethodActivity;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodConfig;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;
import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;

import app.pbb.ui.PbbDetailFragment2;
import app.pbb.ui.PbbPaymentFragment;

import app.viewmodel.PaymentStore;
import app.viewmodel.PaymentViewModel;

public class PbbPaymentActivity extends AppCompatActivity {

    private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(PbbPaymentActivity.class);

    private MainToolbarBinding binding;

    private PbbDetail detail;

    private PaymentStore viewModel;

    /**
     * Registered in a field initializer so it exists before the activity reaches STARTED, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> paymentLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onPaymentResult);

    private void handlePaymentResult(final Intent data) {

        // Both extras are read with PaymentMethodActivity's own helpers, matching how that
        // activity writes them; method must not be null, since isQris is called on it.
        final PaymentMethod method = PaymentMethodActivity.getMethodExtra(data);
        final PaymentMethodOption option = PaymentMethodActivity.getOptionExtra(data);

        // A qris method shows the qris screen and the option is not used; any other method needs
        // the option for the payment code screen.
        if (method.isQris()) {
            showQrisFragment(method);
        } else {
            showPaymentCodeFragment(method, option);
        }
    }

    private void showPaymentMethodIfEmpty() {

        final FragmentManager fm = getSupportFragmentManager();

        // The picker opens only while no result fragment is on the back stack.
        if (fm.getBackStackEntryCount() == 0) {
            launchPaymentMethodPicker();
        }
    }

    private void onPaymentResult(final ActivityResult result) {
        // Any code other than RESULT_OK, including back from the picker, ends the flow because
        // there is nothing to show.
        if (result.getResultCode() == Activity.RESULT_OK) {
            handlePaymentResult(result.getData());
        } else {
            finish();
        }

    }

    public static Intent createIntent(final Context ctx, final PbbDetail detail) {
        final Intent i = new Intent();
        i.putExtra("pbb", detail);
        i.setClass(ctx, PbbPaymentActivity.class);
        return i;
    }

    private void showPaymentCodeFragment(
            final PaymentMethod method, final PaymentMethodOption option) {

        final FragmentManager fm = getSupportFragmentManager();
        PbbPaymentFragment fragment = (PbbPaymentFragment) fm.findFragmentByTag("pbb_payment_code");

        // An existing payment code fragment is kept as is, even if the new method or option
        // differs.
        if (fragment == null) {

            fragment = PbbPaymentFragment.newInstance(method, option);

            // 4097: fragment open transition
            fm.beginTransaction().replace(
                    binding.contentContainer.getId(),
                    fragment,
                    "pbb_payment_code")
                    .setTransition(4097)
                    .addToBackStack("payment_code")
                    .commit();
        }

    }

    private void launchPaymentMethodPicker() {

        final PaymentMethodConfig config = new PaymentMethodConfig();
        // Whether the picker offers qris comes from the tax detail, so detail must be set first,
        // as onCreate does.
        config.setAllowQris(detail.getQrisAllowed());

        final Intent intent = PaymentMethodActivity.createIntent(this, config);

        paymentLauncher.launch(intent);

    }

    private void showQrisFragment(final PaymentMethod method) {

        final FragmentManager fm = getSupportFragmentManager();
        PbbDetailFragment2 fragment = (PbbDetailFragment2) fm.findFragmentByTag("pbb_payment_qris");

        // Same reuse-by-tag rule and transition as the payment code fragment, under its own back
        // stack name.
        if (fragment == null) {

            fragment = PbbDetailFragment2.newInstance();

            fm.beginTransaction().replace(
                    binding.contentContainer.getId(),
                    fragment,
                    "pbb_payment_qris")
                    .setTransition(4097)
                    .addToBackStack("qris")
                    .commit();
        }

    }

    @Override
    public void onBackPressed() {

        final FragmentManager fm = getSupportFragmentManager();

        // Example: one entry means only the first result fragment remains, so back finishes rather
        // than popping to an empty container; two entries pop back to the previous one.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle state) {
        super.onCreate(state);

        binding = MainToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // Shows the Up arrow; its android.R.id.home selection is routed to onBackPressed below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.detail = (PbbDetail) getIntent().getSerializableExtra("pbb");

        final ViewModelProvider vmp = new ViewModelProvider(this);
        this.viewModel = vmp.get(PaymentViewModel.class);
        // Set on every onCreate, recreation included, so the view model holds the detail from the
        // current intent.
        this.viewModel.setPbbDetail(detail);

        // On recreation the picker launched earlier is still pending and its result is delivered
        // to paymentLauncher, so it is not launched again.
        if (state == null) {
            showPaymentMethodIfEmpty();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up follows the same back stack rule as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
