/*
 * Adapts a list of Event objects into RecyclerView cards followed by one footer row. Each card is
 * bound through a ListCardBinding with title, date, thumbnail, and the publisher's name and logo.
 * Clicks on the card root and on its badge view are mapped back to the Event at the holder's
 * layout position and passed to EventActionListener.onItemClick and onShareClick. The adapter
 * stores the given list without copying it, so later changes to that list show up in getItemCount
 * and binding.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.Publisher;

import app.binding.ListCardBinding;

import app.common3.ImageLoader;

import app.image.options.DrawableIds;

import app.res4.LayoutRes;

import java.util.List;

public class EventItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final EventActionListener listener;
    private final List<Event> events;

    public EventItemAdapter(List<Event> events, EventActionListener listener) {
        this.events = events;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still yields a single row, the footer at
        // position 0.
        return events.size() + 1;
    }

    // Events share one view type; the one past the last event is the footer
    @Override
    public int getItemViewType(int position) {
        // Card and footer holders live in separate pools, so a pooled footer is never bound as a card.
        return position < events.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The footer position has nothing to bind, and casting its holder to EventItemViewHolder
        // would fail.
        if (i < events.size()) {
            Event event = events.get(i);
            EventItemViewHolder vh = (EventItemViewHolder) holder;
            vh.bind(event);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // View type 0 is a card; any other view type gets the footer.
        if (viewType == 0) {
            ListCardBinding itemBinding = ListCardBinding.inflate(layoutInflater, parent, false);
            return new EventItemViewHolder(itemBinding);
        } else {
            View view = layoutInflater.inflate(LayoutRes.listFooter, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the footer
            // view.
            return new RecyclerView.ViewHolder(view) {};
        }
    }

    class EventItemViewHolder extends RecyclerView.ViewHolder {

        private final ListCardBinding binding;

        public EventItemViewHolder(ListCardBinding vb) {
            super(vb.getRoot());
            this.binding = vb;
            // Listeners are attached once per holder and read the position when the click happens,
            // so a recycled holder always reports the event it currently shows.
            binding.getRoot().setOnClickListener(this::onItemClicked);
            binding.badgeView.setOnClickListener(this::onLinkClicked);
        }

        private void onItemClicked(View v) {
            int pos = getLayoutPosition();
            Event newsItem = events.get(pos);
            listener.onItemClick(newsItem, pos);
        }

        private void onLinkClicked(View v) {
            int pos = getLayoutPosition();
            Event newsItem = events.get(pos);
            listener.onShareClick(newsItem, pos);
        }

        void bind(Event event) {
            binding.titleView.setText(event.getTitle());
            binding.dateView.setText(event.getSimplePublishedDate());
            ImageLoader.loadWide(binding.iconView, event.getThumbnailUrl(), DrawableIds.thumbnailPlaceholder);
            // Every event must have a non-null publisher, since its name and logo are read without
            // a check.
            Publisher p = event.getGroup();
            binding.subtitleView.setText(p.getName());
            ImageLoader.loadTransformedSmall(binding.imageView, p.getLogo(), DrawableIds.avatarPlaceholder);
        }
    }
}
