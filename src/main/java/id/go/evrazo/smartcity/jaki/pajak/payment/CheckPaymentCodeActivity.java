/*
 * Hosts one of two payment-code screens in a single container. When launched with a payment code,
 * it shows the detail fragment for that code, passing an optional tax type label. Without a code,
 * it shows a fragment for typing one in. onCreate reads both extras once, and then showContent
 * picks the fragment. Each fragment is looked up by tag before it is created, so a recreated
 * activity keeps the restored fragment instead of stacking a second one.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.res7.TextResIds;

import app.payment.ui.CheckPaymentCodeFragment;
import app.payment.ui.PaymentCodeFragment;

import app.ui.binding10.ContainerBinding;

public class CheckPaymentCodeActivity extends AppCompatActivity {

    private ContainerBinding binding;

    /**
     * Comes from the "paymentCode" extra. Null selects the input screen and any other value
     * selects the detail screen.
     */
    private String paymentCode;
    private String taxTypeLabel;

    /**
     * Passes a null label, so the detail fragment receives no tax type label.
     */
    public static Intent createIntent(Context context, String paymentCode) {
        return createIntent(context, paymentCode, null);
    }

    public static Intent createIntent(Context context, String paymentCode, String taxTypeLabel) {
        Intent intent = new Intent();
        intent.putExtra("paymentCode", paymentCode);
        intent.putExtra("taxTypeLabel", taxTypeLabel);
        intent.setClass(context, CheckPaymentCodeActivity.class);
        return intent;
    }

    /**
     * Puts no extras, so paymentCode stays null and the activity opens on the code input screen.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CheckPaymentCodeActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.contentBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both extras must be read before showContent, because paymentCode decides which fragment
        // is shown.
        paymentCode = getIntent().getStringExtra("paymentCode");
        taxTypeLabel = getIntent().getStringExtra("taxTypeLabel");

        showContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow behaves like the back button. Returning true marks the item as
            // handled.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showContent() {
        if (paymentCode != null) {
            showCodeDetail(paymentCode);
        } else {
            showCodeInput();
        }
    }

    private void showCodeInput() {
        // The title is set on every call, before the tag check, so it is applied even when the
        // fragment is restored rather than created.
        setTitle(TextResIds.paymentCodeInputTitle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        CheckPaymentCodeFragment fragment = (CheckPaymentCodeFragment)
                fragmentManager.findFragmentByTag("payment_code_input");

        // After recreation the FragmentManager restores the tagged fragment. Replacing only when
        // it is absent keeps that instance and its state.
        if (fragment == null) {
            fragment = CheckPaymentCodeFragment.newInstance();
            fragmentManager.beginTransaction().replace(binding.container.getId(), fragment, "payment_code_input")
                    .commit();
        }
    }

    private void showCodeDetail(String paymentCode) {
        setTitle(TextResIds.paymentCodeDetailTitle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        PaymentCodeFragment fragment = (PaymentCodeFragment)
                fragmentManager.findFragmentByTag("payment_code_detail");

        if (fragment == null) {
            // taxTypeLabel may be null when the intent came from the two-argument createIntent.
            fragment = PaymentCodeFragment.newInstance(paymentCode, taxTypeLabel);
            fragmentManager.beginTransaction().replace(binding.container.getId(), fragment, "payment_code_detail")
                    .commit();
        }
    }
}
