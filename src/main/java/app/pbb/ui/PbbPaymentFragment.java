/*
 * Shows how to pay a PBB detail with one chosen payment method and option, then fetches and
 * displays the payment code with a live expiry countdown. onCreate reads the method and option and
 * registers a listener for the error dialog's result. onViewCreated binds the detail that the
 * activity-scoped payment store must already hold, requests the code and observes its state.
 * PbbPaymentRenderer turns each state into showLoading, showPaymentCode or showError. A code with
 * an expiry date starts a countdown that re-posts itself every second while the fragment is
 * resumed, and onResume restarts it from the stored date.
 */
package app.pbb.ui;

import org.slf4j.Logger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;
import app.common3.ClipboardHelper;
import app.payment2.PaymentStepAdapter;
import app.pkb.dialog.ConfirmDialog;
import app.res7.TextResIds;
import app.session2.CountdownFormatter;
import app.session2.RupiahUtil;
import app.session2.TaxNavigator;
import app.session2.VisibilityToggler;
import app.payment.state.CodeResource;
import app.ui.binding10.SwitcherPanelBinding;
import app.viewmodel.PaymentStore;
import app.viewmodel.PaymentViewModel;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodStep;
import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;

import java.util.Date;
import java.util.List;

public class PbbPaymentFragment extends Fragment implements PbbPaymentView, ConfirmDialog.ConfirmListener {
    private static final Logger LOG = org.slf4j.LoggerFactory.getLogger(PbbPaymentFragment.class);

    private SwitcherPanelBinding binding;
    private PbbDetailBinder detailBinder;
    private PaymentStore viewModel;
    private CountdownFormatter paymentService;
    private Date expiryDate;
    private PaymentMethod paymentMethod;
    private PaymentMethodOption paymentOption;
    /**
     * Holds the tracker created in onViewCreated, which only logs the payment screen code.
     */
    private LegacyTracker loadingDialog;

    private void openPaymentApp() {
        TaxNavigator.openPbbActivity(requireActivity());
    }

    // Refreshes the countdown every second for as long as the fragment stays resumed.
    private void startCountdown(@NonNull Date expiryDate) {
        // Checking isResumed ends the loop when the fragment pauses. onResume starts it again from
        // expiryDate.
        if (this.isResumed()) {
            showCountdown(expiryDate);

            // Posted on the root view, so the tick runs on the main thread. For an expiry 90
            // seconds away, the text is refreshed once, then again about a second later, and so
            // on.
            binding.getRoot().postDelayed(() -> tickCountdown(expiryDate), 1000);
        } else {
            LOG.debug("Fragment not active");
        }
    }

    private void tickCountdown(@NonNull Date expiryDate) {
        startCountdown(expiryDate);
    }

    @Override
    public void onPositive(Bundle data) {
        // Acknowledging the error dialog leaves the payment screen through the back action.
        requireActivity().onBackPressed();
    }

    @Override
    public void onNegative(Bundle data) {

    }

    @Override
    public void showLoading(boolean loading) {
        // Switcher child 1 is the loading view and child 0 is the content.
        binding.switcher.setDisplayedChild(loading ? 1 : 0);
    }

    private void onShareClick(View view) {
        ViewGroup headerLayout = binding.panelBinding.headerLayout;
        android.widget.ImageView headerImage = binding.panelBinding.headerImage;
        // Tapping the body layout flips the visibility of the header layout and header image.
        VisibilityToggler.toggle(headerLayout, headerImage);
    }

    private void onBackClick(View view) {
        // The bottom button goes to the PBB activity through TaxNavigator instead of popping this
        // fragment.
        openPaymentApp();
    }

    public static PbbPaymentFragment newInstance(@NonNull PaymentMethod paymentMethod ,
                                                 @NonNull PaymentMethodOption paymentOption) {

        Bundle args = new Bundle();

        args.putSerializable("paymentMethod", paymentMethod);
        args.putSerializable("paymentOption", paymentOption);

        PbbPaymentFragment fragment = new PbbPaymentFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activity scope means the PBB detail must have been placed on this shared store before
        // this view exists. showPaymentOptions throws otherwise.
        viewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);

        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.panelBinding.recyclerView.setLayoutManager(manager);
        // Must exist before showPaymentOptions, because showPaymentDetail calls bindDetail on it.
        detailBinder = new PbbDetailBinder(binding.bodyBinding);

        binding.panelBinding.bodyLayout.setOnClickListener(this::onShareClick);
        binding.button.setOnClickListener(this::onBackClick);

        // Issues the payment-code request before the observer below is registered. The renderer
        // still receives the store's current state once observation begins.
        showPaymentOptions();

