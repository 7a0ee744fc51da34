/*
 * Shows a list of menu items in a RecyclerView, one thumbnail row per item. Each row gets a label,
 * a description and an icon, shows its title only for items of type "app", and shows a badge for
 * web items that do not open in a webview. A tap on a row looks up the item at the row's current
 * position and hands it, with that index, to the supplied click listener.
 */
package beranda.menu;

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

import id.go.evrazo.smartcity.jaki.beranda.moment.model.MenuItem;

import java.util.List;

import ui.binding3.ThumbnailRowBinding;

/**
 * Adapter for presentation menu data.
 */
public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Logger LOG = LoggerFactory.getLogger(MenuAdapter.class);

    /**
     * Kept by reference and read on every bind and click, so changes to this list must be followed
     * by the adapter's notify calls to keep rows in step.
     */
    private final List<MenuItem> items;
    private final ItemClickListener<MenuItem> clickListener;

    /**
     * @param items list of item to be bound
     */
    public MenuAdapter(List<MenuItem> items, ItemClickListener<MenuItem> clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * True only for type "web", unless its web part sets url option "webview"; a web item with no
     * web part still counts. Example: type "web" with option "webview" gives false, so the badge
     * is hidden.
     */
    private static boolean isWebMenu(MenuItem data) {
        boolean is = "web".equals(data.getType());
        if (is && data.getWeb() != null) {
            is = !"webview".equals(data.getWeb().getUrlOption());
        }

        return is;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItem data = items.get(position);
        ((MenuViewHolder) holder).bind(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater ln = LayoutInflater.from(parent.getContext());
        ThumbnailRowBinding view = ThumbnailRowBinding.inflate(ln, parent, false);
        return new MenuViewHolder(view);
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {

        private final ThumbnailRowBinding binding;

        public MenuViewHolder(ThumbnailRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void bindDetails(MenuItem data) {
            binding.iconView.setVisibility(View.VISIBLE);
            ImageLoader.loadSized256(binding.iconView, data.getIconUrl(), DrawableIds.placeholder);
            if ("app".equals(data.getType())) {
                binding.titleView.setVisibility(View.VISIBLE);
            } else {
                binding.titleView.setVisibility(View.GONE);
            }
            if (isWebMenu(data)) {
                binding.badgeView.setVisibility(View.VISIBLE);
            } else {
                binding.badgeView.setVisibility(View.GONE);
            }
        }

        private void onItemClick(View view) {
            // Layout position is read at tap time rather than captured in bind, so the item
            // matches where the row sits now.
            int index = getLayoutPosition();
            MenuItem data = items.get(index);
            clickListener.onItemClick(data, index);
        }

        public void bind(MenuItem data) {
            binding.detailView.setText(data.getLabel());
            binding.subtitleView.setText(data.getDescription());
            bindDetails(data);
        }
    }
}
