/*
 * Screen where the user picks a reason and writes a description to report a report, then hands the
 * outcome back to the hosting activity. onCreate reads the report id and Report from the
 * arguments. onViewCreated wires a ReportReasonViewModel whose state is rendered through
 * ReportReasonRenderer and asks it for reasons. Those arrive in showReasons, which builds one
 * radio button per reason and fills the report summary card. Submitting sends the checked reason
 * id and the trimmed text through reportReport; a success state shows a toast and notifies the
 * activity's ReportSentListener.
 */
package app.report.reason;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import app.common3.DateFormatHolder;
import app.common3.ImageLoader;
import app.feature.FeatureProviders;
import app.gallery.ReportReasonContract;
import app.gallery.ReportReasonViewModel;
import app.image.options.DrawableIds;
import app.image.options.StyleIds;
import app.pkb.dialog.ExitDialog;
import app.resource.ResourceIds;
import app.resource.Styles;
import app.ui.binding4.RefreshFormBinding;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanLaporanTidakLayak;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanLaporanTidakLayakViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LaporkanLaporanRequest;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Report;

import java.util.List;

import model.response.ReportStatusResponse;

public class ReportReasonFragment extends Fragment implements ReportReasonView {

    private static final Logger log = LoggerFactory.getLogger(ReportDetailFragment.class);

    /**
     * Set from the arguments in onCreate and dereferenced in showReasons, so the fragment must be
     * built through newInstance with a non-null report.
     */
    Report report;

    String reportId;

    private RefreshFormBinding binding;

    private ProgressDialog progressDialog;

    private ReportReasonContract presenter;

    private ReportSentListener listener;

    private DateFormatHolder addressHelper;

    /**
     * Filled by showReasons; submitReport iterates it, so reasons must have loaded before a
     * submit.
     */
    private RadioButton[] reasonButtons;

    private void onSubmitClick(View view) {
        submitReport();
    }

    /**
     * Both values are stored as Serializable; onCreate reads reportId back with getString, which
     * works because the stored value is a String.
     */
    public static ReportReasonFragment newInstance(String reportId, Report report) {
        ReportReasonFragment fragment = new ReportReasonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("reportId", reportId);
        bundle.putSerializable("report", report);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void renderState(AlasanLaporanTidakLayakViewState state) {
        ReportReasonRenderer.render(this, state);
    }

    /**
     * Skipped when detached; progressDialog already exists, since it is created in onViewCreated
     * before the state observation starts.
     */
    @Override
    public void showLoading(boolean loading) {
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

    /**
     * Shown only while resumed, so errors that arrive in the background are dropped.
     */
    @Override
    public void showError(String filed) {
        if (!this.isResumed()) {
            return;
        }
        ExitDialog.newInstance(filed)
                .show(getParentFragmentManager(), "get_alasan_error");
    }

    /**
     * Parses the report's reportedAt string as a date and writes it into hintText, reformatted
     * with the formatter for the locale from FeatureProviders.
     */
    protected void showAddress(Report report) {
        if (binding.hintText == null) {
            return;
        }

        String cleanAddress = report.getReportedAt();
        String location = addressHelper.getLocalizedResources(getActivity())
                .format(addressHelper.getDateParser().parseDate(cleanAddress));
        binding.hintText.setText(location);
    }

    @Override
    public void showSnackbar(String message) {
        if (!this.isResumed()) {
            return;
        }
        Snackbar.make(binding.parentLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The last checked button in array order supplies the reason id; if none is checked, an empty
     * reason id is sent.
     */
    public void submitReport() {
        String editText = binding.editText.getText().toString().trim();
        String improvement = "";
        for (RadioButton radioButton : reasonButtons) {
            if (radioButton.isChecked()) {
                improvement = (String) radioButton.getTag();
            }
        }
        log.debug("Improvement: {} ", improvement);
        LaporkanLaporanRequest request = new LaporkanLaporanRequest();
        request.setReasonId(improvement);
        request.setDescription(editText);
        presenter.reportReport(reportId, request);
    }

    @Override
    public void onReportSuccess(ReportStatusResponse response) {
        Toast.makeText(getActivity(), ResourceIds.report_sent_message, Toast.LENGTH_SHORT).show();
        listener.onReportSent(reportId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = this.getArguments();
        if (argument != null) {
            reportId = argument.getString("reportId");
            this.report = (Report) argument.getSerializable("report");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        this.binding = RefreshFormBinding.inflate(inflater, container, false);
        return this.binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws ClassCastException if the hosting activity does not implement ReportSentListener.
        listener = (ReportSentListener) getActivity();
        addressHelper = new DateFormatHolder(FeatureProviders.getLocale(getContext()));
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading_message));

        // Scoped to this fragment and observed with the view lifecycle, so a recreated view
        // receives the current state again; loadReasons is requested on each view creation.
        presenter = new ViewModelProvider(this).get(ReportReasonViewModel.class);
        presenter.getState().observe(this.getViewLifecycleOwner(), this::renderState);
        presenter.loadReasons();
    }

    @Override
    public void onDestroyView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void showReasons(List<AlasanLaporanTidakLayak> alasanList) {
        // Rebuilds the array and the radio group from scratch, so repeated deliveries replace
        // buttons rather than append them; each button's tag holds the reason id that submitReport
        // reads.
        this.reasonButtons = new RadioButton[alasanList.size()];
        binding.radioGroup.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        RadioButton reasonButton;
        for (int i = 0; i < alasanList.size(); i++) {
            AlasanLaporanTidakLayak alasan = alasanList.get(i);
            reasonButton = (RadioButton) inflater.inflate(Styles.item_reason_radio, binding.radioGroup,
                    false);
            reasonButton.setText(alasan.getReason());
            reasonButton.setTag(alasan.getId());
            binding.radioGroup.addView(reasonButton);
            reasonButtons[i] = reasonButton;
        }
        // The submit click listener is attached only after the reasons arrive.
        binding.button.setOnClickListener(view -> onSubmitClick(view));
        // multi-line titles show their second line; long text is cut to 80 characters
        String reportTitle = report.getTitle();
        if (reportTitle.contains("\n")) {
            // The limit -1 keeps trailing empty parts, so "Head\nBody" gives ["Head","Body"] and
            // "Head\n" gives ["Head",""], and index 1 is present.
            String dividedTitle[] = reportTitle.split("\\n", -1);
            // For example, a 100-character line becomes its first 80 characters plus "...", 83
            // characters in total.
            if (dividedTitle[1].length() > 80) {
                String dividedTitleValue = dividedTitle[1].substring(0, 80);
                reportTitle = dividedTitleValue + "...";
                binding.titleText.setText(reportTitle);
            } else {
                binding.titleText.setText(dividedTitle[1]);
            }
        } else {
            if (reportTitle.length() > 80) {
                String dividedTitleValue = reportTitle.substring(0, 80);
                reportTitle = dividedTitleValue + "...";
                binding.titleText.setText(reportTitle);
            } else {
                binding.titleText.setText(reportTitle);
            }

        }
        binding.subtitleText.setText(report.getCategory().getName());
        binding.valueText.setText(report.getLatestStage().getLabel());
        ((GradientDrawable) binding.valueText.getBackground())
                .setColor(Color.parseColor(report.getLatestStage().getColor()));
        this.showAddress(report);
        binding.captionText.setText(report.getSource().getName());
        ImageLoader.loadWide(binding.shapeImage, report.getImageMediaUrl(), R.drawable.report_image_placeholder);

    }

    public interface ReportSentListener {
        void onReportSent(String reportId);
    }

}
