/*
 * Shows a list of legend entries, each with an icon, a label and a count, and forwards row taps to
 * an ItemClickListener. The adapter keeps a reference to the caller's list rather than a copy, so
 * the caller owns its contents and must notify the adapter after changing it. A tap records the
 * row as selected and calls the listener with the item and its position. It then asks the whole
 * list to rebind.
 */
package app.reports.ui;

import id.go.evrazo.smartcity.jaki.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.legend.LegendItem;
import app.picker.ItemClickListener;
import app.resource.Ids;
import app.resource.Styles;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    private final List<LegendItem> items;
    private final ItemClickListener<LegendItem> listener;
    private final boolean selectable;
    /**
     * -1 means no row has been tapped yet; it is overwritten on each click.
     */
    private int selectedPosition = -1;

    public ItemListAdapter(List<LegendItem> reports,
                           boolean selectable,
                           ItemClickListener<LegendItem> listener) {
        this.items = reports;
        this.selectable = selectable;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                Styles.legendItem, parent, false);
        return new ItemViewHolder(itemView);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView image;
        private final TextView title;
        private final TextView subtitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(Ids.legendIcon);
            title = itemView.findViewById(Ids.legendLabel);
            subtitle = itemView.findViewById(Ids.legendCount);
            itemView.setOnClickListener(this);
        }

        public void bind(LegendItem item, int position) {
            itemView.getContext();
            ImageLoader.loadNoCache(image, item.getIcon(), R.drawable.placeholder);
            title.setText(item.getLabel());
            // The count is turned into a String first; if it is an int, passing it straight to
            // setText would be read as a string resource id.
            subtitle.setText(item.getCount() + "");

        }


        @Override
        public void onClick(View v) {
            // The position is taken from the layout at tap time, not the one passed to bind, so
            // the item looked up matches the row now shown.
            int currentPosition = getLayoutPosition();
            selectedPosition = currentPosition;
            LegendItem item = items.get(currentPosition);
            listener.onItemClick(item, currentPosition);
            // Rebinds every row, not just the tapped one.
            notifyDataSetChanged();
        }
    }
}
