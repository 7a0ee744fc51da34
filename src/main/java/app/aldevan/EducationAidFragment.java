/*
 * Education programme screen. A ListViewModelC scoped to this fragment publishes CalvizaListResult
 * values, and showDetail hands each one to ProgramStateRenderer, which calls back into setLoading,
 * showItems and showError. Items appear in a ViewSwitcher that stays invisible until the first
 * list arrives; child 0 holds the list and child 1 holds the empty state. Tapping an item opens
 * CalvizaListActivity, and the header and the empty-state action open the education family input
 * screen. Two other views reach the host activity through EducationAidNavigator, which that
 * activity must implement.
 */
package app.aldevan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaListActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;

import java.util.List;

import app.binding6.ListContentBinding;

import app.pkb.dialog.ExitDialog;

import calviza.result.CalvizaListResult;

import app.calviza.adapter.CalvizaSecondaryAdapter;

import viewmodel.ListViewModelContract;
import viewmodel.ListViewModelC;

public class EducationAidFragment extends Fragment implements CalvizaView {

    private ListContentBinding binding;

    private ListViewModelContract viewModel;

    /**
     * The host activity, cast in onViewCreated.
     */
    private EducationAidFragment.EducationAidNavigator navigator;

    /**
     * Only pull-to-refresh calls this; onViewCreated does not request a load of its own.
     */
    private void reloadData() {
        this.viewModel.loadItems();
    }

    private void onBackClicked(View view) {
        this.navigator.onBackRequested();
    }

    private void onInfoClicked(View view) {
        this.navigator.onListSelected();
    }

    private void onHomeClicked(View view) {
        this.openDetails();
    }

    /**
     * Does the same thing as onHomeClicked and is bound to the left layout inside the empty state.
     */
    private void onHomeClicked2(View view) {
        this.openDetails();
    }

    private void onItemClicked(CalvizaItem item, int position) {
        // No FamilyInfo is attached to the item here, unlike in CalvizaListFragment.
        this.startActivity(CalvizaListActivity.createIntent(this.requireActivity(), item));
    }

    public static EducationAidFragment newInstance() {
        Bundle bundle = new Bundle();
        EducationAidFragment fragment = new EducationAidFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openDetails() {
        // Opens the family input screen for the education category.
        this.startActivity(CalvizaActivity.createEducationFamilyInputIntent(this.requireActivity()));
    }

    @Override
    public void showDetail(CalvizaListResult result) {
        ProgramStateRenderer.render(this, result);
    }

    @Override
    public void setLoading(boolean loading) {
        this.binding.refreshLayout.setRefreshing(loading);
    }

    @Override
    public void showError(String message) {
        // Every error shows a new dialog in the parent fragment manager under the tag calviza_info.
        ExitDialog.newInstance(message).show(this.getParentFragmentManager(), "calviza_info");
    }

    @Override
    public void showItems(List<CalvizaItem> items) {
        // Made visible for every list, empty or not, because onViewCreated leaves it INVISIBLE.
        this.binding.viewSwitcher.setVisibility(View.VISIBLE);
        // Example: zero items shows child 1, the empty state; three items shows child 0 with a new
        // adapter that holds those three.
        if (items.size() == 0) {
            this.binding.viewSwitcher.setDisplayedChild(1);
        } else {
            this.binding.viewSwitcher.setDisplayedChild(0);
            CalvizaSecondaryAdapter adapter = new CalvizaSecondaryAdapter(items, this::onItemClicked);
            this.binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ListContentBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the host activity does not implement
        // EducationAidNavigator.
        this.navigator = (EducationAidFragment.EducationAidNavigator)this.getActivity();
        this.viewModel = new ViewModelProvider(this).get(ListViewModelC.class);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireActivity()));
        // Keeps the switcher's space but hides it until the first showItems.
        this.binding.viewSwitcher.setVisibility(View.INVISIBLE);
        this.binding.refreshLayout.setOnRefreshListener(this::reloadData);
        this.binding.contentLayout.setOnClickListener(this::onBackClicked);
        this.binding.imageView.setOnClickListener(this::onInfoClicked);
        this.binding.headerLayout.setOnClickListener(this::onHomeClicked);
        this.binding.emptyStateBinding.leftLayout.setOnClickListener(this::onHomeClicked2);
        // The observer is bound to the view's lifecycle, and every result goes through showDetail.
        this.viewModel.getState().observe(this.getViewLifecycleOwner(), this::showDetail);
    }
    /**
     * Implemented by the host activity; contentLayout triggers onBackRequested and imageView
     * triggers onListSelected.
     */
    public interface EducationAidNavigator {
        void onListSelected();
        void onBackRequested();
    }
}
