/*
 * Shows QuaraTra bus stops as rows, with the stop's distance label as title and its name as
 * subtitle, and reports a tapped row to an ItemClickListener with the stop and its position. The
 * stop list is kept as given, not copied, and is read on each count, bind and click.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;

import java.util.List;

import app.picker.ItemClickListener;
import app.ui.binding9.ItemTitleBinding;

/**
 * QuaraTra bus stops near the user: the distance as title and the stop name below it.
 */
public class BusStopAdapter extends RecyclerView.Adapter<BusStopAdapter.StopViewHolder> {

    private final List<QuaraTraBusStop> stops;
    private final ItemClickListener<QuaraTraBusStop> listener;

    public BusStopAdapter(List<QuaraTraBusStop> stops, ItemClickListener<QuaraTraBusStop> listener) {
        this.stops = stops;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StopViewHolder holder, int position) {
        holder.bind(stops.get(position));
    }

    @NonNull
    @Override
    public StopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new StopViewHolder(ItemTitleBinding.inflate(inflater, parent, false));
    }

    class StopViewHolder extends RecyclerView.ViewHolder {
        private final ItemTitleBinding binding;

        StopViewHolder(ItemTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click handler is set once per holder but reads the row's current layout position
            // on each tap, so a recycled holder reports the stop it now shows, not the one it was
            // created for.
            itemView.setOnClickListener(v -> {
                int position = getLayoutPosition();
                listener.onItemClick(stops.get(position), position);
            });
        }

        void bind(QuaraTraBusStop stop) {
            // Both texts are set on every bind, so a recycled row never keeps the previous stop's
            // name or distance.
            binding.subtitle.setText(stop.getBusStopName());
            binding.title.setText(stop.getDistanceLabel());
        }
    }
}
