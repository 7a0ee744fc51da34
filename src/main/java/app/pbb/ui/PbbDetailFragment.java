/*
 * Shows one PBB tax object and lets the user pay for it or go back. newInstance stores the
 * selected PbbItem in the arguments, and onCreate reads it back. onViewCreated takes the
 * activity-scoped detail store and observes it. onViewStateRestored then logs the screen, binds
 * the item header and asks the store to load the detail. Each state change goes through
 * PbbItemRenderer into showLoading, showDetail or showError. showDetail fills the panel, stores
 * the QRIS URL as the footer's tag for payNow, and sets the main button to finish the activity for
 * a paid item or to open PbbPaymentActivity otherwise.
 */
package app.pbb.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;
import app.common3.CustomTabs;
import app.pbb.result.PbbDetailResult;
import app.pbb.util.NopFormatter;
import app.pkb.dialog.ExitDialog;
import app.res7.DrawableIds;
import app.res7.IntegerIds;
import app.res7.TextResIds;
import app.ui.binding10.ButtonPanelBinding;
import app.ui.binding10.ScrollDetailBinding2;
import app.viewmodel.PbbDetailStore;
import app.viewmodel.PbbDetailViewModel;

import id.go.evrazo.smartcity.jaki.pajak.pbb.PbbPaymentActivity;
import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;
import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbItem;

public class PbbDetailFragment extends Fragment implements PbbDetailView {
    private ButtonPanelBinding binding;
    private ScrollDetailBinding2 contentBinding;
    private PbbDetailStore viewModel;
    private PbbItem selectedItem;
    private NopFormatter formatter;
    /**
     * Created in onViewStateRestored and only used there to log the screen code.
     */
    private LegacyTracker loadingDialog;

    public static PbbDetailFragment newInstance(@NonNull PbbItem pbbItem) {
        Bundle args = new Bundle();

        // The key must match the one onCreate reads. Without these arguments, selectedItem stays
        // null and bindItemHeader cannot run.
        args.putSerializable("pbbItem", pbbItem);

        PbbDetailFragment fragment = new PbbDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            selectedItem = (PbbItem) args.getSerializable("pbbItem");
        }

        formatter = new NopFormatter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ButtonPanelBinding.inflate(inflater, container, false);
        // Most of the detail fields live in the included panel, while the loading panel and the
        // main button sit on the outer binding.
        contentBinding = binding.includedPanel;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the store outlives this fragment's view and is shared with
        // anything else in the same activity. It has to be assigned here, because
        // onViewStateRestored, which runs later in the lifecycle, calls load on it.
        viewModel = new ViewModelProvider(requireActivity())
                .get(PbbDetailViewModel.class);
        // Tapping the footer opens whatever URL showDetail left in its tag.
        contentBinding.footerView.setOnClickListener(this::onPayClick);

        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // recreated view.
        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        loadingDialog = LegacyTrackerFactory.create(getActivity());

        loadingDialog.logCode(TextResIds.LOG_PBB_DETAIL_SCREEN);

