/*
 * Lists WifiLocationItem entries in a RecyclerView, each row showing the name, the notes, an icon
 * tinted with the provider's color and a distance in metres or kilometres. Taps anywhere on the
 * row send the item and its layout position to the picker ItemClickListener.
 */
package wifi.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.cynero.model.WifiLocationItem;
import id.go.evrazo.smartcity.jaki.cynero.model.WifiProvider;

import java.util.List;

import app.picker.ItemClickListener;
import app.res9.LayoutIds;
import app.res9.StringIds;
import app.res9.ViewIds;

public class WifiLocationAdapter extends RecyclerView.Adapter<WifiLocationAdapter.WifiViewHolder> {
    private List<WifiLocationItem> items;
    /**
     * This is the generic app.picker listener, not the WifiArea one in this package, and it also
     * receives the position.
     */
    private ItemClickListener<WifiLocationItem> listener;

    public WifiLocationAdapter(List<WifiLocationItem> items, ItemClickListener<WifiLocationItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull WifiViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public WifiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.layout_view_item_wifi_location, parent, false);

        return new WifiViewHolder(view);
    }

    class WifiViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView subtitleView;
        private TextView distanceView;
        private ImageView iconView;

        public WifiViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(ViewIds.id_view_item_wifi_location_name);
            subtitleView = itemView.findViewById(ViewIds.id_view_item_wifi_location_address);
            distanceView = itemView.findViewById(ViewIds.id_view_item_wifi_location_distance);
            iconView = itemView.findViewById(ViewIds.id_view_item_wifi_location_agency);
            // The whole row is the tap target here, not an inner container as in the location list
            // adapters.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            WifiLocationItem item = items.get(position);

            // The listener receives the layout position as well, the same index used to fetch the
            // item.
            listener.onItemClick(item, position);
        }

        public void bind(WifiLocationItem item) {
            titleView.setText(item.getName());
            subtitleView.setText(item.getNotes());

            int distance = item.getDistance();
            WifiProvider provider = item.getProvider();
            // Fallback icon color when the location has no provider
            int iconColor = provider != null ? provider.getColor() : -764587;

            // setColorFilter tints the icon drawable with the chosen color.
            iconView.setColorFilter(iconColor);

            Resources resources = distanceView.getResources();
            // Dividing by 1000.0f keeps the fraction, e.g. 2500 gives 2.5 rather than the 2 an int
            // division would give.
            float distanceKm = distance / 1000.0f;
            String text;

            // Only distances above 1000 use the km format: 1000 goes to the metre format as 1000,
            // while 1001 passes 1.001f to the km format.
            if (distance > 1000) {
               text = resources.getString(StringIds.wifi_label_distance_format_in_km, distanceKm);
            } else {
               text = resources.getString(StringIds.wifi_label_distance_format_in_m, distance);
            }

            distanceView.setText(text);
        }
    }
}
