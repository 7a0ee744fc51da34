/*
 * Loads the subsidi pangan list through the view model on start and on each swipe-to-refresh, and
 * rebuilds the list from every data state emitted while the view exists. The header shows the
 * data's last-update text, and an empty-state label appears only when the list is empty.
 */
package galranor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding6.SwipeRecyclerBinding;
import app.pkb.dialog.ExitDialog;
import app.galranor.GalraNorAdapter;
import app.galranor.viewmodel.GalraNorContract;
import app.galranor.viewmodel.GalraNorViewModel;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaDetailActivity;
import id.go.evrazo.smartcity.jaki.calviza.galranor.model.GalraNorItem;

import profile.state.GalraNorResponse;
import profile.state.GalraNorState;

/**
 * Shows the subsidi pangan list. Tapping an entry opens its detail in CalvizaDetailActivity, and
 * state changes go through GalraNorListDispatcher.
 */
public class GalraNorListFragment extends Fragment implements GalraNorListView {
    private GalraNorContract viewModel;
    private SwipeRecyclerBinding binding;

    /**
     * Opens the detail screen for the tapped item. The adapter supplies both item and position
     * through this method reference.
     */
    private void openDetail(final GalraNorItem item, final int position) {
        final Intent intent = CalvizaDetailActivity.createGalraNorIntent(requireActivity(), item);
        startActivity(intent);
    }

    public static GalraNorListFragment newInstance() {
        Bundle args = new Bundle();

        GalraNorListFragment fragment = new GalraNorListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GalraNorListFragment() {
        // Required empty public constructor
    }

    private void loadList() {
        viewModel.loadList();
    }

    @Override
    public void showSummary(final GalraNorResponse data) {
        final int listSize = data.getListSize();
        // Example: listSize 0 shows the empty-state text, and any other size hides it. The
        // RecyclerView still receives a new adapter in both cases.
        final int visibility = listSize == 0 ? View.VISIBLE : View.GONE;

        binding.emptyStateBinding.textView.setVisibility(visibility);

        // A new adapter is created for every data state, replacing the previous one.
        final GalraNorAdapter adapter = new GalraNorAdapter(data.getList(), this::openDetail);
        binding.recyclerView.setAdapter(adapter);

        binding.headerBinding.tvTextView.setText(data.getLastUpdate());
    }

    @Override
    public void renderState(final GalraNorState state) {
        GalraNorListDispatcher.dispatchState(this, state);
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        binding.swipeView.setRefreshing(refreshing);
    }

    @Override
    public void showInfoDialog(final String message) {
        final ExitDialog dialog = ExitDialog.newInstance(message);
        dialog.show(getParentFragmentManager(), "subsidi_pangan_info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwipeRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy. The observer is tied to the
        // view lifecycle, so no state arrives while binding is null.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(GalraNorViewModel.class);

        // A RecyclerView lays out no rows without a layout manager, so this must be set before
        // showSummary assigns an adapter.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        binding.swipeView.setOnRefreshListener(this::loadList);
        // Delivery stops when the view is destroyed, and a recreated view receives the latest
        // state again.
        viewModel.getListState().observe(getViewLifecycleOwner(), this::renderState);

        loadList();
    }
}
