/*
 * Health programme list. A ListViewModelB scoped to this fragment publishes CalvizaListResult
 * values, and showDetail passes them to ProgramStateRenderer, which drives setLoading, showItems
 * and showError. A ViewSwitcher shows the list as child 0 or an empty state as child 1. Unlike the
 * education and social screens, it is not hidden before the first result. Tapping an item opens
 * CalvizaListActivity, and two views reach the host activity through HealthAidNavigator.
 */
package app.aldevan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calviza.adapter.CalvizaSecondaryAdapter;
import calviza.result.CalvizaListResult;
import app.pkb.dialog.ExitDialog;
import app.binding6.SwitcherRefreshBinding;
import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaListActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;

import java.util.List;

import viewmodel.ListViewModelB;
import viewmodel.ListViewModelContract;

public class HealthAidFragment extends Fragment implements CalvizaView {

    private SwitcherRefreshBinding binding;

    private ListViewModelContract viewModel;

    /**
     * The host activity, cast in onViewCreated.
     */
    private HealthAidFragment.HealthAidNavigator navigator;

    /**
     * Only pull-to-refresh calls this; onViewCreated does not request a load.
     */
    private void reloadData() {
        this.viewModel.loadItems();
    }

    /**
     * Bound to headerLayout; it asks the host activity to go back.
     */
    private void onCallClicked(View view) {
        this.navigator.onBackRequested();
    }

    private void onInfoClicked(View view) {
        this.navigator.onListSelected();
    }

    private void onItemClicked(CalvizaItem item, int position) {
        // Opens the item without attaching any FamilyInfo.
        this.startActivity(CalvizaListActivity.createIntent(this.requireActivity(), item));
    }

    public static HealthAidFragment newInstance() {
        Bundle bundle = new Bundle();
        HealthAidFragment fragment = new HealthAidFragment();
        fragment.setArguments(bundle);
        return fragment;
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
        // An empty list shows child 1 and keeps the old adapter; a non-empty list gets a new
        // CalvizaSecondaryAdapter and shows child 0.
        if (items.size() == 0) {
            this.binding.viewSwitcher.setDisplayedChild(1);
        } else {
            this.binding.viewSwitcher.setDisplayedChild(0);
            CalvizaSecondaryAdapter adapter = new CalvizaSecondaryAdapter(items, this::onItemClicked);
            this.binding.listView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SwitcherRefreshBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the host activity does not implement
        // HealthAidNavigator.
        this.navigator = (HealthAidFragment.HealthAidNavigator)this.getActivity();
        this.viewModel = new ViewModelProvider(this).get(ListViewModelB.class);
        this.binding.listView.setLayoutManager(new LinearLayoutManager(this.requireActivity()));
        this.binding.refreshLayout.setOnRefreshListener(this::reloadData);
        this.binding.headerLayout.setOnClickListener(this::onCallClicked);
        this.binding.emptyImage.setOnClickListener(this::onInfoClicked);
        this.viewModel.getState().observe(this.getViewLifecycleOwner(), this::showDetail);
    }
    /**
     * Implemented by the host activity; headerLayout calls onBackRequested and emptyImage calls
     * onListSelected.
     */
    public interface HealthAidNavigator {
        void onListSelected();
        void onBackRequested();
    }
}
