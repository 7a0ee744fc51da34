/*
 * Lists Event items as photo cards, followed by one footer row for the loading indicator. Each
 * card has a publisher header, linkified text, an optional photo and a block of like, bookmark and
 * share controls. As in EventAdapter, the list and loading flag are swapped through EventListView
 * without notifying. View type 0 marks event rows, and 1 marks the footer at index events.size().
 * Each tappable part resolves its event by layout position and calls the matching
 * EventActionListener method. Actions and login checks are left to that listener.
 */
package app.feed;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.Publisher;
import id.go.evrazo.smartcity.jaki.event.model.TwitterInfo;

import app.binding.PhotoItemBinding;

import java.util.List;

import app.common3.ImageLoader;
import app.common3.TextFormatter;

import app.picker.LoadingViewHolder;

import app.image.options.DrawableIds;

import app.res4.DimenRes;
import app.res4.DrawableRes;

public class EventCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EventListView {

    /**
     * Replaceable list whose size decides where the footer row sits.
     */
    private List<Event> events;
    private final EventActionListener listener;
    private boolean loading;

    public EventCardAdapter(List<Event> events, EventActionListener listener) {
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
        // The extra row is the footer, so with no events the count is 1 and only the footer shows.
        return events.size() + 1; // 1 loading view
    }

    @Override
    public int getItemViewType(int position) {
        return (position < events.size()) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from getItemViewType, so the cast matches the holder that
        // onCreateViewHolder built for the same type.
        if (getItemViewType(position) == 1) {
            ((LoadingViewHolder) holder).setLoadingVisible(loading);
        } else {
            ((EventCardViewHolder) holder).bind(events.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return LoadingViewHolder.create(inflater, parent);
        }
        PhotoItemBinding binding = PhotoItemBinding.inflate(inflater, parent, false);
        return new EventCardViewHolder(binding);
    }

    class EventCardViewHolder extends RecyclerView.ViewHolder {
        private final PhotoItemBinding binding;

        public EventCardViewHolder(PhotoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            bindClickListeners();
        }

        /**
         * The root opens the item and photoView goes to onMediaClick. iconView opens the publisher
         * profile, and the three includedBlock buttons send bookmark, like and share.
         */
        private void bindClickListeners() {
            binding.getRoot().setOnClickListener(v -> onCardClick(v));
            binding.photoView.setOnClickListener(v -> onMediaClick(v));
            binding.iconView.setOnClickListener(v -> onProfileClick(v));

            binding.includedBlock.bookmarkButton.setOnClickListener(v -> onBookmarkClick(v));
            binding.includedBlock.likeButton.setOnClickListener(v -> onLikeClick(v));
            binding.includedBlock.shareButton.setOnClickListener(v -> onShareClick(v));
        }

        private void onCardClick(View v) {
            openDetail();
        }

        private void onMediaClick(View v) {
            final int pos = getLayoutPosition();
            listener.onMediaClick(events.get(pos), pos);
        }

        private void onProfileClick(View v) {
            int pos = getLayoutPosition();
            listener.onProfileClick(events.get(pos), pos);
        }

        private void onBookmarkClick(View v) {
            int pos = getLayoutPosition();
            listener.onBookmarkClick(events.get(pos), pos);
        }

        private void onLikeClick(View v) {
            int pos = getLayoutPosition();
            listener.onLikeClick(events.get(pos), pos);
        }

        private void onShareClick(View v) {
            int pos = getLayoutPosition();
            listener.onShareClick(events.get(pos), pos);
        }

        private void openDetail() {
            int pos = getLayoutPosition();
            listener.onItemClick(events.get(pos), pos);
        }

        /**
         * Each optional part is set in both branches, shown or hidden, so a recycled card shows
         * nothing from the event it held before.
         */
        public void bind(final Event event) {
            Context c = itemView.getContext();
            Publisher group = event.getGroup();

            binding.countView.setText(group.getName());
            binding.subtitleView.setText(event.getReadablePublishedDate());

            if (group.getLogo() == null) {
                binding.iconView.setImageResource(DrawableIds.avatarPlaceholder);
            } else {
                ImageLoader.loadTransformedSmall(binding.iconView, group.getLogo(), DrawableIds.avatarPlaceholder);
            }

            // The screen-name footer shows only when the group has Twitter info with a non-null
            // screen name, which is written into dateView.
            final TwitterInfo twitterInfo = group.getTwitter();
            if (twitterInfo != null && twitterInfo.getScreenName() != null) {
                binding.dateView.setText(twitterInfo.getScreenName());
                binding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.footerLayout.setVisibility(View.GONE);
            }

            String title = event.getDescription();
            // The auto-link mask is set before setText, so web URLs in the decoded text become
            // links.
            binding.titleView.setAutoLinkMask(Linkify.WEB_URLS);
            binding.titleView.setText(TextFormatter.decodeEntities(title));

            String photo = event.getThumbnailUrl();
            if (photo != null && photo.length() > 0) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadWide(binding.photoView, photo, DrawableIds.placeholder);
            } else {
                binding.contentLayout.setVisibility(View.GONE);
            }

            int likes = event.getTotalLikes();
            // likes is used both to pick the plural form under the locale's rules and as the
            // format argument. For example, 5 picks the plural form of likeCount with 5 filled in.
            // The view is hidden when likes is 0.
            binding.includedBlock.likesCountView.setText(c.getResources().getQuantityString(DimenRes.likeCount, likes, likes));
            binding.includedBlock.likesCountView.setVisibility(event.getTotalLikes() > 0 ? View.VISIBLE : View.GONE);

            // The bookmark and like icons come from the event's current flags, so a toggle shows
            // only after the row is rebound.
            if (event.isBookmarked()) {
                binding.includedBlock.bookmarkIcon.setImageResource(DrawableRes.bookmarkOn);
            } else {
                binding.includedBlock.bookmarkIcon.setImageResource(DrawableRes.bookmarkOff);
            }

            if (event.isLiked()) {
                binding.includedBlock.likeIcon.setImageResource(DrawableRes.likeOn);
            } else {
                binding.includedBlock.likeIcon.setImageResource(DrawableRes.likeOff);
            }
        }
    }
}
