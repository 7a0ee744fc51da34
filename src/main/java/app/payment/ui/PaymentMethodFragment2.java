/*
 * Lists the payment methods for a PaymentMethodConfig taken from the arguments and hands the
 * user's choice to the host activity. onViewCreated sets the title, casts the activity to
 * PaymentMethodListener and gets the view model scoped to the activity. It then observes the
 * methods state and requests the methods. Each state goes through renderState and
 * PaymentMethodDispatcher back into showLoading, showMethods and showMessage.
 */
package app.payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodConfig;

import java.util.List;

import app.payment.state.MethodsResource;
import app.payment2.PaymentMethodAdapter;
import app.pkb.dialog.ExitDialog;
import app.res7.TextResIds;
import app.ui.binding10.RefreshableListBinding;

import app.payment.viewmodel.PaymentMethodContract;
import app.payment.viewmodel.PaymentMethodViewModel;

public class PaymentMethodFragment2 extends Fragment implements PaymentMethodView2 {

    private PaymentMethodContract viewModel;

    /**
     * Read from the arguments in onCreate. It stays null when no arguments were set, and is then
     * passed to the view model as null.
     */
    private PaymentMethodConfig config;

    private RefreshableListBinding binding;

    /**
     * The host activity, cast in onViewCreated; the cast throws ClassCastException if the activity
     * does not implement PaymentMethodListener.
     */
    private PaymentMethodListener listener;

    private void refreshMethods() {
        viewModel.fetchPaymentMethods(config);
    }

    /**
     * Only the method is forwarded; the position from the adapter is not used.
     */
    private void onMethodSelected(PaymentMethod method, int position) {
        listener.onMethodSelected(method);
    }

    public static PaymentMethodFragment2 newInstance(final PaymentMethodConfig config) {
        Bundle args = new Bundle();
        args.putSerializable("config", config);

        PaymentMethodFragment2 fragment = new PaymentMethodFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(boolean isLoading) {
        binding.refreshLayout.setRefreshing(isLoading);
    }

    @Override
    public void showMessage(String message) {
        // Messages that arrive while the fragment is not resumed are dropped, not queued.
        if (isResumed()) {
            ExitDialog.newInstance(message)
                    .show(getParentFragmentManager(), "payment_method_message");
        }
    }

    @Override
    public void showMethods(List<PaymentMethod> methods) {
        // An empty result shows titleText in place of the list and hides the list, leaving any
        // earlier adapter attached.
        if (methods.isEmpty()) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        binding.titleText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // Every non-empty result builds a new adapter that replaces the old one.
        PaymentMethodAdapter adapter =
                new PaymentMethodAdapter(methods,
                        (method, position) -> onMethodSelected(method, position));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void renderState(final MethodsResource resource) {
        PaymentMethodDispatcher.dispatch(this, resource);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.config = (PaymentMethodConfig) args.getSerializable("config");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshableListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(TextResIds.payment_method_title);

        listener = (PaymentMethodListener) getActivity();

        this.viewModel = new ViewModelProvider(requireActivity())
                .get(PaymentMethodViewModel.class);

        // titleText starts hidden and becomes visible only when a result is empty.
        binding.titleText.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.refreshLayout.setOnRefreshListener(() -> this.refreshMethods());

        viewModel.getMethodsState().observe(getViewLifecycleOwner(), resource ->
            renderState(resource)
        );

        // The first load goes through ensurePaymentMethods, while pull-to-refresh calls
        // fetchPaymentMethods; both use the same config.
        viewModel.ensurePaymentMethods(config);
    }
}
