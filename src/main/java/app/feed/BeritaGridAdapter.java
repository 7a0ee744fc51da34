/*
 * Follows the same news-to-card flow as the small list, but inflates ConstraintCardBinding for
 * grid cards. Binding and click handling both index the caller's list, which is kept by reference.
 * They stay in step only while that list and the adapter's notifications agree. A card tap reports
 * an item click, and a tap on imageView reports a share. The news image itself is loaded into
 * iconView with the shared placeholder.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.LoggerFactory;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

import app.binding.ConstraintCardBinding;

import java.util.List;

import app.common3.ImageLoader;

import app.image.options.DrawableIds;

public final class BeritaGridAdapter extends RecyclerView.Adapter<BeritaGridAdapter.BeritaCardViewHolder> {

    private final static org.slf4j.Logger LOG = LoggerFactory.getLogger(BeritaGridAdapter.class);

    private final List<BeritaJakarta> items;
    private final NewsClickListener listener;

    public BeritaGridAdapter(final List<BeritaJakarta> items, final NewsClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final BeritaCardViewHolder holder, final int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BeritaCardViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ConstraintCardBinding binding = ConstraintCardBinding.inflate(inflater, parent, false);
        return new BeritaCardViewHolder(binding);
    }

    /**
     * Click handlers are installed once per holder and read the item at getLayoutPosition when the
     * click happens. A recycled holder therefore reports the item at its current row.
     */
    class BeritaCardViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintCardBinding binding;

        public BeritaCardViewHolder(ConstraintCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this::onCardClick);
            binding.imageView.setOnClickListener(this::onShareClick);
        }

        private void onCardClick(View view) {
            final int pos = getLayoutPosition();
            final BeritaJakarta item = items.get(pos);
            listener.onItemClick(item);
        }

        private void onShareClick(View view) {
            final int pos = getLayoutPosition();
            final BeritaJakarta item = items.get(pos);
            listener.onShareClick(item);
        }

        void bind(final BeritaJakarta item, int position) {
            binding.dateView.setText(item.getDisplayedDate());
            binding.titleView.setText(item.getTitle());
            // The image goes into iconView, while imageView only carries the share click set in
            // the constructor.
            ImageLoader.loadWide(binding.iconView, item.getImageUrl(), DrawableIds.placeholder);
        }
    }
}
