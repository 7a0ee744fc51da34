/*
 * Shows the apps list in a swipe-refreshable RecyclerView. It acts as the presenter's JakAppsView
 * and as the row click listener. onCreate runs once for this retained instance and builds the
 * analytics and the presenter. onActivityCreated runs after the JakAppsFragment_ subclass has
 * filled the view fields; it wires the list and the swipe gesture, then calls presenter.start. The
 * subclass clears the view fields in onDestroyView, so the view callbacks check for null.
 */
package id.go.evrazo.smartcity.jaki.jakapps.view;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.CriticalMessageDialogFragment;
import id.go.evrazo.smartcity.jaki.jakapps.adapter.AppItemAdapter;
import id.go.evrazo.smartcity.jaki.jakapps.interactor.AssetsAppsInteractor;
import id.go.evrazo.smartcity.jaki.jakapps.model.AppItem;
import id.go.evrazo.smartcity.jaki.jakapps.presenter.JakAppsPresenter;
import id.go.evrazo.smartcity.jaki.jakapps.presenter.JakAppsPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.AppUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JakAppsFragment extends Fragment implements JakAppsView, AdapterListener<AppItem> {
    private static final Logger logger = LoggerFactory.getLogger(JakAppsFragment.class);

    /**
     * Set by JakAppsFragment_.onViewChanged and cleared in its onDestroyView, so it is null
     * whenever no view exists. recyclerView follows the same rule.
     */
    protected SwipeRefreshLayout swipeRefreshView;

    protected RecyclerView recyclerView;

    private Analytics analytics;
    private JakAppsPresenter presenter;

    public static JakAppsFragment newInstance() {
        Bundle args = new Bundle();
        // The subclass supplies the layout and the view binding. A plain JakAppsFragment would
        // leave recyclerView null, and onActivityCreated would then throw.
        JakAppsFragment fragment = new JakAppsFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained instance keeps the presenter, with its cached list and loading flag, across
        // activity recreation; because onCreate is not repeated for it, the presenter is built
        // only once.
        setRetainInstance(true);
        analytics = Analytics.newInstance(getActivity());
        presenter = providePresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs for each new view, so each new RecyclerView gets its own layout manager and
        // refresh listener, and start shows the cached list again.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeRefreshView.setOnRefreshListener(() -> presenter.refresh());

        presenter.start();
    }

    private JakAppsPresenter providePresenter() {
        Application application = getActivity().getApplication();
        AssetsAppsInteractor interactor = new AssetsAppsInteractor(application);
        return new JakAppsPresenterImpl(application, this, interactor);
    }


    @Override
    public void show(List<AppItem> list) {
        // A load that ends after onDestroyView finds no view; the presenter keeps the list for start.
        if (recyclerView == null) {
            return;
        }
        // A new adapter is built for each list, because AppItemAdapter has no method to swap its
        // data.
        AppItemAdapter adapter = new AppItemAdapter(list, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {
        // The dialog is shown through the hosting activity's fragment manager under the tag
        // apps_item.
        CriticalMessageDialogFragment.newInstance(message).show(getFragmentManager(), "apps_item");
    }

    @Override
    public void showProgress(boolean show) {
        // As in show, a progress update that arrives after the view is gone is dropped.
        if (swipeRefreshView != null) {
            swipeRefreshView.setRefreshing(show);
        }
    }


    @Override
    public void onItemClick(AppItem appItem, int position) {
        AppUtil.openApp(getActivity(), appItem);
        // The same category and action are recorded for every app; no item details are sent.
        analytics.trackAction(R.string.analytics_category_jakapps, R.string.analytics_action_jakapps_click);
    }
}
