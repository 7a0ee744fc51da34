/*
 * Lists CollaborationItem entries, each inflated from list_item_colaboration_home with a logo
 * loaded through ImageUtil and a text label. Clicks reach the AdapterListener with the item and
 * its position, but only from the collaboration_group view inside each row.
 */
package id.go.evrazo.smartcity.jaki.home.adapter;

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

public class CollaborationAdapter
        extends RecyclerView.Adapter<CollaborationAdapter.ViewHolder> {
    /**
     * Held as given, not copied; item count, binding and click lookups all read this list.
     */
    private List<CollaborationItem> list;
    private AdapterListener<CollaborationItem> listener;

    public CollaborationAdapter(List<CollaborationItem> list, AdapterListener<CollaborationItem> listener) {
        this. list = list;
        this.listener =listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.list_item_colaboration_home, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        vh.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoImageView;
        private TextView labelView;

        public ViewHolder(View v) {
            super(v);

            logoImageView = v.findViewById(R.id.logo_image_view);
            labelView = v.findViewById(R.id.label_view);

            // The listener sits on collaboration_group rather than the row root, so taps elsewhere
            // in the row report nothing; the position is read at tap time from the current layout.
            v.findViewById(R.id.collaboration_group).setOnClickListener(view -> {
                int position = getLayoutPosition();
                listener.onItemClick(list.get(position), position);
            });
        }

        public void bind(CollaborationItem o) {
            // The logo comes from the item's large icon URL, with img_jsc_logo as the drawable
            // argument to ImageUtil.loadImage.
            ImageUtil.loadImage(logoImageView, o.getLargeIconUrl(), R.drawable.img_jsc_logo);
            labelView.setText(o.getLabel());
        }
    }
}
