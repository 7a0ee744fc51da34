/*
 * Shows the review screen for a finished report draft, with photo, address, notes, category and
 * description taken from NewReportParam. Each edit area launches an activity with the current
 * draft, and an OK result carrying a param under "data" replaces the draft and rebinds the screen.
 * Privacy is chosen in a ChoiceDialog and applied when the activity-scoped view model reports a
 * privacy state, which NewReportViewStateRenderer routes to setPrivacyChecked. Submitting requires
 * the agreement checkbox. The view model then submits, and a new-report state passes the created
 * report's id to the host.
 */
package app.report2;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.common3.ImageLoader;

import app.image.options.DrawableIds;
import app.image.options.StyleIds;

import app.laporan.viewmodel2.ReportReviewContract;
import app.laporan.viewmodel2.ReportReviewViewModel;

import app.report.dialog.ChoiceDialog;

import app.resource.Drawables;
import app.resource.ResourceIds;

import app.ui.binding4.DetailCardBinding;

import com.google.android.material.snackbar.Snackbar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import id.go.evrazo.smartcity.jaki.laporan.newreport.AturLokasiLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.PilihKategoriLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.TulisDetailLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.TinjauLaporanViewState;

import app.pkb.dialog.InfoDialog;

import reportresponse.NewReportResponse;

public class NewReportFragment extends Fragment implements NewReportView {

    private static final Logger logger = LoggerFactory.getLogger(NewReportFragment.class);

    private ProgressDialog progressDialog;
    private DetailCardBinding binding;
    /**
     * Host activity, cast in onViewCreated; the activity must implement ReportHostListener.
     */
    private ReportHostListener host;
    /**
     * Draft read from the arguments and replaced whenever an edit activity returns one.
     */
    private NewReportParam reportParam;
    private ReportReviewContract viewModel;

    public interface ReportHostListener {
        void onReportResult(String reportId);
    }

    public static NewReportFragment newInstance(NewReportParam param) {
        Bundle args = new Bundle();
        args.putSerializable("newReportParam", param);
        NewReportFragment fragment = new NewReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showInvalidDialog(String message) {
        InfoDialog dialog = InfoDialog.newInstance(message);
        dialog.show(getParentFragmentManager(), "invalid");
    }

    /**
     * Checks the box again at click time, so no submit happens without agreement even if the
     * button's click listener is still attached.
     */
    private void submitReport() {
        if (binding.checkBox.isChecked()) {
            viewModel.submit(reportParam);
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(ResourceIds.agreement_required), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The edit screen receives the current draft, and an OK result is read back as a replacement
     * draft under "data".
     */
    private void openDetailScreen() {
        Intent intent = TulisDetailLaporanActivity.createModifyIntent(requireActivity(), reportParam);
        locationLauncher.launch(intent);
    }

    private void showPrivacyDialog() {
        DialogFragment dialog = ChoiceDialog.newInstance();
        // Shown only while the fragment is resumed, so a click arriving after onPause shows
        // nothing.
        if (isResumed()) {
            dialog.show(getParentFragmentManager(), "pilih_privacy_fragmnet");
        }
    }

    private void openCategoryScreen() {
        Intent intent = PilihKategoriLaporanActivity.createModifyIntent(requireActivity(), reportParam);
        detailLauncher.launch(intent);
    }

    private void openLocationScreen() {
        Intent intent = AturLokasiLaporanActivity.createModifyIntent(requireActivity(), reportParam);
        categoryLauncher.launch(intent);
    }

    /**
     * Replaces the whole draft, so every field, including ones this screen does not display, comes
     * from the returned param.
     */
    private void onDetailResult(Intent data) {
        reportParam = (NewReportParam) data.getSerializableExtra("data");
        bindReport();
    }

    private void onCategoryResult(Intent data) {
        reportParam = (NewReportParam) data.getSerializableExtra("data");
        bindReport();
    }

    private void onLocationResult(Intent data) {
        reportParam = (NewReportParam) data.getSerializableExtra("data");
        bindReport();
    }

    /**
     * Notes must be non-null and a category must be set, since both are dereferenced; empty notes
     * are shown as "-". A null privacy flag defaults to true, so a submit with no privacy choice
     * sends a private report.
     */
    private void bindReport() {
        ImageLoader.loadUri(binding.avatarImage, Uri.parse(reportParam.getLocalPhotoLocation()), R.drawable.image_placeholder);
        binding.detailStatus.setText(reportParam.getAddress());
        if (reportParam.getNotes().equals(""))
            binding.detailLabel.setText("-");
        else
            binding.detailLabel.setText(reportParam.getNotes());

        binding.detailExtra.setText(reportParam.getCategory().getName());
        binding.detailValue.setText(reportParam.getDescription());
        if (reportParam.getPrivateReport() == null) {
            reportParam.setPrivateReport(true);
        }
    }

    /**
     * Field initializers register all three launchers during construction, as AndroidX requires.
     */
    private final ActivityResultLauncher<Intent> detailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleDetailResult);
    private final ActivityResultLauncher<Intent> categoryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleCategoryResult);
    private final ActivityResultLauncher<Intent> locationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleLocationResult);

