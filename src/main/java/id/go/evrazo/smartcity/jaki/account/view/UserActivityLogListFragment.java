/*
 * Shows the user's activity log as a paged list. The presenter supplies items through showList,
 * more pages are requested with loadMore when the infinite-scroll listener fires, and a full
 * reload with reload on swipe-to-refresh. The fragment instance is retained across activity
 * recreation, so the presenter and adapter outlive the views, which are set up again in
 * onActivityCreated.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.account.adapter.UserActivityLogAdapter;
import id.go.evrazo.smartcity.jaki.account.interactor.UserLogListInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.model.rest.UserActivityLogItem;
import id.go.evrazo.smartcity.jaki.account.presenter.UserLogListPresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.UserLogListPresenterImpl;
import id.go.evrazo.smartcity.jaki.common.adapter.InfiniteScrollListener;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserActivityLogListFragment extends Fragment implements UserLogListView {
    private static final Logger logger = LoggerFactory.getLogger(UserActivityLogListFragment.class);

    protected RecyclerView recycleView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected View noDataView;

    private UserLogListPresenter presenter;
    private UserActivityLogAdapter adapter;

    public static UserActivityLogListFragment newInstance() {
        Bundle args = new Bundle();
        UserActivityLogListFragment fragment = new UserActivityLogListFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        presenter = providePresenter();
    }

    protected UserLogListPresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new UserLogListPresenterImpl(application, this, new UserLogListInteractorImpl(application));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new layout manager each time, since a recreated view needs its own; the same one is
        // given to the scroll listener so both read the same positions.
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(linearLayout);
        recycleView.addOnScrollListener(new InfiniteScrollListener(linearLayout,
                () -> presenter.loadMore()
        ));

        // Fire presenter
        presenter.start();

        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.reload();
        });
    }

    @Override
    public void showList(List<UserActivityLogItem> data, boolean hasMore) {
        // A null list would throw here; an empty one shows the no-data view.
        boolean noData = data.size() == 0;
        noDataView.setVisibility(noData ? View.VISIBLE : View.GONE);
        logger.debug("Got data: {}", data);
        // The adapter is built once from the first list; later calls pass no new list to it and
        // only notify it, so new items appear only if they are in that same list object.
        if (adapter == null) {
            adapter = new UserActivityLogAdapter(getActivity(), data);
            recycleView.setAdapter(adapter);
        } else {
            // After activity recreation the retained adapter outlives the old RecyclerView, so it
            // is attached again to the new one.
            if (recycleView.getAdapter() != adapter) {
                recycleView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
        // Shows the trailing loading row only while the presenter reports more pages.
        adapter.setLoadingViewShown(hasMore);
    }

    @Override
    public void showProgress(boolean show) {
        swipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void showMessage(String message) {
        // Shown at once under the tag user_log_message.
        MessageDialogFragment.newInstance(message).show(getFragmentManager(), "user_log_message");
    }
}
