/*
 * RecyclerView adapter that shows DigitalIdCard entries as rows with an icon, a title and a badge,
 * and reports taps to a listener. The list and listener are kept as passed. Each view holder reads
 * the shared list both when binding and when clicked, so the list must not change without
 * notifying the adapter.
 */
package ui.digitalid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.digitalid.model.DigitalIdCard;

import java.util.List;

import app.picker.ItemClickListener;

import app.res.misc.ColorRes;
import app.res.misc.IdRes;
import app.res.misc.LayoutRes;

public class DigitalIdAdapter extends RecyclerView.Adapter<DigitalIdAdapter.DigitalIdViewHolder> {
    private final List<DigitalIdCard> items;
    private final ItemClickListener<DigitalIdCard> listener;

    public DigitalIdAdapter(List<DigitalIdCard> items, ItemClickListener<DigitalIdCard> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public DigitalIdAdapter.DigitalIdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutRes.digitalIdCard, parent, false);
        return new DigitalIdAdapter.DigitalIdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DigitalIdAdapter.DigitalIdViewHolder holder, int position) {
        DigitalIdCard item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DigitalIdViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView title;
        private final View badge;

        public DigitalIdViewHolder(View view) {
            super(view);

            // The inflated layout must contain all three ids, or findViewById returns null and
            // bind cannot set these views.
            icon = view.findViewById(IdRes.digitalIdIcon);
            title = view.findViewById(IdRes.digitalIdTitle);
            badge = view.findViewById(IdRes.digitalIdBadge);

            view.setOnClickListener(this::onClick);
        }

        private void onClick(View view) {
            // The layout position indexes the shared items list, and the listener receives that
            // same index along with the item.
            int pos = getLayoutPosition();
            DigitalIdCard item = items.get(pos);
            listener.onItemClick(item, pos);
        }

        void bind(DigitalIdCard item) {
            Context context = icon.getContext();
            // Coming-soon cards tint the icon with cardComingSoon and show the badge. All others
            // use cardNormal and set the badge to GONE, so it takes no space.
            int color = ColorRes.cardNormal;
            if (item.isComingSoon()) {
                color = ColorRes.cardComingSoon;
            }

            // ContextCompat.getColor resolves the color resource to a color value before it is
            // applied as the icon's filter.
            icon.setColorFilter(ContextCompat.getColor(context, color));

            int icn = item.getIconRes();
            icon.setImageResource(icn);

            String text = item.getLabel();
            title.setText(text);

            int visibility = item.isComingSoon() ? View.VISIBLE : View.GONE;
            badge.setVisibility(visibility);
        }
    }
}
