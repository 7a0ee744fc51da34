/*
 * Lists MrtStation rows followed by one footer row with no data, using a view type chosen only by
 * position. Only station rows are bound and clickable. A tap reports the station and its position
 * through ItemClickListener.
 */
package transport.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;

import java.util.List;

import app.picker.ItemClickListener;

import app.ui.binding9.ItemIconTextBinding;
import app.ui.binding9.RootRowBinding;

public class StationListAdapter extends RecyclerView.Adapter<StationListAdapter.BaseStationViewHolder> {

    /**
     * This is the shared base type, so the adapter can create and bind either holder through one
     * generic parameter.
     */
    static class BaseStationViewHolder extends RecyclerView.ViewHolder {

        public BaseStationViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class StationItemViewHolder extends BaseStationViewHolder {

        private final ItemIconTextBinding binding;

        public StationItemViewHolder(ItemIconTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The position is read at click time, so a recycled holder reports its current row.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            // Only station holders have this listener, and they sit at positions below
            // stations.size(), so the index is in range.
            listener.onItemClick(stations.get(position), position);
        }

        public void bind(MrtStation station, int position) {
            binding.title.setText(station.getName());
        }
    }

    /**
     * The footer holds its binding but is never bound to data.
     */
    static class FooterViewHolder extends BaseStationViewHolder {

        private final RootRowBinding binding;

        public FooterViewHolder(RootRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The two values only need to differ, since onCreateViewHolder tests for ITEM_VIEW_TYPE and
     * treats anything else as a footer.
     */
    private static final int ITEM_VIEW_TYPE = 0;
    private static final int FOOTER_VIEW_TYPE = 1;

    private final List<MrtStation> stations;
    private final ItemClickListener<MrtStation> listener;

    public StationListAdapter(List<MrtStation> stations, ItemClickListener<MrtStation> listener) {
        this.stations = stations;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseStationViewHolder holder, int pos) {
        // The footer sits at position stations.size() and is skipped here. The cast holds because
        // getItemViewType returned ITEM_VIEW_TYPE for every position below that size.
        if (pos < stations.size()) {
            MrtStation station = stations.get(pos);
            StationItemViewHolder itemViewHolder = (StationItemViewHolder) holder;
            itemViewHolder.bind(station, pos);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer
        return stations.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 stations, positions 0 to 2 are items and position 3 is the footer. An empty list
        // shows only the footer, at position 0.
        int total = stations.size();
        if (position < total) {
            return ITEM_VIEW_TYPE;
        }
        return FOOTER_VIEW_TYPE;
    }

    @NonNull
    @Override
    public BaseStationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ITEM_VIEW_TYPE) {
            ItemIconTextBinding binding = ItemIconTextBinding.inflate(inflater, parent, false);
            return new StationItemViewHolder(binding);
        }
        RootRowBinding binding = RootRowBinding.inflate(inflater, parent, false);
        return new FooterViewHolder(binding);
    }
}