        viewModel.getPaymentCodeState().observe(getViewLifecycleOwner(), this::renderState);

        loadingDialog = LegacyTrackerFactory.create(requireContext());

        loadingDialog.logCode(TextResIds.LOG_PAYMENT_SCREEN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            paymentMethod = (PaymentMethod) args.getSerializable("paymentMethod");
            paymentOption = (PaymentMethodOption) args.getSerializable("paymentOption");
        }

        // Requires the fragment to be attached, which holds during onCreate.
        paymentService = new CountdownFormatter(requireActivity().getApplication());

        // The key matches the one showError gives the dialog, so its buttons reach onPositive or
        // onNegative here. The registration is bound to this fragment's lifecycle.
        this.getParentFragmentManager().setFragmentResultListener("info.pbb.payment.error", this,
                ConfirmDialog.createResultListener(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = SwitcherPanelBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the host activity's title on every resume.
        requireActivity().setTitle(TextResIds.PAYMENT_PAGE_TITLE);

        // Null until a payment code with an expiry date has arrived.
        if (expiryDate != null) {
            startCountdown(expiryDate);
        }
    }

    @Override
    public void showError(String message) {
        ConfirmDialog dialog = ConfirmDialog.createAcknowledge(requireActivity(), message);

        dialog.setResultKey("info.pbb.payment.error");
        // A non-cancelable dialog forces the acknowledge button, which triggers onPositive and so
        // leaves the screen.
        dialog.setCancelable(false);
        dialog.show(this.getParentFragmentManager(), "pbb_payment_error");

        // The payment state is reset through the store after the dialog is shown.
        viewModel.resetPaymentState();
    }

    private void showCountdown(Date expiryDate) {
        String countdown = paymentService.formatRemaining(expiryDate);
        binding.footerBinding.footerText.setText(countdown);
    }

    private void showSteps(List<PaymentMethodStep> steps) {
        // With an empty step list, for example zero steps, the whole steps layout is hidden.
        binding.layout.setVisibility(steps.size() > 0 ? View.VISIBLE : View.GONE);

        PaymentStepAdapter adapter = new PaymentStepAdapter(steps);

        binding.panelBinding.recyclerView.setAdapter(adapter);
    }

    public void showPaymentDetail(@NonNull PbbDetail detail,
                                  @NonNull PaymentMethod method,
                                  @NonNull PaymentMethodOption option) {

        detailBinder.bindDetail(detail);

        // The amount gets a rupiah prefix. The countdown area stays hidden until showPaymentCode
        // finds an expiry date.
        binding.footerBinding.titleText.setText(RupiahUtil.addRupiahPrefix(detail.getPbbYangHarusDibayar()));
        binding.footerBinding.contentLayout.setVisibility(View.GONE);

        // For an option labelled "A" and a method labelled "B", the header reads "A - B".
        String title = String.format("%s - %s", option.getLabel(), method.getLabel());
        binding.headerBinding.titleText.setText(title);

        // The code is requested by NOP, tax year and option, and it arrives through
        // getPaymentCodeState.
        viewModel.getPaymentCode(detail.getNop(), detail.getTahunPajak(), option);

        showSteps(option.getStepList());
    }

    private void onCopyClick(@NonNull PaymentCode code, View view) {
        copyPaymentCode(code);
    }

    public void copyPaymentCode(@NonNull PaymentCode code) {
        String paymentCode = code.getPaymentCode();
        // The same code string is passed both as the clipboard label and as its text.
        ClipboardHelper.copyToClipboard(requireActivity(), paymentCode, paymentCode);

        Snackbar.make(binding.getRoot(), TextResIds.PAYMENT_CODE_COPIED, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void renderState(CodeResource state) {
        PbbPaymentRenderer.render(this, state);
    }

    @Override
    public void showPaymentCode(@NonNull PaymentCode code) {
        // The listener is replaced for each new code, so copying always uses the code currently
        // shown.
        binding.headerBinding.captionText.setOnClickListener(view -> onCopyClick(code, view));
        binding.headerBinding.subtitleText.setText(code.getPaymentCode());

        // Kept in a field so onResume can restart the countdown after a pause.
        this.expiryDate = code.getExpiredDate();

        if (this.expiryDate != null) {
            startCountdown(expiryDate);

            binding.footerBinding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.footerBinding.contentLayout.setVisibility(View.GONE);
        }
    }

    public void showPaymentOptions() {
        PbbDetail detail = viewModel.getPbbDetail();

        // Precondition: the store must already carry the PBB detail when the view is created.
        if (detail == null) {
            throw new IllegalStateException("ViewModel payment options is not fully set, it should be set somewhere before");
        }

        showPaymentDetail(detail, paymentMethod, paymentOption);
    }
}
