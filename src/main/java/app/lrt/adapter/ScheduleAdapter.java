/*
 * Binds each ScheduleEntry of one station to a row with a collapsed and an expanded view, both
 * showing its departure time. Tapping either toggle flips the entry's expanded flag and rebinds
 * the row. An expanded row draws the entry's stops; while they are null it shows a loader and asks
 * the ScheduleEntryListener for them. applyUpdate later writes the loaded stops into the matching
 * entry and rebinds it. That replaces the loader with one view per stop, with the screen's own
 * station in bold.
 */
package app.lrt.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;

import java.util.List;

import app.lrt.model.ScheduleEntry;
import app.lrt.model.SearchResponse;
import app.lrt.model.StopTime;
import app.res5.LayoutIds;
import app.res5.ViewIds;
import app.ui.binding9.LoadingPanelBinding;

/**
 * Lists the departures of one station. Opening a departure shows its train's stops, which are
 * asked of the listener when first needed and filled in by applyUpdate.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.EntryViewHolder> {

    class EntryViewHolder extends RecyclerView.ViewHolder {

        private final LoadingPanelBinding binding;

        EntryViewHolder(LoadingPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both toggles flip the same flag, so either one opens a closed row and closes an open
            // one.
            binding.layoutThree.setOnClickListener(v -> toggleExpanded());
            binding.layoutOne.setOnClickListener(v -> toggleExpanded());
        }

        private void toggleExpanded() {
            // The flag is written on the entry in the list, not on the holder, so it survives
            // recycling and bind reads it again.
            int position = getLayoutPosition();
            ScheduleEntry entry = entries.get(position);
            entry.setExpanded(!entry.isExpanded());
            notifyItemChanged(position);
        }

        private void bindStops(ScheduleEntry entry) {
            // Cleared first because holders are reused: the empty text and the previous entry's
            // stop views must not stay visible.
            binding.textThree.setVisibility(View.GONE);
            binding.footerLayout.removeAllViews();
            // Null stops are not loaded yet: the loader shows and the listener is asked for them.
            if (entry.getStops() == null) {
                binding.loader.setVisibility(View.VISIBLE);
                // This runs on every bind of an open row whose stops are still null, not only on
                // the tap that opened it.
                listener.onEntrySelected(entry);
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());

            List<StopTime> stops = entry.getStops();
            binding.loader.setVisibility(View.GONE);
            int total = stops.size();
            // A loaded but empty list shows the empty text: zero stops gives VISIBLE and adds no
            // stop views.
            binding.textThree.setVisibility(total == 0 ? View.VISIBLE : View.GONE);

            for (int i = 0; i < total; i++) {
                StopTime stop = stops.get(i);

                View stationView = inflater.inflate(LayoutIds.item_station_text_layout,
                        binding.footerLayout, false);
                TextView timeText = stationView.findViewById(ViewIds.text_one);
                TextView stationText = stationView.findViewById(ViewIds.text);
                View stationTop = stationView.findViewById(ViewIds.station_top);
                View stationBottom = stationView.findViewById(ViewIds.station_bottom);

                // As in the route list, the first stop hides its top connector and the last its
                // bottom; with one stop both are hidden.
                if (i == 0) {
                    stationTop.setVisibility(View.INVISIBLE);
                }
                if (i == total - 1) {
                    stationBottom.setVisibility(View.INVISIBLE);
                }

                timeText.setText(stop.getTime());
                stationText.setText(stop.getStationName());

                // The stop at this screen's station is bold.
                int style = station.getStationId().equals(stop.getStationCode()) ? Typeface.BOLD : Typeface.NORMAL;
                // Passing the view's current typeface keeps its font family and changes only the
                // style.
                timeText.setTypeface(timeText.getTypeface(), style);
                stationText.setTypeface(stationText.getTypeface(), style);

                binding.footerLayout.addView(stationView);
            }
        }

        void bind(ScheduleEntry entry) {
            // Both the collapsed and the expanded header show the departure time.
            binding.textTwo.setText(entry.getDepartureTime());
            binding.textOne.setText(entry.getDepartureTime());

            if (entry.isExpanded()) {
                binding.layoutOne.setVisibility(View.GONE);
                binding.layoutTwo.setVisibility(View.VISIBLE);
                // Stops are drawn, and requested, only while the row is expanded.
                bindStops(entry);
            } else {
                binding.layoutOne.setVisibility(View.VISIBLE);
                binding.layoutTwo.setVisibility(View.GONE);
            }
        }
    }

    private final LrtStation station;
    private final List<ScheduleEntry> entries;
    private final ScheduleEntryListener listener;

    /**
     * station selects the bold stop, entries are read directly by position, and listener loads
     * stops that are still null.
     */
    public ScheduleAdapter(LrtStation station, List<ScheduleEntry> entries, ScheduleEntryListener listener) {
        this.station = station;
        this.entries = entries;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EntryViewHolder holder, int position) {
        holder.bind(entries.get(position));
    }

    @NonNull
    @Override
    public EntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new EntryViewHolder(LoadingPanelBinding.inflate(inflater, parent, false));
    }

    /**
     * Fills the stops of the first departure whose train id is the journey's, then rebinds that
     * row. An unknown journey changes nothing.
     */
    public void applyUpdate(SearchResponse response) {
        // Example: with entries whose train ids are A, B and C, a response for B gives its stops
        // to entry 1 and rebinds row 1. The loop stops there, so a later entry with the same train
        // id is left unchanged.
        int total = entries.size();
        for (int i = 0; i < total; i++) {
            ScheduleEntry entry = entries.get(i);
            if (entry.getTrainId().equals(response.getJourneyCode())) {
                entry.setStops(response.getStops());
                notifyItemChanged(i);
                break;
            }
        }
    }
}
