/*
 * Lists the bus stops of a QuaraTra journey as rows joined by a connector line, and hands a tapped
 * stop with its position to an ItemClickListener. The holder is an inner class because binding
 * needs the adapter's items list to tell which row is last.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.picker.ItemClickListener;
import app.ui.binding9.LinearRowBinding;
import quaratra.JourneyItem;

/**
 * The bus stops of a QuaraTra journey, joined by a line that stops at the first and last row.
 */
public class JourneyItemAdapter extends RecyclerView.Adapter<JourneyItemAdapter.ItemViewHolder> {

    private final List<JourneyItem> items;
    private final ItemClickListener<JourneyItem> listener;

    public JourneyItemAdapter(List<JourneyItem> items, ItemClickListener<JourneyItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(LinearRowBinding.inflate(inflater, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final LinearRowBinding binding;

        ItemViewHolder(LinearRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The position is read at tap time rather than at creation, so a recycled holder
            // reports the stop it currently shows.
            itemView.setOnClickListener(v -> {
                int position = getLayoutPosition();
                listener.onItemClick(items.get(position), position);
            });
        }

        /**
         * Takes the position because the connector pieces depend on where the row sits; both
         * visibilities are set on every bind, so a recycled end row gets its line back when it is
         * reused in the middle.
         */
        void bind(JourneyItem item, int position) {
            // The line above the first stop and below the last one is hidden, keeping its space.
            binding.footerView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            // With a single stop, position 0 is both first and last, so both connector pieces are
            // invisible; with three stops only row 1 shows both.
            binding.placeholderView.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            binding.titleText.setText(item.getBusStopName());
        }
    }
}
