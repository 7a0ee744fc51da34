/*
 * Adapts a replaceable list of Event objects into RecyclerView cards followed by one
 * LoadingViewHolder row. It implements EventListView so a caller can swap the list and toggle the
 * loading indicator. View type 0 is a card built from ItemCardBinding and type 1 is the trailing
 * loading row; onBindViewHolder calls getItemViewType to decide which cast and bind to apply. Each
 * card shows the publisher, date, HTML-stripped title, an optional thumbnail, a like count, and
 * bookmark and like icons, and six click targets forward the event to EventActionListener
 * callbacks. setEvents and setLoading only store values and call no notify method, so the caller
 * must refresh the adapter before the views change.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.Publisher;

import app.binding.ItemCardBinding;

import app.picker.LoadingViewHolder;

import app.common3.ImageLoader;
import app.common3.ViewUtils;

import app.event2.HtmlUtils;

import app.image.options.DrawableIds;

import app.res4.DimenRes;
import app.res4.DrawableRes;

import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EventListView {

    private final EventActionListener listener;
    private List<Event> events;
    /**
     * Starts false and is read only when the trailing row is bound.
     */
    private boolean loading;

    public EventListAdapter(List<Event> events, EventActionListener listener) {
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
        // The extra row is the loading row, so an empty list shows only that row.
        return events.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < events.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvh, int i) {
        // Type 1 matches only the position one past the last event, the same test getItemViewType
        // applies.
        if (getItemViewType(i) == 1) {
            LoadingViewHolder holder = (LoadingViewHolder) rvh;
            holder.setLoadingVisible(loading);
        } else {
            EventViewHolder holder = (EventViewHolder) rvh;
            holder.bind(events.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        if (type == 1) {
            return LoadingViewHolder.create(layoutInflater, viewGroup);
        }
        ItemCardBinding itemBinding = ItemCardBinding.inflate(layoutInflater, viewGroup, false);
        return new EventViewHolder(itemBinding);
    }

    class EventViewHolder extends RecyclerView.ViewHolder {

        private final ItemCardBinding binding;

        public EventViewHolder(ItemCardBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            // The title view is hidden once, when the holder is created; bind puts the title text
            // into countView instead.
            itemBinding.titleView.setVisibility(View.GONE);
            setupClickListeners();
        }

        /**
         * The views map to callbacks as follows: the root and imageView go to onItemClick,
         * iconView to onProfileClick, shareButton to onBookmarkClick, commentButton to onLikeClick
         * and moreButton to onShareClick.
         */
        private void setupClickListeners() {
            binding.getRoot().setOnClickListener(this::onItemClicked);
            binding.imageView.setOnClickListener(this::onLinkClicked);
            binding.iconView.setOnClickListener(this::onBookmarkClicked);
            binding.includedBlock.shareButton.setOnClickListener(this::onShareClicked);
            binding.includedBlock.commentButton.setOnClickListener(this::onCommentClicked);
            binding.includedBlock.moreButton.setOnClickListener(this::onMoreClicked);
        }

        private void onItemClicked(View v) {
            notifySelected();
        }

        private void onLinkClicked(View v) {
            notifySelected();
        }

        private void onBookmarkClicked(View v) {
            int pos = getLayoutPosition();
            listener.onProfileClick(events.get(pos), pos);
        }

        private void onShareClicked(View v) {
            int pos = getLayoutPosition();
            listener.onBookmarkClick(events.get(pos), pos);
        }

        private void onCommentClicked(View v) {
            int pos = getLayoutPosition();
            listener.onLikeClick(events.get(pos), pos);
        }

        private void onMoreClicked(View v) {
            int pos = getLayoutPosition();
            listener.onShareClick(events.get(pos), pos);
        }

        private void notifySelected() {
            int pos = getLayoutPosition();
            listener.onItemClick(events.get(pos), pos);
        }

        public void bind(Event event) {
            Context context = this.itemView.getContext();
            Publisher p = event.getGroup();
            // The publisher name goes into dateView, and the event date goes into subtitleView
            // further down.
            binding.dateView.setText(p.getName());
            // A null logo sets the placeholder directly instead of starting an image load.
            if (p.getLogo() == null) {
                binding.iconView.setImageResource(DrawableIds.avatarPlaceholder);
            } else {
                ImageLoader
                        .loadTransformedSmall(binding.iconView, p.getLogo(), DrawableIds.avatarPlaceholder);
            }
            binding.subtitleView.setText(event.getSimplePublishedDate());
            String title = event.getTitle();
            // The title passes through HtmlUtils.stripHtml before it reaches countView.
            ViewUtils.setTextIfNotNull(binding.countView, HtmlUtils.stripHtml(title));
            String imageUrl = event.getThumbnailUrl();
            // A null or empty URL hides the whole content block. The other branch sets it visible
            // again, because a recycled holder may still have it hidden from a previous event.
            if (imageUrl == null || imageUrl.length() <= 0) {
                binding.contentLayout.setVisibility(View.GONE);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadWide(binding.imageView, imageUrl, DrawableIds.thumbnailPlaceholder);
            }

            int totalLikes = event.getTotalLikes();
            // getQuantityString chooses the plural form from totalLikes and inserts the number as
            // the format argument, so 1 uses the singular form and 3 uses the plural form with the
            // text 3.
            binding.includedBlock.totalLikesView
                    .setText(context.getResources().getQuantityString(DimenRes.totalLikes, totalLikes, totalLikes));
            // With zero likes the count view is hidden, even though its text has already been set.
            binding.includedBlock.totalLikesView.setVisibility(event.getTotalLikes() > 0 ? View.VISIBLE : View.GONE);
            // Both branches set an icon, so a recycled row never keeps the bookmark or like state
            // of its previous event.
            if (event.isBookmarked()) {
                binding.includedBlock.bookmarkIcon.setImageResource(DrawableRes.bookmarkActive);
            } else {
                binding.includedBlock.bookmarkIcon.setImageResource(DrawableRes.bookmarkInactive);
            }
            if (event.isLiked()) {
                binding.includedBlock.likeIcon.setImageResource(DrawableRes.likeActive);
            } else {
                binding.includedBlock.likeIcon.setImageResource(DrawableRes.likeInactive);
            }
        }
    }
}
