/*
 * Shows the detail of one badge and lets the user open its taken screen. onCreate reads the
 * AchievementDetailParam from the arguments. onViewCreated then builds a BadgeDetailViewModel
 * keyed by its user badge id, so onCreate must run first. Each BadgeDetailResult the view model
 * posts goes through renderState into AchievementViewStates.dispatch, which calls setLoading and
 * then showDetail and/or showError. showDetail fills the header, the progress and the mission
 * list. Swipe-to-refresh asks the same view model to load again, and the answer arrives through
 * the same observer.
 */
package app.achievement.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.badge.viewmodel.BadgeDetailViewModel;
import app.badge.viewmodel.BadgeDetailViewModelFactory;
import app.badge.viewmodel.BadgeDetailViewModelImpl;
import app.common3.ImageLoader;
import app.pkb.dialog.ExitDialog;
import app.res.view.ImageRes;
import app.res.view.TextRes;
import app.res.view.ViewIdRes;
import app.ui.cards.SwipeListBinding2;

import gamification.BadgeMissionAdapter;

import badge.state.BadgeDetailResult;

import id.go.evrazo.smartcity.jaki.gamifikasi.AchievementTakenActivity;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeDetail;

/**
 * <h2>AchievementDetailFragment</h2>
 * <p>
 * Gamification Fragment.
 * </p>
 */
public class AchievementDetailFragment extends Fragment implements AchievementView2 {

    private static final Logger LOG = LoggerFactory.getLogger(AchievementDetailFragment.class);

    /**
     * Inflated in onCreateView; all later view work reads it, so those calls must come after that
     * callback.
     */
    private SwipeListBinding2 binding;
    /**
     * Created in onViewCreated; onRefresh calls it, so a refresh only works once the view exists.
     */
    private BadgeDetailViewModel viewModel;

    /**
     * A new adapter is built on each showDetail call, replacing the list contents wholesale.
     */
    private BadgeMissionAdapter adapter;

    /**
     * Restored from the "detail_param" argument in onCreate; its user badge id is what the view
     * model factory receives.
     */
    private AchievementDetailParam detailParam;
    private AppPreferences session;

    /**
     * This default constructor is *required* for manipulating Fragment object by Android framework.
     * <p>
     * <strong>Warning:</strong> Don't do any initialization here, use {@link #onCreate(Bundle)} instead.
     * </p>
     *
     * @see #newInstance(AchievementDetailParam)
     */
    public AchievementDetailFragment() {
    }

    /**
     * Handle when User clicks on close button.
     *
     * @param view
     */
    private void onCloseClicked(View view) {
        // Closing finishes the whole host activity rather than popping just this fragment.
        requireActivity().finish();
    }

    /**
     * Handle swipe event.
     */
    private void onRefresh() {
        // Nothing is returned here; the reloaded result reaches renderState through the LiveData
        // observer registered in onViewCreated.
        viewModel.loadDetail();
    }

    /**
     * Handle when User clicks on state taken button.
     *
     * @param badgeDetail
     * @param view
     */
    private void onTakenClicked(BadgeDetail badgeDetail, View view) {
        // The taken flag travels as the String "true", not a boolean, because openTakenScreen puts
        // every extra as a String.
        openTakenScreen(badgeDetail.getBadge().getLogo(), badgeDetail.getBadge().getName(), "true");
    }

