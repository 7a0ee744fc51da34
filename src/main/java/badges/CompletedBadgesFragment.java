/*
 * Shows the user's completed badges. A fragment-scoped BadgeListViewModelImpl loads them on every
 * resume and on pull-to-refresh. Each emitted result passes through CompletedBadgeDispatcher,
 * which drives the spinner, the list and an error dialog. Tapping a badge opens
 * AchievementDetailActivity with badge type "completed" and that badge's id.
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
import app.ui.cards.ColorSwipeGridBinding;

import id.go.evrazo.smartcity.jaki.gamifikasi.AchievementDetailActivity;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;

import java.util.List;

import ui.adapter.MenuItemAdapter;

import wn.BadgeItem;
import wn.BadgeResult;

public class CompletedBadgesFragment extends Fragment implements CompletedBadgesView {
    private ColorSwipeGridBinding binding;
    /**
     * Created in onViewCreated, which runs before onResume. This ordering lets onResume call
     * loadBadges safely.
     */
    private BadgeListViewModel viewModel;

    private void onRefresh() {
        viewModel.loadBadges();
    }

    /**
     * The detail screen gets the item's id as the user badge id, tagged "completed" so it can tell
     * this list from the other two.
     */
    private void onItemClicked(BadgeItem item, int position) {
        AchievementDetailParam param = new AchievementDetailParam();
        param.setBadgeType("completed");
        param.setUserBadgeId(item.getId());

        openDetail(param, position);
    }

    private void openDetail(AchievementDetailParam param, int position) {
        Intent intent = AchievementDetailActivity.createIntent(requireActivity(), param);
        startActivity(intent);
    }

    @Override
    public void renderState(BadgeResult result) {
        CompletedBadgeDispatcher.dispatch(this, result);
    }

    @Override
    public void setLoading(boolean active) {
        binding.swipeRefresh.setRefreshing(active);
    }

    @Override
    public void showMessage(String message) {
        // Each message opens a new ExitDialog under the tag "my_badge_message" in the parent
        // fragment manager.
        ExitDialog.newInstance(message)
                .show(getParentFragmentManager(), "my_badge_message");
    }

    @Override
    public void showList(List<BadgeItem> list) {
        // An empty list shows the empty-state layout with the completed-badges text. A non-empty
        // list hides it. The adapter is still replaced either way.
        binding.includeHeader.emptyLayout.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        binding.includeHeader.emptyMessage.setText(TextRes.completedBadgesEmptyText);

        // A fresh adapter is built for every emitted list, so the previous adapter and its click
        // handler are dropped.
        MenuItemAdapter adapter = new MenuItemAdapter(list, (item, position) -> onItemClicked(item, position));
        binding.itemList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ColorSwipeGridBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including on return from the detail screen, so
        // the list reflects changes made there.
        viewModel.loadBadges();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment, so each badge tab keeps
        // its own instance rather than sharing one.
        viewModel = new ViewModelProvider(this).get(BadgeListViewModelImpl.class);

        binding.swipeRefresh.setOnRefreshListener(() -> onRefresh());

        binding.itemList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Observing with the view lifecycle owner stops delivery once the view is destroyed,
        // before the binding would be unusable.
        viewModel.getBadgesLiveData().observe(getViewLifecycleOwner(), state -> renderState(state));
    }
}
