/*
 * Shows an event's media items as image tiles, overlaying a play icon on videos, and reports a
 * tapped tile to an AdapterListener with its position. The list is held by reference and can be
 * replaced through setList.
 */
package id.go.evrazo.smartcity.jaki.event.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.event.model.EventMedia;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

public class EventImageAdapter extends RecyclerView.Adapter<EventImageAdapter.ViewHolder> {

    private List<EventMedia> list;
    private AdapterListener<EventMedia> listener;

    public EventImageAdapter(List<EventMedia> list, AdapterListener<EventMedia> listener) {
        this.list = list;
        this.listener = listener;
    }

    public List<EventMedia> getList() {
        return list;
    }

    public void setList(List<EventMedia> list) {
        // Only swaps the reference; the caller must notify the adapter before the RecyclerView
        // redraws with the new list.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_event_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(list.get(position));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView, playOverlay;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            playOverlay = (ImageView) itemView.findViewById(R.id.play_overlay);

            itemView.setOnClickListener(view -> {
                // The position is read at click time, so a recycled holder resolves the item
                // currently bound to it.
                int position = getAdapterPosition();
                // NO_POSITION occurs while the holder has no adapter position, and the size check
                // skips a position past the current list, for example after setList swapped in a
                // shorter one.
                if (position == RecyclerView.NO_POSITION || position >= list.size()) {
                    return;
                }
                EventMedia media = list.get(position);
                listener.onItemClick(media, position);
            });
        }

        public void bind(EventMedia media) {
            playOverlay.setVisibility(media.isVideo() ? View.VISIBLE : View.GONE);
            // Videos also load their image URL, shown beneath the play overlay, with a placeholder
            // while loading.
            ImageUtil.loadImageRectangleLarge(imageView, media.getImageUrl(), R.drawable.img_placeholder);
        }


    }
}