    /**
     * A cancelled result, or one without data, leaves the draft untouched.
     */
    private void handleDetailResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            onDetailResult(result.getData());
        }
    }

    private void handleCategoryResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            onCategoryResult(result.getData());
        }
    }

    private void handleLocationResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            onLocationResult(result.getData());
        }
    }

    private void onBackClicked(View view) {
        getActivity().finish();
    }

    private void onPrivacyClicked(View view) {
        showPrivacyDialog();
    }

    private void onLocationClicked(View view) {
        openLocationScreen();
    }

    private void onCategoryClicked(View view) {
        openCategoryScreen();
    }

    private void onDetailClicked(View view) {
        openDetailScreen();
    }

    @Override
    public void showLoading(boolean loading) {

        // State can arrive after detach; the dialog is left alone in that case.
        if (!isAdded()) {
            return;
        }
        if (loading) {
            progressDialog.show();
            progressDialog.setCancelable(false);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        if (isResumed()) {
            showInvalidDialog(message);
        }
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Stores the choice in the draft as well as in the label, so the next submit uses it.
     */
    @Override
    public void setPrivacyChecked(boolean checked) {
        reportParam.setPrivateReport(checked);

        if (checked) {
            binding.footerNote.setText(getResources().getString(ResourceIds.label_private));
        } else {
            binding.footerNote.setText(getResources().getString(ResourceIds.label_public));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            reportParam = (NewReportParam) args.getSerializable("newReportParam");
        }

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DetailCardBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // Activity-scoped, so the state is shared within the activity; observation follows the
        // view lifecycle and stops when the view is destroyed.
        viewModel = new ViewModelProvider(requireActivity()).get(ReportReviewViewModel.class);
        viewModel.getState().observe(getViewLifecycleOwner(), this::render);

        host = (ReportHostListener) getActivity();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progress_message));

        // Binding the draft also sets the default privacy flag before any submit is possible.
        bindReport();

        binding.iconImage.setOnClickListener(this::onBackClicked);
        binding.footerDate.setOnClickListener(this::onPrivacyClicked);
        binding.footerAmount.setOnClickListener(this::onLocationClicked);
        binding.footerTime.setOnClickListener(this::onCategoryClicked);
        binding.footerSubtitle.setOnClickListener(this::onDetailClicked);

        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking the box attaches the submit listener again. Unchecking only turns off
                // clickability and swaps the background, which is why submitReport checks the box
                // again.
                if (binding.checkBox.isChecked()) {
                    binding.actionButton.setClickable(true);
                    binding.actionButton.setBackground(ResourcesCompat.getDrawable(getActivity().getResources(), Drawables.bg_button_enabled, getActivity().getTheme()));
                    binding.actionButton.setOnClickListener(this::onSubmitClicked);
                } else {
                    binding.actionButton.setClickable(false);
                    binding.actionButton.setBackground(ResourcesCompat.getDrawable(getActivity().getResources(), Drawables.bg_button_disabled, getActivity().getTheme()));
                }
            }

            private void onSubmitClicked(View v) {
                submitReport();
            }
        });
    }

    /**
     * Passes the id from the response to the host; this state must carry a non-null response.
     */
    @Override
    public void handleNewReportRequest(NewReportResponse response) {
        host.onReportResult(response.getId());
    }

    @Override
    public void render(TinjauLaporanViewState state) {
        NewReportViewStateRenderer.render(this, state);
    }

}
