/*
 * Lays out home-screen events with two row types: position 0 gets the list_event_home_first layout
 * and every later position the list_event_small layout. Both holders extend EventViewHolder with
 * the shared DateTimeFormatParser and EventAdapterListener. Each supplies its own text and its
 * current event from this adapter's list. update swaps in a changed event through EventListUtil
 * and redraws every row.
 */
package id.go.evrazo.smartcity.jaki.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.event.adapter.EventAdapterListener;
import id.go.evrazo.smartcity.jaki.event.adapter.EventViewHolder;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.EventDescriptionUtil;
import id.go.evrazo.smartcity.jaki.utils.EventListUtil;

import java.util.List;

public class EventHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int FIRST_ITEM = 0;
    public static final int REST_ITEM = 1;

    private List<Event> list;
    private EventAdapterListener listener;
    private DateTimeFormatParser dateFormatParser;
    private Context context;

    public EventHomeAdapter(Context context, DateTimeFormatParser dateFormatParser, List<Event> list, EventAdapterListener listener) {
        this.listener = listener;
        this.list = list;
        this.context = context;
        this.dateFormatParser = dateFormatParser;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View itemView;
        if (viewType == FIRST_ITEM) {
            itemView = inflater.inflate(R.layout.list_event_home_first, parent, false);
            return new FirstItemViewHolder(itemView);
        }

        itemView = inflater.inflate(R.layout.list_event_small, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        Event event = list.get(position);
        int viewType = getItemViewType(position);
        // The cast holds because getItemViewType gives FIRST_ITEM only for position 0, the same
        // rule onCreateViewHolder used to pick the holder.
        if (viewType == FIRST_ITEM)
            ((FirstItemViewHolder) vh).bind(event);
        else {
            ((ViewHolder) vh).bind(event);
        }
    }

    public void update(Event updatedEvent) {
        EventListUtil.updateEvent(list, updatedEvent);
        // notifyDataSetChanged rebinds all rows, since the index of the changed event is not known
        // here.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
       // For three events the types are FIRST_ITEM, REST_ITEM, REST_ITEM.
       return position == 0 ? FIRST_ITEM : REST_ITEM;
    }

    class ViewHolder extends EventViewHolder {
        private final View bottomHline;

        ViewHolder(View v) {
            super(v, dateFormatParser, listener);
            bottomHline = v.findViewById(R.id.bottom_hline);
        }

        @Override
        public void bind(Event event) {
            super.bind(event);
            int layoutPosition = getLayoutPosition();
            // Hides the bottom line under the last row: with four events, the row at position 3
            // has 3 + 1 >= 4 and hides it, while rows 1 and 2 show it. Both branches set
            // visibility because holders are recycled.
            if (layoutPosition + 1 >= getItemCount()) {
                bottomHline.setVisibility(View.GONE);
            } else {
                bottomHline.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void applyTextContent(Event event) {
            TextView contentView = getContentView();

            // Shows the title when the event has one, otherwise the description, both passed
            // through EventDescriptionUtil.getPlainDescription.
            if (event.hasTitle()){
                contentView.setText(EventDescriptionUtil.getPlainDescription(event.getTitle()));
            } else {
                contentView.setText(EventDescriptionUtil.getPlainDescription(event.getDescription()));
            }
        }

        @Override
        protected Event getCurrentEvent() {
            // Gives the base class the event at the holder's current layout position in the
            // adapter's list, which includes events replaced by update.
            return list.get(getLayoutPosition());
        }
    }

    class FirstItemViewHolder extends EventViewHolder {
        private final View separatorView;

        public FirstItemViewHolder(View itemView) {
            super(itemView, dateFormatParser, listener);

            separatorView = itemView.findViewById(R.id.separator_view);
        }

        @Override
        public void bind(Event event) {
            super.bind(event);
            // The separator under the first event shows only if at least one more event follows
            // it; with a single event it is gone.
            separatorView.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        protected void applyTextContent(Event event) {
            TextView contentView = getContentView();

            // Same title-before-description rule as the smaller rows.
            if (event.hasTitle()){
                contentView.setText(EventDescriptionUtil.getPlainDescription(event.getTitle()));
            }else{
                contentView.setText(EventDescriptionUtil.getPlainDescription(event.getDescription()));
            }
        }

        @Override
        protected Event getCurrentEvent() {
            return list.get(getLayoutPosition());
        }
    }
}
