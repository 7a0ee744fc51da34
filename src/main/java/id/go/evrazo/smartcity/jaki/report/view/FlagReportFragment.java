/*
 * Screen where the user picks a reason and writes a description to flag a report. onCreate retains
 * the instance and creates the pending queue and the presenter, and onActivityCreated starts the
 * presenter and loads the report. showReport fills the header and then requests the flag options;
 * showFlagOption adds one radio button per option and wires the send button. A send click
 * validates the input and opens an agreement dialog that carries the choice in its arguments, and
 * onOkClicked reads that choice back and calls presenter.flagReport. Dialogs and a close that
 * cannot run yet are queued and run in onResume.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.CriticalMessageDialogFragment;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.common.view.SendAgreementDialogFragment;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.FlagReportOption;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.report.presenter.FlagReportPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.FlagReportPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlagReportFragment extends Fragment implements FlagReportView, SendAgreementDialogFragment.Listener {

    private static final Logger logger = LoggerFactory.getLogger(FlagReportFragment.class);

    /**
     * Filled from the fragment arguments by FlagReportFragment_, which also binds the protected
     * widget fields below.
     */
    protected String reportId;

    protected RadioGroup optionListGroup;

    protected EditText descriptionView;

    protected Button sendButton;

    protected ViewSwitcher switcher;

    protected ImageView channelIconView;

    protected TextView reportIdView;

    protected TextView reportDescription;

    protected TextView categoryView;

    protected TextView statusView;

    protected TextView regionDateView;

    private Analytics analytics;
    private DateTimeFormatParser dateTimeFormatParser;
    private RunnableQueue pendingFragment;

    private FlagReportPresenter presenter;

    public static FlagReportFragment newInstance(String reportId) {
        Bundle args = new Bundle();
        args.putString(FlagReportFragment_.REPORT_ID_ARG, reportId);
        FlagReportFragment fragment = new FlagReportFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance, its presenter and its queue survive activity recreation, which is why
        // close checks for a detached activity.
        setRetainInstance(true);

        // Holds dialog actions requested while the fragment is not resumed, and a close requested
        // while detached; onResume runs them.
        pendingFragment = new RunnableQueue();

        // providePresenter calls getActivity(), so it must run while attached; it is protected so
        // a subclass can supply another presenter.
        presenter = providePresenter();

        dateTimeFormatParser = new DateTimeFormatParser();
        analytics = Analytics.newInstance(getActivity());
    }

    protected FlagReportPresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new FlagReportPresenterImpl(application, this, new ReportInteractorImpl(application));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter is started before the first request; reportId stays null when no argument
        // was given.
        presenter.start();
        presenter.loadReport(reportId);

        analytics.trackShowFeature(R.string.analytics_feature_report_flag_reason);
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingFragment.executeAll();
    }

    @Override
    public void showReport(Report report) {
        // reportedAt is parsed with the parser and re-rendered with getFormatter(true) before it
        // is joined with the kelurahan name in regionDateView.
        String date = dateTimeFormatParser.getFormatter(true)
                .format(dateTimeFormatParser.getParser().parse(report.getReportedAt()));

        reportDescription.setText(report.getDescription());
        categoryView.setText(report.getCategory().getName());
        regionDateView.setText(getString(R.string.lbl_two_segment_text, report.getKelurahan().getName(), date));

        Stage stage = report.getLatestStage();
        statusView.setText(stage.getLabel());
        // Color.parseColor throws IllegalArgumentException when the stage colour string is not a
        // colour it can parse.
        statusView.setTextColor(Color.parseColor(stage.getColor()));

        reportIdView.setText(report.getTrackingCode());

        String iconUrl = report.getSource().getIconUrl();
        ImageUtil.loadImageSmall(channelIconView, iconUrl, R.drawable.img_jsc_logo);

        // Flag options are requested only after the report header has been filled.
        presenter.loadFlagReportOption();
    }

    @Override
    public void showProgress(boolean show) {
        // Shows child index 1 of the switcher while loading and index 0 otherwise.
        switcher.setDisplayedChild(show? 1 : 0);
    }

    @Override
    public void showMessage(String message) {
        // A dialog shown while the fragment is not resumed risks a transaction after its state is
        // saved, so the dialog is queued and onResume shows it.
        if (isResumed()) {
            showMessageDialog(message);
        } else {
            pendingFragment.queue(() -> showMessageDialog(message));
        }
    }

    private void showMessageDialog(String message) {
        MessageDialogFragment.newInstance(message).show(getFragmentManager(), "flag_report_info");
    }

    @Override
    public void showCriticalMessage(String message) {
        if (isResumed()) {
            showCriticalDialog(message);
        } else {
            pendingFragment.queue(() -> showCriticalDialog(message));
        }
    }

    private void showCriticalDialog(String message) {
        CriticalMessageDialogFragment.newInstance(message).show(getFragmentManager(), "flag_error");
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getActivity(), message, Toast.LENGTH_LONG);
    }

    @Override
    public void showFlagOption(final List<FlagReportOption> options) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        for(int i= 0, z = options.size(); i < z; i++) {
            FlagReportOption option = options.get(i);

            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.view_inapropriate_reason,
                    optionListGroup, false);
            radioButton.setText(option.getReason());
            radioButton.setTag(option);
            // Ids are 1-based positions, so none equals -1, the value getCheckedRadioButtonId
            // returns when nothing is checked; the third option gets id 3.
            radioButton.setId(i + 1);

            optionListGroup.addView(radioButton);
        }
        // The listener captures this options list, while the chosen option is later found through
        // the radio button's tag.
        sendButton.setOnClickListener(view -> onSendButtonClicked(options));
    }

    protected void onSendButtonClicked(List<FlagReportOption> options) {
        int optionId = optionListGroup.getCheckedRadioButtonId();
        // Checks run in order (reason chosen, description not empty, description at least
        // min_inappropriate_reason characters); the first failure shows its message and stops.
        // With a minimum of 10, a 9-character description is rejected.
        if (optionId == -1) {
            showMessage(getString(R.string.lbl_inappropriate_reason_required));
            return;
        }

        String reason = descriptionView.getText().toString();
        if (reason.length() == 0) {
            showMessage(getString(R.string.label_inappropriate_description_required));
            return;
        }

        int minLength = getResources().getInteger(R.integer.min_inappropriate_reason);
        if (reason.length() < minLength) {
            showMessage(getString(R.string.label_inappropriate_description_min, minLength));
            return;
        }

        SendAgreementDialogFragment agreement = SendAgreementDialogFragment.newInstance(
                getString(R.string.label_confirm),
                getString(R.string.lbl_flag_report_agreement),
                getString(R.string.lbl_agree));
        agreement.setListener(this);
        // The choice travels in the dialog's own arguments, so onOkClicked reads it from the
        // dialog it receives rather than from this fragment.
        agreement.getArguments().putInt("reason_id", optionId);
        agreement.getArguments().putString("description", reason);
        agreement.show(getFragmentManager(), "flag_report_agreement");
    }

    @Override
    public void onOkClicked(SendAgreementDialogFragment fragment) {
        int optionId = fragment.getArguments().getInt("reason_id");
        String descriptions = fragment.getArguments().getString("description");

        // The id is the 1-based position set in showFlagOption; its tag holds the FlagReportOption
        // whose id is sent to the presenter.
        View radioButton = optionListGroup.findViewById(optionId);
        FlagReportOption option = (FlagReportOption) radioButton.getTag();

        presenter.flagReport(reportId, option.getId(), descriptions);

        analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_flag_submit);
    }

    @Override
    public void onCancelClicked(SendAgreementDialogFragment fragment) {
        // nothing todo
    }

    @Override
    public void close(String message) {
        // While the retained fragment is detached during recreation, closing waits for onResume.
        if (getActivity() == null) {
            pendingFragment.queue(() -> close(message));
            return;
        }

        // A null message closes the screen without a toast.
        if (message != null) {
            ToastUtil.showToast(getActivity(), message, Toast.LENGTH_LONG);
        }

        Activity activity = getActivity();
        // RESULT_OK is returned to the activity that started this one before it finishes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
