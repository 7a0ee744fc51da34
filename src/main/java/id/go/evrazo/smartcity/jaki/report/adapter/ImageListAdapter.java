/*
 * Shows a list of gallery images as center-cropped thumbnails and reports taps back to a Listener.
 * The caller's list is held by reference and read on every bind, count and click, so a change to
 * it needs a matching notify call on the adapter. Each ViewHolder registers itself as the click
 * handler of its own row, and the tapped item is looked up by layout position at the moment of the
 * tap.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.GalleryImageItem;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {

    private static final Logger logger = LoggerFactory.getLogger(ImageListAdapter.class);

    private List<GalleryImageItem> list;
    private Context context;
    private Listener listener;

    public ImageListAdapter(Context context, List<GalleryImageItem> list, Listener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the Context given to the constructor, not the parent's, and with
        // attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_gallery_image_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Uri uri = list.get(position).getUri();
        // The item's Uri is passed on as a string, and the placeholder drawable is shown until the
        // image has loaded.
        ImageUtil.loadImageCenterCropMedium(holder.imageView, uri.toString(), R.drawable.img_placeholder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the tap happens rather than stored at bind time, so a
            // recycled holder resolves the item it currently shows.
            int position = getLayoutPosition();
            GalleryImageItem item = list.get(position);
            listener.onItemClicked(item);
        }
    }

    public interface Listener {

        public void onItemClicked(GalleryImageItem item);
    }
}
