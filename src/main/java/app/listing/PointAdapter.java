/*
 * Lists Point entries in a RecyclerView, each row showing a distance, a name and an address. The
 * icon in every row comes from the one CategoryItem shared by all rows. Holders are created from a
 * three-text binding and reused. bind fills a holder from the point at the bound position, and a
 * click looks up the point at the holder's current layout position before calling the
 * ItemClickListener.
 */
package app.listing;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.common3.ViewUtils;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;
import app.res3.StringIds;
import app.ui.binding3.ThreeTextBinding;

import id.go.evrazo.smartcity.jaki.ixvevan.model.CategoryItem;
import id.go.evrazo.smartcity.jaki.ixvevan.model.Point;

import java.util.List;

public class PointAdapter extends RecyclerView.Adapter<PointAdapter.PointViewHolder> {

    private final List<Point> points;
    private final CategoryItem category;
    private final ItemClickListener<Point> listener;

    /**
     * The points list is kept as given, with no copy. The category supplies the marker icon for
     * every row.
     */
    public PointAdapter(CategoryItem category, List<Point> points, ItemClickListener<Point> listener) {
        this.category = category;
        this.points = points;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return points.size();
    }

    @Override
    public void onBindViewHolder(PointViewHolder holder, int position) {
        holder.bind(points.get(position));
    }

    @Override
    public PointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PointViewHolder(
                ThreeTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class PointViewHolder extends RecyclerView.ViewHolder {

        private final ThreeTextBinding binding;

        public PointViewHolder(ThreeTextBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            listener.onItemClick(points.get(position), position);
        }

        public void bind(Point point) {
            TextView second = binding.secondText;
            TextView third = binding.thirdText;
            second.setText(point.getName());
            ViewUtils.setTextIfNotNull(third, point.getAddress());
            // The cast truncates toward zero, so 1000.9 becomes 1000 and is shown in metres. A
            // distance of 1500.0 gives 1500, which is then divided to 1.5f for the kilometre
            // string.
            int distance = (int) point.getDistance();
            Resources res = binding.firstText.getResources();
            // Distances above 1000 are shown in kilometres
            String distanceText = distance > 1_000 ?
                    res.getString(StringIds.distanceKilometers, (float) distance / 1_000.0f)
                    : res.getString(StringIds.distanceMeters, distance);
            binding.firstText.setText(distanceText);
            // Every row loads the category's marker URL, not an image belonging to the point.
            ImageLoader.loadNoCache(binding.iconView, category.getMarkerUrl(), DrawableIds.iconPlaceholder);
        }
    }
}
