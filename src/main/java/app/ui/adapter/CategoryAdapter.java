/*
 * Shows each Category's name in a RecyclerView row and reports taps. The adapter keeps the list it
 * was given; getItemCount and onBindViewHolder read it, onCreateViewHolder inflates one row
 * layout, and the holder fills its name view. A tap looks up the item at the row's layout
 * position, passes it with that position to the listener, then rebinds every row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.Category;

import java.util.List;

import app.picker.ItemClickListener;
import app.resource.Ids;
import resource.Layouts;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private final List<Category> items;
    private final boolean enabled;
    private final ItemClickListener<Category> listener;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public CategoryAdapter(List<Category> items, boolean enabled, ItemClickListener<Category> listener) {
        this.items = items;
        this.enabled = enabled;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so that layout parameters resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.view_spinner_category, parent, false);
        return new CategoryViewHolder(view);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView nameView;

        public CategoryViewHolder(View view) {
            super(view);
            nameView = view.findViewById(Ids.tv_spinner_category_name);
            view.setOnClickListener(this);
        }

        public void bind(Category item, int position) {
            itemView.getContext();

            nameView.setText(item.getName());
        }

        @Override
        public void onClick(View v) {
            // The layout position indexes items directly, which works because rows are bound in
            // list order with no filtering.
            int position = getLayoutPosition();
            selectedPosition = position;
            Category item = items.get(position);
            listener.onItemClick(item, position);
            notifyDataSetChanged();
        }
    }

}
