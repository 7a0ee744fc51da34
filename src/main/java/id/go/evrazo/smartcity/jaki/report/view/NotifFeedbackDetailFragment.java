/*
 * Shows the latest stage of a report (description, change time, coloured bullet, optional image)
 * and lets the user rate it, sending the rating to the feedback screen. The presenter gets a
 * comment interactor that does no work and loads the report, then calls show. If the report does
 * not allow feedback, show opens the report detail screen and finishes the activity. Critical
 * messages that arrive while the fragment is not resumed are queued and run on the next onResume.
 * reportId and the view fields are not assigned in this class, and providePresenter reads reportId
 * during onCreate, so it must be set before then.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.view.CriticalMessageDialogFragment;
import id.go.evrazo.smartcity.jaki.report.ReportDetailActivity;
import id.go.evrazo.smartcity.jaki.report.ReportFeedbackActivity;
import id.go.evrazo.smartcity.jaki.report.ReportStatusLogActivity;
import id.go.evrazo.smartcity.jaki.report.interactor.CommentInteractorListener;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportCommentInteractor;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentOption;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentParam;
import id.go.evrazo.smartcity.jaki.report.model.NewComment;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportDetailPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportDetailPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class NotifFeedbackDetailFragment extends Fragment implements ReportDetailView {
    /**
     * Passed to the presenter and used for the feedback and status-log intents.
     */
    protected String reportId;

    protected ViewSwitcher switcher;

    protected SwipeRefreshLayout swipeRefreshView;
    protected MaterialRatingBar addRatingBar;

    protected TextView statusDescriptionView;

    protected TextView statusDateTimeView;

    protected ImageView statusBulletView;

    protected ImageView imageView;

    protected View imageContainer;

    protected TextView statusShowAll;

    /**
     * Holds UI actions that must wait until the fragment is resumed.
     */
    private RunnableQueue pendingFragment;

    private DateTimeFormatParser formatParser;

    private ReportDetailPresenter presenter;

    /**
     * Stores the id under "reportId" and returns the subclass NotifFeedbackDetailFragment_ rather
     * than this class.
     */
    public static NotifFeedbackDetailFragment newInstance(String reportId) {
        Bundle bundle = new Bundle();
        bundle.putString("reportId", reportId);

        NotifFeedbackDetailFragment fragment = new NotifFeedbackDetailFragment_();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so the presenter and the queue of pending actions survive activity recreation.
        setRetainInstance(true);

        // Created before the presenter so any message the presenter sends early has somewhere to
        // be queued.
        pendingFragment = new RunnableQueue();
        presenter = providePresenter();
        formatParser = new DateTimeFormatParser();
    }

    private ReportDetailPresenter providePresenter() {
        Application application = getActivity().getApplication();
        ReportInteractorImpl reportInteractor = new ReportInteractorImpl(application);
        // This screen shows no comments, so the presenter gets an interactor that answers every
        // comment request at once with empty or placeholder results.
        ReportCommentInteractor commentInteractor = new NopReportCommentInteractor();

        return new ReportDetailPresenterImpl(application, reportId, this, reportInteractor, commentInteractor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Started here rather than in onCreate because its callbacks, such as show, write into
        // views that must already exist.
        presenter.start();
        swipeRefreshView.setOnRefreshListener(() -> presenter.refresh());
        // The float rating is cast to int, so 3.5 stars becomes 3; the current activity is
        // finished so that leaving the feedback screen does not return here.
        addRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Open feedback screen with the chosen rating
            Activity activity = getActivity();
            Intent intent = ReportFeedbackActivity.newIntent(activity, reportId, (int) rating);
            startActivity(intent);

            activity.finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs every action deferred while the fragment was not resumed, such as a pending
        // critical dialog.
        pendingFragment.executeAll();
    }

    @Override
    public void showToast(String message) {
        Snackbar.make(swipeRefreshView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showCriticalMessage(String message) {
        // Showing a dialog fragment after the state has been saved throws IllegalStateException,
        // so outside the resumed state the call is queued; the retry goes back through this method
        // and is queued again if the fragment is still not resumed.
        if (isResumed()) {
            showCriticalDialog(message);
        } else {
            // Defer dialog until resumed
            pendingFragment.queue(() -> showCriticalMessage(message));
        }
    }

    private void showCriticalDialog(String message) {
        CriticalMessageDialogFragment fragment = CriticalMessageDialogFragment.newInstance(message);
        fragment.show(getFragmentManager(), "critical_message");
    }

    @Override
    public void showRefreshProgress(boolean show) {
        // Only toggles the swipe spinner; showLoadProgress also switches the ViewSwitcher.
        swipeRefreshView.setRefreshing(show);
    }

    @Override
    public void showLoadProgress(boolean show) {
        swipeRefreshView.setRefreshing(show);

        // Child 1 shows the loading state and child 0 the content.
        switcher.setDisplayedChild(show ? 1 : 0);
    }

    @Override
    public void showCommentList(List<Comment> commentList, int total) {
        // Do nothing.
    }

    @Override
    public void showCommentProgress(boolean show) {
        // Do nothing.
    }

    @Override
    public void show(Report report) {
        // When feedback is not allowed, the loading state is shown while the fragment opens the
        // report detail screen and finishes the activity, and no stage data is bound.
        if (!report.isCanSendFeedback()) {
            // Show load progress for user
            showLoadProgress(true);

            // Feedback not allowed, move to ReportDetailActivity
            showReportDetail(report);
            return;
        }

        // Continue feedback
        Stage lastStage = report.getLatestStage();
        TextViewUtil.setHtmlText(statusDescriptionView, lastStage.getDescription());

        String stageDateTime = lastStage.getChangedAt();
        // The stage's changed-at string is parsed with the parser's format and shown in the
        // formatter returned by getFormatter(true).
        Date date = formatParser.getParser().parse(stageDateTime);
        statusDateTimeView.setText(formatParser.getFormatter(true).format(date));

        // Assign color to status bullet
        int color = Color.parseColor(lastStage.getColor());
        // SRC_ATOP tints only the bullet's opaque pixels with the stage colour, so the bullet
        // keeps its shape; Color.parseColor throws IllegalArgumentException for a string it cannot
        // read.
        statusBulletView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        String imageUrl = lastStage.getImageUrl();
        // A null URL hides the whole image container instead of showing the placeholder.
        if (imageUrl != null) {
            imageContainer.setVisibility(View.VISIBLE);

            ImageUtil.loadImageRectangleLarge(imageView, imageUrl, R.drawable.img_placeholder);
        } else {
            imageContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens detail by the report's own id rather than the reportId field, and finishes the
     * activity so back navigation does not return to this screen.
     */
    private void showReportDetail(Report report) {
        Activity activity = getActivity();
        Intent intent = ReportDetailActivity.newIntent(activity, report.getId());
        startActivity(intent);

        activity.finish();
    }

    /**
     * Opens the full status history of the current report.
     */
    protected void statusShowAllClicked() {
        Intent intent = ReportStatusLogActivity.newIntent(getActivity(), reportId);
        startActivity(intent);
    }

    /**
     * Every method calls the listener synchronously with success: getCommentList reports an empty
     * list with total 0 and null, addNewComment an empty Comment, flagComment true, and the option
     * loader an empty list.
     */
    static class NopReportCommentInteractor implements ReportCommentInteractor {

        @Override
        public void getCommentList(String reportId, String onlyType, int page, CommentInteractorListener listener) {
            listener.onSuccess(Collections.<Comment>emptyList(), 0, null);
        }

        @Override
        public void addNewComment(String reportId, NewComment comment, InteractorListener<Comment> listener) {
            listener.onSuccess(new Comment());
        }

        @Override
        public void flagComment(FlagCommentParam param, InteractorListener<Boolean> listener) {
            listener.onSuccess(true);
        }

        @Override
        public void loadFlagReportCommentOption(InteractorListener<List<FlagCommentOption>> listener) {
            listener.onSuccess(Collections.<FlagCommentOption>emptyList());
        }
    }
}
