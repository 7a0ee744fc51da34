/*
 * Shows a list of events followed by one extra trailing "show all" footer row. getItemCount adds
 * one slot for the footer, getItemViewType sends every position past the list to the footer type,
 * and onCreateViewHolder and onBindViewHolder branch on that type. Event rows bind through the
 * inner holder, which reuses EventViewHolder with this adapter's date parser. The same listener is
 * handed to both the footer and every event row.
 */
package id.go.evrazo.smartcity.jaki.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.FooterShowAllViewHolder;
import id.go.evrazo.smartcity.jaki.event.adapter.EventViewHolder;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GroupEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CONTENT = 0;
    private static final int SHOW_ALL = 1;

    private static final Logger logger = LoggerFactory.getLogger(GroupEventAdapter.class);

    private Context context;
    private List<Event> list;
    private GroupEventAdapterListener listener;
    private DateTimeFormatParser dateFormatParser;

    public GroupEventAdapter(Context context, List<Event> list, GroupEventAdapterListener listener) {
        this.listener = listener;
        this.list = list;
        this.context = context;
        this.dateFormatParser = new DateTimeFormatParser();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == SHOW_ALL) {
            return FooterShowAllViewHolder.newInstance(layoutInflater, parent, listener);
        } else {
            View view = layoutInflater.inflate(R.layout.list_event_creator, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer slot, so an empty list still yields one row: just the footer.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 events, positions 0 to 2 are CONTENT and position 3 is SHOW_ALL.
        return position < list.size() ? CONTENT : SHOW_ALL;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The footer needs no per-position data, and it is not a ViewHolder, so the cast below
        // would fail for it.
        if (getItemViewType(position) == SHOW_ALL) {
            return;
        }
        ViewHolder holderImpl = (ViewHolder) holder;
        holderImpl.bind(list.get(position));

    }


    class ViewHolder extends EventViewHolder {

        public ViewHolder(View itemView) {
            super(itemView, GroupEventAdapter.this.dateFormatParser, listener);
        }

        @Override
        protected Event getCurrentEvent() {
            // The layout position can be used directly as the list index because the footer comes
            // after every event.
            return list.get(getLayoutPosition());
        }
    }
}
