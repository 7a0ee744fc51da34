/*
 * Shows plain strings in RecyclerView rows with a trailing ellipsis and reports taps. The adapter
 * keeps the list it was given and binds each row's label from its item. A tap passes the item at
 * the row's layout position to the listener, then rebinds every row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.picker.ItemClickListener;
import app.resource.Ids;
import resource.Layouts;

public class StringAdapter extends RecyclerView.Adapter<StringAdapter.StringViewHolder> {
    private final List<String> items;
    private final boolean enabled;
    private final ItemClickListener<String> listener;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public StringAdapter(List<String> items, boolean enabled, ItemClickListener<String> listener) {
        this.items = items;
        this.enabled = enabled;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StringViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.view_spinner_list_item, parent, false);
        return new StringViewHolder(view);
    }

    class StringViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView label;

        public StringViewHolder(View view) {
            super(view);
            label = view.findViewById(Ids.tvListItemName);
            view.setOnClickListener(this);
        }

        public void bind(String item, int position) {
            itemView.getContext();

            // The three dots are added to every item whatever its length: Road shows as Road...,
            // and a null item shows as null... because string concatenation turns null into that
            // text.
            label.setText(item +
                    "...");
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            selectedPosition = position;
            // The listener gets the raw string from items, without the dots shown in the row.
            String item = items.get(position);
            listener.onItemClick(item, position);
            notifyDataSetChanged();
        }
    }

}
