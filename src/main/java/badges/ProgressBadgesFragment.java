/*
 * Shows badges still in progress. A fragment-scoped BadgeListViewModelImpl loads them on every
 * resume and on pull-to-refresh. Each emitted result passes through ProgressBadgeDispatcher to
 * drive the spinner, list and error dialog. Tapping a badge may first log an analytics event for
 * two specific badge names. It then always opens AchievementDetailActivity with badge type
 * "progress".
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

import analytics.Analytics;

import app.badge.viewmodel.BadgeListViewModel;
import app.badge.viewmodel.BadgeListViewModelImpl;
import app.feature.FeatureProviders;
import app.pkb.dialog.ExitDialog;
import app.res.view.TextRes;
import app.ui.cards.ColorSwipeListBinding;

import id.go.evrazo.smartcity.jaki.gamifikasi.AchievementDetailActivity;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;

import java.util.List;

import ui.adapter.ServiceItemAdapter;

import wn.BadgeDetail2;
import wn.BadgeDetailResult;

public class ProgressBadgesFragment extends Fragment implements ProgressBadgesView {
    private ColorSwipeListBinding binding;
    private BadgeListViewModel viewModel;

    /**
     * Set in onViewCreated from the application's feature provider. Item clicks rely on it, and
     * they can only happen after the list is shown.
     */
    Analytics analytics;

    private void onRefresh() {
        viewModel.loadCategories();
    }

    /**
     * Names are compared ignoring case, and at most one of the two branches logs. Example: a badge
     * named "Warga Peduli" logs with the peduli content id, while a name matching neither value
     * logs nothing. The detail screen opens in every case.
     */
    private void onItemClicked(BadgeDetail2 item, int position) {
        AchievementDetailParam param = new AchievementDetailParam();

        if(item.getNameBadge().equalsIgnoreCase("warga resmi")) {
            showInfoDialog(getString(TextRes.wargaResmiContentId), getString(TextRes.wargaContentType), getString(TextRes.badgeItemScreen));
        } else if(item.getNameBadge().equalsIgnoreCase("warga peduli")) {
            showInfoDialog(getString(TextRes.wargaPeduliContentId), getString(TextRes.wargaContentType), getString(TextRes.badgeItemScreen));
        }

        param.setBadgeType("progress");
        param.setUserBadgeId(item.getId());

        openDetail(param, position);
    }

    private void openDetail(AchievementDetailParam param, int position) {
        Intent intent = AchievementDetailActivity.createIntent(requireActivity(), param);
        startActivity(intent);
    }


    /**
     * Only forwards its three arguments to analytics.logSelectContent. No dialog is built or shown
     * here.
     */
    private void showInfoDialog(String category, String name, String message) {
        analytics.logSelectContent(category, name, message);
    }

    @Override
    public void renderState(BadgeDetailResult state) {
        ProgressBadgeDispatcher.dispatch(this, state);
    }

    @Override
    public void setLoading(boolean active) {
        binding.swipeRefresh.setRefreshing(active);
    }

    @Override
    public void showMessage(String message) {
        // Each message opens a new ExitDialog under the tag "my_progress_message" in the parent
        // fragment manager.
        ExitDialog.newInstance(message)
                .show(getParentFragmentManager(), "my_progress_message");
    }

    @Override
    public void showList(List<BadgeDetail2> list) {
        // An empty list shows the empty-state layout with the progress-badges text. A non-empty
        // list hides it.
        binding.includeHeader.emptyLayout.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        binding.includeHeader.emptyMessage.setText(TextRes.progressBadgesEmptyText);

        // A fresh adapter is built for every emitted list, so the previous one is dropped.
        ServiceItemAdapter adapter = new ServiceItemAdapter(list, (item, position) -> onItemClicked(item, position));
        binding.itemList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ColorSwipeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so progress made elsewhere shows when the user comes back.
        viewModel.loadCategories();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched before the list observer is attached, so analytics is in place before any item
        // can be tapped.
        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();

        viewModel = new ViewModelProvider(this).get(BadgeListViewModelImpl.class);

        binding.swipeRefresh.setOnRefreshListener(() -> onRefresh());

        binding.itemList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Bound to the view lifecycle, so results stop arriving after onDestroyView.
        viewModel.getCategoriesLiveData().observe(getViewLifecycleOwner(), state -> renderState(state));
    }
}
