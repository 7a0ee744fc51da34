/*
 * RecyclerView adapter listing BantuanKesehatanMonthItem rows, each showing getBulan in the hint
 * view and getNominal in the label view of a TextTripleRowBinding. Each holder sets its click
 * listener once when created, and bind only replaces text, so recycled holders keep a working
 * listener. A click looks up the item at the holder's current position and passes the item and the
 * position to the ItemClickListener.
 */
package kesehatan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding6.TextTripleRowBinding;
import app.picker.ItemClickListener;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.model.BantuanKesehatanMonthItem;

import java.util.List;

public class BantuanKesehatanMonthAdapter extends RecyclerView.Adapter<BantuanKesehatanMonthAdapter.MonthViewHolder> {

    /**
     * Held as given, not copied. After changing the list, the caller must notify the adapter,
     * since getItemCount and click lookups read it directly.
     */
    private final List<BantuanKesehatanMonthItem> items;
    private final ItemClickListener<BantuanKesehatanMonthItem> listener;

    public BantuanKesehatanMonthAdapter(List<BantuanKesehatanMonthItem> items, ItemClickListener<BantuanKesehatanMonthItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextTripleRowBinding binding = TextTripleRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BantuanKesehatanMonthAdapter.MonthViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner rather than static, so click handling can read the adapter's items and listener.
     */
    class MonthViewHolder extends RecyclerView.ViewHolder {

        private TextTripleRowBinding binding;

        public MonthViewHolder(TextTripleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            // The position is read at click time, not stored in bind, because a recycled holder
            // may now sit at another index.
            final int position = getLayoutPosition();
            final BantuanKesehatanMonthItem item = items.get(position);

            listener.onItemClick(item, position);
        }

        public void bind(BantuanKesehatanMonthItem item) {
            binding.hint.setText(item.getBulan());
            binding.label.setText(item.getNominal());
        }
    }
}
