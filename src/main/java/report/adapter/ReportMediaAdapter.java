/*
 * Shows report media as thumbnails sized by the caller's imageSize, each with a media-type icon
 * handled by ReportMediaUtils.showThumbnail. A row click resolves the media at the row's current
 * layout position and passes it, with that position, to the listener. The list and size are fixed
 * at construction; the list is read on every bind and click.
 */
package report.adapter;

import id.go.evrazo.smartcity.jaki.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;
import app.resource.Ids;
import app.resource.Styles;
import report.media.ReportMediaUtils;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportMedia;

import java.util.List;

public class ReportMediaAdapter extends RecyclerView.Adapter<ReportMediaAdapter.ReportMediaViewHolder> {

    private final List<ReportMedia> mediaList;
    private final ItemClickListener<ReportMedia> listener;
    /**
     * Supplied by the caller and passed to ImageLoader.loadSized as the first size argument, with
     * 0 as the second.
     */
    private final int imageSize;

    public ReportMediaAdapter(
        List<ReportMedia> mediaList, int imageSize,
        ItemClickListener<ReportMedia> listener
    ) {
        this.mediaList = mediaList;
        this.imageSize = imageSize;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReportMediaAdapter.ReportMediaViewHolder holder, int position) {
        ReportMedia media = mediaList.get(position);
        holder.bind(media);
    }

    @NonNull
    @Override
    public ReportMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(Styles.item_report_media,parent,false);

        return new ReportMediaViewHolder(itemView);
    }

    class ReportMediaViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final ImageView typeIcon;

        public ReportMediaViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(Ids.image);
            typeIcon = itemView.findViewById(Ids.image_media_type);
            // Hidden once when the holder is created; what it shows afterwards is decided per item
            // by showThumbnail in bind.
            typeIcon.setVisibility(View.GONE);
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            // The position is looked up at click time so that a reused holder reports the item it
            // currently displays.
            int pos = getLayoutPosition();
            ReportMedia media = mediaList.get(pos);
            listener.onItemClick(media, pos);
        }

        public void bind(ReportMedia media) {
            // Every bind reloads the image, so a recycled view is overwritten with this item's
            // picture or the placeholder.
            ImageLoader.loadSized(
                imageView, imageSize, 0, media.getImageUrl(),
                R.drawable.placeholder
            );
            ReportMediaUtils.showThumbnail(typeIcon, media);
        }
    }
}
