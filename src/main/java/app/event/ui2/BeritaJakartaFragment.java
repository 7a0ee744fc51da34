/*
 * Shows a swipe-to-refresh list of BeritaJakarta items from a fragment-scoped view model.
 * onViewCreated observes the list state with the view lifecycle and starts the first load. Each
 * state then goes through BeritaJakartaBinder and comes back into setRefreshing, showItems and
 * showError. Tapping an item opens its detail screen, sharing goes through NewsShareHelper, and
 * the close icon finishes the host activity.
 */
package app.event.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RecyclerAppBarBinding;
import app.event2.NewsShareHelper;
import app.feed.BeritaAdapter;
import app.feed.NewsClickListener;
import app.model2.NewsListState;
import app.pkb.dialog.ExitDialog;
import app.viewmodel4.BeritaViewModel;
import app.viewmodel4.BeritaViewModelContract;

import id.go.evrazo.smartcity.jaki.event.BeritaJakartaActivity;
import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

import java.util.List;

public class BeritaJakartaFragment extends Fragment implements BeritaJakartaView {

    private RecyclerAppBarBinding binding;
    private BeritaViewModelContract viewModel;

    private void onCloseClicked(View view) {
        requireActivity().finish();
    }

    /**
     * Swipe-to-refresh calls fetchBeritaList, whereas the first load in onViewCreated uses
     * loadBeritaList.
     */
    private void reloadData() {
        viewModel.fetchBeritaList();
    }

    public static BeritaJakartaFragment newInstance() {
        Bundle args = new Bundle();
        BeritaJakartaFragment fragment = new BeritaJakartaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        binding.swipeRefresh.setRefreshing(refreshing);
    }

    @Override
    public void showError(String message) {
        // The fixed tag names the dialog in the parent fragment manager, and each error message
        // shows a new dialog.
        ExitDialog.newInstance(message).show(getParentFragmentManager(), "berita_jakarta_info");
    }

    @Override
    public void showItems(List<BeritaJakarta> items) {
        boolean emptyList = items.size() == 0;
        // A new adapter is built on every call, so each state carrying data replaces the whole
        // list rather than updating it.
        BeritaAdapter adapter = new BeritaAdapter(items, new NewsClickListener() {
            @Override
            public void onItemClick(BeritaJakarta news) {
                Intent intent = BeritaJakartaActivity.newDetailIntent(requireActivity(), news);
                startActivity(intent);
            }

            @Override
            public void onShareClick(BeritaJakarta news) {
                NewsShareHelper.shareNews(requireActivity(), news);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // titleText is shown only for an empty list. For example, zero items makes it VISIBLE and
        // three items hide it.
        binding.titleText.setVisibility(emptyList ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showState(NewsListState state) {
        BeritaJakartaBinder.dispatchState(this, state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerAppBarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives view
        // recreation. The observer below uses the view lifecycle, so it is dropped with each view.
        viewModel = new ViewModelProvider(this).get(BeritaViewModel.class);
        binding.iconImage.setOnClickListener(this::onCloseClicked);
        binding.swipeRefresh.setOnRefreshListener(this::reloadData);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        viewModel.getBeritaListState().observe(getViewLifecycleOwner(), this::showState);
        viewModel.loadBeritaList();
    }
}
