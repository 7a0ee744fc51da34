/*
 * Shows a paged list of reports in a RecyclerView, as a two-column grid or a single-column list,
 * and sends taps on a report, its bookmark or its status to the matching screen. A
 * ReportListPresenter does the loading: this fragment keeps the working ReportFilter, hands it to
 * the presenter and calls refresh or loadMore, and the presenter answers through the
 * ReportListView methods such as update and showProgress. The layout stored in the filter decides
 * both the layout manager and the adapter's grid flag, and clearing the adapter makes the next
 * update build a new one. A ReportDataUpdater feeds reports changed elsewhere back into the
 * presenter between onCreate and onDestroy.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.common.adapter.InfiniteScrollListener;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.CriticalMessageDialogFragment;
import id.go.evrazo.smartcity.jaki.report.ReportDetailActivity;
import id.go.evrazo.smartcity.jaki.report.ReportStatusLogActivity;
import id.go.evrazo.smartcity.jaki.report.adapter.ReportAdapter;
import id.go.evrazo.smartcity.jaki.report.adapter.ReportAdapterListener;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.report.model.ReportLayout;
import id.go.evrazo.smartcity.jaki.report.model.SortOption;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportDataUpdater;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportListPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportListPresenterImpl;
import id.go.evrazo.smartcity.jaki.report.task.ReportBookmarkTask;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportListFragment extends Fragment implements ReportListView, ReportAdapterListener {

    private static final Logger logger = LoggerFactory.getLogger(ReportListFragment.class);
    /**
     * Optional callback for the host activity; it is used only when the activity implements it,
     * and receives each page the presenter delivers.
     */
    public interface Listener {
        void onListUpdated(ReportListFragment fragment, int page, List<Report> reportList);
    }

    protected View noDataView;

    protected SwipeRefreshLayout swipeRefreshLayout;

    protected RecyclerView recyclerView;

    /**
     * Filled from the "filterParam" argument by the subclass before onCreate runs, and used to
     * seed the working filter.
     */
    protected ReportFilter filterParam;

    /**
     * Set from the "refreshAfterResume" argument; when true, every onStart triggers a refresh, so
     * the list reloads each time the fragment becomes visible again.
     */
    protected boolean refreshAfterResume;

    /**
     * Working filter that the sort, search, layout and apply calls change; the presenter receives
     * it through setFilter.
     */
    private ReportFilter filter;
    private ReportListPresenter presenter;
    private ReportAdapter adapter;
    private ReportDataUpdater dataUpdater;
    private InfiniteScrollListener listScrollListener;
    private InfiniteScrollListener gridScrollListener;
    private Listener listener;
    private SessionHandler sessionHandler;
    private Analytics analytics;

    public static ReportListFragment newInstance(ReportFilter filterParam) {
        return newInstance(filterParam, false);
    }

    /**
     * The keys match ReportListFragment_'s argument constants, and that subclass is created so
     * these arguments are injected and the views bound before the base lifecycle code reads them.
     */
    public static ReportListFragment newInstance(ReportFilter filterParam, boolean refreshAfterResume) {
        Bundle args = new Bundle();
        args.putBoolean("refreshAfterResume", refreshAfterResume);
        args.putSerializable("filterParam", filterParam);
        ReportListFragment fragment = new ReportListFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Defaults to a filter built with the GRID layout.
     */
    public static ReportListFragment newInstance() {
        ReportFilter initialFilter = ReportFilter.builder()
                .withLayout(ReportLayout.GRID)
                .build();
        return newInstance(initialFilter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its presenter, filter and adapter across configuration
        // changes, so onCreate and onDestroy do not run again on rotation.
        setRetainInstance(true);
        analytics = Analytics.newInstance(getActivity());

        // Builds the working filter from the passed argument, or a blank filter when none was
        // given.
        if(filterParam != null) {
            filter = new ReportFilter(filterParam);
        }
        else {
            filter = new ReportFilter();
        }
        dataUpdater = new ReportDataUpdater(getActivity());
        // The listener is removed in onDestroy; the two calls bracket the fragment's life, so
        // changes are not delivered to a destroyed fragment.
        dataUpdater.startListen(updateListener);
        presenter = providePresenter();
        presenter.setFilter(filter);
    }

    /**
     * Protected so a subclass can supply another presenter; it needs getActivity(), so it may only
     * be called once the fragment is attached, as in onCreate.
     */
    protected ReportListPresenter providePresenter() {
        Application application = getActivity().getApplication();
        ReportInteractorImpl interactor = new ReportInteractorImpl(application);
        return new ReportListPresenterImpl(application, this, interactor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataUpdater.stopListen();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter makes the next update build a fresh one and attach it to the
        // RecyclerView of the new view, instead of reusing the one bound to the destroyed view.
        adapter = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenter is null only before onCreate has run.
        if(refreshAfterResume && presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * Keeps the presenter's list in step with reports changed elsewhere: a report now in
     * moderation is removed, and any other is replaced. Comment changes are ignored.
     */
    private ReportDataUpdater.ReportUpdateListener updateListener = new ReportDataUpdater.ReportUpdateListener() {
        @Override
        public void onReportChanged(Report report) {
            if(report.isInModeration()) {
                presenter.removeItem(report);
            }
            else {
                presenter.replace(report);
            }
        }

        @Override
        public void onCommentChanged(Comment comment) {

        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity is read once the fragment is attached; this is null when the activity
        // does not implement Listener, and update then skips the callback.
        listener = getListener();
        sessionHandler = SessionHandler.getInstance(getActivity());
        presenter.start();
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());

        // Picks the layout manager from the filter's layout; a missing layout counts as GRID.
        if(isUsingGridLayout()) {
            useGridLayoutManager();
        }
        else {
            useListLayoutManager();
        }

        analytics.trackShowFeature(R.string.analytics_feature_report_list);

    }

    private Listener getListener() {
        if(getActivity() instanceof Listener) {
            return (Listener) getActivity();
        }
        else {
            return null;
        }
    }

    /**
     * Both branches also clear the adapter and refresh, because the adapter is built with a fixed
     * grid flag; the update that follows the refresh rebuilds it to match. Values other than LIST
     * and GRID change nothing.
     */
    public void setLayout(ReportLayout layoutId) {
        switch (layoutId) {
            case LIST:
                useListLayoutManager();
                adapter = null;
                presenter.refresh();
                break;
            case GRID:
                useGridLayoutManager();
                adapter = null;
                presenter.refresh();
                break;
        }
    }

    /**
     * Changes the working filter, hands it to the presenter again and reloads.
     */
    public void setSortOption(SortOption sortOption) {
        filter.setSortOption(sortOption);
        presenter.setFilter(filter);
        presenter.refresh();
    }

    public void apply(ReportFilter filter) {
        // Replaces the working filter object itself; later layout, sort and search changes act on
        // this new instance.
        this.filter = filter;
        presenter.setFilter(this.filter);
        presenter.refresh();
    }

    /**
     * Returns the working filter itself, not a copy.
     */
    public ReportFilter getFilter() {
        return filter;
    }

    /**
     * Two-column grid. The list scroll listener is removed so that a single listener calls
     * loadMore. The layout is recorded in the filter so isUsingGridLayout and the next adapter
     * agree with it.
     */
    private void useGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        if(listScrollListener != null) {
            recyclerView.removeOnScrollListener(listScrollListener);
            listScrollListener = null;
        }
        gridScrollListener = new InfiniteScrollListener(gridLayoutManager, () -> {
            presenter.loadMore();
        });
        recyclerView.addOnScrollListener(gridScrollListener);
        filter.setLayout(ReportLayout.GRID);
    }

    /**
     * Single-column counterpart of useGridLayoutManager, with the same swap of scroll listeners.
     */
    private void useListLayoutManager() {
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(listLayoutManager);
        if(gridScrollListener != null) {
            recyclerView.removeOnScrollListener(gridScrollListener);
            gridScrollListener = null;
        }
        listScrollListener = new InfiniteScrollListener(listLayoutManager, () -> {
            presenter.loadMore();
        });
        recyclerView.addOnScrollListener(listScrollListener);
        filter.setLayout(ReportLayout.LIST);

    }

    @Override
    public void showProgress(boolean inProgress) {
        swipeRefreshLayout.setRefreshing(inProgress);
    }

    @Override
    public void showToast(String message) {
        Snackbar.make(swipeRefreshLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showCriticalMessage(String message) {
        CriticalMessageDialogFragment criticalMessageDialogFragment = CriticalMessageDialogFragment.newInstance(message);
        criticalMessageDialogFragment.show(getFragmentManager(), "crm_report_error");
    }

    @Override
    public void update(int page, List<Report> reportList, boolean hasNext) {
        if(listener != null) {
            listener.onListUpdated(this, page, reportList);
        }
        boolean isNoData = reportList.size() == 0;
        noDataView.setVisibility(isNoData ? View.VISIBLE : View.GONE);


        if(adapter == null) {
            adapter = new ReportAdapter(reportList, isUsingGridLayout(), this);
            recyclerView.setAdapter(adapter);
        }
        adapter.setLoadingViewShown(hasNext && !isNoData);
        adapter.notifyDataSetChanged();
    }


    private boolean isUsingGridLayout() {
        return getCurrentLayout().equals(ReportLayout.GRID);
    }

    /**
     * A filter without a layout counts as GRID, the same layout newInstance() sets.
     */
    private ReportLayout getCurrentLayout() {
        ReportLayout layout = filter.getLayout();
        if(layout == null) {
            return ReportLayout.GRID;
        }
        else {
            return layout;
        }
    }

    @Override
    public void onReportClick(Report report) {
        startActivity(ReportDetailActivity.newIntent(getActivity(), report.getId()));
        analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_detail);
    }

    @Override
    public void onBookmarkClick(Report report) {
        // Bookmarking needs a session; without one the login screen opens and this click is
        // dropped, not replayed after login. The analytics action depends on isBookmarked as read
        // right after the toggle request.
        ensureLoginThen(report, r -> {
            ReportBookmarkTask.toggleBookmarkLater(getActivity().getApplication(), report);
            adapter.notifyDataSetChanged();
            if(report.isBookmarked()) {
                analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_bookmark);
            }
            else {
                analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_del_bookmark);
            }
        });
    }

    @Override
    public void onStatusClicked(Report report) {
        startActivity(ReportStatusLogActivity.newIntent(getActivity(), report.getId()));
        analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_show_status);
    }

    /**
     * Changes only the query of the working filter, then reloads.
     */
    public void search(String query) {
        filter.setQuery(query);
        presenter.refresh();
    }

    /**
     * Runs the callback at once when logged in; otherwise it is never called.
     */
    private void ensureLoginThen(Report report, Consumer<Report> callback) {
        if(sessionHandler.isLoggedIn()) {
            callback.apply(report);
        }
        else {
            showLoginScreen();
        }
    }

    private void showLoginScreen() {
        startActivity(LoginOptionActivity.newIntent(getActivity()));
    }
}
