/*
 * Shows a list of journey items as a RecyclerView column of rows, each row's two edge views hidden
 * by its place in the list. Taps pass the item and its position to an ItemClickListener.
 */
package transport.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.ItemClickListener;
import app.ui.binding9.LinearRowBinding;
import transport.data2.JourneyItem;

import java.util.List;

public class DividerAdapter extends RecyclerView.Adapter<DividerAdapter.DividerViewHolder> {
    private final List<JourneyItem> items;
    private final ItemClickListener<JourneyItem> listener;

    public DividerAdapter(List<JourneyItem> items, ItemClickListener<JourneyItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull DividerViewHolder holder, int position) {
        // The position is passed on so bind can tell whether this is the first or last row.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DividerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LinearRowBinding binding = LinearRowBinding.inflate(inflater, parent, false);
        return new DividerViewHolder(binding);
    }


    class DividerViewHolder extends RecyclerView.ViewHolder {
        final LinearRowBinding binding;

        public DividerViewHolder(LinearRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View view) {
            final int pos = getAdapterPosition();
            // Ignores clicks while the row has no adapter position, as after removal.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            final JourneyItem item = items.get(pos);
            listener.onItemClick(item, pos);
        }

        void bind(JourneyItem item, int position) {
            final int lastPos = items.size() - 1;

            // With 3 items, row 0 hides footerView, row 2 hides placeholderView and row 1 shows
            // both; a single item hides both. INVISIBLE keeps the space, so rows stay aligned.
            binding.footerView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            binding.placeholderView.setVisibility(position == lastPos ? View.INVISIBLE : View.VISIBLE);
            binding.titleText.setText(item.getBusStopName());
        }
    }
}
