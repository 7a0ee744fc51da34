/*
 * Shows feedback photos in a RecyclerView, one grid cell per FeedbackImage, and reports taps back
 * through an AdapterListener. The adapter reads the caller's list by reference, so changes to it
 * appear only after the caller notifies the adapter. Binding and clicks both index that same list
 * by position.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.report.model.FeedbackImage;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

public class AddFeedbackPhotoAdapter extends RecyclerView.Adapter<AddFeedbackPhotoAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; positions in it are the adapter positions.
     */
    private List<FeedbackImage> list;
    private AdapterListener<FeedbackImage> listener;

    public AddFeedbackPhotoAdapter(List<FeedbackImage> list, AdapterListener<FeedbackImage> pAdapterListener) {
        this.listener = pAdapterListener;
        this.list = list;
    }

    @NonNull
    @Override
    public AddFeedbackPhotoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.grid_item_feedback_photo, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddFeedbackPhotoAdapter.ViewHolder holder, int position) {
        FeedbackImage feedbackImage = list.get(position);
        holder.bind(feedbackImage);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageView;

        public ViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.image_view);

            // Looks the image up at tap time through the current layout position, so a recycled
            // holder reports the item it is showing now rather than the one it was created for.
            view.setOnClickListener( _view -> {
                int pos = getLayoutPosition();

                FeedbackImage feedbackImage = list.get(pos);
                // panggil listener, kirimi gambar dan posisinya
                listener.onItemClick(feedbackImage, pos);
            });
        }

        /**
         * A null item or a null URL clears the drawable, so a reused cell does not keep showing
         * its previous photo; otherwise the image loads with a placeholder.
         */
        public void bind(FeedbackImage feedbackImage){

            String imageUrl = null;
            if(feedbackImage != null){
                imageUrl = feedbackImage.getUrl();
            }
            if (imageUrl == null){
                imageView.setImageDrawable(null);
            } else {
                ImageUtil.loadImage(imageView , imageUrl, R.drawable.img_placeholder);
            }
        }
    }
}
