/*
 * Shows a short list of reports on the home screen, driven by a HomeReportPresenter that calls
 * back show, showMessage or showProgress. The presenter is built in onCreate and started in
 * onActivityCreated, after the updater, analytics, session, retry mediator and layout manager
 * exist. The retry button and refresh both go through presenter.refresh. While the fragment is
 * started, a ReportDataUpdater feeds changed reports into the current adapter. Clicks open the
 * report detail or status-log screens, or toggle a bookmark, and the host supplies a Listener for
 * the show-all and login actions.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.EmptyAdapter;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.RetryProgressMediator;
import id.go.evrazo.smartcity.jaki.home.adapter.HomeReportAdapter;
import id.go.evrazo.smartcity.jaki.home.presenter.HomeReportPresenter;
import id.go.evrazo.smartcity.jaki.home.presenter.HomeReportPresenterImpl;
import id.go.evrazo.smartcity.jaki.report.ReportDetailActivity;
import id.go.evrazo.smartcity.jaki.report.ReportStatusLogActivity;
import id.go.evrazo.smartcity.jaki.report.adapter.ReportAdapterListener;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportCommentInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportDataUpdater;
import id.go.evrazo.smartcity.jaki.report.task.ReportBookmarkTask;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeReportFragment extends Fragment implements HomeReportView, ReportAdapterListener {
    private static final Logger logger = LoggerFactory.getLogger(HomeReportFragment.class);
    /**
     * Assigned from the layout by HomeReportFragment_; child 0 is displayed with the report list,
     * child 1 with the retry or progress state.
     */
    protected ViewSwitcher switcher;
    protected RecyclerView reportRecyclerView;
    protected ViewSwitcher retryProgressGroup;

    private HomeReportPresenter presenter;

    private HomeReportAdapter adapter;
    private HomeReportFragment.Listener listener;
    private ReportDataUpdater reportDataUpdater;
    private Analytics analytics;
    private SessionHandler sessionHandler;
    private RetryProgressMediator retryProgressMediator;
    /**
     * Forwards changed reports to update, which patches the current adapter; comment changes are
     * ignored.
     */
    private ReportDataUpdater.ReportUpdateListener reportUpdateListener = new ReportDataUpdater.ReportUpdateListener() {
        @Override
        public void onReportChanged(Report report) {
            update(report);
        }

        @Override
        public void onCommentChanged(Comment comment) {
            //ignore
        }
    };

    public static HomeReportFragment newInstance() {
        Bundle args = new Bundle();
        // Instantiates the subclass HomeReportFragment_, whose onViewChanged assigns switcher,
        // reportRecyclerView and retryProgressGroup; this class alone never sets them.
        HomeReportFragment fragment = new HomeReportFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment is not recreated with its activity, so the presenter built below
        // survives configuration changes, while onActivityCreated rebuilds the activity-bound
        // helpers.
        setRetainInstance(true);
        presenter = providePresenter();
    }

    /**
     * Overridable factory called from onCreate; it needs an attached activity for getApplication.
     */
    protected HomeReportPresenter providePresenter() {
        Application application = getActivity().getApplication();
        ReportCommentInteractorImpl reportInteractor = new ReportCommentInteractorImpl(application);
        return new HomeReportPresenterImpl(application, this, reportInteractor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        reportDataUpdater = new ReportDataUpdater(getActivity());
        analytics = Analytics.newInstance(getActivity());
        sessionHandler = SessionHandler.getInstance(getActivity());
        // The mediator's retry action calls refresh, which asks the presenter to reload.
        retryProgressMediator = new RetryProgressMediator(retryProgressGroup, this::refresh);

        reportRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Started last so any callback it makes finds the views, retry mediator and layout manager
        // already set up.
        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening is paired with stopListen in onStop, so report changes reach the list only
        // while the fragment is started.
        reportDataUpdater.startListen(reportUpdateListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        reportDataUpdater.stopListen();
    }

    public HomeReportFragment setListener(HomeReportFragment.Listener listener) {
        this.listener = listener;
        return this;
    }

    public void refresh() {
        presenter.refresh();
    }

    protected void showAllReportClicked() {
        // Requires setListener to have been called before the show-all button is clicked.
        listener.onShowAllReport();
        analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_report_show_all);
    }

    @Override
    public void show(List<Report> reports) {
        // An empty result hides the whole section; the adapter field keeps whatever was shown
        // before.
        if(reports.size() == 0) {
            switcher.setVisibility(View.GONE);
            return;
        }
        switcher.setVisibility(View.VISIBLE);

        // A new adapter is built for each result and replaces the one that update patches.
        adapter = new HomeReportAdapter(reports, this);
        reportRecyclerView.setAdapter(adapter);
        switcher.setDisplayedChild(0);
    }

    @Override
    public void showMessage(String message) {
        switcher.setDisplayedChild(1);
        retryProgressMediator.showRetry(message);
        // Clears the rows with an EmptyAdapter, but the adapter field still holds the last
        // HomeReportAdapter, so update keeps patching it.
        reportRecyclerView.setAdapter(new EmptyAdapter());
    }

    @Override
    public void showProgress() {
        switcher.setDisplayedChild(1);
        retryProgressMediator.showProgress();
    }

    public void update(Report report) {
        // Null until the first non-empty show, so change events arriving earlier are dropped.
        if(adapter != null) {
            adapter.update(report);
        }
    }

    @Override
    public void onReportClick(Report report) {
        startActivity(ReportDetailActivity.newIntent(getActivity(), report.getId()));
    }

    @Override
    public void onBookmarkClick(Report report) {
        // Guests are sent to the login screen through the host listener instead of bookmarking.
        if (!sessionHandler.isLoggedIn()) {
            listener.showLoginScreen();
        } else {
            // The toggle is handed to ReportBookmarkTask, then every row is rebound with
            // notifyDataSetChanged.
            ReportBookmarkTask.toggleBookmarkLater(getActivity().getApplication(), report);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStatusClicked(Report report) {
        startActivity(ReportStatusLogActivity.newIntent(getActivity(), report.getId()));
    }

    /**
     * Implemented by the host to handle show-all navigation and login requests.
     */
    public interface Listener {
        void onShowAllReport();

        void showLoginScreen();
    }
}
