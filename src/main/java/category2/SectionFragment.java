/*
 * Shows one Section's menu items as a vertical list. The section travels in the fragment arguments
 * as a Serializable and is read back in onCreate. Analytics and the dispatcher are set in
 * onViewCreated, and the list itself is built in onViewStateRestored, which runs after
 * onViewCreated. A tap dispatches the item and logs a select-content event for category_screen.
 */
package category2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import decor.MenuItemDecoration;
import app.feature.FeatureProviders;
import app.home.menu.MenuItemAdapter;
import app.menu2.MenuItemDispatcher;
import ui.binding3.RecyclerRowBinding;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Section;

public class SectionFragment extends Fragment {

    private RecyclerRowBinding binding;
    private MenuItemDispatcher tracker;
    private Analytics analytics;

    private Section section;

    /**
     * Stored as a Serializable, so the section comes back when the fragment is recreated from its
     * arguments.
     */
    public static SectionFragment newInstance(Section section) {
        Bundle args = new Bundle();
        args.putSerializable("section", section);
        SectionFragment fragment = new SectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SectionFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            section = (Section) args.getSerializable("section");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RecyclerRowBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Asks for a fresh layout pass of the root view each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.getRoot().requestLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        tracker = new MenuItemDispatcher(requireActivity());
    }

    /**
     * The layout manager and adapter are attached before the super call. Each view creation makes
     * a new binding, so the decoration added here does not pile up across recreations.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        binding.listView.setLayoutManager(new LinearLayoutManager(requireActivity(),
                RecyclerView.VERTICAL, false));
        MenuItemAdapter menuItemAdapter = new MenuItemAdapter(section.getMenuList(),
                this::onItemClick);
        binding.listView.addItemDecoration(new MenuItemDecoration(
                requireActivity(), section.getMenuList()));
        binding.listView.setAdapter(menuItemAdapter);

        super.onViewStateRestored(savedInstanceState);
    }

    private void onItemClick(MenuItem item, int pos) {
        openItem(item);
    }

    private void openItem(MenuItem item) {
        tracker.dispatch(item);
        trackEvent(item.getAnalyticEvent());
    }

    /**
     * Items without an analytic event are still dispatched but are not logged.
     */
    private void trackEvent(AnalyticEvent analyticEvent) {
        if (analyticEvent != null) {
            analytics.logSelectContent(analyticEvent.getId(), analyticEvent.getType(), "category_screen");
        }
    }

}
