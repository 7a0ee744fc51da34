/*
 * Lets the user flag a report comment as inappropriate: it shows the comment, lists reasons loaded
 * by the presenter as radio buttons, validates a chosen reason and description, asks for agreement
 * in a dialog, and then sends the flag through the presenter. onActivityCreated starts the option
 * load, and onFlagCommentOptionLoaded builds the radio buttons and attaches the send handler. The
 * selected button id and description ride in the confirmation dialog's arguments until onOkClicked
 * passes them to send. Once the flag finishes, the comment's inappropriate state is set and
 * broadcast through ReportDataUpdater.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.common.view.SendAgreementDialogFragment;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentOption;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentParam;
import id.go.evrazo.smartcity.jaki.report.presenter.FlagCommentPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.FlagCommentPresenterImpl;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportDataUpdater;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlagCommentFragment extends Fragment implements FlagCommentView, SendAgreementDialogFragment.Listener {
    private static final Logger logger = LoggerFactory.getLogger(FlagCommentFragment.class);
    private DateTimeFormatParser dateTimeFormatParser;
    protected Comment comment;
    protected String reportId;
    private Analytics analytics;

    private FlagCommentPresenter presenter;

    private ReportDataUpdater reportDataUpdater;

    protected ImageView userImageView;

    protected TextView usernameView;

    protected TextView description;

    protected TextView dateView;

    protected RadioGroup optionListGroup;

    protected EditText descriptionView;

    protected Button sendButton;

    protected ViewSwitcher switcher;

    /**
     * Stores the report id and the serialized comment in the arguments and returns the
     * FlagCommentFragment_ subclass rather than this class.
     */
    public static FlagCommentFragment newInstance(String reportId, Comment comment) {
        Bundle args = new Bundle();
        args.putString("reportId", reportId);
        args.putSerializable("comment", comment);
        FlagCommentFragment fragment = new FlagCommentFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps this fragment object, and so the presenter created below,
        // across configuration changes such as rotation.
        setRetainInstance(true);

        dateTimeFormatParser = new DateTimeFormatParser();
        presenter = providePresenter();
        analytics = Analytics.newInstance(getActivity());
    }

    /**
     * Protected so a subclass can supply a different presenter; the default wires this view to a
     * ReportInteractorImpl built on the application.
     */
    protected FlagCommentPresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new FlagCommentPresenterImpl(application, this, new ReportInteractorImpl(application));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        reportDataUpdater = new ReportDataUpdater(getActivity());

        presenter.loadFlagReportCommentOption();
        showComment();
        analytics.trackShowFeature(R.string.analytics_feature_report_comment_flag_reason);
    }

    private void showComment() {
        // The commentedAt string is parsed with the parser's pattern and reformatted with a
        // readable date-time format for display.
        Date commentDate = dateTimeFormatParser.getParser().parse(comment.getCommentedAt());
        String formattedDate = dateTimeFormatParser.getReadableDateTimeFormatter(getActivity().getApplication()).format(commentDate);
        usernameView.setText(comment.getCommenter().getUsername());
        description.setText(comment.getText());
        dateView.setText(formattedDate);
        ImageUtil.loadImageCircleMedium(userImageView, comment.getCommenter().getAvatarUrl(), R.drawable.ic_user_placeholder);
    }

    @Override
    public void onFlagCommentOptionLoaded(List<FlagCommentOption> optionList) {
        // Ids start at 1 and count up, so no button gets -1, the value RadioGroup reports for no
        // selection; with three options the ids are 1, 2 and 3.
        int i = 1;
        for (FlagCommentOption flagCommentOption : optionList) {
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.view_inapropriate_reason, optionListGroup, false);
            radioButton.setText(flagCommentOption.getReason());
            // The tag carries the option so send can read its id from the checked button.
            radioButton.setTag(flagCommentOption);
            radioButton.setId(i++);
            optionListGroup.addView(radioButton);
        }

        // The send handler is attached here, after the buttons exist.
        sendButton.setOnClickListener(v -> onSendButtonClicked(optionList));
    }

    protected void onSendButtonClicked(List<FlagCommentOption> optionList) {
        int checkedRadioButtonId = optionListGroup.getCheckedRadioButtonId();
        // Checks run in order and stop at the first failure: no reason, empty description, then a
        // description shorter than the min_inappropriate_reason integer; with a minimum of 10, the
        // text "spam" fails the third check with a message quoting 10.
        if (checkedRadioButtonId == -1) {
            showMessage(getString(R.string.lbl_inappropriate_reason_required));
            return;
        }

        String description = descriptionView.getText().toString();
        if (description.length() == 0) {
            showMessage(getString(R.string.label_inappropriate_description_required));
            return;
        }
        int minReasonLength = getResources().getInteger(R.integer.min_inappropriate_reason);
        if (description.length() < minReasonLength) {
            showMessage(getString(R.string.label_inappropriate_description_min, minReasonLength));
            return;
        }

        SendAgreementDialogFragment confirmDialog = SendAgreementDialogFragment.newInstance(getString(R.string.label_confirm), getString(R.string.lbl_flag_comment_agreement), getString(R.string.lbl_agree));
        confirmDialog.setListener(this);
        // Keeping the values in the dialog's arguments lets onOkClicked read them back from the
        // dialog it receives.
        confirmDialog.getArguments().putInt("reason_id", checkedRadioButtonId);
        confirmDialog.getArguments().putString("description", description);
        confirmDialog.show(getFragmentManager(), "flag_comment_agreement");
    }

    @Override
    public void showMessage(String message) {
        MessageDialogFragment.newInstance(message).show(getFragmentManager(), "flag_comment");
    }

    @Override
    public void showProgress(boolean status) {
        // Child 1 of the switcher is shown while work is in progress, child 0 otherwise.
        switcher.setDisplayedChild(status ? 1 : 0);
    }

    @Override
    public void onFlagCommentDone(String reportId, String commentId, boolean success) {
        // Failure marks the comment "safe" rather than leaving its state unchanged, and both
        // outcomes are broadcast; the reportId and commentId parameters are not read.
        if (success) {
            comment.setInappropriateState("flagged");
        } else {
            comment.setInappropriateState("safe");
        }

        reportDataUpdater.broadcastCommentChanged(comment);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void onOkClicked(SendAgreementDialogFragment dialogFragment) {
        send(dialogFragment.getArguments().getInt("reason_id"), dialogFragment.getArguments().getString("description"));
        analytics.trackAction(R.string.analytics_category_report_comment, R.string.analytics_action_report_comment_flag_submit);
    }

    /**
     * Cancelling sends nothing and leaves the form as filled.
     */
    @Override
    public void onCancelClicked(SendAgreementDialogFragment dialogFragment) {

    }

    private void send(int checkedRadioButtonId, String description) {
        // The id stored from the checked radio button finds that button again in the group; its
        // tag gives the option whose id is sent.
        View radioButton = optionListGroup.findViewById(checkedRadioButtonId);
        FlagCommentOption option = (FlagCommentOption) radioButton.getTag();
        FlagCommentParam param = new FlagCommentParam();
        param.setReportId(reportId);
        param.setCommentId(comment.getId());
        param.setReasonId(option.getId());
        param.setDescription(description);
        presenter.flagComment(param);
    }
}