    /**
     * Create AchievementDetailFragment instance and do initialization.
     *
     * @return AchievementDetailFragment instance.
     */
    public static AchievementDetailFragment newInstance(AchievementDetailParam mDetailParam) {
        AchievementDetailFragment fragment = new AchievementDetailFragment();
        Bundle args = new Bundle();
        // Keeping the parameter in the arguments Bundle lets the framework rebuild the fragment
        // with the no-argument constructor and still find it in onCreate.
        args.putSerializable("detail_param", mDetailParam);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Call {@link AchievementTakenActivity} to show badge congrats.
     */
    private void openTakenScreen(String badgeImage, String badgeName, String isTaking) {
        // All three extras are Strings, including the flag passed in isTaking.
        Intent takenIntent = AchievementTakenActivity.createIntent(requireActivity());
        takenIntent.putExtra("logo_badge", badgeImage);
        takenIntent.putExtra("name_badge", badgeName);
        takenIntent.putExtra("arg_bridge", isTaking);
        startActivity(takenIntent);

    }

    @Override
    public void showDetail(BadgeDetail badgeDetail) {
        // Toggle ViewSwitcher
        binding.viewSwitcher.setDisplayedChild(0);

        // The badge placeholder image shows until the logo loads, or if it cannot load.
        ImageLoader.loadNoCache(binding.iconView, badgeDetail.getBadge().getLogo(), ImageRes.badgePlaceholder);

        binding.subtitleText.setText(badgeDetail.getBadge().getName());

        // Render Progress UI
        binding.loadingBar.setProgress(badgeDetail.getProgress());
        // The same int drives the bar and the label, e.g. a progress of 75 sets the bar to 75 and
        // the text to "75%".
        binding.retryText.setText(badgeDetail.getProgress() + "%");

        // The shared layout's title, error and empty text fields are reused here as fixed
        // badge-detail labels.
        binding.titleText.setText(getString(TextRes.badgeDetailTitle));
        binding.errorText.setText(getString(TextRes.badgeDetailStatus));
        binding.emptyText.setText(getString(TextRes.badgeDetailInfo));

        binding.stateContainer.setVisibility(View.VISIBLE);
        // The listener captures this particular badgeDetail, and each later showDetail call
        // replaces it, so a tap always opens the latest badge shown.
        binding.stateContainer.setOnClickListener(view -> onTakenClicked(badgeDetail, view));

        // RecyclerView
        adapter = new BadgeMissionAdapter(badgeDetail.getBadgeMissions());
        binding.itemList.setAdapter(adapter);
    }

    @Override
    public void setLoading(boolean loading) {
        // The swipe spinner mirrors the result's isShowProgress flag, which dispatch applies
        // before detail or error.
        binding.swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showError(String errorMessage) {
        // Errors that arrive while the fragment is not resumed are dropped, not queued, so the
        // dialog transaction is only attempted in the resumed state.
        if (!isResumed()) {
            return;
        }

        showCompletedDialog(errorMessage);
    }

    private void showCompletedDialog(String errorMessage) {
        // The dialog is shown on the parent fragment manager under a fixed tag.
        ExitDialog.newInstance(errorMessage)
                .show(getParentFragmentManager(), "badge_completed_detail_fragment");
    }

    @Override
    public void renderState(BadgeDetailResult result) {
        // One result may carry both a detail and an error; dispatch then renders the detail first
        // and shows the error dialog after it.
        AchievementViewStates.dispatch(this, result);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.session = AppPreferences.create(getActivity());
        // requireArguments throws if the fragment was created without newInstance, since the param
        // is mandatory.
        Bundle bundle = requireArguments();
        detailParam = (AchievementDetailParam) bundle.getSerializable("detail_param");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = SwipeListBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Child 1 is shown until the first detail arrives; showDetail switches to child 0.
        binding.viewSwitcher.setDisplayedChild(1);
        // The layout is shared with the Lencana overview, whose back and lists stay hidden here.
        view.findViewById(ViewIdRes.listHeader).setVisibility(View.GONE);
        view.findViewById(ViewIdRes.listSwitcher).setVisibility(View.GONE);

        // Fixed colours are tinted in code, so the shared layout's own colours are overridden only
        // on this screen.
        binding.dividerView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFE144")));
        binding.spacerView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFEA7C")));
        binding.stateIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#1F1F1F")));
        binding.titleText.setTextColor(Color.parseColor("#1F1F1F"));
        binding.subtitleText.setTextColor(Color.parseColor("#1F1F1F"));
        binding.loadingBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#01D001")));

        // Handle back button
        binding.stateIcon.setOnClickListener(this::onCloseClicked);
        // RecyclerView
        binding.itemList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // The provider is scoped to this fragment and keeps the instance across configuration
        // changes, so the factory and its badge id only matter the first time; the LiveData below
        // is observed with the view lifecycle so no updates reach a destroyed binding.
        viewModel = new ViewModelProvider(this, new BadgeDetailViewModelFactory(detailParam.getUserBadgeId(), requireActivity().getApplication()))
                .get(BadgeDetailViewModelImpl.class);

        // On SwipeRefresh
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        // Render Badge Detail
        viewModel.getDetailLiveData().observe(getViewLifecycleOwner(), this::renderState);
    }
}
