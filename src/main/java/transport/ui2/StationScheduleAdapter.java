/*
 * Shows departure times for one MrtStation. Each row can expand into that train's stop list, with
 * the stop matching the station's code in bold. Stops load lazily: expanding a row whose
 * ScheduleTime has no journey shows a loader and asks StationSelectionListener to fetch one.
 * updateSchedule later stores the fetched journey and rebinds that row. Expansion and journey
 * state live on each ScheduleTime, so they survive view recycling.
 */
package transport.ui2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;

import java.util.List;

import app.mrt.JourneyStop;
import app.mrt.ScheduleTime;
import app.mrt.TrainJourney;

import app.res5.LayoutIds;
import app.res5.ViewIds;

import app.ui.binding9.LoadingPanelBinding;

public class StationScheduleAdapter extends RecyclerView.Adapter<StationScheduleAdapter.StationScheduleViewHolder>{

    class StationScheduleViewHolder extends RecyclerView.ViewHolder {

        private LoadingPanelBinding binding;

        public StationScheduleViewHolder(LoadingPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both header areas run the same toggle.
            binding.layoutThree.setOnClickListener(this::onTitleClick);
            binding.layoutOne.setOnClickListener(this::onToggleClick);
        }

        private void onTitleClick(View view) {
            toggleExpanded();
        }

        private void onToggleClick(View view) {
            toggleExpanded();
        }

        /**
         * Hides the empty-state text and clears the old stop rows before every render, so a rebind
         * never duplicates them.
         */
        private void bindSchedules(ScheduleTime scheduleTime) {
            binding.textThree.setVisibility(View.GONE);
            binding.footerLayout.removeAllViews();
            // A null journey means it is not loaded yet. Every bind of an expanded row in this
            // state calls requestSchedules again. An empty list means it is loaded with no stops,
            // and shows textThree instead.
            if (scheduleTime.getJourney() == null) {
                // Need to fetch schedules
                binding.loader.setVisibility(View.VISIBLE);
                listener.requestSchedules(scheduleTime);
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());

            List<JourneyStop> journey = scheduleTime.getJourney();
            binding.loader.setVisibility(View.GONE);
            int total = journey.size();
            binding.textThree.setVisibility(total == 0 ? View.VISIBLE : View.GONE);

            for (int i = 0; i < total; i++) {
                JourneyStop journeyStop = journey.get(i);

                View stationView = inflater.inflate(LayoutIds.item_station_text_layout,
                    binding.footerLayout, false);

                TextView arrivalText = stationView.findViewById(ViewIds.text_one);
                TextView stationText = stationView.findViewById(ViewIds.text);

                View stationTop = stationView.findViewById(ViewIds.station_top);
                View stationBottom = stationView.findViewById(ViewIds.station_bottom);

                // Hides the connector above the first stop and below the last one, so the line
                // runs only between stops.
                if (i == 0) {
                    stationTop.setVisibility(View.INVISIBLE);
                }

                if (i == total - 1) {
                    stationBottom.setVisibility(View.INVISIBLE);
                }

                arrivalText.setText(journeyStop.getArrivalTime());
                stationText.setText(journeyStop.getStationName());

                // The adapter's station code is compared with each stop's code. Only the matching
                // stop gets the bold style, and every other stop is set to normal.
                String stationCode = station.getCode();
                String scheduleStationCode = journeyStop.getStationCode();

                if (stationCode.equals(scheduleStationCode)) {
                    arrivalText.setTypeface(arrivalText.getTypeface(), Typeface.BOLD);
                    stationText.setTypeface(stationText.getTypeface(), Typeface.BOLD);
                }
                else {
                    arrivalText.setTypeface(arrivalText.getTypeface(), Typeface.NORMAL);
                    stationText.setTypeface(stationText.getTypeface(), Typeface.NORMAL);
                }
                binding.footerLayout.addView(stationView);
            }
        }

        /**
         * Flips the flag stored on the ScheduleTime, then rebinds the row so that bind picks the
         * matching layout.
         */
        private void toggleExpanded() {
            int position = getLayoutPosition();
            ScheduleTime scheduleTime = scheduleItems.get(position);
            scheduleTime.setExpanded(!scheduleTime.isExpanded());
            notifyItemChanged(position);
        }

        public void bind(ScheduleTime scheduleTime) {
            // Both header text views get the same time, one for the collapsed state and one for
            // the expanded state.
            binding.textTwo.setText(scheduleTime.getTime());
            binding.textOne.setText(scheduleTime.getTime());

            // Stops are rendered only while the row is expanded. Collapsing hides layoutTwo but
            // leaves its children in place until the next expand rebuilds them.
            if (scheduleTime.isExpanded()) {
                binding.layoutOne.setVisibility(View.GONE);
                binding.layoutTwo.setVisibility(View.VISIBLE);
                bindSchedules(scheduleTime);
            }
            else {
                binding.layoutOne.setVisibility(View.VISIBLE);
                binding.layoutTwo.setVisibility(View.GONE);
            }
        }
    }

    private final MrtStation station;

    private final List<ScheduleTime> scheduleItems;
    private final StationSelectionListener listener;

    public StationScheduleAdapter(MrtStation station, List<ScheduleTime> scheduleItems, StationSelectionListener listener) {
        this.station = station;
        this.scheduleItems = scheduleItems;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return scheduleItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StationScheduleViewHolder holder, int pos) {
        holder.bind(scheduleItems.get(pos));
    }

    @NonNull
    @Override
    public StationScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LoadingPanelBinding binding = LoadingPanelBinding.inflate(inflater, parent, false);
        return new StationScheduleViewHolder(binding);
    }

    /**
     * Finds the first ScheduleTime whose train id equals the journey's, stores the stops on it and
     * rebinds only that row. If that row is still expanded, the rebind hides the loader and draws
     * the stops. For example, with train ids "T1" and "T2", a journey for "T2" updates index 1. If
     * no id matches, nothing changes.
     */
    public void updateSchedule(TrainJourney trainJourney) {
        List<ScheduleTime> schedules = scheduleItems;
        int total = schedules.size();
        for (int i = 0; i < total; i++) {
            ScheduleTime scheduleTime = schedules.get(i);
            if (scheduleTime.getTrainId().equals(trainJourney.getTrainId())) {
                scheduleTime.setJourney(trainJourney.getJourney());
                notifyItemChanged(i);
                break;
            }
        }
    }
}
