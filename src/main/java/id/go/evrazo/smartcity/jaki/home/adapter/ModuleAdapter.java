/*
 * Binds ModuleItem entries to list_item_home_module rows, the same layout HomeModuleAdapter
 * inflates, setting the label and icon from resource ids on each item. The caller's list is kept
 * as given. A tap on any row passes the item at the row's current layout position, with that
 * position, to the AdapterListener.
 */
package id.go.evrazo.smartcity.jaki.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.home.model.ModuleItem;

import java.util.List;

public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ViewHolder> {
    private List<ModuleItem> list;
    private AdapterListener<ModuleItem> listener;

    public ModuleAdapter(List<ModuleItem> list, AdapterListener<ModuleItem> listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_home_module, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView labelView;
        private ImageView iconView;

        public ViewHolder(View itemView) {
            super(itemView);

            labelView = itemView.findViewById(R.id.label_view);
            iconView = itemView.findViewById(R.id.icon_view);

            itemView.setOnClickListener(view -> {
                // Read at tap time rather than captured in bind, so a recycled holder reports the
                // row it currently shows.
                int position = getLayoutPosition();
                listener.onItemClick(list.get(position), position);
            });
        }

        public void bind(ModuleItem moduleItem) {
            // Both getters return resource ids, so setText and setImageResource take them
            // directly.
            labelView.setText(moduleItem.getLabelRes());
            iconView.setImageResource(moduleItem.getIconRes());
        }
    }

}
