/*
 * Shows ModuleItem entries as list_item_home_module rows, each with an icon and a label taken from
 * resource ids on the item. A tap anywhere on a row goes through handleItemClick. That method
 * looks up the item at the row's current layout position and passes it, with that position, to the
 * AdapterListener.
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

public class HomeModuleAdapter extends RecyclerView.Adapter<HomeModuleAdapter.ViewHolder> {
    private List<ModuleItem> list;

    private AdapterListener<ModuleItem> listener;

    public HomeModuleAdapter(List<ModuleItem> list, AdapterListener<ModuleItem> listener) {
        this.listener = listener;
        this.list = list;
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
        private ImageView iconView;
        private TextView labelView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon_view);
            labelView = itemView.findViewById(R.id.label_view);
            itemView.setOnClickListener(view -> handleItemClick());
        }

        /**
         * The position is read at tap time, not when bound, so a recycled holder reports the row
         * it now shows.
         */
        private void handleItemClick() {
            int position = getLayoutPosition();
            ModuleItem module = list.get(position);
            listener.onItemClick(module, position);
        }

        public void bind(ModuleItem item) {
            // getIconRes and getLabelRes are resource ids, set with setImageResource and setText
            // rather than as a URL or a string.
            iconView.setImageResource(item.getIconRes());
            labelView.setText(item.getLabelRes());
        }
    }
}