        // Runs on every view-state restore, so a recreated view binds the header again and asks
        // for the detail again.
        bindItemHeader();
    }

    private void openPayment(PbbDetail detail) {
        FragmentActivity activity = requireActivity();

        startActivity(PbbPaymentActivity.createIntent(activity, detail));
    }

    private void handleDetail(PbbDetail detail) {
        // A paid item only closes the host activity. An unpaid one opens the payment screen with
        // the same detail.
        if (detail.getIsPaid()) {
            requireActivity().finish();
        } else {
            openPayment(detail);
        }
    }

    private void bindItemHeader() {
        ScrollDetailBinding2 detailBinding = this.contentBinding;

        String subtitle = this.getString(TextResIds.PBB_YEAR_FORMAT, selectedItem.getYear());
        detailBinding.contactView.setText(subtitle);

        // Stays 0 if no case matches, and setBackgroundResource(0) then removes the background.
        @DrawableRes
        int backgroundResId = 0;

        switch (selectedItem.getStatusType()) {
            case PAID:
                detailBinding.shareView.setText(this.getString(TextResIds.STATUS_PAID));
                backgroundResId = DrawableIds.STATUS_PAID_BG;
                break;

            case NOT_PAID:
                detailBinding.shareView.setText(this.getString(TextResIds.STATUS_NOT_PAID));
                backgroundResId = DrawableIds.STATUS_NOT_PAID_BG;
                break;

            // WAIT and UNKNOWN change only the background and leave the status text as it was.
            case WAIT:
                backgroundResId = DrawableIds.STATUS_WAIT_BG;
                break;

            case UNKNOWN:
                backgroundResId = DrawableIds.STATUS_UNKNOWN_BG;
                break;
        }

        detailBinding.shareView.setBackgroundResource(backgroundResId);

        // The NOP and year of the item passed to newInstance are the request key.
        viewModel.load(selectedItem.getNop(), selectedItem.getYear());
    }

    @Override
    public void renderState(PbbDetailResult state) {
        PbbItemRenderer.render(this, state);
    }

    @Override
    public void showLoading(boolean loading) {
        binding.panel.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        // Errors that arrive while the fragment is not resumed are dropped rather than queued.
        if (isResumed()) {
            showInfoDialog(message);
        }
    }

    private void onPayClick(View view) {
        payNow();
    }

    private void onPayButtonClick(PbbDetail detail, View view) {
        handleDetail(detail);
    }

    @Override
    public void showDetail(PbbDetail detail) {
        ScrollDetailBinding2 detailBinding = this.contentBinding;

        detailBinding.statusView.setText(formatter.format(detail.getNop()));
        detailBinding.actionView.setText(detail.getTahunPajak());
        detailBinding.descriptionView.setText(detail.getTariff());
        detailBinding.timeView.setText(detail.getAlamat());
        detailBinding.authorView.setText(detail.getLuasBumiBeban());
        detailBinding.ratingView.setText(detail.getLuasBangunanBeban());
        detailBinding.locationView.setText(detail.getLuasBumi());
        detailBinding.dateView.setText(detail.getLuasBangunan());
        detailBinding.reviewCountView.setText(detail.getNjopBumi());
        detailBinding.priceView.setText(detail.getNjopBangunan());
        detailBinding.tagsView.setText(detail.getPbbTerutang());
        detailBinding.categoryView.setText(detail.getNjopTkp());
        detailBinding.saveView.setText(detail.getNjopBumiBeban());
        detailBinding.reportView.setText(detail.getNjop());
        detailBinding.titleView.setText(detail.getPbbYangHarusDibayar());
        detailBinding.subtitleView.setText(detail.getJatuhTempo());

        // A boolean resource switches the whole QR section on or off.
        boolean showQrDetail = getResources().getBoolean(IntegerIds.SHOW_QR_ENABLED);
        if (showQrDetail) {
            // The section is visible only when a QRIS URL exists. With the flag off, no tag is
            // stored, so payNow has nothing to open.
            detailBinding.detailsLayout.setVisibility(detail.getQrisUrl() != null ? View.VISIBLE : View.GONE);
            detailBinding.footerView.setTag(detail.getQrisUrl());
        } else {
            detailBinding.detailsLayout.setVisibility(View.GONE);
        }

        // The label follows the paid flag that handleDetail checks, so "back" really finishes the
        // activity and "pay" opens payment.
        if (detail.getIsPaid()) {
            binding.button.setText(TextResIds.BUTTON_BACK);
        } else {
            binding.button.setText(TextResIds.BUTTON_PAY);
        }

        // The listener is replaced on every showDetail, so a click always acts on the latest
        // detail.
        binding.button.setOnClickListener(view -> onPayButtonClick(detail, view));
    }

    private void showInfoDialog(String message) {
        ExitDialog
                .newInstance(message)
                .show(getParentFragmentManager(), "pbb_info");
    }

    // The URL is stored as the footer view's tag in showDetail.
    protected void payNow() {
        // Null until showDetail has stored a URL, and in that case the click does nothing.
        String url = (String) contentBinding.footerView.getTag();
        if (url != null) {
            CustomTabs.openInChrome(getActivity(), url);
        }
    }
}
