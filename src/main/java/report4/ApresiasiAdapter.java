/*
 * Lists ApresiasiWargaParam items in a RecyclerView using the itemApresiasi layout. Each holder
 * looks up its four TextViews once and fills them in bind. A tap stores the tapped position in
 * selectedPosition, passes the item and position to the listener, then rebinds every row with
 * notifyDataSetChanged.
 */
package report4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.ItemClickListener;
import app.resource.Ids;
import app.resource.Styles;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ApresiasiWargaParam;

import java.util.List;

public class ApresiasiAdapter extends RecyclerView.Adapter<ApresiasiAdapter.ApresiasiViewHolder> {

    /**
     * -1 until a row is tapped, afterwards the layout position of the last tapped row.
     */
    private int selectedPosition = -1;

    private final List<ApresiasiWargaParam> items;
    private final boolean clickable;
    private final ItemClickListener<ApresiasiWargaParam> listener;

    public ApresiasiAdapter(List<ApresiasiWargaParam> items,
                        boolean clickable,
                        ItemClickListener<ApresiasiWargaParam> listener) {
        this.items = items;
        this.clickable = clickable;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ApresiasiViewHolder holder, int position) {
        final ApresiasiWargaParam reportHistory = items.get (position);
        holder.bind (reportHistory, position);
    }

    @Override
    public ApresiasiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext ());
        // Every row uses the same layout; viewType is not consulted.
        View root = inflater.inflate (Styles.itemApresiasi, parent, false);
        return new ApresiasiViewHolder (root);
    }

    class ApresiasiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView titleView;
        private final TextView subtitleView;
        private final TextView dateView;
        private final TextView amountView;

        /**
         * Views are looked up once per holder, so binding a recycled row only sets text.
         */
        public ApresiasiViewHolder(View itemView) {
            super (itemView);
            titleView = itemView.findViewById (Ids.apresiasiName);
            subtitleView = itemView.findViewById (Ids.apresiasiDescription);
            dateView = itemView.findViewById (Ids.apresiasiTitle);
            amountView = itemView.findViewById (Ids.apresiasiRating);
            itemView.setOnClickListener (this);
        }

        /**
         * dateView receives getJudul and amountView receives getRating; the position argument is
         * not used.
         */
        public void bind (ApresiasiWargaParam reportHistory, int position) {
            itemView.getContext ();
            titleView.setText (reportHistory.getNama());
            subtitleView.setText (reportHistory.getDeskripsi());
            dateView.setText (reportHistory.getJudul());
            amountView.setText (reportHistory.getRating());
        }

        @Override
        public void onClick(View view) {
            // The listener runs before notifyDataSetChanged, so it is called before any row is
            // rebound.
            int position = getLayoutPosition ();
            selectedPosition = position;
            ApresiasiWargaParam currentData = items.get (position);
            listener.onItemClick (currentData, position);
            notifyDataSetChanged ();
        }
    }

}
