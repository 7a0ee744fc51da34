/*
 * Shows a list of KpdjItem in a RecyclerView, one TwoTextBinding row per item, and forwards row
 * taps to an ItemClickListener with the item and its adapter position. The adapter keeps the list
 * it is given, not a copy, so any change to that list must be followed by the matching
 * RecyclerView notify call.
 */
package renrinor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.TwoTextBinding;
import app.picker.ItemClickListener;

import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.KpdjItem;

import java.util.List;

public class KpdjAdapter extends RecyclerView.Adapter<KpdjAdapter.KpdjViewHolder> {
    private final List<KpdjItem> items;
    private final ItemClickListener<KpdjItem> listener;

    public KpdjAdapter(List<KpdjItem> items, ItemClickListener<KpdjItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    @NonNull
    public KpdjViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        TwoTextBinding binding = TwoTextBinding.inflate(inflater, parent, false);
        return new KpdjViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull KpdjViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class KpdjViewHolder extends RecyclerView.ViewHolder {
        private final TwoTextBinding binding;

        public KpdjViewHolder(@NonNull TwoTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click listener is set once per holder, not in bind, so a recycled row keeps a
            // single handler.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // Uses the adapter position so pending changes are taken into account.
            int position = getAdapterPosition();
            // NO_POSITION comes back while the holder is being removed or before layout; the tap
            // is then ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            KpdjItem item = items.get(position);
            listener.onItemClick(item, position);
        }

        public void bind(KpdjItem item) {
            binding.subtitleText.setText(item.getPeriode());
            binding.titleText.setText(item.getBesaran());
        }
    }
}
