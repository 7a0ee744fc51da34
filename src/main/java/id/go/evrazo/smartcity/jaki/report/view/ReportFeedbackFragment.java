/*
 * Collects a rating, optional notes, up to three photos and chosen improvements for a report, then
 * sends them through a presenter once the user confirms. onCreate creates the presenter and empty
 * photo slots; onActivityCreated attaches the photo grid and starts the presenter, which fills the
 * improvement chips through showImprovementOption. Tapping a slot first launches a permission
 * activity, and a successful result then launches image capture, whose result fills that slot.
 * Submitting validates the input, builds a ReportFeedbackRequest and keeps it in the agreement
 * dialog's arguments until onOkClicked sends it. Dialogs requested while the fragment is not
 * resumed are queued and run in onResume.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.interactor.MediaInteractorImpl;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.common.view.CriticalMessageDialogFragment;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.common.view.SendAgreementDialogFragment;
import id.go.evrazo.smartcity.jaki.report.ReportCaptureImageActivity;
import id.go.evrazo.smartcity.jaki.report.ReportCapturePermissionActivity;
import id.go.evrazo.smartcity.jaki.report.adapter.AddFeedbackPhotoAdapter;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportFeedbackInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.FeedbackImage;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFeedbackRequest;
import id.go.evrazo.smartcity.jaki.report.model.ReportImprovement;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportDataUpdater;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportFeedbackPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportFeedbackPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportFeedbackFragment extends Fragment implements ReportFeedbackView,
        AdapterListener<FeedbackImage>,
        SendAgreementDialogFragment.Listener {

    private static final Logger logger = LoggerFactory.getLogger(ReportFeedbackFragment.class);
    /**
     * The number of photo slots offered in the grid.
     */
    private static final int NUM_PHOTO = 3;
    private static final int REQ_GET_IMAGE_PERMISSION = 114;
    private static final int REQ_GET_IMAGE = 115;
    /**
     * Ratings at or below this value need notes of at least MIN_DESCRIPTION characters.
     */
    private static final int MIN_RATING_TREHOLD = 3;
    private static final int MIN_DESCRIPTION = 10;

    /**
     * Passed to presenter.send as the target of the feedback.
     */
    protected String reportId;

    /**
     * When non-null, applied to the rating bar on the first creation only.
     */
    protected Integer initialRating;

    ViewSwitcher switcher;

    protected RecyclerView recyclerView;

    protected MaterialRatingBar ratingBar;

    protected ChipGroup improvementGroup;

    protected EditText descriptionView;

    private List<FeedbackImage> feedbackImages;
    private AddFeedbackPhotoAdapter adapter;
    private ReportFeedbackPresenter presenter;
    private RunnableQueue pendingFragment;
    private FeedbackImage selectedItem;
    private Chip[] improvementChips;
    private Listener listener;
    private ReportDataUpdater dataUpdater;
    private Analytics analytics;

    public static ReportFeedbackFragment newInstance(String reportId, Integer initialRating) {
        Bundle args = new Bundle();
        args.putString("reportId", reportId);
        // The key is left out when initialRating is null, so no rating is preset.
        if (initialRating != null) {
            args.putInt("initialRating", initialRating);
        }
        ReportFeedbackFragment fragment = new ReportFeedbackFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes, so the presenter, the photo slots
        // and the pending queue survive, and onCreate is not run again for the same instance.
        setRetainInstance(true);
        pendingFragment = new RunnableQueue();
        feedbackImages = initFeedbackImages();
        dataUpdater = new ReportDataUpdater(getActivity());
        presenter = providePresenter();
        analytics = Analytics.newInstance(getActivity());
    }

    /**
     * Each slot starts with a null id and no url; a slot counts as filled only once its url is
     * set.
     */
    private List<FeedbackImage> initFeedbackImages() {
        List<FeedbackImage> images = new ArrayList<>();
        for (int i = 0; i < NUM_PHOTO; i++) {
            FeedbackImage image = new FeedbackImage();
            image.setId(null);
            images.add(image);
        }

        return images;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast throws ClassCastException if the host activity does not implement Listener.
        listener = ((Listener) getActivity());

        // Two columns, so the three slots take two rows.
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layout);

        adapter = new AddFeedbackPhotoAdapter(feedbackImages, this);
        recyclerView.setAdapter(adapter);

        // Started after the adapter is attached, so the presenter's callbacks find the grid ready.
        presenter.start();

        analytics.trackShowFeature(R.string.analytics_feature_report_feedback);

        // Skipped when state is restored, so a re-creation does not overwrite a rating the user
        // has already changed.
        if(savedInstanceState == null) {
            // assign initial rating
            if (initialRating != null) {
                ratingBar.setRating(initialRating);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs dialog requests that were queued while the fragment was paused, now that it is safe
        // to show them.
        pendingFragment.executeAll();
    }

    /**
     * Needs an attached activity, because it is called from onCreate and reads the activity's
     * Application.
     */
    protected ReportFeedbackPresenter providePresenter() {
        Application application = getActivity().getApplication();
        MediaInteractorImpl mediaInteractor = new MediaInteractorImpl(application);
        ReportInteractorImpl reportInteractor = new ReportInteractorImpl(application);
        ReportFeedbackInteractorImpl feedbackInteractor = new ReportFeedbackInteractorImpl(application);
        return new ReportFeedbackPresenterImpl(application, this,
                 mediaInteractor, reportInteractor, feedbackInteractor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and selectedItem keeps its previous value.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_GET_IMAGE_PERMISSION:
                handleGetImagePermission();
                break;
            case REQ_GET_IMAGE:
                handleGetImage(data);
                break;
        }
    }

    private void handleGetImage(Intent data) {
        String photo = data.getStringExtra("photo");
        // Missing coordinates default to 0. A missing photo extra leaves the slot url null, so the
        // slot is still counted as empty.
        double latitude = data.getDoubleExtra("latitude", 0);
        double longitude = data.getDoubleExtra("longitude", 0);
        String imageSource = data.getStringExtra("EXTRA_IMAGE_SOURCE");
        logger.debug("Got photo: {}", photo);
        if(selectedItem != null) {
            selectedItem.setUrl(photo);
            selectedItem.setLocation(new Location(latitude, longitude));
            selectedItem.setImageFrom(imageSource);
        }
        // The grid is refreshed even when no slot was selected.
        adapter.notifyDataSetChanged();
    }

    private void handleGetImagePermission() {
        Intent intent = ReportCaptureImageActivity.newGetPhotoIntent(getActivity());
        startActivityForResult(intent, REQ_GET_IMAGE);
    }

    protected void actionSubmitClicked() {
        analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_feedback_submit);

        // validate
        String notes = descriptionView.getText().toString().trim();
        // The cast drops any fraction: a rating of 3.5 becomes 3. Then notes of "ok" (2
        // characters) are rejected because 2 is under 10, while a rating of 4 is accepted with
        // empty notes.
        int rating = (int) ratingBar.getRating();
        if(rating == 0) {
            showMessage(getString(R.string.message_rating_required));
            return;
        }

        if (rating <= MIN_RATING_TREHOLD && notes.length() < MIN_DESCRIPTION) {
            showMessage(getString(R.string.message_rating_desc_required, MIN_DESCRIPTION));
            return;
        }

        List<FeedbackImage> mediaList = new ArrayList<>();
        for (FeedbackImage image : feedbackImages) {
            // Only slots with a url are sent, so unused slots are left out.
            if (image.getUrl() != null) mediaList.add(image);
        }

        List<ReportImprovement> selectedImprovements = new ArrayList<>();
        for(Chip chip : improvementChips) {
            if(chip.isChecked()) {
                // Each chip's tag holds the ReportImprovement set in showImprovementOption.
                selectedImprovements.add((ReportImprovement)chip.getTag());
            }
        }

        logger.debug("Improvement: {} ", selectedImprovements);

        ReportFeedbackRequest request = new ReportFeedbackRequest();
        request.setMedia(mediaList);
        request.setRating(rating);
        // The notes are already trimmed, so blank input is sent as null rather than as an empty
        // string.
        request.setNotes(notes.trim().length() == 0 ? null : notes);
        // Only the improvement ids are sent, not the whole objects.
        request.setImprovements(asList(selectedImprovements));

        SendAgreementDialogFragment fragment = SendAgreementDialogFragment.newInstance(getString(R.string.label_confirm),
                getString(R.string.label_feedback_agreement),
                getString(R.string.lbl_agree));
        fragment.setListener(this);
        // The request travels in the dialog's arguments, so it survives the dialog being recreated
        // and is read back in onOkClicked.
        fragment.getArguments().putSerializable("data", request);
        fragment.show(getFragmentManager(), "feedback_agreement");
    }

    private List<String> asList(List<ReportImprovement> improvements) {
        List<String> ids = new ArrayList<>();
        for(ReportImprovement improvement : improvements) {
            ids.add(improvement.getId());
        }
        return ids;
    }

    @Override
    public void showImprovementOption(List<ReportImprovement> improvements) {
        // Existing chips are removed and the array is rebuilt on each call, so repeated calls do
        // not add duplicate chips.
        improvementChips = new Chip[improvements.size()];
        improvementGroup.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i=0; i < improvements.size(); i++) {
            ReportImprovement improvement = improvements.get(i);
            Chip chip = (Chip ) inflater.inflate(R.layout.view_report_improvement_chip, improvementGroup, false);
            chip.setText(improvement.getName());
            chip.setTag(improvement);

            improvementGroup.addView(chip);

            improvementChips[i] = chip;
        }
    }

    @Override
    public void showProgress(boolean withProgress) {
        // Shows child 1 while work is in progress and child 0 otherwise.
        switcher.setDisplayedChild(withProgress ? 1 : 0);
    }

    @Override
    public void showMessage(final String message) {
        if (isResumed()) {
            showMessageDialog(message);
        } else {
            // Re-queues the call to showMessage itself, which checks isResumed again when the
            // queue runs.
            pendingFragment.queue(() -> showMessage(message));
        }
    }

    private void showMessageDialog(String message) {
        MessageDialogFragment.newInstance(message).show(getFragmentManager(), "feedback_message");
    }

    @Override
    public void showCriticalMessage(final String message) {
        if (isResumed()) {
            showCriticalDialog(message);
        } else {
            pendingFragment.queue(() -> showCriticalDialog(message));
        }
    }

    private void showCriticalDialog(String message) {
        CriticalMessageDialogFragment.newInstance(message)
                .show(getFragmentManager(), "feedback_critical_message");
    }

    @Override
    public void onSentSuccess(Report report) {
        // A null report skips the broadcast, but the listener is still told that sending
        // succeeded.
        if(report != null) {
            dataUpdater.broadcastReportChanged(report);
        }
        listener.onSendFeedbackSuccess();
    }

    @Override
    public void onItemClick(FeedbackImage item, int position) {
        // Remembered so that handleGetImage can fill this slot once capture returns.
        selectedItem = item;
        Intent intent = ReportCapturePermissionActivity.newIntent(getActivity());
        startActivityForResult(intent, REQ_GET_IMAGE_PERMISSION);
    }

    @Override
    public void onOkClicked(SendAgreementDialogFragment fragment) {
        ReportFeedbackRequest data = (ReportFeedbackRequest)fragment.getArguments()
                .getSerializable("data");

        presenter.send(reportId, data);
    }

    @Override
    public void onCancelClicked(SendAgreementDialogFragment fragment) {

    }

    /**
     * The host activity must implement this interface; it is told when the feedback has been sent.
     */
    public interface Listener {
        void onSendFeedbackSuccess();
    }

}
