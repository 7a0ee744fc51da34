/*
 * Shows the digital-ID menu: a swipe-to-refresh screen with two four-column grids of cards, filled
 * from a fragment-scoped view model. onViewCreated binds the views, hides the content and observes
 * the view model's state before asking it to refresh. Each emitted state goes through
 * VerifyStateDispatcher back into this fragment's DigitalIdView methods, which toggle the spinner,
 * build the menus from the profile, or show an error dialog. Main-menu clicks are gated on the
 * profile's verification status.
 */
package app.digitalid.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import account.viewmodel.DigitalIdContract;
import account.viewmodel.DigitalIdViewModel;

import app.pkb.dialog.ExitDialog;

import app.res.misc.DrawableRes;
import app.res.misc.IdRes;
import app.res.misc.LayoutRes;
import app.res.misc.StringRes;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaActivity;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.KesehatanMenuActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.MainBDTActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.evvidor.EvvidorActivity;
import id.go.evrazo.smartcity.jaki.digitalid.VerificationStatusActivity;
import id.go.evrazo.smartcity.jaki.digitalid.model.DigitalIdCard;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

import java.util.ArrayList;
import java.util.List;

import ui.digitalid.DigitalIdAdapter;
import ui.digitalid.DigitalIdSimpleAdapter;

public class DigitalIdMenuFragment extends Fragment implements DigitalIdView {

    /**
     * Typed as the contract but created as DigitalIdViewModel in onViewCreated.
     */
    private DigitalIdContract viewModel;

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView mainList;
    private RecyclerView secondaryList;
    /**
     * Stays GONE until a profile arrives, so the grids are never shown empty before the first
     * successful load.
     */
    private View contentView;

    /**
     * Builds six cards, in the grid order shown. With four columns they fill one full row and two
     * cells of a second row. The click lambda captures the profile passed in, so clicks use the
     * status from the most recent showProfile call.
     */
    private DigitalIdAdapter buildMainMenu(VerifyIdProfile profile) {
        final List<DigitalIdCard> menuList = new ArrayList<>();
        menuList.add(new DigitalIdCard(DrawableRes.icCalvizaDetails, getString(StringRes.labelCalvizaDetails), this::openCalvizaDetails));
        menuList.add(new DigitalIdCard(DrawableRes.icHealthMenu, getString(StringRes.labelHealthMenu), this::openHealthMenu));
        menuList.add(new DigitalIdCard(DrawableRes.icCalvizaMenu, getString(StringRes.labelCalvizaMenu), this::openCalvizaMenu));
        menuList.add(new DigitalIdCard(DrawableRes.icBdtInfo, getString(StringRes.labelBdtInfo), this::openBdtInfo));
        menuList.add(new DigitalIdCard(DrawableRes.icCalvizaPrograms, getString(StringRes.labelCalvizaPrograms), this::openCalvizaPrograms));
        menuList.add(new DigitalIdCard(DrawableRes.icEvvidor, getString(StringRes.labelEvvidor), this::openEvvidor));
        // Every main card is routed through the verification check instead of running its action
        // directly.
        return new DigitalIdAdapter(menuList, (card, p) -> onMainItemClick(profile, card, p));
    }

    /**
     * Builds four cards, which fill exactly one row of the four-column grid. These clicks do not
     * pass through the verification check.
     */
    private DigitalIdSimpleAdapter buildSecondaryMenu() {
        final List<DigitalIdCard> menuList = new ArrayList<>();
        menuList.add(new DigitalIdCard(DrawableRes.icSecondaryFirst, getString(StringRes.labelSecondaryFirst), this::onUnavailableClick));
        menuList.add(new DigitalIdCard(DrawableRes.icSecondarySecond, getString(StringRes.labelSecondarySecond), this::onUnavailableClick));
        menuList.add(new DigitalIdCard(DrawableRes.icSecondaryThird, getString(StringRes.labelSecondaryThird), this::onUnavailableClick));
        menuList.add(new DigitalIdCard(DrawableRes.icSecondaryFourth, getString(StringRes.labelSecondaryFourth), this::onUnavailableClick));
        return new DigitalIdSimpleAdapter(menuList, (card, i) -> onSecondaryItemClick(card, i));
    }

