/*
 * Shows each PanduanLaporan as a RecyclerView row with its title and description, and reports
 * taps. The adapter keeps the list it was given; onCreateViewHolder inflates the row layout, the
 * holder finds both text views once, and bind fills them for each item. A tap fetches the item at
 * the row's layout position, hands it with that position to the listener, then rebinds all rows.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.PanduanLaporan;

import java.util.List;

import app.picker.ItemClickListener;
import app.resource.Ids;
import resource.Layouts;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideViewHolder> {
    private final List<PanduanLaporan> items;
    private final boolean enabled;
    private final ItemClickListener<PanduanLaporan> listener;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public GuideAdapter(List<PanduanLaporan> items, boolean enabled, ItemClickListener<PanduanLaporan> listener) {
        this.items = items;
        this.enabled = enabled;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public GuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.view_spinner_guide, parent, false);
        return new GuideViewHolder(view);
    }

    class GuideViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView nameView;
        private final TextView descriptionView;

        public GuideViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder and reused whenever the holder is rebound
            // to another item.
            nameView = view.findViewById(Ids.tv_spinner_guide_name);
            descriptionView = view.findViewById(Ids.tv_spinner_guide_description);
            view.setOnClickListener(this);
        }

        public void bind(PanduanLaporan item, int position) {
            itemView.getContext();

            nameView.setText(item.getTitle());
            descriptionView.setText(item.getDesc());
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            selectedPosition = position;
            PanduanLaporan guide = items.get(position);
            listener.onItemClick(guide, position);
            // notifyDataSetChanged rebinds every visible row after each tap, not only the tapped
            // one.
            notifyDataSetChanged();
        }
    }

}
