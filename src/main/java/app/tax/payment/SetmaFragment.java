/*
 * Shows the setma amounts for the SetmaConfig in its arguments and lets the user pay them.
 * onViewCreated copies the argument config into the fragment-scoped view model and asks it to
 * load. StateDispatcher routes each SetmaBungaState; a received bunga is written into the view
 * model's SetmaValue, and then the whole header is bound again. The pay button opens
 * PaymentMethodActivity through a result launcher. A picked method is stored on the view model's
 * config and sent to RegionalPaymentCodeActivity, while a cancelled pick finishes the host
 * activity.
 */
package app.tax.payment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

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

import app.feature.FeatureProviders;
import app.pkb.dialog.ExitDialog;
import app.regional.SetmaBunga;
import app.regional.SetmaBungaState;
import app.tax.viewmodel.SetmaViewModel;
import app.tax.viewmodel.SetmaViewModelImpl;
import app.ui.binding10.ButtonCardBinding;
import app.ui.binding10.TableBinding;

import id.go.evrazo.smartcity.jaki.pajak.payment.PaymentMethodActivity;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodConfig;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;
import id.go.evrazo.smartcity.jaki.pajak.regional.RegionalPaymentCodeActivity;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaValue;

import java.util.Locale;

public class SetmaFragment extends Fragment implements SetmaView {

    private static final Logger log = LoggerFactory.getLogger(SetmaFragment.class);

    /**
     * Activity-result launchers must be registered before the fragment is created, which is why
     * this happens in the constructor; results arrive in onPaymentResult.
     */
    private final ActivityResultLauncher<Intent> paymentLauncher;
    private ButtonCardBinding binding;

    private SetmaViewModel viewModel;

    /**
     * Read from arguments in onCreate and stays null when the fragment was not built through
     * newInstance; later edits go to the view model's copy, not to this field.
     */
    private SetmaConfig config;

    public SetmaFragment() {
        paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPaymentResult);
    }

    private void launchPayment() {
        PaymentMethodConfig config = new PaymentMethodConfig();
        config.setAllowQris(false);
        Intent intent = PaymentMethodActivity.createIntent(requireActivity(), config);
        paymentLauncher.launch(intent);
    }

    /**
     * Groups thousands by the app locale rather than the default one. With a locale whose grouping
     * separator is a dot, 1500000 becomes Rp1.500.000; with a comma separator it becomes
     * Rp1,500,000.
     */
    private String formatRupiah(int value) {
        Locale locale = FeatureProviders.getLocale(requireContext());
        return String.format(locale, "Rp%,d", value);
    }

    /**
     * A null method leaves the screen as it is; the option may be null and is passed on unchanged.
     */
    private void handlePaymentMethod(Intent data) {
        PaymentMethod paymentMethod = PaymentMethodActivity.getMethodExtra(data);
        PaymentMethodOption provider = PaymentMethodActivity.getOptionExtra(data);
        if (paymentMethod != null) {
            openPaymentCode(paymentMethod, provider);
        }
    }

    /**
     * Any result other than RESULT_OK, such as backing out of the method picker, finishes the host
     * activity instead of returning to this screen.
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

    public static SetmaFragment newInstance(SetmaConfig setmaConfig) {
        Bundle args = new Bundle();
        args.putSerializable("setmaConfig", setmaConfig);
        SetmaFragment fragment = new SetmaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The period label and year are joined by one space, and each of the five amounts goes through
     * formatRupiah. Because the caller passes the view model's config, a bunga set in
     * onBungaReceived is shown here.
     */
    private void bindSetma(SetmaConfig config) {
        TableBinding header = binding.includedBar;
        header.dateText.setText(config.getNop());
        header.amountText.setText(String.format("%s %s", config.getPeriod().getLabel(), config.getYear()));
        header.titleText.setText(config.getDetail().getAddress());
        header.statusText.setText(config.getDetail().getName());
        SetmaValue value = config.getSetmaValue();
        header.totalText.setText(formatRupiah(value.getPokok()));
        header.valueText.setText(formatRupiah(value.getBunga()));
        header.detailText.setText(formatRupiah(value.getKenaikan()));
        header.labelText.setText(formatRupiah(value.getDenda()));
        header.noteText.setText(formatRupiah(value.getTotal()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            config = (SetmaConfig) args.getSerializable("setmaConfig");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ButtonCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so each instance works on its own view model and its own copy
        // of the config.
        viewModel = new ViewModelProvider(this).get(SetmaViewModelImpl.class);
        // The view model's config has to hold the argument values before anything reads it,
        // because openPaymentCode and onBungaReceived work on that copy and not on the config
        // field.
        viewModel.getSetmaConfig().copyFrom(config);
        binding.button.setOnClickListener(this::onPayClick);
        viewModel.getSetmaConfigState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.loadSetmaConfig(config);
    }

    /**
     * Mutates the view model's config in place and passes that same object to the payment-code
     * intent.
     */
    private void openPaymentCode(PaymentMethod paymentMethod, PaymentMethodOption option) {
        SetmaConfig config = viewModel.getSetmaConfig();
        config.setPaymentMethod(paymentMethod);
        config.setPaymentMethodOption(option);
        startActivity(RegionalPaymentCodeActivity.newSetmaIntent(requireActivity(), config));
    }

    @Override
    public void renderState(SetmaBungaState state) {
        StateDispatcher.dispatch(this, state);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The bottom layout is visible only while loading and is gone otherwise.
        binding.bottomLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        ExitDialog.newInstance(message).show(this, message);
    }

    /**
     * Only the bunga of the stored SetmaValue is replaced; the other SetmaValue fields are not
     * touched here before the header is rebound.
     */
    @Override
    public void onBungaReceived(SetmaBunga bunga) {
        log.debug("Got bunga: {}", bunga);
        SetmaConfig config = viewModel.getSetmaConfig();
        SetmaValue value = config.getSetmaValue();
        value.setBunga(bunga.getInterest());
        bindSetma(config);
    }
}
