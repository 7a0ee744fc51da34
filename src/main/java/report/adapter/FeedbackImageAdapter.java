/*
 * Shows feedback images in a RecyclerView, one ImageView per item, loaded through ImageLoader
 * without caching. A row click looks up the image at the row's current layout position and passes
 * it, with that position, to the ItemClickListener. The list is read directly on every bind and
 * click, so its contents must match what the adapter was last notified about.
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

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.FeedbackImage;

import java.util.List;

public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.FeedbackImageViewHolder> {

    private ItemClickListener<FeedbackImage> listener;

    private List<FeedbackImage> images;

    public FeedbackImageAdapter(List<FeedbackImage> images, ItemClickListener<FeedbackImage> listener) {
        this.listener = listener;
        this.images = images;
    }

    @NonNull
    @Override
    public FeedbackImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(Styles.item_feedback_image,parent,false);

        return new FeedbackImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackImageViewHolder holder, int position) {
        FeedbackImage feedbackImage = images.get(position);
        holder.bind(feedbackImage);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class FeedbackImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public FeedbackImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(Ids.image);
            // Attached once per holder. The position is resolved only when the click happens, so
            // recycling does not make it report a stale item.
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            int pos = getLayoutPosition();
            FeedbackImage feedbackImage = images.get(pos);
            listener.onItemClick(feedbackImage,pos);
        }

        public void bind(FeedbackImage feedbackImage) {
            // A null item and a null URL both clear the image. A reused view then shows nothing
            // rather than an older picture, and otherwise the URL loads over the placeholder.
            String imageUrl = feedbackImage == null ? null : feedbackImage.getUrl();
            if(imageUrl == null) {
                imageView.setImageDrawable(null);
            } else {
                ImageLoader.loadNoCache(imageView, imageUrl, R.drawable.placeholder);
            }
        }
    }
}
