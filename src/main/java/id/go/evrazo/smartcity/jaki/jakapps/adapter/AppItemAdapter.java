/*
 * Binds a list of AppItem to rows that show a label, a description and a circular icon loaded from
 * the item's URL. A tap on a row passes the item and its position to the listener. The adapter
 * never signals data changes, so new data is shown by setting a new adapter, as
 * JakAppsFragment.show does.
 */
package id.go.evrazo.smartcity.jaki.jakapps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.jakapps.model.AppItem;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

public class AppItemAdapter extends RecyclerView.Adapter<AppItemAdapter.ViewHolder> {

    /**
     * The caller's list is stored by reference, so getItemCount, binding and clicks all read that
     * same list object.
     */
    private List<AppItem> list;
    private AdapterListener<AppItem> listener;

    public AppItemAdapter(List<AppItem> list, AdapterListener<AppItem> listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_jakapps, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        viewHolder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView labelView;
        private TextView descriptionView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.iconView = itemView.findViewById(R.id.icon_view);
            this.labelView = itemView.findViewById(R.id.label_view);
            this.descriptionView = itemView.findViewById(R.id.description_view);

            // The click handler is set once per holder, not per bind, and reads the holder's
            // position at click time. A recycled holder therefore reports the item it currently
            // shows, not the one it was created for.
            itemView.setOnClickListener(view -> {
                final int position = getLayoutPosition();
                listener.onItemClick(list.get(position), position);
            });
        }

        public void bind(AppItem appItem) {
            labelView.setText(appItem.getLabel());
            descriptionView.setText(appItem.getDescription());

            // img_jsc_logo is passed to ImageUtil together with the item's icon URL.
            ImageUtil.loadImageCircleSmall(iconView, appItem.getIconUrl(), R.drawable.img_jsc_logo);
        }
    }
}
