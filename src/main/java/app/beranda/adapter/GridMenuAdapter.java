/*
 * Shows a list of GridMenu entries in a RecyclerView, one LinearImageRowBinding row per entry,
 * with the entry's label as text and its icon URL loaded into the image without caching.
 * onCreateViewHolder builds each holder, onBindViewHolder fills it by position, and a tap on a row
 * reports that row's entry and position to the listener given at construction. The adapter and its
 * holders share the menus list, reading it both when binding and when handling clicks.
 */
package app.beranda.adapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;
import id.go.evrazo.smartcity.jaki.beranda.gridmenu.model.GridMenu;
import java.util.List;
import ui.binding3.LinearImageRowBinding;

public final class GridMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Logger logger = LoggerFactory.getLogger(GridMenuAdapter.class);

    /**
     * Kept by reference as passed in, so later changes to the list reach the adapter only after
     * the RecyclerView is notified.
     */
    private final List<GridMenu> menus;
    private final ItemClickListener<GridMenu> listener;

    public GridMenuAdapter(List<GridMenu> menus, ItemClickListener<GridMenu> listener) {
        this.menus = menus;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns GridMenuViewHolder, whatever
        // the view type.
        GridMenuViewHolder viewHolder = (GridMenuViewHolder) holder;
        viewHolder.bind(menus.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ui.binding3.LinearImageRowBinding binding = ui.binding3.LinearImageRowBinding.inflate(inflater, parent, false);
        return new GridMenuViewHolder(binding);
    }

    class GridMenuViewHolder extends RecyclerView.ViewHolder {
        private ui.binding3.LinearImageRowBinding binding;

        public GridMenuViewHolder(ui.binding3.LinearImageRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder rather than in bind, so a recycled holder keeps its click
            // handling.
            this.binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // Position is read at tap time, so a recycled holder reports the row it currently
            // shows.
            final int position = getLayoutPosition();
            listener.onItemClick(menus.get(position), position);
        }

        public void bind(GridMenu menu) {
            binding.text.setText(menu.getLabel());
            ImageLoader.loadNoCache(binding.image, menu.getIconUrl(), DrawableIds.PLACEHOLDER_ICON);
        }
    }
}
