/*
 * RecyclerView adapter for BantuanKesehatanYearItem rows: getTahun fills the hint view and
 * getNominal fills the label view of a TextTripleRowBinding row. Click handling is wired once per
 * holder in its constructor, while bind only changes text, so a recycled holder keeps its
 * listener. On a click, the holder resolves the item from its layout position and hands the item
 * and the position to the ItemClickListener.
 */
package kesehatan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding6.TextTripleRowBinding;
import app.picker.ItemClickListener;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.model.BantuanKesehatanYearItem;

import java.util.List;

public class BantuanKesehatanYearAdapter extends RecyclerView.Adapter<BantuanKesehatanYearAdapter.YearViewHolder> {

    /**
     * The caller's list is used directly, with no copy. Changes to it need a notify call so that
     * the row count and the click lookup stay in step.
     */
    private final List<BantuanKesehatanYearItem> items;
    private final ItemClickListener<BantuanKesehatanYearItem> listener;

    public BantuanKesehatanYearAdapter(List<BantuanKesehatanYearItem> items, ItemClickListener<BantuanKesehatanYearItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextTripleRowBinding binding = TextTripleRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new YearViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(YearViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class, so its click handler can reach the items and listener of the
     * enclosing adapter.
     */
    class YearViewHolder extends RecyclerView.ViewHolder {

        private final TextTripleRowBinding binding;

        public YearViewHolder(TextTripleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            // Taken when clicked rather than captured during bind, because recycling can move this
            // holder to a different index.
            final int position = getLayoutPosition();
            final BantuanKesehatanYearItem item = items.get(position);

            listener.onItemClick(item, position);
        }

        public void bind(BantuanKesehatanYearItem item) {
            binding.hint.setText(item.getTahun());
            binding.label.setText(item.getNominal());
        }
    }
}
