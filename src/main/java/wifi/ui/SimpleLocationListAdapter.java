/*
 * Like LocationListAdapter but with one layout for every row and no header: each row shows a
 * WifiArea's label, access point count and total, hides its container when there is no download
 * URL, and reports taps on that container to the ItemClickListener.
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

public class SimpleLocationListAdapter extends RecyclerView.Adapter<SimpleLocationListAdapter.SimpleViewHolder> {
    private final List<WifiArea> items;
    private ItemClickListener listener;

    public SimpleLocationListAdapter(List<WifiArea> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params but attachToRoot is false, since RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.LAYOUT_VIEW_LOCATION_LIST_ITEM_SIMPLE, parent, false);
        return new SimpleViewHolder(view);
    }

    class SimpleViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView addressView;
        private final View containerView;
        private final TextView statusView;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(ViewIds.id_view_location_list_item_title);
            // addressView uses the subtitle ID and bind fills it with the access point count;
            // statusView uses the counter ID and shows the total.
            addressView = itemView.findViewById(ViewIds.id_view_location_list_item_subtitle);
            containerView = itemView.findViewById(ViewIds.id_view_location_list_item_container);
            statusView = itemView.findViewById(ViewIds.id_view_location_list_item_counter);
            containerView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // getLayoutPosition gives the row as last laid out, which matches items only while the
            // list has not changed since that layout.
            int position = getLayoutPosition();
            WifiArea area = items.get(position);

            listener.onItemSelected(area);
        }

        public void bind(WifiArea area) {
            nameView.setText(area.getLabel());
            // String.valueOf keeps the int from being read as a string resource ID by
            // setText(int).
            addressView.setText(String.valueOf(area.getTotalAccessPoint()));
            statusView.setText(String.valueOf(area.getTotal()));

            boolean hasDownloadUrl = area.getDownloadDataUrl() != null;

            containerView.setVisibility(hasDownloadUrl ? View.VISIBLE : View.GONE);
        }
    }
}
