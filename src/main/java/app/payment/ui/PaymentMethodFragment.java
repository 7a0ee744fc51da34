/*
 * Lets the user pick one option of a payment method and hands the method and option back to the
 * host activity. onCreate reads the method ID from the arguments. onViewCreated then binds the
 * host as PaymentMethodListener, gets the activity-scoped view model, observes its selected state
 * and requests that ID. Each state goes through PaymentStateDispatcher, which sets loading, shows
 * the method when data is present, and shows an error when a message is present. Tapping an option
 * stores it and enables the button, and the button passes method and option to the listener.
 */
package app.payment.ui;

import app.payment.state.MethodResource;

import app.payment2.PaymentMethodOptionAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;

import java.util.List;

import app.res7.TextResIds;

import app.ui.binding10.RefreshListBinding3;

import app.payment.viewmodel.PaymentMethodContract;
import app.payment.viewmodel.PaymentMethodViewModel;

/**
 * Payment method Fragment.
 */
public class PaymentMethodFragment extends Fragment implements PaymentMethodView {
    private static final Logger LOG = LoggerFactory.getLogger(PaymentMethodFragment.class);

    /**
     * Listener used to return the selected payment method back to the client.
     */
    private PaymentMethodListener listener;
    private PaymentMethodContract viewModel;
    private RefreshListBinding3 binding;
    /**
     * Selected payment method.
     */
    private PaymentMethodOption selectedOption;
    /**
     * Null when the fragment has no arguments or no such key; the same value is requested both at
     * start and on refresh.
     */
    private String paymentMethodId;
    /**
     * Last method delivered to showPaymentMethod, sent to the listener with the chosen option;
     * null until the first data arrives.
     */
    private PaymentMethod paymentMethod;


    /**
     * handler when pay button clicked.
     *
     * @param view button view.
     */
    private void onPayClick(View view) {
        submitSelectedOption();
    }

    /**
     * Reload the payment methods.
     */
    private void reloadMethods() {
        // Refreshing asks the view model to select the same ID again rather than a new one.
        viewModel.selectPaymentMethod(paymentMethodId);
    }

    /**
     * When payment method selected.
     *
     * @param option   the payment method option instance.
     * @param position the position of the payment method options.
     */
    private void onOptionSelected(PaymentMethodOption option, int position) {
        // The option is kept across adapter rebuilds because showPaymentMethod hands it to each
        // new adapter.
        selectedOption = option;
        // The button named retryButton acts as the pay button here.
        binding.retryButton.setEnabled(true);
    }

    /**
     * Create new instance of the payment method fragment.
     *
     * @param paymentMethodId the payment method ID.
     * @return payment method instance.
     */
    public static PaymentMethodFragment newInstance(final String paymentMethodId) {
        final Bundle args = new Bundle();
        args.putString("paymentMethodId", paymentMethodId);

        final PaymentMethodFragment fragment = new PaymentMethodFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * call when the button is clicked and the payment option already selected.
     */
    private void submitSelectedOption() {
        // With no option chosen, the listener is never called and a snackbar asks for a choice
        // instead.
        if (selectedOption != null) {
            listener.onOptionSelected(paymentMethod, selectedOption);
        } else {
            Snackbar.make(binding.getRoot(), TextResIds.payment_method_select_unselected_error, Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void showPaymentMethod(PaymentMethod paymentMethod) {
        // Stored before the empty check, so a method with an empty option list still becomes the
        // one passed to the listener.
        this.paymentMethod = paymentMethod;

        final List<PaymentMethodOption> options = paymentMethod.getList();
        // On a null or empty list the method returns early, so the previous adapter and title stay
        // on screen.
        if (options == null || paymentMethod.getList().isEmpty()) {
            Toast.makeText(requireActivity(), TextResIds.payment_method_list_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        requireActivity().setTitle(paymentMethod.getLabel());

        final PaymentMethodFragment fragment = this;
        // A new adapter is built for each delivered method instead of updating the old one.
        final PaymentMethodOptionAdapter adapter = new PaymentMethodOptionAdapter(paymentMethod.getList(), (option, position) -> fragment.onOptionSelected(option, position));
        // Re-marks a previously chosen option, for example after a pull-to-refresh reload.
        adapter.setSelectedOption(selectedOption);

        binding.recyclerView.setAdapter(adapter);
        // The button stays enabled only when an earlier selection carries over.
        binding.retryButton.setEnabled(selectedOption != null);
    }

    @Override
    public void showState(MethodResource state) {
        // Loading is set first; data and message are then handled separately, so one state can
        // show both the method and an error.
        PaymentStateDispatcher.dispatchState(this, state);
    }

    @Override
    public void setLoading(boolean loading) {
        binding.refreshLayout.setRefreshing(loading);
    }

    @Override
    public void showError(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment was built without newInstance; paymentMethodId then
        // stays null.
        final Bundle args = getArguments();
        if (args != null) {
            paymentMethodId = args.getString("paymentMethodId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = RefreshListBinding3.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws ClassCastException if the host activity does not implement PaymentMethodListener.
        listener = (PaymentMethodListener) requireActivity();

        // Scoped to the activity, so the selected state is shared with the host and survives view
        // rebuilds.
        viewModel = new ViewModelProvider(requireActivity()).get(PaymentMethodViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        final PaymentMethodFragment fragment = this;
        binding.retryButton.setOnClickListener(view1 -> fragment.onPayClick(view1));
        // Disabled until an option is tapped or a previous selection is restored in
        // showPaymentMethod.
        binding.retryButton.setEnabled(false);

        binding.refreshLayout.setOnRefreshListener(() -> fragment.reloadMethods());

        // The observer is registered before the request below, so the resulting state reaches
        // showState while the view exists.
        viewModel.getSelectedState().observe(getViewLifecycleOwner(), res -> fragment.showState(res));
        viewModel.selectPaymentMethod(paymentMethodId);
    }
}
