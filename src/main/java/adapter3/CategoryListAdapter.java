/*
 * Shows a list of PlaceInfo entries as two-line rows in a RecyclerView and hands the tapped entry
 * and its position to the supplied listener. The list is kept by reference, so a caller that
 * changes it must still tell the adapter through the usual notify calls.
 */
package adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common3.TextFormatter;
import app.picker.ItemClickListener;
import app.reward.state.PlaceInfo;
import app.ui.binding10.TwoTextRowBinding;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {

    private final List<PlaceInfo> items;
    private final ItemClickListener<PlaceInfo> listener;

    public CategoryListAdapter(List<PlaceInfo> items,
                               ItemClickListener<PlaceInfo> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        PlaceInfo data = items.get(position);
        holder.bind(data);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        TwoTextRowBinding binding = TwoTextRowBinding.inflate(inflater, parent, false);
        CategoryViewHolder viewHolder = new CategoryViewHolder(binding);

        return viewHolder;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        TwoTextRowBinding binding;

        public CategoryViewHolder(TwoTextRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            // The layout position indexes items directly because this adapter adds no header or
            // footer rows.
            int position = getLayoutPosition();
            PlaceInfo dataItem = items.get(position);

            listener.onItemClick(dataItem, position);
        }

        /**
         * Null or empty values come back unchanged. Otherwise underscores become spaces before
         * TextFormatter.format runs, so A_B is formatted as A B.
         */
        private String formatTitle(String value) {
            return value == null || value.length() == 0
                    ? value
                    : TextFormatter.format(value.replace('_', ' '));
        }

        public void bind(PlaceInfo data) {
            binding.secondText.setText(formatTitle(data.getType()));
            binding.firstText.setText(data.getDisplayName());
        }
    }
}
