/*
 * Renders a point history list framed by two extra rows. Position 0 is a header, positions 1 to n
 * are history entries, and position n+1 is a view-all footer, marked by view types 100, 200 and
 * 300. getItemViewType maps positions to these types, onCreateViewHolder picks a layout per type,
 * and onBindViewHolder casts the holder to match. Taps on each kind go to a different
 * PointHistoryListener method. The header's empty view and the footer button depend on the loading
 * flag and on whether the list is empty, and both are read only when the row binds.
 */
package adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHistoryItem;

import java.util.List;

import app.res7.ColorIds;
import app.res7.StringResIds;
import app.res7.TextResIds;
import app.res7.ViewIds;
import app.ui.binding10.LabeledTextBinding;

public class PointHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<PointHistoryItem> points;
    /**
     * Read only when a header holder is created, to fill its period label.
     */
    private final Period period;
    private final PointHistoryListener listener;

    /**
     * False until setLoading is called. Read by the footer's bind.
     */
    private boolean loading;

    public PointHistoryAdapter(List<PointHistoryItem> points,
                               Period period,
                               PointHistoryListener listener) {
        this.points = points;
        this.period = period;
        this.listener = listener;
    }

    /**
     * With 3 points the count is 5: position 0 gives 100, positions 1 to 3 give 200, and position
     * 4 gives 300. With an empty list the count is 2, and position 1 gives 300.
     */
    @Override
    public int getItemViewType(int position) {
        int type;

        if (position == 0) {
            type = 100;
        } else if (position == points.size() + 1) {
            type = 300;
        } else {
            type = 200;
        }

        return type;
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and the footer, so even an empty list shows two rows.
        return points.size() + 2;
    }

    /**
     * Only stores the flag. The footer button changes once the footer row is bound again, for
     * example after a notify call.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 200) {
            // Subtracts one for the header row, so position 1 reads points.get(0).
            PointHistoryItem point = points.get(position - 1);
            PointHistoryViewHolder viewHolder = (PointHistoryViewHolder) holder;
            viewHolder.bind(point);
        } else if (type == 300) {
            ViewAllViewHolder viewHolder = (ViewAllViewHolder) holder;
            viewHolder.bind();
        } else if (type == 100) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.bind();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        RecyclerView.ViewHolder viewHolder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The second argument holds the view type from getItemViewType, not a position. Any value
        // other than 300 or 100, including 200, builds a history row.
        if (position == 300) {
            int resid = StringResIds.point_history_footer;
            View view = inflater.inflate(resid, parent, false);
            viewHolder = new ViewAllViewHolder(view);
        } else if (position == 100) {
            int resid = StringResIds.point_history_header;
            View view = inflater.inflate(resid, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
            LabeledTextBinding binding = LabeledTextBinding.inflate(inflater,
                    parent, false);
            viewHolder = new PointHistoryViewHolder(binding);
        }
        return viewHolder;
    }

    class PointHistoryViewHolder extends RecyclerView.ViewHolder {

        final LabeledTextBinding binding;

        public PointHistoryViewHolder(LabeledTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot()
                    .setOnClickListener(v -> onClick(v));
        }

        private void onClick(View v) {
            // Subtracts one for the header, matching onBindViewHolder. Only history rows install
            // this handler.
            int position = getLayoutPosition() - 1;

            PointHistoryItem item = points.get(position);
            listener.onHistoryItemClick(item);
        }

        public void bind(PointHistoryItem point) {
            Context context = binding.getRoot()
                    .getContext();
            binding.secondText.setText(point.getLabel());
            binding.firstText.setText(point.getDateLabel());

            // The status picks the third text and its colour. ACCEPTED shows the point count
            // through a format string in the approved colour. WAITING and REJECTED show the status
            // label in their own colours, and any other status shows the label in platform black.
            // Every branch sets both text and colour, so a recycled row keeps nothing from its
            // previous status.
            switch (point.getStatus()) {
                case ACCEPTED: {
                    // The count is turned into a String first, so a point of 25 reaches the format
                    // string as "25".
                    String label = String.valueOf(point.getPoint());
                    String text = context.getString(TextResIds.point_accepted_format, label);
                    binding.thirdText.setText(text);

                    int aproved = ColorIds.approved;
                    int color = ContextCompat.getColor(context, aproved);
                    binding.thirdText.setTextColor(color);
                }
                break;
                case WAITING: {
                    String text = point.getStatusLabel();
                    binding.thirdText.setText(text);

                    int progress = ColorIds.waiting;
                    int color = ContextCompat.getColor(context, progress);
                    binding.thirdText.setTextColor(color);
                }
                break;
                case REJECTED: {
                    String text = point.getStatusLabel();
                    binding.thirdText.setText(text);

                    int rejected = ColorIds.rejected;
                    int color = ContextCompat.getColor(context, rejected);
                    binding.thirdText.setTextColor(color);
                }
                break;
                default: {
                    String text = point.getStatusLabel();
                    binding.thirdText.setText(text);

                    int color = ContextCompat.getColor(context, android.R.color.black);
                    binding.thirdText.setTextColor(color);
                }
                break;
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final View emptyView;

        /**
         * Set once per header holder: a period label X shows as (X). The header button calls
         * onHeaderClick.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            emptyView = itemView.findViewById(ViewIds.empty_view);

            TextView countText = itemView.findViewById(ViewIds.period_text);

            View allButton = itemView.findViewById(ViewIds.header_button);
            allButton.setOnClickListener(v -> onClick(v));

            String countLabel = "(" + period.getLabel() + ")";
            countText.setText(countLabel);
        }

        private void onClick(View v) {
            listener.onHeaderClick();
        }

        /**
         * The empty view shows only when there are no points, and is hidden otherwise.
         */
        public void bind() {
            int visibility = points.isEmpty()
                    ? View.VISIBLE
                    : View.GONE;
            emptyView.setVisibility(visibility);
        }
    }

    class ViewAllViewHolder extends RecyclerView.ViewHolder {

        private final View button;

        public ViewAllViewHolder(View itemView) {
            super(itemView);

            button = itemView.findViewById(ViewIds.view_all_button);
            button.setOnClickListener(v -> onClick(v));
        }

        private void onClick(View v) {
            listener.onViewAllClick();
        }

        public void bind() {
            // The button hides while loading or when there are no points. Otherwise it shows and
            // calls onViewAllClick on tap.
            int visibility = loading || points.isEmpty()
                    ? View.GONE
                    : View.VISIBLE;
            button.setVisibility(visibility);
        }

    }

}
