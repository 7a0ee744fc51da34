/*
 * Shows a taxpayer profile from TaxViewModel. Each TaxpayerResult the view model emits goes
 * through StatusBinder back into setLoading, showDetail and showMessage on this fragment. The
 * static note and date texts are filled once in onViewCreated, and two header views both close the
 * screen through the activity's back press.
 */
package app.tax3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import id.go.evrazo.smartcity.jaki.pajak.common.PajakBottomDialogActivity;

import app.common3.ViewUtils;
import app.data.TaxpayerProfile;
import app.data.TaxpayerResult;
import app.res7.TextResIds;
import app.ui.binding10.DetailsBinding;
import viewmodel2.TaxContract;
import viewmodel2.TaxViewModel;

public class PajakDetailFragment extends Fragment implements StatusView {
    private TaxContract viewModel;

    private DetailsBinding binding;

    public PajakDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model lives and dies with it rather than being
        // shared with the activity.
        viewModel = new ViewModelProvider(this).get(TaxViewModel.class);

        binding.noteText.setText(TextResIds.detailNote);

        binding.avatarImage.setOnClickListener(this::onBackClick);
        binding.titleText.setOnClickListener(this::onCloseClick);

        ViewUtils.setHtmlText(binding.dateText, getString(TextResIds.detailDate));

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed and
        // binding calls do not reach a stale view.
        viewModel.getTaxState().observe(getViewLifecycleOwner(), this::showStatus);
    }

    private void finishActivity() {
        requireActivity().onBackPressed();
    }

    private void onBackClick(View v) {
        finishActivity();
    }

    private void onCloseClick(View v) {
        finishActivity();
    }


    /**
     * Returns "-" for null, empty or exactly "0", and otherwise the text unchanged. For example, a
     * phone of "0" shows as "-", but "00" is kept.
     */
    private String orDash(String t) {
        if (t == null || t.length() == 0 || t.equals("0")) {
            return "-";
        } else {
            return t;
        }
    }

    public static PajakDetailFragment newInstance() {
        Bundle args = new Bundle();
        PajakDetailFragment fragment = new PajakDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showStatus(TaxpayerResult taxState) {
        StatusBinder.bind(this, taxState);
    }

    @Override
    public void setLoading(boolean loading) {
        binding.progressLoader.setVisibility(loading ? View.VISIBLE : View.GONE);
        // setLoading shows exactly one of the progress loader and the footer.
        binding.footerLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // An error opens a separate message activity and then backs out of this screen, so the
        // user lands on the previous screen after reading it.
        startActivity(PajakBottomDialogActivity.createMessageIntent(requireActivity(), message));

        finishActivity();
    }

    @Override
    public void showDetail(TaxpayerProfile data) {
        binding.statusText.setText(orDash(data.getType()));
        binding.subtitleText.setText(orDash(data.getDomisili()));
        binding.labelText.setText(orDash(data.getPhone()));
        binding.timeText.setText(orDash(data.getKtp()));
        binding.valueText.setText(orDash(data.getNpwp()));
    }


}
