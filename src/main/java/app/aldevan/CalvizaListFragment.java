/*
 * Shows the items loaded for one family. It reads a serialized FamilyInfo from its arguments and
 * asks a CalvizaViewModel to load items for it. Each state the view model publishes goes through
 * CalvizaListStateRenderer, which calls back into showLoading, showItems and showError. Families
 * in the education category get their own labels, and the hosting activity's Navigator decides
 * which follow-up screen opens. Tapping an item attaches the family to it and opens
 * CalvizaListActivity, and pull-to-refresh repeats the load.
 */
package app.aldevan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding6.SwipeDetailBinding2;
import app.calviza.adapter.CalvizaAdapter;
import calviza.result.CalvizaListState;
import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaListActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;

import java.util.List;

import res.StringRes;
import viewmodel.CalvizaViewModel;
import viewmodel.CalvizaViewModelContract;

public class CalvizaListFragment extends Fragment implements CalvizaListView {

    /**
     * Read from the "data" argument in onCreate and dereferenced in onViewCreated and on item
     * taps, so the fragment has to be created through newInstance.
     */
    private FamilyInfo familyInfo;

    private SwipeDetailBinding2 binding;

    /**
     * Obtained through ViewModelProvider with this fragment as owner, so a recreated view gets the
     * same view model instance back.
     */
    private CalvizaViewModelContract viewModel;

    /**
     * The host activity, cast in onViewCreated; it is null before that point.
     */
    private Navigator navigator;

    /**
     * Replaces the default texts for the education category; onViewCreated calls it before any
     * listener is attached.
     */
    private void bindEducationLabels() {
        binding.message.setText(StringRes.education_message);
        binding.subtitle.setText(StringRes.education_subtitle);
        binding.name.setText(StringRes.education_name);
        binding.status.statusText.setText(StringRes.education_status);
    }

    private void reloadData() {
        // Bound to pull-to-refresh and repeats the same load that onViewCreated starts.
        this.viewModel.loadCalviza(this.familyInfo);
    }

    /**
     * Bound to binding.container; it only hands off to loadByCategory.
     */
    private void onHotlineClicked(View view) {
        this.loadByCategory();
    }

    /**
     * Bound to binding.avatar; finishing the activity also tears down this fragment.
     */
    private void onCloseClicked(View view) {
        this.requireActivity().finish();
    }

    private void onItemClicked(CalvizaItem item, int position) {
        // The family is stored on the tapped item before the intent is built, so the next screen
        // receives the item together with the family it was loaded for.
        item.setFamilyInfo(this.familyInfo);
        startActivity(CalvizaListActivity.createIntent(this.requireActivity(), item));
    }

    public static CalvizaListFragment newInstance(FamilyInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", info);
        CalvizaListFragment fragment = new CalvizaListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * EDUCATION calls onEducationSelected; any other category, including a null one, calls
     * onOtherSelected.
     */
    private void loadByCategory() {
        if (this.familyInfo.getCategory() == FamilyInfo.Category.EDUCATION) {
            this.navigator.onEducationSelected();
        } else {
            this.navigator.onOtherSelected();
        }
    }

    @Override
    public void onStateChanged(CalvizaListState state) {
        CalvizaListStateRenderer.render(this, state);
    }

    @Override
    public void showLoading(boolean loading) {
        this.binding.refreshLayout.setRefreshing(loading);
    }

    @Override
    public void showError(String message) {
        // A message that contains the footer_error_keyword string shows the footer view and hides
        // the actions view; any other message does the reverse. In both cases the extras section
        // is hidden.
        if (message.contains(this.getString(StringRes.footer_error_keyword))) {
            this.binding.extras.setVisibility(View.GONE);
            this.binding.footerItem.footerView.setVisibility(View.VISIBLE);
            this.binding.actions.actionsView.setVisibility(View.GONE);
        } else {
            this.binding.extras.setVisibility(View.GONE);
            this.binding.footerItem.footerView.setVisibility(View.GONE);
            this.binding.actions.actionsView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showItems(List<CalvizaItem> items) {
        // An empty list shows the empty view and hides extras, but it leaves the current adapter
        // on the recycler.
        if (items.size() == 0) {
            this.binding.status.emptyView.setVisibility(View.VISIBLE);
            this.binding.extras.setVisibility(View.GONE);
        } else {
            this.binding.status.emptyView.setVisibility(View.GONE);
            this.binding.extras.setVisibility(View.VISIBLE);
            // Every non-empty list gets a new adapter instead of an update to the old one.
            CalvizaAdapter adapter = new CalvizaAdapter(items, this::onItemClicked);
            this.binding.recycler.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in newInstance.
        this.familyInfo = (FamilyInfo)this.requireArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SwipeDetailBinding2.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.message.setVisibility(View.VISIBLE);
        if (this.familyInfo.getCategory() == FamilyInfo.Category.EDUCATION) {
            this.bindEducationLabels();
        }

        // The cast throws ClassCastException if the host activity does not implement Navigator.
        this.navigator = (Navigator)this.getActivity();
        this.viewModel = new ViewModelProvider(this).get(CalvizaViewModel.class);
        this.binding.status.emptyView.setVisibility(View.GONE);
        this.binding.recycler.setLayoutManager(new LinearLayoutManager(this.requireActivity()));
        // INVISIBLE keeps the layout space of extras until the first showItems sets it to VISIBLE
        // or GONE.
        this.binding.extras.setVisibility(View.INVISIBLE);
        this.binding.refreshLayout.setOnRefreshListener(this::reloadData);
        this.binding.container.setOnClickListener(this::onHotlineClicked);
        this.binding.avatar.setOnClickListener(this::onCloseClicked);
        // The observer is bound to the view's lifecycle, not to the fragment's lifecycle.
        this.viewModel.getState().observe(this.getViewLifecycleOwner(), this::onStateChanged);
        // Runs on every view creation, in addition to the loads started by pull-to-refresh.
        this.viewModel.loadCalviza(this.familyInfo);
    }
    /**
     * Implemented by the host activity; loadByCategory chooses which method is called.
     */
    public interface Navigator {
        void onOtherSelected();
        void onEducationSelected();
    }
}
