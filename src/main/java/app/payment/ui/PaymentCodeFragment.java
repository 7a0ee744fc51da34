/*
 * Shows the detail of one payment code taken from the fragment arguments, and lets the user reload
 * it, close the screen or copy the code. onCreate reads the arguments and builds the date format,
 * and onCreateView inflates the binding. onViewCreated then wires the listeners, observes the view
 * model's result and starts the first fetch. Every result passes through renderState to
 * PaymentCodeDispatcher, which calls back into showLoading, showPaymentCode and showMessage here.
 * The binding, payment code, tax-type label and date format are shared by these callbacks, so they
 * are all set before the first fetch is made.
 */
package app.payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCodeDetail;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCodeTaxObject;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodStep;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common3.ClipboardHelper;
import app.feature.FeatureProviders;
import app.payment2.PaymentStepAdapter;
import app.payment.state.DetailResource;
import app.pkb.dialog.ExitDialog;
import app.res7.TextResIds;
import app.session2.VisibilityToggler;
import app.ui.binding10.HeaderRecyclerBinding;
import app.ui.binding10.MainScreenBinding;
import app.ui.binding10.UserProfileBinding;

import app.payment.viewmodel.PaymentCodeContract;
import app.payment.viewmodel.PaymentCodeViewModel;

public class PaymentCodeFragment extends Fragment implements PaymentCodeView {

    /**
     * Obtained with this fragment as the ViewModelProvider owner, so the view model is scoped to
     * this fragment and not shared with the activity.
     */
    private PaymentCodeContract viewModel;

    private String paymentCode;

    private String taxTypeLabel;

    private MainScreenBinding binding;

    /**
     * Built in onCreate with the locale from FeatureProviders; formatDate needs it to be set
     * before any result is drawn.
     */
    private SimpleDateFormat dateFormat;

    /**
     * A missing due date gives null, so the date text is set to null instead of being formatted.
     */
    private String formatDate(final Date date) {
        if (date == null) {
            return null;
        }
        return dateFormat.format(date);
    }

    /**
     * Pull-to-refresh target; it asks again for the same payment code, and the new state arrives
     * through the observer set up in onViewCreated.
     */
    private void refreshPaymentCode() {
        viewModel.fetchPaymentCode(paymentCode);
    }

    private void onCloseClicked(View view) {
        closeScreen();
    }

    /**
     * Tapping the body of the details section flips the visibility of that section's header layout
     * and image through VisibilityToggler.
     */
    private void onCopyTaxClicked(View view) {
        HeaderRecyclerBinding detailsSectionBinding = binding.detailsSection;
        VisibilityToggler.toggle(detailsSectionBinding.headerLayout, detailsSectionBinding.headerImage);
    }

    private void onCopyDetailClicked(View view) {
        UserProfileBinding userProfileBinding = binding.headerSection;
        VisibilityToggler.toggle(userProfileBinding.infoLayout, userProfileBinding.avatarImage);
    }

    /**
     * Tapping the title copies the payment code to the clipboard and shows a short confirmation,
     * by way of showErrorMessage.
     */
    private void onRetryClicked(View view) {
        showErrorMessage(paymentCode);
    }

    /**
     * These argument keys must match the ones read in onCreate. Either value may be null.
     */
    public static PaymentCodeFragment newInstance(String paymentCode, String taxTypeLabel) {
        Bundle args = new Bundle();
        args.putString("paymentCode", paymentCode);
        args.putString("taxTypeLabel", taxTypeLabel);

        PaymentCodeFragment fragment = new PaymentCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void closeScreen() {
        requireActivity().finish();
    }

    private void showPaymentSteps(final List<PaymentMethodStep> paymentSteps) {
        PaymentStepAdapter adapter = new PaymentStepAdapter(paymentSteps);
        binding.detailsSection.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showPaymentCode(PaymentCodeDetail detail) {
        // A label passed by the caller takes priority over the tax type in the detail; a null
        // label falls back to detail.getTaxType().
        if (taxTypeLabel != null) {
            binding.actionsSection.valueView.setText(taxTypeLabel);
        }
        else {
            binding.actionsSection.valueView.setText(detail.getTaxType());
        }
        binding.actionsSection.titleView.setText(detail.getPaymentStatus());

        PaymentCodeTaxObject taxObject = detail.getTaxObject();
        UserProfileBinding userProfile = binding.headerSection;
        userProfile.addressText.setText(taxObject.getNop());
        userProfile.phoneText.setText(taxObject.getNoSkpdStpd());
        userProfile.emailText.setText(taxObject.getName());
        userProfile.titleText.setText(taxObject.getAddress());

        userProfile.nameText.setText(formatDate(taxObject.getDueDate()));
        userProfile.statusText.setText(taxObject.getPeriod());
        userProfile.valueText.setText(taxObject.getTaxYear());

        binding.footerSection.valueView.setText(detail.getTotal());
        binding.footerSection.labelView.setText(detail.getPaymentMethod());

        // A new step adapter is built for each result and replaces the previous one.
        showPaymentSteps(detail.getPaymentMethodSteps());
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Child 1 of the switcher is shown while loading and child 0 otherwise, so a progress
        // state of true gives child 1 and keeps the refresh spinner running.
        int displayedChild = isLoading ? 1 : 0;
        binding.switcher.setDisplayedChild(displayedChild);
        binding.refreshLayout.setRefreshing(isLoading);
    }

    @Override
    public void showMessage(String message) {
        ExitDialog.newInstance(message).show(this, "payment_code_message");
    }

    /**
     * The given text is passed twice to ClipboardHelper, then a short snackbar on the root view
     * confirms the copy.
     */
    public void showErrorMessage(String message) {
        ClipboardHelper.copyToClipboard(requireActivity(), message, message);

        Snackbar snackbar = Snackbar.make(binding.getRoot(), TextResIds.copied_message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    /**
     * Renders UI according to the overall state.
     */
    @Override
    public void renderState(DetailResource resource) {
        PaymentCodeDispatcher.dispatch(this, resource);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and the first fetch is then made with a null
        // code.
        Bundle args = getArguments();
        if (args != null) {
            paymentCode = args.getString("paymentCode");
            taxTypeLabel = args.getString("taxTypeLabel");
        }
        Locale locale = FeatureProviders.getLocale(requireContext());
        this.dateFormat = new SimpleDateFormat("dd MMMM yyy HH:mm", locale);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, after the binding exists, so the refresh listener and the observer below
        // can use it.
        this.viewModel = new ViewModelProvider(this).get(PaymentCodeViewModel.class);

        binding.refreshLayout.setOnRefreshListener(() -> refreshPaymentCode());
        binding.detailsSection.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.button.setOnClickListener(v -> onCloseClicked(v));

        binding.detailsSection.bodyLayout.setOnClickListener(v -> onCopyTaxClicked(v));
        binding.headerSection.detailsLayout.setOnClickListener(v -> onCopyDetailClicked(v));

        binding.subtitleText.setText(paymentCode);
        binding.titleText.setOnClickListener(v -> onRetryClicked(v));

        // The observer is tied to the view lifecycle, so results stop reaching the binding once
        // the view is destroyed. The fetch just below starts the first state.
        viewModel.getResult().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.fetchPaymentCode(paymentCode);
    }
}
