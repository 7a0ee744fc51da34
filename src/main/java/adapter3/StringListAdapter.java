/*
 * Shows a list of strings as single-text rows in a RecyclerView and passes the tapped string and
 * its position to the supplied listener. The list is kept by reference, so changes to it need a
 * notify call before the rows update.
 */
package adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.ItemClickListener;
import app.ui.binding10.TextItemBinding;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {

    private final List<String> items;
    private final ItemClickListener<String> listener;

    public StringListAdapter(List<String> items,
                             ItemClickListener<String> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {
        String data = items.get(position);
        holder.bind(data);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        TextItemBinding binding = TextItemBinding.inflate(inflater, parent, false);
        StringViewHolder viewHolder = new StringViewHolder(binding);

        return viewHolder;
    }

    class StringViewHolder extends RecyclerView.ViewHolder {

        private final TextItemBinding binding;

        public StringViewHolder(TextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            // No header or footer rows exist, so the layout position is used as the list index
            // unchanged.
            int position = getLayoutPosition();
            String dataItem = items.get(position);

            listener.onItemClick(dataItem, position);
        }

        public void bind(String data) {
            // The string is shown as given, with no formatting.
            binding.text.setText(data);
        }
    }
}
