/*
 * Loads and shows an SkpdDetail for the nop and tax type in its arguments, then lets the user pay
 * it. onViewCreated starts the load, and the view model's state LiveData feeds renderState.
 * SkpdStateDispatcher splits each state into loading, detail and error calls. The pay button opens
 * PaymentMethodActivity through a result launcher. A chosen method is combined with the arguments
 * and the view model's cached detail into an SkpdConfig for RegionalPaymentCodeActivity, while a
 * cancelled pick finishes the host activity.
 */
package app.tax.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import id.go.evrazo.smartcity.jaki.pajak.payment.PaymentMethodActivity;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodConfig;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;
import id.go.evrazo.smartcity.jaki.pajak.regional.RegionalPaymentCodeActivity;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdDetail;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import app.pkb.dialog.ExitDialog;
import app.regional.SkpdDetailState;
import app.tax.viewmodel.SkpdViewModel;
import app.tax.viewmodel.SkpdViewModelImpl;
import app.ui.binding10.ButtonHeaderBinding;
import app.ui.binding10.InfoGridBinding;

public class SkpdFragment extends Fragment implements SkpdView {

    /**
     * Registered in the constructor because activity-result launchers must exist before the
     * fragment is created; its callback is onPaymentResult.
     */
    private final ActivityResultLauncher<Intent> paymentLauncher;
    private ButtonHeaderBinding binding;

    private SkpdViewModel viewModel;

    /**
     * Both come from arguments in onCreate and stay null when the fragment was built without
     * newInstance.
     */
    private String nop;
    private TaxType taxType;

    public SkpdFragment() {
        paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPaymentResult);
    }

    /**
     * A missing method means the result is ignored and nothing opens; the option may be null and
     * is passed on as it is.
     */
    private void handlePaymentMethod(Intent data) {
        PaymentMethod paymentMethod = PaymentMethodActivity.getMethodExtra(data);
        PaymentMethodOption paymentOption = PaymentMethodActivity.getOptionExtra(data);
        if (paymentMethod != null) {
            proceedToPayment(paymentMethod, paymentOption);
        }
    }

    /**
     * Any result other than RESULT_OK, such as the user backing out of the method picker, closes
     * the whole host activity rather than returning to this screen.
     */
    private void onPaymentResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            handlePaymentMethod(result.getData());
        } else {
            requireActivity().finish();
        }
    }

    private void onPayClick(View v) {
        launchPayment();
    }

    private void openPaymentCode(SkpdConfig config, SkpdDetail detail) {
        config.setSkpdDetail(detail);
        startActivity(RegionalPaymentCodeActivity.newSkpdIntent(requireActivity(), config));
    }

    /**
     * nop and taxType travel in the argument bundle so they survive fragment re-creation; onCreate
     * reads them back under the same keys.
     */
    public static SkpdFragment newInstance(String nop, TaxType taxType) {
        Bundle args = new Bundle();
        args.putString("nop", nop);
        args.putSerializable("taxType", taxType);
        SkpdFragment fragment = new SkpdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The config asks the picker to leave out QRIS for this flow.
     */
    private void launchPayment() {
        PaymentMethodConfig config = new PaymentMethodConfig();
        config.setAllowQris(false);
        Intent intent = PaymentMethodActivity.createIntent(requireActivity(), config);
        paymentLauncher.launch(intent);
    }

    /**
     * Builds a fresh SkpdConfig on every call, then waits for the view model to hand back its
     * cached detail. The payment-code screen opens only inside that callback, so the detail is
     * attached to the config before the screen opens.
     */
    private void proceedToPayment(PaymentMethod paymentMethod, PaymentMethodOption provider) {
        SkpdConfig config = new SkpdConfig();
        config.setNop(nop);
        config.setPaymentMethod(paymentMethod);
        config.setPaymentMethodOption(provider);
        config.setTaxType(taxType);
        viewModel.getCachedSkpdDetail(detail -> openPaymentCode(config, detail));
    }

    /**
     * The body layout is visible only while loading and is gone otherwise.
     */
    @Override
    public void setLoading(boolean loading) {
        binding.bodyLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Shown on the parent fragment manager under a fixed tag.
     */
    @Override
    public void showError(String message) {
        ExitDialog.newInstance(message)
                .show(getParentFragmentManager(), "skpd_detail_info");
    }

    @Override
    public void showDetail(SkpdDetail skpdDetail) {
        InfoGridBinding headerBinding = binding.includedHeader;
        headerBinding.countryText.setText(skpdDetail.getNop());
        headerBinding.notesText.setText(skpdDetail.getDueDate());
        headerBinding.nameText.setText(skpdDetail.getName());
        headerBinding.zipText.setText(skpdDetail.getPokok());
        headerBinding.websiteText.setText(skpdDetail.getBunga());
        headerBinding.emailText.setText(skpdDetail.getDenda());
        headerBinding.cityText.setText(skpdDetail.getKenaikan());
        headerBinding.phoneText.setText(skpdDetail.getTotal());
        headerBinding.addressText.setText(skpdDetail.getAddress());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            nop = args.getString("nop");
            taxType = (TaxType) args.getSerializable("taxType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ButtonHeaderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the loaded detail and its cache belong to this fragment
        // instance.
        viewModel = new ViewModelProvider(this).get(SkpdViewModelImpl.class);
        binding.button.setOnClickListener(this::onPayClick);
        // Delivery is tied to the view lifecycle owner, so renderState stops receiving states once
        // the view is destroyed.
        viewModel.getSkpdDetailState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.loadSkpdDetail(nop, taxType);
    }

    @Override
    public void renderState(SkpdDetailState state) {
        // One state can lead to several calls in this order: the loading flag first, then the
        // detail if present, then an error dialog if a message is present.
        SkpdStateDispatcher.dispatch(this, state);
    }
}
