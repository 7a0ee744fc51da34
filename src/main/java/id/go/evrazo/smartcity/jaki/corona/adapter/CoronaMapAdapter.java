/*
 * Shows a list of CoronaMapItem entries as rows, each with a picture, a title and a description,
 * using the list_item_corona_map layout. The caller passes in the list and an AdapterListener.
 * onBindViewHolder copies the item at a position into a ViewHolder. A tap on a row's item_content
 * view sends that row's item and position to the listener. The adapter keeps the list it was given
 * and reads it for both the count and each lookup.
 */
package id.go.evrazo.smartcity.jaki.corona.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.corona.model.CoronaMapItem;

import java.util.List;

public class CoronaMapAdapter extends RecyclerView.Adapter<CoronaMapAdapter.ViewHolder> {

    /**
     * Kept as the list the caller passed in. getItemCount, binding and the click lookup all read
     * this same list.
     */
    private List<CoronaMapItem> list;

    private AdapterListener<CoronaMapItem> listener;

    public CoronaMapAdapter(List<CoronaMapItem> list, AdapterListener<CoronaMapItem> listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is still
        // passed so the row gets its layout params from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_corona_map, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CoronaMapItem item = list.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Not static, so the click listener can read the adapter's list and listener fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mapImageView;

        private TextView titleView;

        private TextView descriptionView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mapImageView = itemView.findViewById(R.id.map_image_view);
            titleView = itemView.findViewById(R.id.title_view);
            descriptionView = itemView.findViewById(R.id.description_view);

            // The listener is set once for each holder, not on every bind. It looks up the item
            // when the click happens, using the holder's current layout position, so a recycled
            // holder reports the row it shows now.
            itemView.findViewById(R.id.item_content).setOnClickListener(v -> {
                int position = getLayoutPosition();
                listener.onItemClick(list.get(position), position);
            });
        }

        public void bind(CoronaMapItem item) {
            mapImageView.setImageResource(item.getMapImageRes());
            titleView.setText(item.getTitle());
            descriptionView.setText(item.getDescription());
        }
    }
}
