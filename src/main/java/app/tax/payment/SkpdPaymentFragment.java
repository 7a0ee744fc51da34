/*
 * Shows the payment screen for an SkpdConfig passed in through newInstance. It binds the
 * SkpdDetail, total, summary and guide steps, requests the payment code from an activity-scoped
 * SkpdViewModel, and renders CodeResource states through SkpdViewDispatcher. A code with an expiry
 * date starts a one-second loop (removePeriodicRefresh and tickDate) that redraws the time left
 * while the fragment is resumed, and onResume restarts it. Errors appear in a non-cancelable
 * ConfirmDialog whose result returns through a fragment result listener registered in onCreate.
 * Confirming that dialog navigates back.
 */
package app.tax.payment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common3.ClipboardHelper;
import app.payment.state.CodeResource;
import app.payment2.PaymentStepAdapter;
import app.pkb.dialog.ConfirmDialog;
import app.res7.TextResIds;
import app.session2.CountdownFormatter;
import app.session2.RupiahUtil;
import app.session2.TaxNavigator;
import app.session2.VisibilityToggler;
import app.tax.viewmodel.SkpdViewModel;
import app.tax.viewmodel.SkpdViewModelImpl;
import app.ui.binding10.HeaderRecyclerBinding;
import app.ui.binding10.SwitcherPanelAltBinding;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodStep;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdDetail;

import java.util.Date;
import java.util.List;

import com.google.android.material.snackbar.Snackbar;

public class SkpdPaymentFragment extends Fragment implements SkpdPaymentView, ConfirmDialog.ConfirmListener {

    private static final Logger LOG = LoggerFactory.getLogger(SkpdPaymentFragment.class);

    private SkpdConfig config;
    private SkpdViewModel viewModel;
    private SwitcherPanelAltBinding binding;
    private CountdownFormatter helper;
    private Date selectedDate;
    private LegacyTracker tracker;
    /**
     * Created in onViewCreated over headerBottomLayout. bindSkpdDetail calls it, so it must exist
     * first.
     */
    private SkpdDetailBinder adapterHelper;

    private void dismissKeyboard() {
        TaxNavigator.openRegionalTaxMenu(requireActivity());
    }

    // Periodic

    private void removePeriodicRefresh(Date selectedDate) {
        // Redraws the time left, then schedules tickDate a second later, and tickDate calls back
        // here. The chain ends on the first tick that finds the fragment not resumed.
        if (isResumed()) {
            bindDate(selectedDate);
            binding.getRoot().postDelayed(() -> tickDate(selectedDate), 1000);
        } else {
            LOG.debug("Fragment not active");
        }
    }

    private void tickDate(Date selectedDate) {
        removePeriodicRefresh(selectedDate);
    }

    // Clicks

    private void onTaxInfoClick(View clickedView) {
        HeaderRecyclerBinding nav = binding.headerBottomLayout1;
        VisibilityToggler.toggle(nav.headerLayout, nav.headerImage);
    }

    private void onDismissClick(View clickedView) {
        dismissKeyboard();
    }

    private void onPaymentClick(PaymentCode paymentCode, View clickedView) {
        performPayment(paymentCode);
    }

