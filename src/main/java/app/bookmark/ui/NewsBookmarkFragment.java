/*
 * Shows the user's news bookmarks as a paged list with pull-to-refresh. View setup binds the
 * layout, gets the view model and subscribes to its bookmark states, and each state is routed
 * through BookmarkStateRenderer back into this fragment's NewsView methods. A null adapter marks
 * "next page starts a new list", so initial load, refresh and idle states all null it, while later
 * pages are appended to the existing adapter. Row callbacks either remove a bookmark through the
 * view model or open a detail screen.
 */
package app.bookmark.ui;

import org.slf4j.Logger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import app.bookmark.NewsBookmarkPage;
import app.bookmark.NewsBookmarkState;
import app.bookmark3.BookmarkViewModel;
import app.bookmark3.BookmarkContract;
import app.bookmark.ui2.NewsBookmarkAdapter;
import app.bookmark.ui2.NewsBookmarkListener;
import app.feature.DeepLinkUri;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.picker.EndlessScrollListener;
import app.ui.binding6.RecyclerListBinding;

import id.go.evrazo.smartcity.jaki.bookmark.model.NewsBookmark;

import java.util.List;

public class NewsBookmarkFragment extends Fragment implements NewsView, NewsBookmarkListener {
    private static final Logger LOG = org.slf4j.LoggerFactory.getLogger(NewsBookmarkFragment.class);

    private RecyclerListBinding binding;
    private NewsBookmarkAdapter adapter;
    private BookmarkContract viewModel;
    private FeatureToggle presenter;

    /**
     * Runs from the framework onViewCreated, so binding is already inflated. The observer is tied
     * to the view lifecycle owner, and the adapter is nulled so the first page after reloadNews
     * builds an adapter for this view's RecyclerView.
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
        viewModel.observeNewsBookmarks()
                .observe(getViewLifecycleOwner(), this::onEvent);

        adapter = null;
        viewModel.reloadNews();
    }

    /**
     * Pull-to-refresh handler: dropping the adapter first makes the refreshed first page replace
     * the list rather than being appended to the old rows.
     */
    private void resetAdapter() {
        adapter = null;
        viewModel.refreshNews();
    }

    private void onShareClick(View view) {
        String url = DeepLinkUri.featureUri("warta").toString();
        presenter.isEnabled(url);
    }

    /**
     * Called by EndlessScrollListener; the next page comes back as a state whose list
     * showBookmarks hands to the current adapter.
     */
    private void onLoadMore() {
        viewModel.loadMoreNews();
    }

    public static NewsBookmarkFragment newInstance() {
        Bundle args = new Bundle();
        NewsBookmarkFragment fragment = new NewsBookmarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isJakiBookmark(NewsBookmark bookmark) {
        return "jaki".equals(bookmark.getSource());
    }

    /**
     * The first page after a reset creates and attaches a new adapter; any page while an adapter
     * exists goes to addBookmarks on that same adapter.
     */
    private void showBookmarks(NewsBookmarkPage page) {
        List<NewsBookmark> newBookmarks = page.getList();
        if (adapter == null) {
            adapter = new NewsBookmarkAdapter(requireActivity(), newBookmarks, this);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.addBookmarks(newBookmarks);
        }
    }

    @Override
    public void clearAdapter() {
        if (adapter != null) {
            adapter.clearBookmarks();
            adapter = null;
        }
    }

    @Override
    public void showState(NewsBookmarkPage page) {
        binding.viewSwitcher.setVisibility(View.VISIBLE);
        // An empty page with no adapter shows the first switcher child; an empty page while rows
        // are already loaded still takes the else branch, so the list child stays visible.
        if (page.isEmpty() && adapter == null) {
            binding.viewSwitcher.setDisplayedChild(0);
        } else {
            showBookmarks(page);
            binding.viewSwitcher.setDisplayedChild(1);
        }
    }

    @Override
    public void onOpen(NewsBookmark bookmark) {
        // Row callback that asks the view model to remove this bookmark.
        viewModel.removeNewsBookmark(bookmark);
    }

    @Override
    public void setRefreshing(boolean progress) {
        binding.swipeRefresh.setRefreshing(progress);
    }

    @Override
    public void onEvent(NewsBookmarkState state) {
        BookmarkStateRenderer.dispatchState(this, state);
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onDelete(NewsBookmark bookmark) {
        // Only bookmarks from the "jaki" source open a detail screen
        if (isJakiBookmark(bookmark)) {
            startActivity(FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getNavigator()
                    .getEventDetailIntent(requireActivity(), bookmark.getId()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RecyclerListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated();
    }
}
