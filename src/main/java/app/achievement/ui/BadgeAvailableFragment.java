/*
 * Shows a badge the user has not yet taken, with its missions and a button to take it.
 * BadgeTakeViewModelFactory builds the view model from the param's user badge id, and that view
 * model exposes two LiveData streams. The available-detail stream is rendered through
 * BadgeStateDispatcher.dispatchAvailableState and the take result through dispatchTakeState.
 * Tapping contentLayout calls takeBadge; a non-null response goes to the host activity as
 * BadgeTakeListener, and a null one shows an error dialog. The host must implement
 * BadgeTakeListener, and the fragment must be created through newInstance so its detail_param
 * argument exists.
 */
package app.achievement.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.badge.viewmodel.BadgeTakeViewModel;
import app.badge.viewmodel.BadgeTakeViewModelFactory;
import app.badge.viewmodel.BadgeTakeViewModelImpl;
import app.common3.ViewUtils;
import app.pkb.dialog.ExitDialog;
import app.pkb.dialog.InfoDialog;
import app.res.view.TextRes;
import app.res.view.ViewIdRes;
import app.ui.cards.SwipeListBinding2;
import badge.state.BadgeAvailableDetailState;
import badge.state.BadgeTakeState;
import gamification.AvailableMissionAdapter;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeAvailableDetail;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeTakeResponse;

public class BadgeAvailableFragment extends Fragment implements BadgeAvailableView {
    private static final Logger LOG = LoggerFactory.getLogger(BadgeAvailableFragment.class);

    private SwipeListBinding2 binding;
    private BadgeTakeViewModel viewModel;
    private AvailableMissionAdapter adapter;

    private AppPreferences appDependencies;
    private AchievementDetailParam detailParam;
    /**
     * The host activity is cast in onCreate; a host that does not implement BadgeTakeListener
     * fails there with ClassCastException.
     */
    private BadgeTakeListener listener;

    public static BadgeAvailableFragment newInstance(AchievementDetailParam availableDetail) {
        BadgeAvailableFragment fragment = new BadgeAvailableFragment();
        Bundle args = new Bundle();
        // onCreate reads the argument back under this same key, so the two keys must stay
        // identical.
        args.putSerializable("detail_param", availableDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.appDependencies = AppPreferences.create(getActivity());
        this.listener = (BadgeTakeListener) getActivity();
        // requireArguments throws IllegalStateException if the fragment was created without
        // newInstance and so has no arguments.
        this.detailParam = (AchievementDetailParam) requireArguments().getSerializable(
                "detail_param");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SwipeListBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Child 1 stays visible until showBadgeAvailableDetail switches to child 0.
        this.binding.viewSwitcher.setDisplayedChild(1);
        // The layout is shared with the Lencana overview, whose back and lists stay hidden here.
        view.findViewById(ViewIdRes.listHeader).setVisibility(View.GONE);
        view.findViewById(ViewIdRes.listSwitcher).setVisibility(View.GONE);
        this.binding.stateIcon.setOnClickListener(this::onBackClicked);
        this.binding.itemList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // The factory passes the user badge id into the view model, so detailParam must already be
        // set in onCreate before this line runs.
        this.viewModel = new ViewModelProvider(this, new BadgeTakeViewModelFactory(
                detailParam.getUserBadgeId(), requireActivity().getApplication()))
                .get(BadgeTakeViewModelImpl.class);

        // Swipe refresh is the only place in this fragment that calls loadAvailable.
        this.binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        this.viewModel.getAvailableLiveData().observe(getViewLifecycleOwner(), this::renderBadgeAvailableState);
        this.viewModel.getTakeLiveData().observe(getViewLifecycleOwner(), this::renderBadgeTakeState);
    }

    private void onBackClicked(View view) {
        requireActivity().finish();
    }

    private void onRefresh() {
        this.viewModel.loadAvailable();
    }

    private void onTakeBadgeClicked(View view) {
        this.viewModel.takeBadge();
    }

    @Override
    public void showBadgeAvailableDetail(BadgeAvailableDetail detail) {
        this.binding.viewSwitcher.setDisplayedChild(0);
        this.binding.subtitleText.setText(detail.getName());
        // The bar, the percent label and the mission count are all fixed at zero here. For
        // example, a badge with 5 missions shows 0% and the progress format filled with 0 and 5.
        this.binding.loadingBar.setProgress(0);
        this.binding.retryText.setText(0 + "%");
        this.binding.titleText.setText(getString(TextRes.missionListTitle));
        ViewUtils.setTextIfNotNull(binding.errorText, getString(TextRes.missionProgressFormat, 0, detail.getMissions().size()));

        this.binding.emptyText.setText(getString(TextRes.missionsLeftHint));
        // contentLayout acts as the take button and is shown and wired only after the detail
        // arrives, so takeBadge cannot fire before then.
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setOnClickListener(this::onTakeBadgeClicked);

        // bind data list
        this.adapter = new AvailableMissionAdapter(detail.getMissions());
        this.binding.itemList.setAdapter(this.adapter);
    }

    @Override
    public void onBadgeTakeResponse(BadgeTakeResponse response) {
        // A null response is treated as a failed take and shown with the badgeTakeError text.
        if (response != null) {
            listener.onBadgeTaken(response);
        } else {
            showErrorDialog(getString(TextRes.badgeTakeError));
        }
    }

    /**
     * Errors from loading the detail use ExitDialog, while take errors use InfoDialog; both
     * dialogs use the same tag.
     */
    private void showMessage2(String message) {
        ExitDialog.newInstance(message).show(getParentFragmentManager(),
                "badge_available_detail_fragment");
    }

    private void showErrorDialog(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(),
                "badge_available_detail_fragment");
    }

    @Override
    public void renderBadgeAvailableState(BadgeAvailableDetailState state) {
        BadgeStateDispatcher.dispatchAvailableState(this, state);
    }

    @Override
    public void renderBadgeTakeState(BadgeTakeState state) {
        BadgeStateDispatcher.dispatchTakeState(this, state);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // setLoading and setRefreshing drive the same swipeRefresh indicator, so whichever of the
        // two streams reports last sets what the user sees.
        this.binding.swipeRefresh.setRefreshing(isLoading);
    }

    @Override
    public void setRefreshing(boolean isLoading) {
        this.binding.swipeRefresh.setRefreshing(isLoading);
    }

    @Override
    public void showError(String message) {
        // Shown only while resumed; an error delivered at any other time is dropped.
        if (isResumed()) showErrorDialog(message);
    }

    @Override
    public void showMessage(String message) {
        // Same resumed check as showError, but this path uses the ExitDialog variant.
        if (isResumed()) showMessage2(message);
    }


}
