/*
 * Shows a swipe-refreshable list of top ranks for one Period passed in the arguments. Ranks load
 * when the view is created and again on each swipe; the view model's LiveData feeds renderState,
 * which hands each state to TopRankDispatcher to toggle the refresh indicator, fill the list or
 * open a dialog. The floating button finishes the hosting activity.
 */
package app.reward.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter3.TopRankAdapter;
import app.pkb.dialog.ExitDialog;
import app.reward.state.TopRankListResult;
import app.reward.viewmodel.TopRankViewModel;
import app.reward.viewmodel.TopRankViewModelContract;
import app.ui.binding10.SwipeListBinding;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.TopRankItem;

import java.util.List;

/**
 * Top ranking
 */
public class TopRankFragment extends Fragment implements TopRankView {

    private SwipeListBinding binding;

    private TopRankViewModelContract viewModel;

    private Period period;

    private void onBackClick(View ignored) {
        requireActivity().finish();
    }

    private void onRefresh() {
        viewModel.loadTopRanks();
    }

    /**
     * Rows are clickable through the adapter but a tap has no effect; static because it touches no
     * fragment state.
     */
    private static void onItemClick(TopRankItem topRankItem, int index) {
        // nothing to do here
    }

    public static TopRankFragment newInstance(Period period) {
        Bundle args = new Bundle();
        // Period must be Serializable; onCreate reads it back under the same key, so the two keys
        // must match.
        args.putSerializable("period", period);
        TopRankFragment fragment = new TopRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void renderState(TopRankListResult state) {
        TopRankDispatcher.dispatch(this, state);
    }

    @Override
    public void setRefreshing(boolean display) {
        binding.refreshLayout.setRefreshing(display);
    }

    @Override
    public void showInfoDialog(String errorMessage) {
        ExitDialog.newInstance(errorMessage).show(getParentFragmentManager(), "jakreward_top_rank_info");
    }

    @Override
    public void showTopRanks(List<TopRankItem> topRankItems) {
        // The header text doubles as the empty-state message, visible only for an empty list; a
        // fresh adapter is set on every update.
        binding.includedHeader.text.setVisibility(topRankItems.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setAdapter(new TopRankAdapter(topRankItems, TopRankFragment::onItemClick));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        period = (Period) requireArguments().getSerializable("period");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle ignored) {
        binding = SwipeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the view model and its state outlive view recreation but not
        // the fragment.
        viewModel = new ViewModelProvider(this).get(TopRankViewModel.class);

        binding.fabImage.setOnClickListener(this::onBackClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.includedHeader.text.setVisibility(View.GONE);
        // The period label goes into emptyView; period was set in onCreate, which runs before
        // this.
        binding.emptyView.setText(period.getLabel());

        viewModel.getTopRankState().observe(getViewLifecycleOwner(), this::renderState);

        // The observer is attached first so the state emitted by this load reaches renderState.
        viewModel.loadTopRanks();
    }
}