    public static SkpdPaymentFragment newInstance(SkpdConfig config) {
        Bundle args = new Bundle();
        // Stored under "skpdConfig", the key onCreate reads back.
        args.putSerializable("skpdConfig", config);

        SkpdPaymentFragment fragment = new SkpdPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            config = (SkpdConfig) args.getSerializable("skpdConfig");
        }
        Application application = requireActivity().getApplication();
        helper = new CountdownFormatter(application, false);
        FragmentManager fm = getParentFragmentManager();
        // Registered under the same key that showError sets on the dialog. The listener hands the
        // dialog's result to this fragment as its ConfirmListener.
        fm.setFragmentResultListener("info.skpd.payment.error", this, ConfirmDialog.createResultListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwitcherPanelAltBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity activity = requireActivity();
        activity.setTitle(TextResIds.paymentTitle);

        // Restarts the countdown after a pause once an expiry date is known.
        if (selectedDate != null) {
            removePeriodicRefresh(selectedDate);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activity scope keeps the payment code state with the activity, beyond this fragment's
        // view.
        viewModel = new ViewModelProvider(requireActivity()).get(SkpdViewModelImpl.class);
        binding.headerBottomLayout1.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapterHelper = new SkpdDetailBinder(binding.headerBottomLayout);
        binding.headerBottomLayout1.bodyLayout.setOnClickListener(this::onTaxInfoClick);
        binding.profileSwitchSecondLayout.setOnClickListener(this::onDismissClick);
        // bindSkpdDetail starts loadPaymentCode before the observer below is attached. LiveData
        // delivers its latest value once observation becomes active, so a result posted in between
        // is still shown.
        bindSkpdDetail();

        LiveData<CodeResource> data = viewModel.getPaymentCodeState();
        data.observe(getViewLifecycleOwner(), this::showState);

        tracker = LegacyTrackerFactory.create(requireContext());
        tracker.logCode(TextResIds.skpdPaymentScreen);
    }

    @Override
    public void showState(CodeResource state) {
        SkpdViewDispatcher.dispatch(this, state);
    }

    @Override
    public void setLoading(boolean loading) {
        // Child 1 of the switcher is shown while loading, and child 0 otherwise.
        binding.profileSwitchThreeLayout.setDisplayedChild(loading ? 1 : 0);
    }

    @Override
    public void showError(String message) {
        ConfirmDialog dialog = ConfirmDialog.createAcknowledge(requireActivity(), message);
        dialog.setResultKey("info.skpd.payment.error");
        // Not cancelable, so the dialog closes only through a button, and its result reaches
        // onPositive or onNegative.
        dialog.setCancelable(false);
        dialog.show(getParentFragmentManager(), "pbb_payment_error");
    }

    @Override
    public void onNegative(Bundle args) {
        // NA
    }

    @Override
    public void onPositive(Bundle args) {
        // Acknowledging the error leaves this screen through back navigation.
        requireActivity().onBackPressed();
    }

    @Override
    public void showPaymentCode(PaymentCode paymentCode) {
        // Replaced on every new code, so the caption copies the latest one.
        binding.remainingTableLayout.captionText.setOnClickListener(view -> onPaymentClick(paymentCode, view));
        binding.remainingTableLayout.titleText.setText(paymentCode.getPaymentCode());
        // Due Date
        selectedDate = paymentCode.getExpiredDate();
        // A null expiry hides the countdown panel and stops onResume from restarting the loop.
        if (selectedDate != null) {
            removePeriodicRefresh(selectedDate);
            binding.profileSwitchThirdLayout.innerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.profileSwitchThirdLayout.innerLayout.setVisibility(View.GONE);
        }
    }

    private void bindDate(Date expiredDate) {
        binding.profileSwitchThirdLayout.subtitleView.setText(helper.formatRemaining(expiredDate));
    }

    private void bindPaymentSteps(List<PaymentMethodStep> paymentSteps) {
        // PaymentMethodStep (Panduan Pembayaran)
        boolean showGuide = paymentSteps.size() > 0;
        binding.mainLayout.setVisibility(showGuide ? View.VISIBLE : View.GONE);
        PaymentStepAdapter adapter = new PaymentStepAdapter(paymentSteps);
        binding.headerBottomLayout1.recyclerView.setAdapter(adapter);
    }

    public void performPayment(PaymentCode paymentCode) {
        String paymentCodeText = paymentCode.getPaymentCode();
        FragmentActivity activity = requireActivity();
        // The code serves as both clip label and text. The copy is then confirmed with a Snackbar
        // and logged under the payment category.
        ClipboardHelper.copyToClipboard(activity, paymentCodeText, paymentCodeText);
        Snackbar.make(binding.getRoot(), TextResIds.codeCopiedMessage, Snackbar.LENGTH_SHORT).show();
        tracker.logCodes(TextResIds.paymentCategory, TextResIds.skpdCopyCode);
    }

    public void bindSkpdDetail() {
        // Needs config from the arguments and adapterHelper from onViewCreated.
        SkpdDetail detail = config.getSkpdDetail();
        adapterHelper.bind(detail);

        // SkpdValue
        binding.profileSwitchThirdLayout.titleView.setText(RupiahUtil.addRupiahPrefix(detail.getTotal()));
        binding.profileSwitchThirdLayout.innerLayout.setVisibility(View.GONE);

        // Summary
        String summary = String.format("%s - %s", config.getPaymentMethodOption().getLabel(), config.getPaymentMethod().getLabel());
        binding.remainingTableLayout.subtitleText.setText(summary);

        // Auto fetch payment code
        viewModel.loadPaymentCode(config);

        // PaymentMethodStep (Panduan Pembayaran)
        bindPaymentSteps(config.getPaymentMethodOption().getStepList());
    }
}
