/*
 * Shows a list of bus stops as rows of a RecyclerView, one inflated title binding per row, and
 * passes the tapped stop with its position to an ItemClickListener. The row count, binding and
 * clicks all read the same list held by the adapter.
 */
package transport.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.ItemClickListener;
import app.ui.binding9.ItemTitleBinding;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;

import java.util.List;

public class BusStopAdapter extends RecyclerView.Adapter<BusStopAdapter.StopViewHolder> {
    private final List<TjBusStop> stops;
    private final ItemClickListener<TjBusStop> listener;

    public BusStopAdapter(List<TjBusStop> stops, ItemClickListener<TjBusStop> listener) {
        // Kept by reference and read on every count, bind and click, so changes to this list show
        // only after the matching notify calls.
        this.stops = stops;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull StopViewHolder holder, int position) {
        holder.bind(stops.get(position));
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }

    @NonNull
    @Override
    public StopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemTitleBinding binding = ItemTitleBinding.inflate(inflater, parent, false);
        return new StopViewHolder(binding);
    }

    class StopViewHolder extends RecyclerView.ViewHolder {
        final ItemTitleBinding binding;

        public StopViewHolder(ItemTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View view) {
            // The adapter position indexes stops directly, so the listener gets the stop bound to
            // this row.
            final int pos = getAdapterPosition();
            // NO_POSITION comes back when the row was removed or its position is pending a layout
            // pass; the click is dropped rather than indexing the list with -1.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            final TjBusStop stop = stops.get(pos);
            listener.onItemClick(stop, pos);
        }

        void bind(TjBusStop stop) {
            itemView.getContext();
            // The subtitle receives the stop name and the title the distance label.
            binding.subtitle.setText(stop.getBusStopName());
            binding.title.setText(stop.getDistanceLabel());
        }
    }
}
