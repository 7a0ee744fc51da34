/*
 * Binds each LrtStation to a row showing its name. The click listener is set on the row once, when
 * the holder is made. At tap time it looks up the station by the row's layout position, so it
 * reports the right station after the holder is rebound. The listener receives the station
 * together with that position.
 */
package app.lrt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;

import java.util.List;

import app.picker.ItemClickListener;
import app.ui.binding9.ItemIconTextBinding;

/**
 * Lists the stations of a search. A tap hands the station and its position to the listener.
 */
public class StationAdapter extends RecyclerView.Adapter<StationAdapter.StationViewHolder> {

    class StationViewHolder extends RecyclerView.ViewHolder {

        private final ItemIconTextBinding binding;

        StationViewHolder(ItemIconTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set here rather than in bind, so each holder registers a single listener for its
            // whole life.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            listener.onItemClick(stations.get(position), position);
        }

        void bind(LrtStation station) {
            binding.title.setText(station.getName());
        }
    }

    private final List<LrtStation> stations;
    private final ItemClickListener<LrtStation> listener;

    public StationAdapter(List<LrtStation> stations, ItemClickListener<LrtStation> listener) {
        this.stations = stations;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StationViewHolder holder, int position) {
        holder.bind(stations.get(position));
    }

    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new StationViewHolder(ItemIconTextBinding.inflate(inflater, parent, false));
    }
}
