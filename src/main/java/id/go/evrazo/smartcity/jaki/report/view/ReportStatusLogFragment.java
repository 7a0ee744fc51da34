/*
 * Shows the stage history of one report as a list, with pull-to-refresh, a no-data view and
 * snackbar messages. A presenter built in onCreate from the report id loads the stages, starts in
 * onStart and reports back through the three show methods. The swipe gesture asks the presenter to
 * refresh. The report id and the three view fields are filled by the subclass that newInstance
 * returns, before this class reads them.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.report.adapter.ReportStatusLogAdapter;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportStatusLogPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportStatusLogPresenterImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportStatusLogFragment extends Fragment implements ReportStatusLogView {

    private static final Logger logger = LoggerFactory.getLogger(ReportStatusLogFragment.class);

    /**
     * Read by providePresenter, so it must be set before onCreate runs; it stays null when no
     * argument was given.
     */
    protected String reportId;

    protected SwipeRefreshLayout swipeRefreshView;

    protected View noDataView;

    protected RecyclerView recyclerView;

    private ReportStatusLogPresenter presenter;

    private Analytics analytics;

    /**
     * The "reportId" key must match the argument name the returned subclass reads in its onCreate;
     * the cast holds because that subclass extends this class.
     */
    public static ReportStatusLogFragment newInstance(String reportId) {

        Bundle bundle = new Bundle();
        bundle.putString("reportId", reportId);

        Fragment fragment = new ReportStatusLogFragment_();
        fragment.setArguments(bundle);

        return ((ReportStatusLogFragment) fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        presenter = providePresenter();
        analytics = Analytics.newInstance(getActivity());
    }

    /**
     * Overridable hook; it needs an attached activity and hands the presenter the reportId as it
     * stands at this point.
     */
    protected ReportStatusLogPresenter providePresenter() {
        Application application = getActivity().getApplication();
        ReportStatusLogView view = this;
        ReportInteractorImpl interactor = new ReportInteractorImpl(application);
        return new ReportStatusLogPresenterImpl(application, view, interactor, reportId);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view fields are already bound here because onViewCreated runs before
        // onActivityCreated.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshView.setOnRefreshListener(() -> presenter.refresh());

        analytics.trackShowFeature(R.string.analytics_feature_report_status_log);
    }

    @Override
    public void showProgressList(List<Stage> progressList) {
        // An empty list shows the no-data view above an empty adapter; a null list would throw on
        // size().
        boolean showNoDataView = progressList.size() == 0;
        noDataView.setVisibility(showNoDataView ? View.VISIBLE : View.GONE);

        // A new adapter replaces the previous one on every call instead of updating it.
        ReportStatusLogAdapter adapter = new ReportStatusLogAdapter(getActivity(), progressList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showProgress(boolean show) {
        swipeRefreshView.setRefreshing(show);
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(swipeRefreshView, message, Snackbar.LENGTH_SHORT).show();
    }
}
