/*
 * Lists fare estimations as single text rows in a RecyclerView and reports a tapped row's item
 * with its position to an ItemClickListener. Count, binding and clicks all read the one list
 * passed in.
 */
package transport.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.ItemClickListener;
import app.ui.binding9.ItemTextBinding;
import transport.data2.FareEstimation;

import java.util.List;

public class SingleLineAdapter extends RecyclerView.Adapter<SingleLineAdapter.SingleLineViewHolder> {
    private final List<FareEstimation> items;
    private final ItemClickListener<FareEstimation> listener;

    public SingleLineAdapter(List<FareEstimation> items, ItemClickListener<FareEstimation> listener) {
        this.items = items;
        // The list is kept by reference, so later changes to it must be followed by adapter notify
        // calls to stay in step.
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SingleLineViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public SingleLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemTextBinding binding = ItemTextBinding.inflate(inflater, parent, false);
        return new SingleLineViewHolder(binding);
    }


    class SingleLineViewHolder extends RecyclerView.ViewHolder {
        final ItemTextBinding binding;

        public SingleLineViewHolder(ItemTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View view) {
            // The adapter position indexes items directly, so the listener gets the item bound to
            // this row, together with that position.
            final int pos = getAdapterPosition();
            // A row with no adapter position, such as one being removed, ignores the tap.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            final FareEstimation item = items.get(pos);
            listener.onItemClick(item, pos);
        }

        void bind(FareEstimation fare) {
            // Only the estimation text is shown; the row carries no other field of the fare.
            binding.label.setText(fare.getEstimation());
        }
    }
}
