/*
 * Shows BannerItem images in a RecyclerView, one list_item_home_banner row per item, reading the
 * caller's list directly rather than a copy. Each holder loads its banner through ImageUtil and
 * resets its margins on every bind. A tap reports the item and position under the tap to the
 * AdapterListener.
 */
package id.go.evrazo.smartcity.jaki.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.home.model.BannerItem;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {
    private static final Logger logger = LoggerFactory.getLogger(BannerAdapter.class);

    private List<BannerItem> list;
    private AdapterListener<BannerItem> listener;

    public BannerAdapter(List<BannerItem> list, AdapterListener<BannerItem> listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_home_banner, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        /**
         * Margin sizes in pixels, resolved once per holder from the padding_medium and
         * padding_large dimensions.
         */
        private int paddingMedium;
        private int paddingLarge;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image_view);

            Context context = imageView.getContext();
            paddingMedium = context.getResources().getDimensionPixelSize(R.dimen.padding_medium);
            paddingLarge = context.getResources().getDimensionPixelSize(R.dimen.padding_large);

            itemView.setOnClickListener(view ->  {
                // Looked up at click time rather than captured at bind, so a recycled holder
                // reports the row it currently shows.
                int position = getLayoutPosition();
                BannerItem bannerItem = list.get(position);
                listener.onItemClick(bannerItem, position);
            });
        }

        public void bind(BannerItem bannerItem, int position) {
            ImageUtil.loadBanner(imageView, bannerItem.getMediaUrl(), R.drawable.img_jakarta_skyline);
            applyPadding(position);
        }

        /**
         * Sets margins, not padding, on every bind because holders are reused: the first row gets
         * a large left margin, the last a large right margin, others medium all round. With three
         * items, positions 0, 1, 2 get left-large, medium, right-large; with one item only the
         * first branch runs, so its right margin stays medium.
         */
        private void applyPadding(int position) {
            // The cast requires the image view's parent in list_item_home_banner to be a
            // LinearLayout.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            if (position == 0) {
                param.setMargins(paddingLarge, paddingMedium, paddingMedium, paddingMedium);
            } else {
                if (position == list.size() - 1) {
                    param.setMargins(paddingMedium, paddingMedium, paddingLarge, paddingMedium);
                } else {
                    param.setMargins(paddingMedium, paddingMedium, paddingMedium, paddingMedium);
                }
            }

            imageView.setLayoutParams(param);
        }
    }
}
