/*
 * Shows WifiArea items in a RecyclerView, with a header layout for the first row and a normal
 * layout for the rest, both served by LocationViewHolder. Each row shows the label, the access
 * point count and the total, and hides its container when the area has no download URL. A tap on
 * the container passes the area at the holder's layout position to the ItemClickListener.
 */
package wifi.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.res9.LayoutIds;
import app.res9.ViewIds;

import app.wifi.model.WifiArea;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationViewHolder> {
    /**
     * The caller's list is kept, not copied, so changes to it need a notify call before rows
     * update.
     */
    private final List<WifiArea> items;
    private final ItemClickListener listener;

    public LocationListAdapter(List<WifiArea> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // The first row uses the header layout, all others the normal one
    @Override
    public int getItemViewType(int position) {
        // E.g. position 0 returns 0 and position 3 returns 1; onCreateViewHolder maps 0 to the
        // head layout.
        return position == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Both layouts need the four view IDs the holder looks up.
        if (viewType == 0) {
            View view = inflater.inflate(LayoutIds.LAYOUT_VIEW_LOCATION_LIST_ITEM_HEAD, parent, false);
            return new LocationViewHolder(view);
        }

        View view = inflater.inflate(LayoutIds.LAYOUT_VIEW_LOCATION_LIST_ITEM, parent, false);
        return new LocationViewHolder(view);
    }

    class LocationViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView subtitleView;
        private final TextView countView;
        private final View containerView;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(ViewIds.id_view_location_list_item_title);
            subtitleView = itemView.findViewById(ViewIds.id_view_location_list_item_subtitle);
            countView = itemView.findViewById(ViewIds.id_view_location_list_item_counter);
            containerView = itemView.findViewById(ViewIds.id_view_location_list_item_container);
            // Only the container listens for taps, and bind hides it when there is no download
            // URL, leaving such rows with no tap target.
            containerView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            WifiArea area = items.get(position);

            listener.onItemSelected(area);
        }

        public void bind(WifiArea area) {
            titleView.setText(area.getLabel());
            // Numbers go through String.valueOf because setText(int) would treat them as string
            // resource IDs.
            subtitleView.setText(String.valueOf(area.getTotalAccessPoint()));
            countView.setText(String.valueOf(area.getTotal()));

            boolean hasDownload = area.getDownloadDataUrl() != null;

            containerView.setVisibility(hasDownload ? View.VISIBLE : View.GONE);
        }
    }
}
