/*
 * Shows one station's schedule and lets a tapped entry trigger a search whose result updates the
 * shown list. The station arrives as a serialized argument read in onCreate. onViewCreated gets
 * the StationScheduleContract view model, observes its schedule and search streams, and starts the
 * first schedule load. States pass through LrtScheduleDispatcher back into showSchedule,
 * showLoading, showStationUpdate and showMessage.
 */
package app.lrt.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.lrt.adapter.ScheduleAdapter;
import app.lrt.adapter.ScheduleEntryListener;

import app.lrt2.StationScheduleContract;
import app.lrt2.StationScheduleViewModel;

import app.pkb.dialog.InfoDialog;

import app.res5.StringIds;

import app.ui.binding9.ColorRefreshListBinding;

import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;

import java.util.List;

import app.lrt.model.ScheduleEntry;
import app.lrt.state.ScheduleState;
import app.lrt.model.SearchResponse;
import app.lrt.state.SearchState;
import app.lrt.model.StationSchedule;

public class LrtScheduleFragment extends Fragment
        implements LrtScheduleView, ScheduleEntryListener {

    /**
     * Read from the arguments in onCreate and passed to every schedule fetch and every adapter;
     * null if the argument is absent.
     */
    private LrtStation station;
    private StationScheduleContract viewModel;

    /**
     * Replaced each time a schedule is shown; it stays null until then, which showStationUpdate
     * checks.
     */
    private ScheduleAdapter adapter;
    private ColorRefreshListBinding binding;

    private void reload() {
        // Pull-to-refresh uses fetchStationSchedule, while the first load in onViewCreated uses
        // loadStationSchedule.
        viewModel.fetchStationSchedule(station);
    }

    public static LrtScheduleFragment newInstance(LrtStation station) {
        Bundle arguments = new Bundle();
        // This key must match the one read in onCreate.
        arguments.putSerializable("station", station);

        LrtScheduleFragment fragment = new LrtScheduleFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    private void showHeader(StationSchedule schedule) {
        String title = schedule.getLabel();
        // The label fills the placeholder in the format string.
        String description = getString(StringIds.scheduleLabelFormat, title);

        binding.footer.setText(description);
    }

    @Override
    public void showSchedule(StationSchedule schedule) {
        List<ScheduleEntry> items = schedule.getEntries();

        adapter = new ScheduleAdapter(station, items, this);
        binding.list.setAdapter(adapter);

        FragmentActivity activity = requireActivity();
        activity.setTitle(schedule.getTitle());

        showHeader(schedule);

        // An empty entry list shows the header view; any entries hide it.
        boolean isEmpty = items.size() == 0;
        binding.header.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleScheduleState(ScheduleState state) {
        LrtScheduleDispatcher.dispatchScheduleState(this, state);
    }

    @Override
    public void onEntrySelected(ScheduleEntry item) {
        // The answer comes back on the search stream and reaches showStationUpdate through the
        // dispatcher.
        viewModel.search(item.getKey());
    }

    @Override
    public void showLoading(boolean show) {
        binding.refresh.setRefreshing(show);
        // Content is hidden while loading and shown again when the flag clears.
        binding.content.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessage(String text) {
        InfoDialog.newInstance(text)
                .show(getParentFragmentManager(), "mrt_schedule_info");
    }

    /**
     * Search progress is ignored, so a search started by tapping an entry shows no spinner.
     */
    @Override
    public void onRefreshChanged(boolean show) {
        // do nothing
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        Bundle arguments = requireArguments();
        station = (LrtStation) arguments.getSerializable("station");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle args
    ) {
        binding = ColorRefreshListBinding
                .inflate(inflater, container, false);

        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle args) {
        viewModel = new ViewModelProvider(this)
                .get(StationScheduleViewModel.class);

        binding.list.setLayoutManager(new LinearLayoutManager(requireActivity()));

        binding.refresh.setOnRefreshListener(() -> reload());

        viewModel.getScheduleLiveData()
                .observe(getViewLifecycleOwner(), this::handleScheduleState);

        viewModel.getSearchLiveData()
                .observe(getViewLifecycleOwner(), this::handleScheduleResult);

        viewModel.loadStationSchedule(station);
    }

    @Override
    public void handleScheduleResult(SearchState result) {
        LrtScheduleDispatcher.dispatchScheduleResult(this, result);
    }

    @Override
    public void showStationUpdate(SearchResponse response) {
        // A search result that arrives before any schedule is shown is dropped.
        if (adapter != null) {
            adapter.applyUpdate(response);
        }
    }
}
