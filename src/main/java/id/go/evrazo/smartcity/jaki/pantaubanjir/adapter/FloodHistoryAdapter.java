/*
 * Renders a list of flood-height history records as RecyclerView rows, each showing a formatted
 * timestamp and a height label whose text and colored background are chosen by the record's state.
 * The adapter keeps the caller's list by reference rather than copying it, so the list that
 * onBindViewHolder and getItemCount read is the same object that was passed in.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.HistoryFloodHeightResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.utils.PantauBanjirUtil;

import java.util.List;

public class FloodHistoryAdapter extends RecyclerView.Adapter<FloodHistoryAdapter.ViewHolder> {

    /**
     * Must not be null, because getItemCount calls size() on it directly.
     */
    private List<HistoryFloodHeightResponse> list;

    public FloodHistoryAdapter(List<HistoryFloodHeightResponse> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_history_flood, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three views once per holder, so bind only sets their content on each recycle.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCreatedAt;
        private View bgDetailFloodHeight;
        private TextView tvDetailFloodHeight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCreatedAt = itemView.findViewById(R.id.tv_created_at);
            bgDetailFloodHeight = itemView.findViewById(R.id.bg_flood_detail_height);
            tvDetailFloodHeight = itemView.findViewById(R.id.tv_flood_detail_height);
        }

        public void bind(HistoryFloodHeightResponse res) {
            Context context = itemView.getContext();

            tvCreatedAt.setText(PantauBanjirUtil.utcToDateFormat(res.getAt()));
            // Each state picks a label format and a background. State 4 shows only a lower bound
            // (min 70 gives ">70 cm"). State 3 shows a range (min 40, max 70 gives "40-70 cm").
            // State 2 fixes the lower bound at 31 and reads only max (max 50 gives "31-50 cm").
            // State 1 shows a string resource. Any other state sets neither view, so both keep
            // whatever they held before.
            if (res.getState() == 4) {
                tvDetailFloodHeight.setText(">" + res.getMin() + " cm");
                bgDetailFloodHeight.setBackground(ContextCompat.getDrawable(context, R.drawable.pb_round_red));
            } else if (res.getState() == 3) {
                tvDetailFloodHeight.setText(res.getMin() + "-" + res.getMax() + " cm");
                bgDetailFloodHeight.setBackground(ContextCompat.getDrawable(context, R.drawable.pb_round_orange));
            } else if (res.getState() == 2) {
                tvDetailFloodHeight.setText("31-" + res.getMax() + " cm");
                bgDetailFloodHeight.setBackground(ContextCompat.getDrawable(context, R.drawable.pb_round_yellow));
            } else if (res.getState() == 1) {
                tvDetailFloodHeight.setText(context.getString(R.string.info_ketinggian_tidak_diketahui));
                bgDetailFloodHeight.setBackground(ContextCompat.getDrawable(context, R.drawable.pb_round_blue));
            }
        }
    }
}
