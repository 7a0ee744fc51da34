/*
 * Lists Event items as framed rows followed by one footer row whose loading indicator follows the
 * loading flag. The list and the flag are replaced through EventListView setters that do not
 * notify, so the caller must call notifyDataSetChanged afterwards. Row taps are mapped back to
 * events by layout position and sent to the EventActionListener. The root and photo open the item,
 * the badge opens the profile, and contentLayout sends a bookmark click.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.Publisher;

import app.binding.FramedItemBinding;

import java.util.List;

import app.common3.ImageLoader;
import app.common3.ViewUtils;

import app.event2.HtmlUtils;

import app.picker.LoadingViewHolder;

import app.image.options.DrawableIds;

public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EventListView {

    /**
     * Not final, so setEvents can swap in a new list. The footer row is counted on top of this
     * list's size.
     */
    private List<Event> events;
    private final EventActionListener listener;
    private boolean loading;

    public EventAdapter(List<Event> events, EventActionListener listener) {
        this.events = events;
        this.listener = listener;
    }

    @Override
    public void setEvents(List<Event> events) {
        this.events = events;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public int getItemCount() {
        // For example, with 3 events the count is 4: positions 0 to 2 are event rows and position
        // 3 is the footer. With an empty list only the footer remains.
        return events.size() + 1; // 1 loading view
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is an event row and 1 is the footer. onCreateViewHolder and onBindViewHolder
        // rely on these same values to cast holders.
        return position < events.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is rebound like any row, so a change to loading shows only after the adapter
        // is notified.
        if (getItemViewType(position) == 1) {
            ((LoadingViewHolder) holder).setLoadingVisible(loading);
        } else {
            ((EventViewHolder) holder).bind(events.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return LoadingViewHolder.create(inflater, parent);
        }
        FramedItemBinding binding = FramedItemBinding.inflate(inflater, parent, false);
        return new EventViewHolder(binding);
    }

    class EventViewHolder extends RecyclerView.ViewHolder {
        private final FramedItemBinding binding;

        public EventViewHolder(FramedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            bindClickListeners();
        }

        private void bindClickListeners() {
            binding.getRoot().setOnClickListener(view -> onCardClick(view));
            binding.photoView.setOnClickListener(view -> onHeaderClick(view));
            binding.badgeView.setOnClickListener(view -> onProfileClick(view));
            binding.contentLayout.setOnClickListener(view -> onBookmarkClick(view));
        }

        private void onCardClick(View view) {
            openDetail();
        }

        private void onHeaderClick(View view) {
            openDetail();
        }

        private void onProfileClick(View view) {
            int pos = getLayoutPosition();
            listener.onProfileClick(events.get(pos), pos);
        }

        private void onBookmarkClick(View view) {
            int pos = getLayoutPosition();
            listener.onBookmarkClick(events.get(pos), pos);
        }

        private void openDetail() {
            int pos = getLayoutPosition();
            listener.onItemClick(events.get(pos), pos);
        }

        /**
         * Logo, photo frame and bookmark icon are set in both branches, so a recycled holder keeps
         * none of these from its previous event. The publisher name goes into dateView and the
         * readable date into subtitleView.
         */
        public void bind(Event event) {
            Publisher publisher = event.getGroup();
            binding.dateView.setText(publisher.getName());
            if (publisher.getLogo() == null) {
                binding.badgeView.setImageResource(DrawableIds.avatarPlaceholder);
            } else {
                ImageLoader.loadTransformedSmall(binding.badgeView, publisher.getLogo(), DrawableIds.avatarPlaceholder);
            }

            binding.subtitleView.setText(event.getReadablePublishedDate());

            // HTML tags are stripped from the description before it becomes the title.
            String title = HtmlUtils.stripHtml(event.getDescription());
            ViewUtils.setTextIfNotNull(binding.titleView, title);

            String photo = event.getThumbnailUrl();
            if (photo != null && photo.length() > 0) {
                binding.frameLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadWide(binding.photoView, photo, DrawableIds.placeholder);
            } else {
                binding.frameLayout.setVisibility(View.GONE);
            }

            if (event.isBookmarked()) {
                binding.iconView.setImageResource(DrawableIds.bookmarkOn);
            } else {
                binding.iconView.setImageResource(DrawableIds.bookmarkOff);
            }
        }
    }
}
