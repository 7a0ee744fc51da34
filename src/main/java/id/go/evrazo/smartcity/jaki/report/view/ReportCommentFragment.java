/*
 * Shows one report's summary above a paged list of its comments, and passes comment actions
 * between the user, a presenter and the host activity. The presenter drives the screen by calling
 * the ReportCommentView methods. Adapter callbacks (load more, flag) and the public addComment go
 * back into the presenter. The host activity must implement Listener; it receives the loaded list
 * and the outcome of each post. Comment changes broadcast through ReportDataUpdater arrive in
 * propertyChangeListener while a view exists, and dialog messages that arrive while the fragment
 * is not resumed wait in a RunnableQueue until onResume.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.report.ReportFlagActivity;
import id.go.evrazo.smartcity.jaki.report.ReportSource;
import id.go.evrazo.smartcity.jaki.report.adapter.CommentPagingAdapter;
import id.go.evrazo.smartcity.jaki.report.adapter.CommentPagingAdapterListener;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportCommentPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportCommentPresenterImpl;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportDataUpdater;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.DateTimeParser;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.LinkHandler;
import id.go.evrazo.smartcity.jaki.utils.LinkUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportCommentFragment extends Fragment implements
        ReportCommentView, CommentPagingAdapterListener {
    private static final Logger logger = LoggerFactory.getLogger(ReportCommentFragment.class);

    /**
     * The subclass reads this from the fragment arguments before this class's onCreate runs, so it
     * is already set when providePresenter passes it on.
     */
    protected String reportId;

    /**
     * The view fields from here to reportGroup are assigned by the subclass once the layout exists
     * and reset to null when the view is destroyed; outside that window they are null.
     */
    protected ImageView channelIconView;

    protected TextView reportIdView;

    protected TextView reportDescription;

    protected TextView categoryView;

    protected TextView statusView;

    protected TextView regionDateView;

    protected ViewGroup commentLayout;

    protected SwipeRefreshLayout swipeRefreshLayout;

    protected TextView noCommentView;

    protected RecyclerView recyclerView;

    protected View reportGroup;

    private ReportCommentPresenter presenter;

    /**
     * Replaced on every refreshComment and set to null on refresh or view destruction.
     * changeCommentFlag checks for null, while updateComment and updateCommentCount use it
     * directly and so need an earlier refreshComment.
     */
    private CommentPagingAdapter adapter;

    private DateTimeFormatParser dateTimeFormatParser;

    /**
     * The host activity cast to Listener; a host that does not implement it fails with
     * ClassCastException in onCreate.
     */
    private Listener listener;

    /**
     * Holds dialog actions deferred by showMessage until the next onResume.
     */
    private RunnableQueue runnableQueue;

    /**
     * Created for each view in onActivityCreated and stopped in onDestroyView.
     */
    private ReportDataUpdater reportDataUpdater;

    private Analytics analytics;

    /**
     * Instantiate ReportCommentFragment
     *
     * @param reportId Report Id which will be shown the comment(s)
     * @return ReportCommentFragment
     */
    public static ReportCommentFragment newInstance(String reportId) {
        Bundle args = new Bundle();
        args.putString(ReportCommentFragment_.REPORT_ID_ARG, reportId);

        // Builds the subclass rather than this class, because only the subclass inflates the
        // layout, binds the view fields and copies REPORT_ID_ARG into reportId; a bare instance
        // would have null views.
        ReportCommentFragment fragment = new ReportCommentFragment_();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle inState) {
        super.onCreate(inState);

        // The instance, with its presenter, queue and adapter state, survives activity recreation,
        // so onCreate runs once while onActivityCreated runs for every new host.
        setRetainInstance(true);

        runnableQueue = new RunnableQueue();
        // reportId must already be set here; the subclass injects it before calling this method.
        presenter = providePresenter();

        listener = (Listener) getActivity();

        dateTimeFormatParser = new DateTimeFormatParser();

        analytics = Analytics.newInstance(getActivity());
    }

    /**
     * Protected so a subclass can supply a different presenter; it needs an attached activity to
     * reach the Application.
     */
    protected ReportCommentPresenter providePresenter() {
        Application application = getActivity().getApplication();

        ReportInteractorImpl interactor = new ReportInteractorImpl(application);
        return new ReportCommentPresenterImpl(application, this, interactor, reportId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps the list anchored at the bottom, matching the scroll to the
        // end in refreshComment.
        layoutManager.setStackFromEnd(true);

        recyclerView.setLayoutManager(layoutManager);

        // The retained instance outlives the activity, so the listener follows the current host.
        listener = (Listener) getActivity();

        reportDataUpdater = new ReportDataUpdater(getActivity());
        // Paired with stopListen in onDestroyView, so flag or ban updates reach this fragment only
        // while a view exists.
        reportDataUpdater.startListen(propertyChangeListener);

        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());

        // Loading starts only after the layout manager, listener and refresh handler are in place,
        // since the presenter's callbacks use them.
        presenter.start();

        analytics.trackShowFeature(R.string.analytics_feature_report_comment_list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        reportDataUpdater.stopListen();

        // Dropping the adapter makes changeCommentFlag skip updates until a new list is loaded
        // into a new view.
        adapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs any dialogs that showMessage queued while the fragment was not resumed.
        runnableQueue.executeAll();
    }

    /**
     * Hook used by the subclass's refresh menu item.
     */
    protected void refreshAction() {
        refresh();
    }

    private void refresh() {
        // Clearing the adapter first makes changeCommentFlag ignore events until refreshComment
        // installs the reloaded list.
        adapter = null;
        presenter.refresh();
    }

    @Override
    public void showReport(Report report) {
        // A null report hides the whole summary group instead of leaving old field values visible.
        if (report == null) {
            reportGroup.setVisibility(View.GONE);
        } else {
            reportGroup.setVisibility(View.VISIBLE);

            DateTimeParser parser = dateTimeFormatParser.getParser();
            // The reportedAt string is parsed and formatted again through DateTimeFormatParser,
            // the same two steps as in ReportDetailDateFormatter.
            String date = dateTimeFormatParser.getFormatter(true).format(parser.parse(report.getReportedAt()));

            // Links in the description become clickable, and tapping one opens the link options
            // through the fragment manager.
            LinkUtil.makeLinkClickable(reportDescription, report.getDescription(),
                    s -> LinkHandler.showLinkOption(getFragmentManager(), s));

            categoryView.setText(report.getCategory().getName());
            regionDateView.setText(getString(
                    R.string.lbl_two_segment_text,
                    report.getKelurahan().getName(),
                    date));

            Stage latestStage = report.getLatestStage();

            statusView.setText(latestStage.getLabel());
            // The stage color string goes through Color.parseColor, which throws
            // IllegalArgumentException for a value it cannot parse.
            statusView.setTextColor(Color.parseColor(latestStage.getColor()));

            reportIdView.setText(report.getTrackingCode());

            ReportSource source = report.getSource();
            ImageUtil.loadImageSmall(channelIconView, source.getIconUrl(), R.drawable.img_jsc_logo);
        }
    }

    @Override
    public void refreshComment(List<Comment> comments, int totalComment) {
        // An empty list shows the placeholder text, but the adapter is still created so the total
        // and later updates have a target.
        boolean isCommentEmpty = comments.size() == 0;
        noCommentView.setVisibility(isCommentEmpty ? View.VISIBLE : View.GONE);

        // Each full refresh builds a new adapter instead of swapping data in the old one.
        adapter = new CommentPagingAdapter(comments, this);
        recyclerView.setAdapter(adapter);

        if (!isCommentEmpty) {
            // Skipped when empty; otherwise the list jumps to the bottom, consistent with the
            // stack-from-end layout.
            recyclerView.scrollToPosition(comments.size());
        }

        adapter.setTotalComment(totalComment);
        adapter.notifyDataSetChanged();

        listener.onCommentListLoaded(comments);
    }

    @Override
    public void updateComment(List<Comment> comments, int totalComment) {
        // Unlike refreshComment, this keeps the existing adapter and only tells it the data
        // changed, so an adapter from an earlier refreshComment must exist.
        boolean isCommentEmpty = comments.size() == 0;
        noCommentView.setVisibility(isCommentEmpty ? View.VISIBLE : View.GONE);

        listener.onCommentListLoaded(comments);

        adapter.setTotalComment(totalComment);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress(boolean state) {
        swipeRefreshLayout.setRefreshing(state);
    }

    @Override
    public void showMessage(String message) {
        // Showing a fragment dialog after the state has been saved throws IllegalStateException,
        // so while the fragment is not resumed the dialog is deferred to onResume.
        if (isResumed()) {
            showMessageDialog(message);
        } else {
            runnableQueue.queue(() -> showMessageDialog(message));
        }
    }

    private void showMessageDialog(String message) {
        MessageDialogFragment.newInstance(message).show(getFragmentManager(), "comment_message");
    }

    @Override
    public void showToast(String message) {
        Snackbar.make(commentLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onPostCommentSuccess(Report report) {
        // Reloads the list from the start, then tells the host and broadcasts the returned report
        // so other ReportDataUpdater listeners can update.
        refresh();

        listener.onPostCommentSuccess();
        reportDataUpdater.broadcastReportChanged(report);
    }

    @Override
    public void onPostCommentFailed() {
        listener.onPostCommentFailed();
    }

    @Override
    public void updateCommentCount(int totalComment) {
        adapter.setTotalComment(totalComment);
        adapter.notifyDataSetChanged();
    }

    public void addComment(String message) {
        presenter.addNewComment(message);

        analytics.trackAction(
                R.string.analytics_category_report_comment,
                R.string.analytics_action_report_comment_submit);
    }

    @Override
    public void onLoadMoreComment() {
        presenter.loadMoreComment();
    }

    @Override
    public void onFlagButtonClicked(Comment comment) {
        Intent i = ReportFlagActivity.newFlagCommentIntent(getActivity(), reportId, comment);
        startActivity(i);

        analytics.trackAction(R.string.analytics_category_report_comment, R.string.analytics_action_report_comment_flag);
    }

    /**
     * Applies a flag or ban change to the visible list: it replaces the comment row, asks the
     * presenter to reload the count and shows a confirmation snackbar.
     */
    private void changeCommentFlag(Comment comment) {
        // No adapter means no list is shown (after a refresh or view destruction), so there is
        // nothing to update.
        if (adapter == null) {
            return;
        }

        // isAdded guards getString and the snackbar, which both need an attached host.
        if (isAdded()) {
            adapter.updateComment(comment);
            presenter.loadCommentCount();
            showToast(getString(R.string.lbl_your_report_has_been_recorded));
        }
    }

    @Override
    public void onItemClick(Comment comment, int position) {
        // Not needed
    }

    @Override
    public void onSubmitterClicked(Comment comment) {
        // Not needed
    }

    /**
     * Receives changes broadcast through ReportDataUpdater; report changes are ignored here.
     */
    ReportDataUpdater.ReportUpdateListener propertyChangeListener = new ReportDataUpdater.ReportUpdateListener() {
        @Override
        public void onReportChanged(Report report) {
            // Not needed
        }

        @Override
        public void onCommentChanged(Comment comment) {
            // Only comments that passed the flag limit or were banned change the list; other
            // comment changes are ignored.
            if (comment.isExceedMaximumFlag() || comment.isBanned()) {
                changeCommentFlag(comment);
            }
        }
    };

    /**
     * Listener for callback about comment
     */
    public interface Listener {
        /**
         * On comment list successful loaded
         *
         * @param comments Comments list
         */
        void onCommentListLoaded(List<Comment> comments);

        /**
         * On post comment success
         */
        void onPostCommentSuccess();

        /**
         * On post comment failed
         */
        void onPostCommentFailed();
    }
}
