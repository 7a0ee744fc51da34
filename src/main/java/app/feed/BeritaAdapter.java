/*
 * Shows a list of BeritaJakarta news items as small cards, each with a title, a date and a wide
 * image loaded with a placeholder. The adapter keeps the caller's list by reference, so when that
 * list changes the caller must notify the adapter before the RecyclerView sees the change. Taps
 * are mapped back to an item through the holder's layout position and passed to the
 * NewsClickListener. A tap on the card reports an item click, and a tap on iconView reports a
 * share.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

import app.binding.SmallCardBinding;

import java.util.List;

import app.common3.ImageLoader;

import app.image.options.DrawableIds;

public final class BeritaAdapter extends RecyclerView.Adapter<BeritaAdapter.BeritaViewHolder>  {

    private final List<BeritaJakarta> items;
    private final NewsClickListener listener;

    public BeritaAdapter(final List<BeritaJakarta> items, final NewsClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final BeritaViewHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BeritaViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final SmallCardBinding binding = SmallCardBinding.inflate(inflater, parent, false);
        return new BeritaViewHolder(binding);
    }

    /**
     * Listeners are set once in the constructor. Holders are recycled, so each click looks up the
     * item at the holder's current position rather than keeping the item it was first bound to.
     */
    class BeritaViewHolder extends RecyclerView.ViewHolder {

        private final SmallCardBinding binding;

        public BeritaViewHolder(SmallCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this::onCardClick);
            binding.iconView.setOnClickListener(this::onShareClick);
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

        void bind(final BeritaJakarta item) {
            binding.getRoot().getContext();

            binding.titleView.setText(item.getTitle());
            binding.dateView.setText(item.getDisplayedDate());
            ImageLoader.loadWide(binding.imageView, item.getImageUrl(), DrawableIds.placeholder);
        }
    }
}
