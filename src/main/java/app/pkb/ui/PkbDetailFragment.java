/*
 * Shows a PKB detail for the nik and nopol passed as fragment arguments. onCreate reads them,
 * onViewCreated gets a fragment-scoped PkbViewModel and observes its result with the view's
 * lifecycle, and onViewStateRestored logs the screen and calls fetchDetail(nopol, nik), so a fetch
 * starts each time the view is restored. Each emitted PkbDetailResource goes through
 * PkbStateDispatcher, which calls back setLoading, showDetail, showError and showNotFound on this
 * fragment.
 */
package app.pkb.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.pkb.PkbDataSource;
import app.pkb.PkbViewModel;
import app.pkb.detail.PkbDetailResource;
import app.pkb.dialog.ExitDialog;
import app.res7.TextResIds;
import app.ui.binding10.IncludedSectionBinding;

import id.go.evrazo.smartcity.jaki.pajak.common.PajakBottomDialogActivity;
import id.go.evrazo.smartcity.jaki.pajak.pkb.model.PkbDetail;
import id.go.evrazo.smartcity.jaki.pajak.pkb.model.PkbDetailRincian;

import java.util.Locale;

public class PkbDetailFragment extends Fragment implements PkbView {

    private IncludedSectionBinding binding;
    private LegacyTracker tracker;
    private PkbDataSource viewModel;
    private String nik;
    private String nopol;

    /**
     * The keys "nik" and "nopol" must match the ones onCreate reads back.
     */
    public static PkbDetailFragment newInstance(String nik, String nopol) {
        Bundle args = new Bundle();
        args.putString("nik", nik);
        args.putString("nopol", nopol);
        PkbDetailFragment fragment = new PkbDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showMessage(String message) {
        ExitDialog dialog = ExitDialog.newInstance(message);
        dialog.show(getParentFragmentManager(), "pkb_message");
    }

    /**
     * Fills stat1 through stat9 in order, ending with the total; showDetail calls this only when
     * rincian and its total are non-null.
     */
    private void bindRincian(PkbDetailRincian rincian) {
        //rincian
        binding.section.header.stat1.setText(rincian.getPnbpPengesahan());
        binding.section.header.stat2.setText(rincian.getPnbPlat());
        binding.section.header.stat3.setText(rincian.getPnbpCetakstnk());
        binding.section.header.stat4.setText(rincian.getPkbPokok());
        binding.section.header.stat5.setText(rincian.getPkbDenda());
        binding.section.header.stat6.setText(rincian.getSwdklljPokok());
        binding.section.header.stat7.setText(rincian.getSwdklljDenda());
        binding.section.header.stat8.setText(rincian.getPnbpNopil());
        binding.section.header.stat9.setText(rincian.getTotalTagihan());
    }

    @Override
    public void showNotFound() {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // locale.toString() gives forms such as "en" or "en_US"; only "en", "en_" and "en_US", in
        // any case, get the English page, so "en_GB" gets index.html.
        Locale locale = configuration.locale;
        String url;
        if(locale.toString().equalsIgnoreCase("en") || locale.toString().equalsIgnoreCase("en_")
                || locale.toString().equalsIgnoreCase("en_US"))
        {
            url = "file:///android_asset/pajak/pkb/notfound/index-en.html";
            startActivity(PajakBottomDialogActivity.createUrlIntent(requireActivity(), url));
            // Finishing the host activity after launching leaves the not-found page in place of
            // this screen.
            requireActivity().finish();
        }else{
            url = "file:///android_asset/pajak/pkb/notfound/index.html";
            startActivity(PajakBottomDialogActivity.createUrlIntent(requireActivity(), url));
            requireActivity().finish();
        }
    }

    @Override
    public void onStateChanged(PkbDetailResource resource) {
        // Sends the resource to PkbStateDispatcher, which calls this fragment's PkbView methods
        // back.
        PkbStateDispatcher.dispatchState(PkbDetailFragment.this, resource);
    }


    @Override
    public void setLoading(boolean loading) {
        // true makes contentLayout VISIBLE, false makes it GONE.
        int visibility = loading ? View.VISIBLE : View.GONE;
        binding.contentLayout.setVisibility(visibility);
    }

    @Override
    public void showError(String error) {
        // An error arriving while the fragment isn't resumed is dropped, not queued, so no dialog
        // is shown then.
        if(isResumed()){
            showMessage(error);
        }
    }

    @Override
    public void showDetail(PkbDetail detail) {
        //detail section
        binding.section.footer.titleView.setText(detail.getNopol());
        binding.section.footer.subtitleView.setText(detail.getPropertyNo());
        binding.section.footer.valueView.setText(detail.getProductionYear());
        binding.section.footer.labelView.setText(detail.getExpired());
        binding.section.footer.captionView.setText(detail.getBlockStatus());
        binding.section.footer.hintView.setText(detail.getSellValue());
        binding.section.footer.badgeView.setText(detail.getBrandName());
        binding.section.footer.footerView.setText(detail.getModelName());
        //payment section
        binding.section.toolbar.firstLabel.setText(detail.getLastPkbPayment());
        binding.section.toolbar.secondLabel.setText(detail.getLastPkbPaymentDate());
        // The rincian section is hidden when rincian or its total is null; otherwise it is filled
        // first, then shown.
        if (detail.getRincian() == null || detail.getRincian().getTotalTagihan() == null) {
            binding.section.contentLayout.setVisibility(View.GONE);
        }else {
            bindRincian(detail.getRincian());
            binding.section.contentLayout.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments nik and nopol stay null and are passed to fetchDetail as null.
        if (arguments != null) {
            nik = arguments.getString("nik");
            this.nopol = arguments.getString("nopol");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = IncludedSectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the model to this fragment, so it outlives view
        // recreation; observing with the view's lifecycle owner drops the observer when the view
        // is destroyed, so recreated views don't stack observers.
        viewModel = new ViewModelProvider(this).get(PkbViewModel.class);
        viewModel.getResult().observe(getViewLifecycleOwner(), this::onStateChanged);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onViewCreated, so viewModel is already set; the tracker is recreated and the
        // screen logged on every restore.
        tracker = LegacyTrackerFactory.create(requireActivity());
        tracker.logCode(TextResIds.pkbDetailScreen);
        viewModel.fetchDetail(nopol, nik);
    }
}
