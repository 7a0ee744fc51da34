/*
 * Shows a PBB bill held by the activity-scoped payment view model, together with the payment steps
 * that the view model publishes. onCreateView inflates the binding. onViewCreated then takes the
 * view model, wires the click handlers, fills the header, amount and due date once through
 * bindDetail, and observes the payment-method state, which fills the step list or shows an error.
 * The view model has to be set before bindDetail and observeState run, because both read it. The
 * tracker is created last, which is still before any click can reach startQrisPayment. Clicks
 * toggle a section, open a QR dialog built from the bill, or open the help activity.
 */
package app.pbb.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.viewmodel.PaymentStore;
import app.viewmodel.PaymentViewModel;

import app.payment2.PaymentStepAdapter;

import app.payment.state.StepsResource;

import app.res7.TextResIds;

import app.session2.RupiahUtil;
import app.session2.TaxNavigator;
import app.session2.VisibilityToggler;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.ui.binding10.ImageRecyclerHeaderBinding;
import app.ui.binding10.SettingsPanelBinding;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodStep;
import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;

import java.util.List;

public class PbbDetailFragment2 extends Fragment {

    /**
     * Assigned in onCreateView. Every other method reaches views through it, so none of them may
     * run before the view exists.
     */
    private SettingsPanelBinding binding;
    /**
     * Obtained per activity, so it is the same instance that other fragments in that activity get
     * from ViewModelProvider.
     */
    private PaymentStore viewModel;
    private LegacyTracker analytics;

    private PbbDetailBinder headerBinder;

    /**
     * The arguments are an empty Bundle; everything shown comes from the shared view model.
     */
    public static PbbDetailFragment2 newInstance() {
        Bundle args = new Bundle();
        PbbDetailFragment2 fragment = new PbbDetailFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        binding = SettingsPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume, so the title comes back whenever this fragment returns to the
        // foreground.
        requireActivity().setTitle(TextResIds.pbbTitleRes);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);

        binding.thirdRowBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        headerBinder = new PbbDetailBinder(binding.firstRowBinding);
        binding.thirdRowBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.thirdRowBinding.footerLayout.setOnClickListener(this::onPayClick);
        binding.fourthRowBinding.textView.setOnClickListener(this::onQrisClick);
        binding.saveButton.setOnClickListener(this::onHelpClick);

        // The bill is read once here, not observed. Later changes to it show only after the view
        // is recreated.
        bindDetail();
        observeState();

        analytics = LegacyTrackerFactory.create(requireContext());
        analytics.logCode(TextResIds.screenLogCode);
    }

    public void bindDetail() {
        PbbDetail detail = viewModel.getPbbDetail();

        // With no bill yet, the views keep whatever the layout gave them.
        if (detail == null) return;

        headerBinder.bindDetail(detail);

        binding.secondRowBinding.titleText.setText(RupiahUtil.addRupiahPrefix(detail.getPbbYangHarusDibayar()));
        binding.secondRowBinding.footerText.setText(detail.getJatuhTempo());
    }

    private void openHelp() {
        TaxNavigator.openPbbActivity(requireActivity());
    }


    public void observeState() {
        // Tied to the view lifecycle, so the observer goes away with the view. A new view receives
        // the latest state at once, because LiveData replays its current value.
        viewModel.getPaymentMethodsState().observe(getViewLifecycleOwner(), this::bindState);
    }

    private void onPayClick(View v) {
        ImageRecyclerHeaderBinding header = binding.thirdRowBinding;
        VisibilityToggler.toggle(header.headerLayout, header.imageView);
    }

    /**
     * Data and error are checked separately. A state that carries both fills the list and also
     * shows the message. A state without data leaves the previous adapter in place.
     */
    private void bindState(StepsResource state) {

        if (state.hasData()) {
            showPaymentMethods(state.getData());
        }

        if (state.hasErrorMessage()) {
            binding.thirdRowBinding.titleText.setVisibility(View.VISIBLE);
            binding.thirdRowBinding.titleText.setText(state.getErrorMessage());
        } else {
            binding.thirdRowBinding.titleText.setVisibility(View.GONE);
        }
    }

    private void showPaymentMethods(List<PaymentMethodStep> steps) {
        // Each emission gets a new adapter, which replaces the whole list rather than updating it.
        PaymentStepAdapter adapter = new PaymentStepAdapter(steps);
        binding.thirdRowBinding.recyclerView.setAdapter(adapter);
    }

    private void onQrisClick(View v) {
        startQrisPayment();

    }

    private void onHelpClick(View v) {
        openHelp();
    }

    private void startQrisPayment() {
        PbbDetail detail = viewModel.getPbbDetail();

        if (detail != null) {
            showQrisDialog(detail);
        }
        // Both codes are logged on every tap, even when no bill is loaded and no dialog opens.
        analytics.logCodes(TextResIds.qrisLogCode, TextResIds.qrisFallbackLogCode);
    }


    /**
     * Shows QRIS QR in a dialog
     */
    private void showQrisDialog(PbbDetail detail) {
        // Only the NOP and the tax year are passed. The tag names the dialog inside the parent
        // fragment manager.
        PbbQrDialogFragment dialog = PbbQrDialogFragment.newInstance(detail.getNop(), detail.getTahunPajak());
        dialog.show(getParentFragmentManager(), "pbb_qris_dialog");
    }


}
