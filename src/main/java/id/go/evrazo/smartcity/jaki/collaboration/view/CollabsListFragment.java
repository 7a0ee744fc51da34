/*
 * Builds its presenter in onCreate with an AssetsCollaborationInteractor, then wires the layout's
 * refresh view and recycler in onViewCreated and calls start. The presenter drives the display
 * through show, showMessage and showProgress, and each show replaces the adapter. A tap hands the
 * item to AppUtil.openApp and records an analytics action.
 */
package id.go.evrazo.smartcity.jaki.collaboration.view;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.collaboration.adapter.CollaborationAdapter;
import id.go.evrazo.smartcity.jaki.collaboration.interactor.AssetsCollaborationInteractor;
import id.go.evrazo.smartcity.jaki.collaboration.model.CollaborationItem;
import id.go.evrazo.smartcity.jaki.collaboration.presenter.CollaborationPresenter;
import id.go.evrazo.smartcity.jaki.collaboration.presenter.CollaborationPresenterImpl;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.CriticalMessageDialogFragment;
import id.go.evrazo.smartcity.jaki.utils.AppUtil;

import java.util.List;

/**
 * The full list of collaborations, loaded from the bundled list; tapping one opens its app or web
 * page.
 */
public class CollabsListFragment extends Fragment implements CollaborationView, AdapterListener<CollaborationItem> {

    private SwipeRefreshLayout swipeRefreshView;
    private RecyclerView recyclerView;

    private Analytics analytics;
    private CollaborationPresenter presenter;

    public static CollabsListFragment newInstance() {
        Bundle args = new Bundle();
        CollabsListFragment fragment = new CollabsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = Analytics.newInstance(getActivity());
        // The presenter is created here, before onViewCreated, because that method calls
        // presenter.start and the refresh listener calls presenter.refresh.
        presenter = providePresenter();
    }

    /**
     * Subclasses can override this to supply another presenter. It dereferences getActivity(), so
     * it must run while the fragment is attached, as it does from onCreate.
     */
    protected CollaborationPresenter providePresenter() {
        Application application = getActivity().getApplication();
        AssetsCollaborationInteractor interactor = new AssetsCollaborationInteractor(application);
        return new CollaborationPresenterImpl(application, this, interactor);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collabs_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshView = view.findViewById(R.id.swipe_refresh_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        // The layout manager is set before start, which may call show immediately with a cached
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh goes through the presenter, which ignores the gesture while a load is
        // already running.
        swipeRefreshView.setOnRefreshListener(() -> presenter.refresh());
        presenter.start();
    }

    @Override
    public void show(List<CollaborationItem> data) {
        // Each call builds a fresh adapter around the given list, with this fragment as the click
        // listener.
        recyclerView.setAdapter(new CollaborationAdapter(data, this));
    }

    @Override
    public void showMessage(String message) {
        // Each error opens a new dialog under the same tag in the parent fragment manager.
        CriticalMessageDialogFragment.newInstance(message).show(getParentFragmentManager(), "collabs_item");
    }

    @Override
    public void showProgress(boolean show) {
        // The null check covers presenter calls that arrive before onViewCreated has found the
        // refresh view.
        if (swipeRefreshView != null) {
            swipeRefreshView.setRefreshing(show);
        }
    }

    @Override
    public void onItemClick(CollaborationItem item, int position) {
        AppUtil.openApp(getActivity(), item);
        // Tracked after the open call, using the collaboration category and click action strings;
        // the item itself isn't reported.
        analytics.trackAction(R.string.analytics_category_collaboration, R.string.analytics_action_collaboration_click);
    }
}
