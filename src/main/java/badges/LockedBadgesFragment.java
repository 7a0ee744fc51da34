/*
 * Shows the locked badges as cards. A fragment-scoped BadgeListViewModelImpl loads the items on
 * every resume and on pull-to-refresh. Each emitted result passes through LockedBadgeDispatcher,
 * which drives the spinner, the list and an error dialog. Tapping a card opens
 * AchievementDetailActivity with badge type "available" and the item's id.
 */
package badges;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.badge.viewmodel.BadgeListViewModel;
import app.badge.viewmodel.BadgeListViewModelImpl;
import app.pkb.dialog.ExitDialog;
import app.res.view.TextRes;
import app.ui.cards.ColorSwipeRefreshBinding;

import id.go.evrazo.smartcity.jaki.gamifikasi.AchievementDetailActivity;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;

import java.util.List;

import ui.adapter.CardAdapter;

import wn.RewardItem;
import wn.RewardResult;

public class LockedBadgesFragment extends Fragment implements LockedBadgesView {
    private ColorSwipeRefreshBinding binding;
    /**
     * Assigned in onViewCreated, which runs before onResume calls loadItems.
     */
    private BadgeListViewModel viewModel;

    private void onRefresh() {
        viewModel.loadItems();
    }

    /**
     * These entries are sent to the detail screen as "available", not "locked". The item's id is
     * passed as the user badge id.
     */
    private void onItemClicked(RewardItem item, int position) {
        AchievementDetailParam param = new AchievementDetailParam();
        param.setBadgeType("available");
        param.setUserBadgeId(item.getId());

        openDetail(param, position);
    }

    private void openDetail(AchievementDetailParam param, int position) {
        Intent intent = AchievementDetailActivity.createIntent(requireActivity(), param);
        startActivity(intent);
    }

    @Override
    public void setLoading(boolean active) {
        binding.swipeRefresh.setRefreshing(active);
    }

    @Override
    public void showMessage(String message) {
        // Each message opens a new ExitDialog under the tag "my_locked_message" in the parent
        // fragment manager.
        ExitDialog.newInstance(message)
                .show(getParentFragmentManager(), "my_locked_message");
    }

    @Override
    public void showList(List<RewardItem> list) {
        // An empty list shows the empty-state layout with the locked-badges text. A non-empty list
        // hides it.
        binding.includeHeader.emptyLayout.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        binding.includeHeader.emptyMessage.setText(TextRes.lockedBadgesEmptyText);

        // A fresh CardAdapter is built for every emitted list, so the previous one is dropped.
        CardAdapter adapter = new CardAdapter(list, (item, position) -> onItemClicked(item, position));
        binding.itemList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ColorSwipeRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the detail screen refreshes the cards.
        viewModel.loadItems();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fragment-scoped, so this tab's view model instance is separate from the other badge
        // tabs.
        viewModel = new ViewModelProvider(this).get(BadgeListViewModelImpl.class);
        binding.swipeRefresh.setOnRefreshListener(() -> onRefresh());
        binding.itemList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // Bound to the view lifecycle, so results stop arriving after onDestroyView.
        viewModel.getItemsLiveData().observe(getViewLifecycleOwner(), state -> renderState(state));
    }

    @Override
    public void renderState(RewardResult state) {
        LockedBadgeDispatcher.dispatch(this, state);
    }
}
