/*
 * RecyclerView adapter that shows each CollaborationItem as a row with a circular icon and a
 * label. It reads from the list it was given and passes each tap to the listener with the item and
 * its position.
 */
package id.go.evrazo.smartcity.jaki.collaboration.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.collaboration.model.CollaborationItem;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

public class CollaborationAdapter extends RecyclerView.Adapter<CollaborationAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, so changes to it show up only after the caller
     * notifies the adapter.
     */
    private List<CollaborationItem> list;
    private AdapterListener<CollaborationItem> listener;

    public CollaborationAdapter(List<CollaborationItem> list, AdapterListener<CollaborationItem> listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = inflater.inflate(R.layout.list_item_collabs, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CollaborationItem item = list.get(position);
        holder.bind(item);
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

            itemView.setOnClickListener(view -> {
                // The position is read at tap time, not at construction, because a holder is
                // reused for different rows as the list scrolls.
                int p = getLayoutPosition();

                listener.onItemClick(list.get(p), p);
            });
        }

        public void bind(CollaborationItem item) {
            labelView.setText(item.getLabel());

            // The item's icon URL and R.drawable.img_jsc_logo are both handed to ImageUtil for the
            // circular icon.
            ImageUtil.loadImageCircleSmall(iconView, item.getIconUrl(), R.drawable.img_jsc_logo);
        }
    }
}
