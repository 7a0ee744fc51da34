/*
 * RecyclerView adapter for DigitalIdCard entries that binds only an icon and a label per row. It
 * forwards each tap to the listener with the item and its position. Unlike DigitalIdAdapter, it
 * sets no tint and no badge, and it inflates its own card layout.
 */
package ui.digitalid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.digitalid.model.DigitalIdCard;

import java.util.List;

import app.picker.ItemClickListener;

import app.res.misc.IdRes;
import app.res.misc.LayoutRes;

public class DigitalIdSimpleAdapter extends RecyclerView.Adapter<DigitalIdSimpleAdapter.DigitalIdSimpleViewHolder> {

    private final List<DigitalIdCard> items;
    private final ItemClickListener<DigitalIdCard> listener;

    public DigitalIdSimpleAdapter(List<DigitalIdCard> items, ItemClickListener<DigitalIdCard> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public DigitalIdSimpleAdapter.DigitalIdSimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutRes.digitalIdSimpleCard, parent, false);
        return new DigitalIdSimpleAdapter.DigitalIdSimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DigitalIdSimpleAdapter.DigitalIdSimpleViewHolder holder, int position) {
        DigitalIdCard item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DigitalIdSimpleViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView title;

        public DigitalIdSimpleViewHolder(View view) {
            super(view);
            // Both ids must exist in the inflated layout, or these fields are null when bind runs.
            icon = view.findViewById(IdRes.digitalIdIcon);
            title = view.findViewById(IdRes.digitalIdTitle);
            view.setOnClickListener(this::onClick);
        }

        private void onClick(View view) {
            // The layout position indexes the shared items list, so a tap reports the entry at
            // that row as currently laid out.
            int pos = getLayoutPosition();
            DigitalIdCard item = items.get(pos);
            listener.onItemClick(item, pos);
        }

        void bind(DigitalIdCard item) {
            // getIconRes supplies a drawable resource id, which setImageResource loads directly.
            int res = item.getIconRes();
            icon.setImageResource(res);
            String text = item.getLabel();
            title.setText(text);
        }
    }
}
