/*
 * Lists Category names in a RecyclerView and narrows them by a text query. items holds the full
 * list and filteredItems holds the one on screen; the item count, binding and taps all read
 * filteredItems. getFilter matches names on Filter's worker thread and publishes the result on the
 * UI thread. setItems replaces both lists, diffing the new list against what is shown.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.picker.ItemClickListener;
import app.resource.Ids;
import resource.Layouts;

public class FilterableCategoryAdapter extends RecyclerView.Adapter<FilterableCategoryAdapter.FilterableCategoryViewHolder>
        implements Filterable {
    /**
     * The two fields can point at the same list object, as they do after construction, after an
     * empty query and after setItems.
     */
    private List<Category> items, filteredItems;
    private final boolean enabled;
    private final ItemClickListener<Category> listener;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public FilterableCategoryAdapter(List<Category> items, boolean enabled, ItemClickListener<Category> listener) {
        // Both lists start as the given one, since getItemCount reads filteredItems.
        this.items = items;
        this.filteredItems = items;
        this.enabled = enabled;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FilterableCategoryViewHolder holder, int position) {
        holder.bind(filteredItems.get(position), position);
    }

    @Override
    public FilterableCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.view_spinner_category_filterable, parent, false);
        return new FilterableCategoryViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter, but they all write the same filteredItems field, so
        // whichever result is published last is what the list shows.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<Category> filtered;
                // An empty query returns the full list itself, not a copy, so clearing the search
                // shows every item again.
                if (charString.isEmpty()) {
                    filtered = items;
                } else {
                    // Matches keep their order from items. For example, the query FLO over Flood,
                    // Road, Overflow gives Flood and Overflow, because both the name and the query
                    // are lower-cased before comparing.
                    List<Category> filteredList = new ArrayList<>();
                    for (Category row : items) {

                        // case-insensitive match on the category name
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the main thread, so the field is swapped and the rows
                // redrawn there.
                filteredItems = (ArrayList<Category>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void setItems(Context ctx, List<Category> items) {
        // items is null only if the adapter was built with a null list; in that case the new list
        // is taken without diffing.
        if (this.items == null) {
            this.items = items;
            this.filteredItems = items;
            notifyItemChanged(0, items.size());
        } else {
            // On later calls, the displayed list is diffed against the new one, so only rows that
            // were added, removed or moved are dispatched.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    // The old side of the diff is filteredItems, so any active filter is dropped
                    // and the whole new list shows after this call. For example, old Flood, Road
                    // and new Flood, Fire, Road dispatch one insertion at position 1.
                    return FilterableCategoryAdapter.this.filteredItems.size();
                }

                @Override
                public int getNewListSize() {
                    return items.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    Category oldCategory = FilterableCategoryAdapter.this.filteredItems.get(oldItemPosition);
                    Category newCategory = items.get(newItemPosition);
                    // Rows are matched by name alone, so two categories with the same name count
                    // as the same row.
                    return Objects.equals(oldCategory.getName(), newCategory.getName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Category oldCategory = FilterableCategoryAdapter.this.filteredItems.get(oldItemPosition);
                    Category newCategory = items.get(newItemPosition);
                    // Contents are compared by name too, so a category whose name is unchanged is
                    // not rebound even if its other fields differ.
                    return Objects.equals(oldCategory.getName(), newCategory.getName());
                }
            });

            // The lists are swapped only after calculateDiff, because the callback reads
            // this.filteredItems as the old list. Swapping first would diff the new list against itself.
            this.items = items;
            this.filteredItems = items;
            result.dispatchUpdatesTo(this);
        }
    }

    class FilterableCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView nameView;

        public FilterableCategoryViewHolder(View view) {
            super(view);
            nameView = view.findViewById(Ids.tv_spinner_category_filterable_name);
            view.setOnClickListener(this);
        }

        public void bind(Category item, int position) {
            itemView.getContext();

            nameView.setText(item.getName());
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            selectedPosition = position;
            // The listener receives the position within the filtered list, not within items; in
            // the FLO example Overflow is reported at 1 even though it sits at 2 in items.
            Category item = filteredItems.get(position);
            listener.onItemClick(item, position);
            notifyDataSetChanged();
        }
    }

}
