/*
 * Shows one city report in full, with its tracking code, description, category, likes, source,
 * location map, status and feedback, followed by its comment list. It serves as the view for a
 * presenter built in onCreate from the reportId argument; the presenter calls back into show,
 * showCommentList and the progress and message methods. Each user action (copy, share, like,
 * bookmark, flag, feedback, comment) first asks presenter.getReport for the current report and
 * then starts an activity or background task with it. A ReportDataUpdater listener re-renders the
 * report when it changes. The embedded MapView must receive every lifecycle callback, and critical
 * messages that arrive while the fragment is not resumed wait in a queue until onResume.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.common.MapLocationActivity;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.common.view.CriticalMessageDialogFragment;
import id.go.evrazo.smartcity.jaki.report.ReportCommentActivity;
import id.go.evrazo.smartcity.jaki.report.ReportFeedbackActivity;
import id.go.evrazo.smartcity.jaki.report.ReportFlagActivity;
import id.go.evrazo.smartcity.jaki.report.ReportSource;
import id.go.evrazo.smartcity.jaki.report.ReportStatusLogActivity;
import id.go.evrazo.smartcity.jaki.report.adapter.CommentAdapter;
import id.go.evrazo.smartcity.jaki.report.adapter.CommentAdapterListener;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportCommentInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.Category;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportDataUpdater;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportDetailPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportDetailPresenterImpl;
import id.go.evrazo.smartcity.jaki.report.task.ReportBookmarkTask;
import id.go.evrazo.smartcity.jaki.report.task.ReportLikeTask;
import id.go.evrazo.smartcity.jaki.utils.ClipboardUtil;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.LinkHandler;
import id.go.evrazo.smartcity.jaki.utils.LinkUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;
import id.go.evrazo.smartcity.jaki.utils.TextUtil;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;
import id.go.evrazo.smartcity.jaki.utils.ToolBarUtil;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(R.layout.fragment_crmreport_detail)
public class ReportDetailFragment extends Fragment implements ReportDetailView, CommentAdapterListener {

    private static final Logger logger = LoggerFactory.getLogger(ReportDetailFragment.class);

    /**
     * Zoom level used by showLocation when centering the preview map on the report location.
     */
    public static final float ZOOM = 15;
    /**
     * Request code for the flag-report activity. onFlagResult is bound to it and closes the host
     * activity when the result is RESULT_OK.
     */
    private static final int FLAG_REPORT = 25;
    /**
     * Length limit passed to TextUtil.elipsize for the description part of the shared text.
     */
    private static int MAX_SHARE_LENGTH = 48;

    /**
     * Implemented by the host activity, which is cast to this type in onActivityCreated. It is
     * notified every time show renders a report, including re-renders after like, bookmark and
     * data-updater changes.
     */
    public interface Listener {
        void onReportLoaded(Report report);
    }

    @ViewById(R.id.switcher)
    protected ViewSwitcher switcher;

    @ViewById(R.id.swipe_refresh)
    protected SwipeRefreshLayout swipeRefreshView;

    @ViewById(R.id.user_feedback_group)
    protected View userFeedbackGroup;

    @ViewById(R.id.add_feedback_group)
    protected View addFeedbackGroup;

    @ViewById(R.id.status_group)
    protected View statusGroup;

    @ViewById(R.id.location_group)
    protected LinearLayout locationGroup;

    @ViewById(R.id.location_text_group)
    protected ViewGroup locationTextGroup;

    @ViewById(R.id.location_text_view)
    protected TextView locationTextView;

    @ViewById(R.id.comment_list_count_label)
    protected TextView commentListCountView;

    @ViewById(R.id.add_rating_bar)
    protected MaterialRatingBar addRatingBar;

    @ViewById(R.id.comment_list)
    protected RecyclerView commentRecyclerView;

    @ViewById(R.id.no_comment)
    protected View noCommentView;

    @ViewById(R.id.show_all_comment_group)
    protected View showAllCommentLabel;

    @ViewById(R.id.channel_view)
    protected TextView channelView;

    @ViewById(R.id.report_id_view)
    protected TextView reportIdView;

    @ViewById(R.id.title_view)
    protected TextView titleView;

    @ViewById(R.id.description_view)
    protected TextView descriptionView;

    @ViewById(R.id.channel_icon_view)
    protected ImageView channelIconView;

    /**
     * Found by hand in onCreateView so that MapView.onCreate can receive the saved state there. It
     * is set to null in onDestroyView together with map and marker.
     */
    private MapView mapView;

    @ViewById(R.id.category_icon_view)
    protected ImageView categoryIconView;

    @ViewById(R.id.category_view)
    protected TextView categoryView;

    @ViewById(R.id.date_view)
    protected TextView dateView;

    @ViewById(R.id.like_view)
    protected TextView likeView;

    /**
     * Both map and marker belong to the current view. Clearing them in onDestroyView makes a
     * recreated view get its gesture settings and marker applied again.
     */
    private Marker marker;
    private GoogleMap map;

    private ReportDetailPresenter presenter;

    /**
     * Bound from the "reportId" argument that newInstance sets, and read by providePresenter in
     * onCreate.
     */
    @FragmentArg("reportId")
    protected String reportId;

    private ReportDetailDateFormatter detailDateFormatter;
    private SessionHandler sessionHandler;

    private StatusMediator statusMediator;
    private FeedbackMediator feedbackMediator;
    private Analytics analytics;
    private ReportDataUpdater dataUpdater;
    /**
     * Stays null until onCreateOptionsMenu runs; updateFlagReportMenu skips the update while it is
     * null.
     */
    private MenuItem flagReportMenu;
    private CommentAdapter commentAdapter;
    /**
     * Set to white in onCreate. Changing it through updateToolbarIconColor invalidates the menu,
     * so onPrepareOptionsMenu tints the icons again.
     */
    private int toolbarIconColor;
    private Listener listener;

    /**
     * Holds UI actions that need a resumed fragment, currently critical dialogs. onResume runs and
     * drains them.
     */
    private RunnableQueue pendingFragment;

    /**
     * Registered in onCreate and removed in onDestroy. The isAdded check skips rendering whenever
     * the fragment is not attached to an activity. Comment changes are ignored here.
     */
    private ReportDataUpdater.ReportUpdateListener updateListener = new ReportDataUpdater.ReportUpdateListener() {
        @Override
        public void onReportChanged(Report report) {
            if (isAdded()) {
                show(report);
            }
        }

        @Override
        public void onCommentChanged(Comment comment) {
        }
    };

    public ReportDetailFragment() {
    }

    public static ReportDetailFragment newInstance(String reportId) {
        Bundle args = new Bundle();
        args.putString("reportId", reportId);
        ReportDetailFragment fragment = new ReportDetailFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so presenter, dataUpdater and
        // pendingFragment survive a rotation while the views are rebuilt. onActivityCreated
        // recreates the view-bound helpers each time.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        toolbarIconColor = Color.WHITE;

        dataUpdater = new ReportDataUpdater(getActivity());
        dataUpdater.startListen(updateListener);

        pendingFragment = new RunnableQueue();
        presenter = providePresenter();
    }

    /**
     * Protected factory so a subclass can supply another presenter. The default gives both
     * interactors the application context and passes this fragment as the view.
     */
    protected ReportDetailPresenter providePresenter() {
        Application application = getActivity().getApplication();
        ReportInteractorImpl interactor = new ReportInteractorImpl(application);
        ReportCommentInteractorImpl commentInteractor = new ReportCommentInteractorImpl(application);
        return new ReportDetailPresenterImpl(application, reportId, this, interactor, commentInteractor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the host activity does not implement Listener.
        listener = (Listener) getActivity();
        detailDateFormatter = new ReportDetailDateFormatter(getActivity());
        // Both mediators wrap a view group and share one date formatter. show passes every
        // rendered report to each of them.
        feedbackMediator = new FeedbackMediator(userFeedbackGroup, detailDateFormatter);
        statusMediator = new StatusMediator(statusGroup, detailDateFormatter);

        sessionHandler = SessionHandler.getInstance(getActivity());
        analytics = Analytics.newInstance(getActivity());
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh hands off to the presenter, which reports progress back through
        // showRefreshProgress.
        swipeRefreshView.setOnRefreshListener(() -> presenter.refresh());

        analytics.trackShowFeature(R.string.analytics_feature_report_detail);

        // Picking stars opens the feedback screen with that count. The cast truncates, so 3.5
        // becomes 3, and a rating of 0 (such as the reset in onStart) is ignored.
        addRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            int nStars = (int) ratingBar.getRating();
            if (nStars > 0) {
                showFeedback(nStars);
            }
        });

        // Kept hidden until show finds that the report accepts feedback.
        addFeedbackGroup.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_crmreport_detail, container, false);
        mapView = (MapView) v.findViewById(R.id.map_view);
        // Passes the saved state on so the MapView can restore its own state.
        mapView.onCreate(savedInstanceState);
        return v;
    }

    @OnActivityResult(FLAG_REPORT)
    protected void onFlagResult(int resultCode) {
        // A successful flag closes the whole host activity, not only this fragment.
        if (resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_report_detail, menu);
        flagReportMenu = menu.findItem(R.id.action_flag_report);
        // The menu may be built before or after the presenter has a report. Checking both here and
        // in onPrepareOptionsMenu keeps the flag item's visibility right in either order.
        mayHideFlagReport();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        mayHideFlagReport();
        ToolBarUtil.applyToolBarIconColor(getActivity(), menu, toolbarIconColor);
    }

    public void updateToolbarIconColor(int toolbarIconColor) {
        // The menu is invalidated only when the colour really changes; repeated calls with the
        // same value do nothing.
        if (this.toolbarIconColor != toolbarIconColor) {
            this.toolbarIconColor = toolbarIconColor;
            getActivity().invalidateOptionsMenu();
        }
    }

    private void mayHideFlagReport() {
        if (presenter != null) {
            // Hides the flag action unless the current report allows its inappropriate flag to be
            // changed.
            presenter.getReport(report -> updateFlagReportMenu(report));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resets the stars on every start, for example when returning from the feedback screen.
        // The change listener's zero guard keeps this reset from reopening feedback.
        addRatingBar.setRating(0);

        presenter.start();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();

        // Shows any critical dialogs that were queued while the fragment was not resumed.
        pendingFragment.executeAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops listening only in onDestroy, to match onCreate. Because the instance is retained,
        // this runs once, when the fragment is finally destroyed.
        dataUpdater.stopListen();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView dies with its view. map and marker are cleared because they belong to that
        // view.
        mapView.onDestroy();
        mapView = null;
        map = null;
        marker = null;
    }

    @Click(R.id.copy_id)
    protected void onCopyId() {
        // The action is tracked before the report is fetched, so it counts even if the callback
        // never runs.
        analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_copy_trace_no);

        // Copies the report's tracking code under the report-id label and confirms with a snackbar
        // anchored to the switcher.
        presenter.getReport(report -> {
            String trackingCode = report.getTrackingCode();
            ClipboardUtil.copyToClipboard(getContext(), getString(R.string.label_report_id), trackingCode);
            Snackbar.make(switcher, R.string.label_report_number_copied, Snackbar.LENGTH_SHORT).show();
        });
    }

    @Click(R.id.status_show_all)
    protected void statusShowAll() {
        presenter.getReport(report -> {
            startActivity(ReportStatusLogActivity.newIntent(getActivity(), report.getId()));
            analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_show_status);
        });
    }

    @Click(R.id.show_map_button)
    protected void showMapButtonClicked() {
        presenter.getReport(report -> {
            // Opens the full map with a fade in and out instead of the default transition.
            ActivityOptions options = ActivityOptions.
                    makeCustomAnimation(getActivity(), android.R.anim.fade_in, android.R.anim.fade_out);
            startActivity(MapLocationActivity.newIntent(getActivity(), report.getLocation()), options.toBundle());
        });
    }

    @Click(R.id.add_feedback_group)
    protected void addFeedbackGroupClicked() {
        // Passes the current rating, which may be 0; the rating-bar listener path never does that.
        showFeedback((int) addRatingBar.getRating());
    }

    private void showFeedback(int nStars) {
        // Requires login. It opens the feedback screen with the star count, slides it up while
        // this screen stays in place, and then tracks the action.
        ensureLoginThen(report -> {
            Intent intent = ReportFeedbackActivity.newIntent(getActivity(), report.getId(), nStars);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);

            analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_show_add_feedback);
        });
    }

    @Click(R.id.add_comment_layout)
    protected void addCommentButtonClicked() {
        showAddComment(false);
    }

    @OptionsItem(R.id.action_like)
    public void like() {
        ensureLoginThen(report -> {
            // The report is re-rendered right after the toggle call, so the screen shows whatever
            // state that call left on the report object.
            ReportLikeTask.toggleLikeLater(getActivity().getApplication(), report);
            show(report);

            analytics.trackAction(R.string.analytics_category_report, report.isBookmarked() ?
                    R.string.analytics_action_report_like : R.string.analytics_action_report_del_like);
        });
    }

    @OptionsItem(R.id.action_bookmark)
    public void bookmark() {
        ensureLoginThen(report -> {
            // Same flow as like: toggle, re-render the same report object at once, then track.
            ReportBookmarkTask.toggleBookmarkLater(getActivity().getApplication(), report);
            show(report);

            analytics.trackAction(R.string.analytics_category_report, report.isBookmarked() ?
                    R.string.analytics_action_report_bookmark : R.string.analytics_action_report_del_bookmark);
        });
    }

    @OptionsItem(R.id.action_share)
    public void share() {
        analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_share);
        presenter.getReport(report -> share(getActivity(), report));
    }

    /**
     * Static so other screens can share a report without this fragment. The text is the
     * description shortened with a limit of 48, then a newline, then the permalink, and it is sent
     * as plain text through the system chooser.
     */
    public static void share(Activity activity, Report report) {
        String shareText = String.format("%s\n%s", TextUtil.elipsize(report.getDescription(), MAX_SHARE_LENGTH),
                report.getPermalink());

        ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setText(shareText)
                .setChooserTitle(R.string.label_share_to)
                .startChooser();


    }

    @OptionsItem(R.id.action_flag_report)
    protected void flagReport() {
        // The result returns through FLAG_REPORT to onFlagResult. The analytics call below runs
        // even when the login screen is shown instead.
        ensureLoginThen(report -> startActivityForResult(ReportFlagActivity.newFlagReportIntent(getActivity(), report.getId()), FLAG_REPORT));
        analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_flag_report);
    }

    @Click(R.id.description_group)
    public void showImage() {
        // Opens the report image full screen. Tracking happens outside the callback.
        presenter.getReport(report -> {
            Intent intent = ImageFullActivity.newIntent(getActivity(), report.getImageUrl());
            startActivity(intent);
        });

        analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_show_image);
    }


    /**
     * Checks login inline, the same way ensureLoginThen does. focusInput is passed on to the
     * comment screen.
     */
    private void showAddComment(boolean focusInput) {
        if (!sessionHandler.isLoggedIn()) {
            showLoginScreen();
            return;
        }

        presenter.getReport(report -> {
            String reportId = report.getId();
            startActivity(ReportCommentActivity.newIntent(getActivity(), reportId, focusInput));

            analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_show_comment);
        });
    }

    /**
     * The consumer runs only for a logged-in user. Otherwise the login screen opens and the action
     * is not retried after login.
     */
    private void ensureLoginThen(Consumer<Report> consumer) {
        if (sessionHandler.isLoggedIn()) {
            presenter.getReport(consumer);
        } else {
            showLoginScreen();
        }
    }

    private void showLoginScreen() {
        startActivity(LoginOptionActivity.newIntent(getActivity()));
    }

    @Override
    public void showToast(String message) {
        Snackbar.make(swipeRefreshView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showCriticalMessage(String messsage) {
        // A dialog fragment should not be committed after the state has been saved, so while the
        // fragment is not resumed the dialog waits in pendingFragment until onResume.
        if (isResumed()) {
            showCriticalDialog(messsage);
        } else {
            pendingFragment.queue(() -> showCriticalDialog(messsage));
        }
    }

    private void showCriticalDialog(String message) {
        CriticalMessageDialogFragment
                .newInstance(message)
                .show(getFragmentManager(), "crm_report_info");
    }

    @Override
    public void showLoadProgress(boolean show) {
        // Child 1 is shown while loading and child 0 otherwise; the meaning of each index comes
        // from the layout order.
        switcher.setDisplayedChild(show ? 1 : 0);
    }

    @Override
    public void showRefreshProgress(boolean show) {
        swipeRefreshView.setRefreshing(show);
    }

    @Override
    public void showCommentList(List<Comment> commentList, int totalCount) {
        // Visibility and the label follow totalCount, not the list size. For example, totalCount
        // 12 with 3 comments in the list shows the count 12 and three rows.
        boolean hasComment = totalCount > 0;
        commentListCountView.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        noCommentView.setVisibility(hasComment ? View.GONE : View.VISIBLE);

        commentListCountView.setText(getString(R.string.label_comment_count, totalCount));

        // A new adapter is made on each call, with this fragment as the listener for flag clicks
        // on comments.
        commentAdapter = new CommentAdapter(commentList, this);
        commentRecyclerView.setAdapter(commentAdapter);
    }

    @Override
    public void showCommentProgress(boolean show) {
        // Uses the same swipe-refresh indicator as showRefreshProgress, so either call can hide
        // it.
        swipeRefreshView.setRefreshing(show);
    }


    @Override
    public void show(Report report) {

        // The host activity is told first, before any view is filled in.
        listener.onReportLoaded(report);

        reportIdView.setText(report.getTrackingCode());

        // Links in the description become clickable, and a tap opens a link-options dialog.
        LinkUtil.makeLinkClickable(descriptionView, report.getDescription(), link -> LinkHandler.showLinkOption(getFragmentManager(), link));
        TextViewUtil.setTextOrHide(titleView, report.getTitle());

        // The date text comes from the formatter created in onActivityCreated.
        dateView.setText(detailDateFormatter.getReadableDate(report.getReportedAt()));
        updateCategory(report);
        updateLikes(report);

        applySource(report);
        applyTextLocation(report);
        applyMapLocation(report);

        statusMediator.apply(report);
        feedbackMediator.apply(report);

        // The add-feedback row appears only when the report accepts feedback.
        addFeedbackGroup.setVisibility(canFeedback(report) ? View.VISIBLE : View.GONE);

        updateFlagReportMenu(report);
    }

    /**
     * The map is filled in asynchronously; the group is made visible at once so the MapView has
     * room when the map is ready.
     */
    private void applyMapLocation(Report report) {
        if (report.getLocation() != null) {
            locationGroup.setVisibility(View.VISIBLE);
            mapView.getMapAsync(googleMap -> showMapLocation(googleMap, report));
        } else {
            locationGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Only null hides the group; an empty string still shows it, with empty text.
     */
    private void applyTextLocation(Report report) {
        String locationText = report.getLocationText();

        if (locationText != null) {
            locationTextGroup.setVisibility(View.VISIBLE);
            locationTextView.setText(locationText);
        } else {
            locationTextGroup.setVisibility(View.GONE);
        }
    }

    private void applySource(Report report) {
        ReportSource source = report.getSource();

        // Without a source, the channel shows a not-available label and the default logo.
        if (source == null) {
            channelView.setText(R.string.label_not_available);
            channelIconView.setImageResource(R.drawable.img_jsc_logo);
        } else {
            channelView.setText(source.getName());
            // The default logo also serves as the placeholder while the source icon loads.
            ImageUtil.loadImageSmall(channelIconView, source.getIconUrl(), R.drawable.img_jsc_logo);
        }
    }

    private boolean canFeedback(Report report) {
        return report.isCanSendFeedback();
    }

    private void updateFlagReportMenu(Report report) {
        if (flagReportMenu != null) {
            // Visible only when the report allows its inappropriate flag to be changed.
            flagReportMenu.setVisible(report.canChangeInappropriate());
        }
    }

    private void updateCategory(Report report) {
        Category category = report.getCategory();

        categoryView.setText(category.getName());
        // The category icon falls back to the same default logo.
        ImageUtil.loadImageSmall(categoryIconView, category.getIconUrl(), R.drawable.img_jsc_logo);
    }

    private void updateLikes(Report report) {
        int likes = report.getTotalLikes();
        // Zero likes gets its own message; any other count, for example 5, is formatted into the
        // like-detail string.
        String likeText = likes == 0 ? getString(R.string.message_report_no_like_detail) :
                getString(R.string.message_report_like_detail, likes);
        likeView.setText(likeText);
    }

    private void showMapLocation(GoogleMap googleMap, Report report) {
        // Static preview map: configure only on first attach
        if (map == null) {
            UiSettings settings = googleMap.getUiSettings();
            settings.setAllGesturesEnabled(false);
            settings.setMapToolbarEnabled(false);
        }
        // Assigned after the null check, so gesture and toolbar settings apply once per view.
        map = googleMap;

        Location location = report.getLocation();
        if (location != null) {
            showLocation(location);
        }
    }

    private void showLocation(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        // The marker is created once per map and reused. The camera is recentred at ZOOM on every
        // call.
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(latLng));
        }

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
    }

    @Override
    public void onFlagButtonClicked(Comment comment) {
        // Opens the flag screen for one comment of this report, then tracks it under the comment
        // category.
        presenter.getReport(report -> {
            startActivity(ReportFlagActivity.newFlagCommentIntent(getActivity(), report.getId(), comment));
            analytics.trackAction(R.string.analytics_category_report_comment, R.string.analytics_action_report_comment_flag);
        });
    }

    @Override
    public void onItemClick(Comment comment, int position) {

    }

    @Override
    public void onSubmitterClicked(Comment comment) {

    }
}
