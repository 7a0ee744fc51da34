/*
 * Binds a list of GalraNorItem to RecyclerView rows, each showing the item's display year in a
 * single text view. A tap on a row goes back to the adapter list and passes the item and its
 * position to the listener. The list is read on every bind and click, so any change to it must be
 * followed by a matching notify call.
 */
package app.galranor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.calviza.galranor.model.GalraNorItem;

import java.util.List;

import app.binding6.SingleTextBinding;
import app.picker.ItemClickListener;

public class GalraNorAdapter extends RecyclerView.Adapter<app.galranor.GalraNorAdapter.GalraNorViewHolder> {
    /**
     * Held by reference as passed in, not copied, so whoever owns the list controls its contents.
     */
    private final List<GalraNorItem> items;
    private final ItemClickListener<GalraNorItem> listener;

    public GalraNorAdapter(List<GalraNorItem> items, ItemClickListener<GalraNorItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull app.galranor.GalraNorAdapter.GalraNorViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public app.galranor.GalraNorAdapter.GalraNorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SingleTextBinding binding = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new app.galranor.GalraNorAdapter.GalraNorViewHolder(binding);
    }

    class GalraNorViewHolder extends RecyclerView.ViewHolder {

        private final SingleTextBinding binding;

        public GalraNorViewHolder(SingleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder, not on each bind. That is why the handler looks
            // up the current position at click time instead of storing the item.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // The adapter position at the moment of the click is used as the index into the
            // adapter list; clicks on a row that no longer has one are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            GalraNorItem item = items.get(position);
            listener.onItemClick(item, position);
        }

        public void bind(GalraNorItem item) {
            // The display year is shown exactly as the item returns it, with no formatting here.
            binding.messageText.setText(item.getDisplayYear());
        }
    }
}
