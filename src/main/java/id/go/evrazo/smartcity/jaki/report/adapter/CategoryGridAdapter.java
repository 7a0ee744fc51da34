/*
 * Renders categories as a grid with a single-selection mark. The tapped cell gets a selected
 * background, a visible check mark and the selected text color, while every other cell shows the
 * normal state. Selection is one adapter position: the holder's click handler writes it, every
 * bind reads it, and the full refresh after a click moves the mark. The bordered flag is fixed at
 * construction and only chooses which of two item layouts is inflated.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.report.model.Category;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

public class CategoryGridAdapter extends  RecyclerView.Adapter<CategoryGridAdapter.ViewHolder>{

    private List<Category> list;
    private AdapterListener<Category> listener;
    /**
     * NO_POSITION is -1, which no bind position equals, so nothing is marked until the first tap.
     */
    private int selected = RecyclerView.NO_POSITION;
    private boolean bordered = true;

    public CategoryGridAdapter(List<Category> list, boolean bordered, AdapterListener<Category> listener) {
        this.list = list;
        this.bordered = bordered;
        this.listener = listener;
    }

    /**
     * Defaults to the bordered layout.
     */
    public CategoryGridAdapter(List<Category> list, AdapterListener<Category> listener) {
        this(list, true, listener);
    }

    /**
     * Returns the last tapped position, or NO_POSITION if nothing has been tapped yet.
     */
    public int getSelected() {
        return selected;
    }

    @Override
    public CategoryGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        if(bordered) {
            view = inflater.inflate(R.layout.grid_category_item_with_border, parent, false);
        } else {
            view = inflater.inflate(R.layout.grid_category_item, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryGridAdapter.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        int selectedColor = ContextCompat.getColor(context, R.color.textCategorySelected);
        int normalColor = ContextCompat.getColor(context, R.color.textCategoryNormal);

        // Example: after a tap on position 3, only the bind for position 3 sees true here.
        boolean isSelected = this.selected == position;

        Category category = list.get(position);
        holder.titleView.setText(category.getName());
        holder.selectableView.setSelected(isSelected); // background selected
        holder.checkView.setVisibility(isSelected? View.VISIBLE : View.GONE);
        holder.titleView.setTextColor(isSelected ? selectedColor : normalColor);// warna teks

        // A null icon URL shows the placeholder directly instead of loading, which also replaces a
        // recycled cell's previous icon.
        String iconUrl = category.getIconUrl();
        if(iconUrl == null) {
            holder.imageView.setImageResource(R.drawable.img_category_placeholder);
        } else {
            ImageUtil.loadImageSmall(holder.imageView, iconUrl, R.drawable.img_category_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private TextView titleView;
        private View selectableView;
        private View checkView;

        public ViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image_view);
            this.titleView = view.findViewById(R.id.title_view);
            this.selectableView = view.findViewById(R.id.selectable_view);
            this.checkView = view.findViewById(R.id.check_view);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the layout position at tap time so the selection matches the cell the user
            // sees. Example: with 2 selected, tapping 5 sets selected to 5, and the full refresh
            // rebinds 2 without its check and 5 with it.
            int pos = getLayoutPosition();
            // Stored before the listener runs, so the listener can already read the new value
            // through getSelected.
            selected = pos;

            Category category = list.get(pos);

            // panggil listener, kirimi category dan posisinya
            listener.onItemClick(category, pos);

            // perbarui tanda check/uncheck di semua item
            notifyDataSetChanged();
        }
    }
}
