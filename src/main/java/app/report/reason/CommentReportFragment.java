/*
 * Lets the user report one comment, with a reason and a free-text description. onCreate reads the
 * report id, comment id and comment from the arguments. onViewCreated builds the progress dialog,
 * gets the view model, observes its state and asks it to load the reasons. Each state goes to
 * CommentReasonRenderer.render together with this fragment, which calls back the view methods.
 * showCommentReasons fills the form and wires the submit button. submitReport then sends the
 * chosen reason through the view model, and onCommentReported tells the host activity.
 */
package app.report.reason;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanKomenTidakLayak;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanKomenTidakLayakViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Comment;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LaporkanKomentarRequest;

import java.util.List;

import app.common3.DateFormatHolder;
import app.common3.ImageLoader;
import app.feature.FeatureProviders;
import app.gallery.CommentReasonContract;
import app.gallery.ReportCommentReasonViewModel;
import app.image.options.DrawableIds;
import app.image.options.StyleIds;
import app.pkb.dialog.ExitDialog;
import resource.CRMResourceIds;
import app.resource.Styles;
import app.ui.binding4.FormScreenBinding;

import model.response.ReportRefResponse;

public class CommentReportFragment extends Fragment implements CommentReasonView {
    private static final Logger LOG = LoggerFactory.getLogger(ReportDetailFragment.class);

    /**
     * Package-private values filled from the arguments in onCreate; they stay null if the fragment
     * was created without arguments.
     */
    String reportId;
    String commentId;
    Comment comment;

    private CommentReasonContract viewModel;
    private ProgressDialog progressDialog;
    /**
     * One button per loaded reason, in list order. It is null until showCommentReasons runs, and
     * submitReport walks it to find the checked reason.
     */
    private RadioButton[] reasonButtons;

    private FormScreenBinding binding;
    private ReportSentListener listener;
    /**
     * Date formatter created in onViewCreated. showComment uses it, so that method must not run
     * before the view exists.
     */
    private DateFormatHolder session;

    public CommentReportFragment() {

    }

    private void onSubmitClicked(View view) {
        submitReport();
    }

    /**
     * The keys written here are the ones onCreate reads back. The comment goes in as a
     * Serializable, so Comment must implement Serializable.
     */
    public static CommentReportFragment newInstance(String reportId, String commentId, Comment comment) {
        CommentReportFragment fragment = new CommentReportFragment();
        Bundle args = new Bundle();
        args.putSerializable("reportId", reportId);
        args.putSerializable("commentId", commentId);
        args.putSerializable("comment", comment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCommentReasons(List<AlasanKomenTidakLayak> reasonList) {
        // Build one radio button per reason
        reasonButtons = new RadioButton[reasonList.size()];
        // Clearing the group first means a second delivery of reasons replaces the buttons instead
        // of adding to them.
        binding.filterGroup.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < reasonList.size(); i++) {
            AlasanKomenTidakLayak improvement = reasonList.get(i);
            // Inflated with attachToRoot false so the group's layout params apply; the button is
            // then added explicitly below.
            RadioButton radioButton = (RadioButton) inflater.inflate(Styles.item_reason_radio, binding.filterGroup, false);
            radioButton.setText(improvement.getReason());
            // The tag carries the reason id. submitReport casts it back to String, so a non-String
            // id would throw there.
            radioButton.setTag(improvement.getId());

            binding.filterGroup.addView(radioButton);
            reasonButtons[i] = radioButton;
        }

        // The submit listener is attached only here, so tapping submit does nothing until the
        // reasons have arrived.
        binding.submitButton.setOnClickListener(view -> onSubmitClicked(view));

        // Without an avatar URL the image view is left as inflated.
        if (comment.getCommenter().getAvatarUrl() != null) {
            ImageLoader.loadWide(binding.closeIcon, comment.getCommenter().getAvatarUrl(), R.drawable.avatar_placeholder);
        }

        binding.priceText.setText(comment.getCommenter().getUsername());
        binding.valueText.setText(comment.getText());
        showComment(comment);
    }


    @Override
    public void renderState(AlasanKomenTidakLayakViewState viewState) {
        CommentReasonRenderer.render(this, viewState);
    }

    @Override
    public void showLoading(boolean loading) {
        // A state may arrive while the fragment is detached; touching the dialog then is skipped.
        if (!isAdded()) {
            return;
        }

        if (loading) {
            progressDialog.show();
            // Made non-cancelable so the back key cannot hide the dialog while the request runs.
            progressDialog.setCancelable(false);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        // Showing a DialogFragment after the state is saved throws IllegalStateException, so the
        // error dialog is shown only while resumed.
        if (isResumed()) {
            ExitDialog.newInstance(message).show(getParentFragmentManager(), "get_alasan_error");
        }
    }

    protected void showComment(Comment comment) {
        // Returns without formatting when the binding has no date view.
        if (binding.dateText == null) {
            return;
        }

        String date = comment.getCommentedAt();

        // Parses the raw timestamp with the holder's parser, then formats it with the
        // locale-specific formatter built from the activity.
        String dateText = session.getLocalizedResources(getActivity()).format(session.getDateParser().parseDate(date));

        binding.dateText.setText(dateText);
    }

    @Override
    public void showSnackbar(String message) {
        if (isResumed()) {
            Snackbar.make(binding.bottomSection, message, Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onCommentReported(ReportRefResponse response) {
        Toast.makeText(getActivity(), CRMResourceIds.comment_reported, Toast.LENGTH_SHORT).show();
        // The host activity, cast in onViewCreated, decides what follows the report, such as
        // closing this screen.
        listener.onReportSent(reportId);
    }

    public void submitReport() {
        // Trimmed, so a description of only spaces is sent as empty.
        String description = binding.nameInput.getText().toString().trim();

        //Get selected radio button from radioGroup
        String reason = "";
        // If no button is checked, the reason id stays empty. If several are checked, the last one
        // in list order wins.
        for (RadioButton button : reasonButtons) {
            if (button.isChecked()){
                reason = (String) button.getTag();
            }
        }
        LOG.debug("Improvement: {} ", reason);

        LaporkanKomentarRequest request = new LaporkanKomentarRequest();
        request.setReasonId(reason);
        request.setDescription(description);

        // The outcome comes back asynchronously through the observed state, not from this call.
        viewModel.reportComment(reportId, commentId, request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            reportId = args.getString("reportId");
            commentId = args.getString("commentId");
            comment = (Comment) args.getSerializable("comment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FormScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must implement ReportSentListener, or this cast throws
        // ClassCastException.
        listener = (ReportSentListener) getActivity();
        session = new DateFormatHolder(FeatureProviders.getLocale(getContext()));

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading_message));

        // Scoped to this fragment. The observer is bound to the view lifecycle, so it is removed
        // when the view is destroyed.
        viewModel = new ViewModelProvider(this).get(ReportCommentReasonViewModel.class);
        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.loadReasons();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes away so the dialog window does not outlive it.
        progressDialog.dismiss();
        super.onDestroyView();
    }

    public interface ReportSentListener {
        void onReportSent(String reportId);
    }
}