    private void onMainItemClick(VerifyIdProfile profile, DigitalIdCard card, int position) {
        handleVerificationClick(card, profile);
    }

    private void onUnavailableClick() {
        // currently unhandled
    }

    private static void onSecondaryItemClick(DigitalIdCard card, int position) {
    }

    private void refreshData() {
        viewModel.refresh();
    }

    public static DigitalIdMenuFragment newInstance() {
        final Bundle args = new Bundle();
        final DigitalIdMenuFragment fragment = new DigitalIdMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openCalvizaMenu() {
        startActivity(CalvizaActivity.createPanganIntent(requireActivity()));
    }

    private void openHealthMenu() {
        startActivity(KesehatanMenuActivity.createIntent(requireActivity()));
    }

    private void openBdtInfo() {
        startActivity(MainBDTActivity.createIntent(requireActivity()));
    }

    /**
     * VERIFIED runs the card's own action, PROCESSED shows a dialog that only dismisses itself,
     * and any other status opens the verification status screen.
     */
    private void handleVerificationClick(DigitalIdCard card, VerifyIdProfile profile) {
        // Throws if getVerificationStatus returns null, because switching on a null enum fails.
        switch (profile.getVerificationStatus()) {
            case VERIFIED:
                card.execute();
                break;
            case PROCESSED:
                showVaccineProgress();
                break;
            default:
                openVerificationStatus();
        }
    }

    private void openCalvizaPrograms() {
        startActivity(CalvizaActivity.createPendidikanIntent(requireActivity()));
    }

    private void openCalvizaDetails() {
        startActivity(CalvizaActivity.createSosialIntent(requireActivity()));
    }

    private void openEvvidor() {
        startActivity(EvvidorActivity.createIntent(requireActivity()));
    }

    private void openVerificationStatus() {
        startActivity(VerificationStatusActivity.createIntent(requireActivity()));
    }

    private void showVaccineProgress() {
        // Uses newInstance, so closing the dialog dismisses it and leaves this activity running.
        FinishableDialogFragment
                .newInstance()
                .show(getParentFragmentManager(), "verify_vaccine_progress");
    }

    @Override
    public void renderState(VerifyIdResource state) {
        VerifyStateDispatcher.dispatch(this, state);
    }

    @Override
    public void showProfile(VerifyIdProfile profile) {
        this.contentView.setVisibility(View.VISIBLE);
        mainList.setAdapter(buildMainMenu(profile));
        secondaryList.setAdapter(buildSecondaryMenu());
    }

    @Override
    public void setLoading(boolean loading) {
        this.refreshLayout.setRefreshing(loading);
    }

    @Override
    public void showMessage(String message) {
        // Shown on the parent fragment manager under the "digital_id_menu" tag, so errors from
        // repeated refreshes each show a dialog.
        ExitDialog
                .newInstance(message)
                .show(getParentFragmentManager(), "digital_id_menu");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragmentDigitalIdMenu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoping the view model to this fragment keeps it, and its state, across view recreation.
        // Each new view then re-observes it.
        this.viewModel = new ViewModelProvider(this).get(DigitalIdViewModel.class);
        this.refreshLayout = view.findViewById(IdRes.swipeRefresh);
        this.mainList = view.findViewById(IdRes.mainMenuList);
        this.secondaryList = view.findViewById(IdRes.secondaryMenuList);
        this.contentView = view.findViewById(IdRes.menuContent);
        // Content is hidden until showProfile makes it visible.
        contentView.setVisibility(View.GONE);

        refreshLayout.setOnRefreshListener(this::refreshData);
        mainList.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        secondaryList.setLayoutManager(new GridLayoutManager(requireActivity(), 4));

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the view fields set above are never used after their views are gone.
        viewModel.getDigitalIdState().observe(getViewLifecycleOwner(), this::renderState);
        // The initial load starts only after the observer is attached. Swipe-to-refresh triggers
        // the same call later.
        viewModel.refresh();
    }

}
