/*
 * Feeds a RecyclerView with event cards followed by one trailing footer row whose loading
 * indicator is driven by setLoadingViewShown. Content rows inflate either the small or the rounded
 * event layout, chosen once at construction. Binding and click dispatch are left to
 * EventViewHolder, which asks the inner ViewHolder for the event at its current layout position.
 * The list is held by reference, so changes the caller makes to it appear once the caller notifies
 * the adapter.
 */
package id.go.evrazo.smartcity.jaki.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.FooterLoadingViewHolder;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType; LOADING marks the single footer row.
     */
    private static final int CONTENT = 0, LOADING = 1;
    private EventAdapterListener listener;
    private List<Event> list;
    private Context context;
    private boolean useSmallList;
    private DateTimeFormatParser dateFormatParser;
    private boolean loadingViewShown;

    public EventAdapter(Context context,
                        List<Event> list,
                        EventAdapterListener listener) {
        this(context, list, false, listener);
    }

    public EventAdapter(Context context,
                        List<Event> list,
                        boolean useSmallList,
                        EventAdapterListener listener) {
        this.listener = listener;
        this.list = list;
        this.context = context;
        this.useSmallList = useSmallList;
        // One parser instance is shared by every holder this adapter creates.
        this.dateFormatParser = new DateTimeFormatParser();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == LOADING) {
            return FooterLoadingViewHolder.newInstance(inflater, parent);
        }

        View view = inflater.inflate(useSmallList ? R.layout.list_event_small : R.layout.list_event_rounded, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // one extra item for the loading footer
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 events, positions 0 to 2 are CONTENT and position 3 is LOADING; an empty list
        // gives only the footer at position 0.
        return position < list.size() ? CONTENT : LOADING;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer takes the flag's value at bind time, so a changed flag shows only after that
        // row is bound again.
        if (getItemViewType(position) == LOADING) {
            ((FooterLoadingViewHolder) viewHolder).setLoadingViewVisible(loadingViewShown);
            return;
        }

        ((ViewHolder) viewHolder).bind(list.get(position));

    }

    public void setLoadingViewShown(boolean loadingViewShown) {
        // Only stores the flag; no notify call is made here.
        this.loadingViewShown = loadingViewShown;
    }

    class ViewHolder extends EventViewHolder {

        public ViewHolder(View itemView) {
            super(itemView, dateFormatParser, listener);
        }

        @Override
        protected Event getCurrentEvent() {
            final int position = getLayoutPosition();

            // Returns null for the footer or a position past the list's end, so listeners can
            // receive a null event.
            if (position < list.size()) {
                return list.get(position);
            }

            return null;
        }
    }
}
