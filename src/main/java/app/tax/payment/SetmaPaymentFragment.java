/*
 * Displays a SetmaConfig passed in through newInstance, asks a SetmaViewModel for its payment
 * code, and turns each CodeResource state into SetmaPaymentView calls through SetmaViewDispatcher.
 * The amounts, period, summary and guide steps are bound once in onViewCreated, and the payment
 * code arrives later through LiveData. When a code with an expiry date arrives, selectedDate is
 * stored and a one-second loop (removePeriodicRefresh calling tickDate, which calls it back)
 * redraws the time left while the fragment is resumed. onResume restarts that loop. Tapping the
 * code caption copies the code to the clipboard and logs an analytics event.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common3.ClipboardHelper;
import app.feature.FeatureProviders;
import app.payment.state.CodeResource;
import app.payment2.PaymentStepAdapter;
import app.pkb.dialog.ExitDialog;
import app.res7.TextResIds;
import app.session2.CountdownFormatter;
import app.session2.TaxNavigator;
import app.session2.VisibilityToggler;
import app.tax.viewmodel.SetmaViewModel;
import app.tax.viewmodel.SetmaViewModelImpl;
import app.ui.binding10.DetailBinding;
import app.ui.binding10.HeaderRecyclerBinding;
import app.ui.binding10.SwitcherPanelBinding2;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodStep;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaValue;

import java.util.Date;
import java.util.List;

import com.google.android.material.snackbar.Snackbar;

public class SetmaPaymentFragment extends Fragment implements SetmaPaymentView {

    private static final Logger LOG = LoggerFactory.getLogger(SetmaPaymentFragment.class);

    /**
     * Read from the "config" argument in onCreate. bindSummary and onViewCreated dereference it,
     * so the fragment must be created through newInstance.
     */
    private SetmaConfig config;
    private SetmaViewModel viewModel;
    private SwitcherPanelBinding2 binding;
    private CountdownFormatter helper;
    /**
     * Expiry of the latest payment code. When it is non-null, onResume restarts the countdown
     * loop.
     */
    private Date selectedDate;
    /**
     * Created in onViewCreated and used by performPayment to log the copy event.
     */
    private LegacyTracker tracker;

    /**
     * Leaves this screen by opening the regional tax menu on the host activity. It is reached from
     * the save button click.
     */
    private void dismissKeyboard() {
        TaxNavigator.openRegionalTaxMenu(requireActivity());
    }

    /**
     * Draws the remaining time now and posts tickDate one second later, and tickDate calls
     * straight back here. The loop therefore repeats every second until a tick finds the fragment
     * not resumed, and that tick only logs and stops.
     */
    private void removePeriodicRefresh(Date expiredDate) {
        if (isResumed()) {
            bindDate(expiredDate);
            binding.getRoot().postDelayed(() -> tickDate(expiredDate), 1000);
        } else {
            LOG.debug("Fragment not active");
        }
    }

    /**
     * Formats whole rupiah with the grouping separator of the context's locale. For example,
     * 1500000 becomes "Rp1,500,000" under English and "Rp1.500.000" under a locale that groups
     * with dots.
     */
    private String formatRupiah(int value) {
        return String.format(FeatureProviders.getLocale(requireContext()), "Rp%,d", value);
    }

    private void bindSummary() {
        SetmaValue value = config.getSetmaValue();
        // SetmaValue
        binding.remainingTableLayout.titleText.setText(formatRupiah(value.getTotal()));
        // The countdown panel stays hidden until showPaymentCode receives a code that has an
        // expiry date.
        binding.remainingTableLayout.contentLayout.setVisibility(View.GONE);
        // Summary
        String summary = String.format("%s - %s", config.getPaymentMethodOption().getLabel(), config.getPaymentMethod().getLabel());
        binding.bottomTableLayout.subtitleText.setText(summary);
        // SetmaConfig
        bindConfig(config);
        // PaymentMethodStep
        bindPaymentSteps(config.getPaymentMethodOption().getStepList());
    }

    private void tickDate(Date expiredDate) {
        removePeriodicRefresh(expiredDate);
    }

    private void onTaxInfoClick(View clickedView) {
        HeaderRecyclerBinding nav = binding.headerBottomLayout;
        // Shows or hides the guide header layout together with its image through
        // VisibilityToggler.
        VisibilityToggler.toggle(nav.headerLayout, nav.headerImage);
    }

    private void onHelpClick(View clickedView) {
        DetailBinding content = binding.profileSwitchSecondLayout;
        // Shows or hides the detail's first section together with its icon.
        VisibilityToggler.toggle(content.section1, content.iconImage);
    }

    private void onDismissClick(View clickedView) {
        dismissKeyboard();
    }

    private void onPaymentClick(PaymentCode paymentCode, View clickedView) {
        performPayment(paymentCode);
    }

    public static SetmaPaymentFragment newInstance(SetmaConfig config) {
        Bundle args = new Bundle();
        // The config travels as a Serializable argument, so it is restored with the fragment.
        // onCreate reads it back under the same "config" key.
        args.putSerializable("config", config);

        SetmaPaymentFragment fragment = new SetmaPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            config = (SetmaConfig) args.getSerializable("config");
        }
        Application application = requireActivity().getApplication();
        // Used by bindDate to turn the expiry date into the remaining-time text.
        helper = new CountdownFormatter(application, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwitcherPanelBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity activity = requireActivity();
        activity.setTitle(TextResIds.paymentTitle);

        // The loop stops while the fragment is paused, so resuming restarts it once an expiry date
        // is known.
        if (selectedDate != null) {
            removePeriodicRefresh(selectedDate);
        }
    }

    private void bindConfig(SetmaConfig config) {
        DetailBinding content = binding.profileSwitchSecondLayout;
        content.valueText4.setText(config.getNop());
        String period = String.format("%s %s", config.getPeriod().getLabel(), config.getYear());
        content.valueText5.setText(period);
        // Detail
        content.labelText1.setText(config.getDetail().getName());
        content.valueText3.setText(config.getDetail().getAddress());
        // Value
        SetmaValue value = config.getSetmaValue();
        // Each component is formatted the same way as the total in bindSummary.
        content.valueText6.setText(formatRupiah(value.getPokok()));
        content.labelText2.setText(formatRupiah(value.getBunga()));
        content.valueText2.setText(formatRupiah(value.getKenaikan()));
        content.valueText1.setText(formatRupiah(value.getDenda()));
    }

    private void bindDate(Date expiredDate) {
        binding.remainingTableLayout.footerText.setText(helper.formatRemaining(expiredDate));
    }

    private void bindPaymentSteps(List<PaymentMethodStep> paymentSteps) {
        // PaymentMethodStep (Panduan Pembayaran)
        boolean showGuide = paymentSteps.size() > 0;
        binding.mainLayout.setVisibility(showGuide ? View.VISIBLE : View.GONE);
        PaymentStepAdapter adapter = new PaymentStepAdapter(paymentSteps);
        binding.headerBottomLayout.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the payment code state lives only as long as this fragment
        // instance.
        viewModel = new ViewModelProvider(this).get(SetmaViewModelImpl.class);
        // The layout manager must be in place before bindSummary attaches the step adapter.
        binding.headerBottomLayout.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.headerBottomLayout.bodyLayout.setOnClickListener(this::onTaxInfoClick);
        binding.profileSwitchSecondLayout.section2.setOnClickListener(this::onHelpClick);
        binding.profileSwitchSaveButton.setOnClickListener(this::onDismissClick);
        bindSummary();

        // The observer is attached before loadPaymentCode, so every state the load produces
        // reaches showState. It is tied to the view lifecycle, so updates stop when the view is
        // destroyed.
        LiveData<CodeResource> data = viewModel.getPaymentCodeState();
        data.observe(getViewLifecycleOwner(), this::showState);

        // Fetch payment code
        viewModel.loadPaymentCode(config);

        tracker =  LegacyTrackerFactory.create(requireContext());
        tracker.logCode(TextResIds.setmaPaymentScreen);
    }

    @Override
    public void showState(CodeResource state) {
        SetmaViewDispatcher.dispatch(this, state);
    }

    @Override
    public void setLoading(boolean loading) {
        // Child 1 of the switcher is shown while loading, and child 0 otherwise.
        binding.profileSwitchLayout.setDisplayedChild(loading ? 1 : 0);
    }

    @Override
    public void showError(String message) {
        // Shows the message in an ExitDialog under the tag "setma_payment_info".
        ExitDialog.newInstance(message).show(this, "setma_payment_info");
    }

    @Override
    public void showPaymentCode(PaymentCode paymentCode) {
        // The listener is replaced on every new code, so the caption always copies the most recent
        // one.
        binding.bottomTableLayout.captionText.setOnClickListener(view -> onPaymentClick(paymentCode, view));
        binding.bottomTableLayout.titleText.setText(paymentCode.getPaymentCode());
        // Due Date
        selectedDate = paymentCode.getExpiredDate();
        if (selectedDate != null) {
            removePeriodicRefresh(selectedDate);
            binding.remainingTableLayout.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.remainingTableLayout.contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the code on the clipboard, using it as both the clip label and the text. It then
     * confirms with a Snackbar and logs the copy under the payment category.
     */
    public void performPayment(PaymentCode paymentCode) {
        String code = paymentCode.getPaymentCode();
        FragmentActivity activity = requireActivity();
        ClipboardHelper.copyToClipboard(activity, code, code);
        Snackbar.make(binding.getRoot(), TextResIds.codeCopiedMessage, Snackbar.LENGTH_SHORT).show();
        tracker.logCodes(TextResIds.paymentCategory, TextResIds.setmaCopyCode);
    }
}
