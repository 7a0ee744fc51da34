/*
 * Shows the user's report bookmarks as a paged list with pull-to-refresh, mirroring the news
 * screen. View setup binds the layout, gets the view model and observes report bookmark states,
 * which ReportStateDispatcher feeds back into the ReportView methods here. A null adapter means
 * the next list received builds a new adapter; otherwise pages are appended with addReports.
 * Opening a row starts the report detail screen, and the follow callback removes the bookmark
 * through the view model.
 */
package app.bookmark.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.bookmark.model.ReportBookmark;
import id.go.evrazo.smartcity.jaki.bookmark.model.ReportBookmarkList;

import java.util.List;

import app.bookmark.ReportBookmarkState;
import app.bookmark3.BookmarkViewModel;
import app.bookmark3.BookmarkContract;
import app.bookmark.ui2.ReportBookmarkAdapter;
import app.bookmark.ui2.ReportBookmarkListener;
import app.feature.DeepLinkUri;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.picker.EndlessScrollListener;
import app.ui.binding6.RecyclerSwitcherBinding;

public class ReportBookmarkFragment extends Fragment implements ReportView, ReportBookmarkListener {
    private RecyclerSwitcherBinding binding;
    private ReportBookmarkAdapter adapter;
    private BookmarkContract viewModel;
    private FeatureToggle presenter;

    /**
     * Runs after onCreateView has set binding. The adapter is nulled before reloadReports so the
     * first page builds a new adapter bound to this view's RecyclerView.
     */
    private void onViewCreated() {
        viewModel = new ViewModelProvider(this)
                .get(BookmarkViewModel.class);

        presenter = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getFeatureToggleFor(requireActivity());

        binding.swipeRefresh.setOnRefreshListener(this::resetAdapter);
        binding.emptyLayout.setOnClickListener(this::onShareClick);

        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(manager, this::onLoadMore));
        viewModel.observeReportBookmarks().observe(getViewLifecycleOwner(), this::onEvent);

        adapter = null;
        viewModel.reloadReports();
    }

    /**
     * Refresh discards the adapter first so the refreshed first page replaces the rows instead of
     * being appended.
     */
    private void resetAdapter() {
        adapter = null;
        viewModel.refreshReports();
    }

    private void onShareClick(View view) {
        String url = DeepLinkUri.featureUri("report").toString();
        presenter.isEnabled(url);
    }

    /**
     * Triggered by EndlessScrollListener; the next page arrives as a state and is appended by
     * showBookmarks.
     */
    private void onLoadMore() {
        viewModel.loadMoreReports();
    }

    public static ReportBookmarkFragment newInstance() {
        Bundle args = new Bundle();
        ReportBookmarkFragment fragment = new ReportBookmarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No adapter yet means a first page: a new adapter is created and attached. Otherwise the
     * reports are passed to addReports on the existing adapter.
     */
    private void showBookmarks(ReportBookmarkList bookmarkList) {
        List<ReportBookmark> newReports = bookmarkList.getList();
        if (adapter == null) {
            adapter = new ReportBookmarkAdapter(requireActivity(), newReports, this);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.addReports(newReports);
        }
    }

    @Override
    public void onOpen(ReportBookmark bookmark) {
        // The detail screen is looked up by getReportId, not by the bookmark's own id.
        startActivity(FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getNavigator()
                .getReportDetailIntent(requireActivity(), bookmark.getReportId()));
    }

    @Override
    public void onFollow(ReportBookmark bookmark) {
        viewModel.removeReportBookmark(bookmark);
    }

    @Override
    public void showState(ReportBookmarkList data) {
        binding.viewSwitcher.setVisibility(View.VISIBLE);
        // Checks adapter first, then emptiness: an empty first page shows the first switcher
        // child, while an empty later page keeps the loaded list visible.
        if (adapter == null && data.isEmpty()) {
            binding.viewSwitcher.setDisplayedChild(0);
        } else {
            showBookmarks(data);
            binding.viewSwitcher.setDisplayedChild(1);
        }
    }

    @Override
    public void clearAdapter() {
        if (adapter != null) {
            adapter.clearReports();
            adapter = null;
        }
    }

    @Override
    public void setRefreshing(boolean progress) {
        binding.swipeRefresh.setRefreshing(progress);
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onEvent(ReportBookmarkState state) {
        ReportStateDispatcher.dispatchState(this, state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager places the returned root in the
        // container.
        binding = RecyclerSwitcherBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated();
    }
}
