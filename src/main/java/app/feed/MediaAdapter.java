/*
 * Binds each EventMedia's image URL into a thumbnail with a placeholder. Taps are reported to an
 * ItemClickListener with the item and its layout position. Each holder looks up its views by ID
 * once, and each bind reads only from the item at the given position.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.event.model.EventMedia;

import java.util.ArrayList;
import java.util.List;

import app.common3.ImageLoader;

import app.image.options.DrawableIds;

import app.picker.ItemClickListener;

import app.res4.LayoutRes;
import app.res4.ViewRes;

/**
 * Adapter over a copy of the event media that it is given. A video indicator is overlaid on video items.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

    private List<EventMedia> items;
    private final ItemClickListener<EventMedia> listener;

    public MediaAdapter(List<EventMedia> items, ItemClickListener<EventMedia> listener) {
        // Because the list is copied here, later changes to the caller's list do not reach the
        // adapter. An empty list gives zero rows.
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it show in the adapter once
     * it is notified.
     */
    public List<EventMedia> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public MediaViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.mediaItemLayout, parent, false);
        return new MediaViewHolder(itemView);
    }

    class MediaViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder from the mediaItemLayout view IDs and reused on every bind.
         */
        private ImageView thumbnail;
        private ImageView videoIcon;

        public MediaViewHolder(final View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(ViewRes.mediaThumbnail);
            videoIcon = itemView.findViewById(ViewRes.videoIndicator);
            itemView.setOnClickListener(v -> onItemClicked(v));
        }

        private void onItemClicked(final View view) {
            final int pos = getLayoutPosition();
            final EventMedia item = items.get(pos);
            listener.onItemClick(item, pos);
        }

        public void bind(final EventMedia item) {
            // Visibility is set in both cases, so a recycled holder never keeps the icon from a
            // previous video item.
            videoIcon.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
            ImageLoader.loadWide(thumbnail, item.getImageUrl(), DrawableIds.placeholder);
        }
    }

}
