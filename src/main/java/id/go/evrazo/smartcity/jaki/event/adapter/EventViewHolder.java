/*
 * Binds one Event to a card view and turns taps on its parts into EventAdapterListener callbacks.
 * Views are looked up once in the constructor and any of them may be missing from the inflated
 * layout, so every apply step and listener registration skips a null view. bind fills publisher,
 * avatar, text, image, date, like, bookmark and like count in turn. Subclasses supply
 * getCurrentEvent, which each click handler calls at tap time, so a recycled holder reports the
 * event it shows now rather than the one it showed when created.
 */
package id.go.evrazo.smartcity.jaki.event.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.Publisher;
import id.go.evrazo.smartcity.jaki.event.view.BookmarkViewGroup;
import id.go.evrazo.smartcity.jaki.event.view.LikeViewGroup;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.EventDescriptionUtil;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EventViewHolder extends RecyclerView.ViewHolder {

    private static final Logger logger = LoggerFactory.getLogger(EventViewHolder.class);

    private EventAdapterListener listener;

    private ImageView imageView;
    private TextView titleView;
    private TextView contentView;
    private ImageView publisherImageView;
    private TextView publisherView;
    private TextView labelDateView;
    private View imageGroup;
    private View eventContainer;
    private TextView likeCountView;
    private View likeButton;
    private ImageView likeIcon;
    private View bookmarkButton;
    private ImageView bookmarkIcon;
    private View shareButton;
    /**
     * Provided by the owning adapter; used only by getPublishedDate.
     */
    private DateTimeFormatParser dateTimeFormatParser;
    private BookmarkViewGroup bookmarkViewGroup;
    private LikeViewGroup likeViewGroup;

    public EventViewHolder(View itemView,
                           DateTimeFormatParser dateTimeFormatParser,
                           EventAdapterListener listener) {

        super(itemView);

        this.listener = listener;

        imageView = (ImageView) itemView.findViewById(R.id.image_view);
        titleView = (TextView) itemView.findViewById(R.id.title_view);
        contentView = (TextView) itemView.findViewById(R.id.content_view);
        publisherImageView = (ImageView) itemView.findViewById(R.id.publisher_image_view);
        publisherView = (TextView) itemView.findViewById(R.id.publisher_view);
        labelDateView = (TextView) itemView.findViewById(R.id.label_date_view);
        imageGroup = itemView.findViewById(R.id.image_group);
        eventContainer = itemView.findViewById(R.id.event_container);
        likeCountView = (TextView) itemView.findViewById(R.id.like_count_view);
        likeIcon = (ImageView) itemView.findViewById(R.id.like_icon);
        likeButton = itemView.findViewById(R.id.like_button);
        bookmarkButton = itemView.findViewById(R.id.bookmark_button);
        bookmarkIcon = (ImageView) itemView.findViewById(R.id.bookmark_icon);
        shareButton = itemView.findViewById(R.id.share_button);

        this.dateTimeFormatParser = dateTimeFormatParser;

        // The like and bookmark helpers exist only when the layout has the matching icon, and
        // applyLike and applyBookmark skip them otherwise.
        if (likeIcon != null) {
            this.likeViewGroup = new LikeViewGroup(itemView.getContext(), likeIcon);
        }

        if (bookmarkIcon != null) {
            this.bookmarkViewGroup = new BookmarkViewGroup(itemView.getContext(), bookmarkIcon);
        }

        // Runs inside the constructor, but getCurrentEvent is called only inside the click
        // lambdas, never during construction.
        applyListener();
    }

    public void bind(Event event) {
        applyPublisher(event);
        applyPublisherAvatar(event);
        applyTextContent(event);
        applyImageContent(event);
        applyPublishedDate(event);
        applyLike(event);
        applyBookmark(event);
        applyLikeCountView(event);
    }

    protected void applyListener() {

        // The whole row opens the item; child views registered below handle their own taps
        // instead.
        this.itemView.setOnClickListener(v -> onItemClick(getCurrentEvent()));

        mayAddViewListener(imageView, this::onImageItemClick);
        // Avatar and publisher name both lead to the listener's onGroupClicked.
        mayAddViewListener(publisherImageView, this::onGroupAvatarClicked);
        mayAddViewListener(publisherView, this::onGroupClicked);
        mayAddViewListener(likeButton, this::onLikeClicked);
        mayAddViewListener(bookmarkButton, this::onBookmarkClicked);
        mayAddViewListener(shareButton, this::onShareClicked);
    }

    private void mayAddViewListener(View view, ComponentClickListener componentClickListener) {
        if (view == null) {
            return;
        }

        // The event is passed on as returned, which may be null when getCurrentEvent finds none.
        view.setOnClickListener(v -> componentClickListener.apply(getCurrentEvent()));
    }

    protected void onGroupClicked(Event event) {
        listener.onGroupClicked(event, getLayoutPosition());
    }

    protected void onGroupAvatarClicked(Event event) {
        listener.onGroupClicked(event, getLayoutPosition());
    }

    protected void onShareClicked(Event event) {
        listener.onShareClicked(event, getLayoutPosition());
    }

    protected void onBookmarkClicked(Event event) {

        // Bookmark reports getAdapterPosition while the other handlers report getLayoutPosition;
        // the two can differ while adapter updates are waiting for the next layout.
        listener.onBookmarkClicked(event, getAdapterPosition());
    }

    protected void onLikeClicked(Event event) {
        listener.onLikeClicked(event, getLayoutPosition());
    }

    protected void onImageItemClick(Event event) {
        listener.onItemImageClicked(event, getLayoutPosition());
    }

    protected void onItemClick(Event event) {
        listener.onItemClick(event, getLayoutPosition());
    }

    protected void applyPublishedDate(Event event) {
        if (labelDateView == null) {
            return;
        }

        String formattedDate = getPublishedDate(event, itemView.getContext());

        labelDateView.setText(formattedDate);
    }

    protected void applyTextContent(Event event) {
        if (titleView != null) {
            // Title and description both go through getPlainDescription before setTextOrHide
            // receives them.
            String title = EventDescriptionUtil.getPlainDescription(event.getTitle());
            TextViewUtil.setTextOrHide(titleView, title);
        }

        if (contentView != null) {
            String plainDescription = EventDescriptionUtil.getPlainDescription(event.getDescription());

            TextViewUtil.setTextOrHide(contentView, plainDescription);
        }
    }

    protected void applyImageContent(Event event) {
        if (imageGroup == null || imageView == null) {
            return;
        }

        String firstImageUrl = event.getFirstImageUrl();

        // A null or empty first image URL hides the whole image group, so a recycled card does not
        // keep showing the previous event's picture.
        if (firstImageUrl != null && firstImageUrl.length() > 0) {
            imageGroup.setVisibility(View.VISIBLE);
            ImageUtil.loadImageRectangleLarge(imageView, firstImageUrl, R.drawable.img_placeholder);
        } else {
            imageGroup.setVisibility(View.GONE);
        }
    }

    protected void applyPublisher(Event event) {
        if (publisherView == null) {
            return;
        }

        Publisher publisher = event.getGroup();
        publisherView.setText(publisher.getName());
    }

    protected void applyPublisherAvatar(Event event) {
        if (publisherImageView == null) {
            return;
        }
        Publisher publisher = event.getGroup();
        // Without an avatar URL the placeholder is set directly; otherwise it shows while the
        // avatar loads as a small circle.
        if (publisher.getAvatarUrl() == null) {
            publisherImageView.setImageResource(R.drawable.ic_user_placeholder);
        } else {
            ImageUtil.loadImageCircleSmall(publisherImageView, publisher.getAvatarUrl(), R.drawable.ic_user_placeholder);
        }
    }

    protected void applyLikeCountView(Event event) {
        if (likeCountView == null) {
            return;
        }

        Context context = this.itemView.getContext();
        // The text is set even for zero likes, but the view shows only when the total is above
        // zero: 0 likes gives GONE, 1 gives VISIBLE.
        String text = context.getString(R.string.label_like_event_count, event.getTotalLikes());

        likeCountView.setText(text);
        likeCountView.setVisibility(event.getTotalLikes() > 0 ? View.VISIBLE : View.GONE);
    }

    protected void applyBookmark(Event event) {
        if (bookmarkViewGroup != null) {
            bookmarkViewGroup.updateBookmarkView(event);
        }
    }

    protected void applyLike(Event event) {
        if (likeViewGroup != null) {
            likeViewGroup.updateLikeView(event);
        }
    }

    private String getPublishedDate(Event event, Context context) {
        String formattedDate;
        String publishedAt = event.getPublishedAt();

        if (publishedAt != null) {
            // publishedAt is parsed with the shared parser and reformatted for display with both
            // flags true; a null value shows the not-available label instead.
            Date parsedDate = dateTimeFormatParser.getParser().parse(publishedAt);
            formattedDate = dateTimeFormatParser.getReadableDateTimeFormatter(itemView.getContext(), true, true).format(parsedDate);
        } else {
            formattedDate = context.getString(R.string.label_not_available);
        }
        return formattedDate;
    }

    /**
     * Returns the event for the position this holder currently shows; implementations may return
     * null, as EventAdapter's does for the footer. Called at tap time by every click handler.
     */
    protected abstract Event getCurrentEvent();


    /**
     * These accessors expose the looked-up views and helpers, any of which may be null when the
     * layout lacks the matching view.
     */
    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public ImageView getPublisherImageView() {
        return publisherImageView;
    }

    public TextView getPublisherView() {
        return publisherView;
    }

    public TextView getLabelDateView() {
        return labelDateView;
    }

    public View getImageGroup() {
        return imageGroup;
    }

    public View getEventContainer() {
        return eventContainer;
    }

    public TextView getLikeCountView() {
        return likeCountView;
    }

    public View getLikeButton() {
        return likeButton;
    }

    public ImageView getLikeIcon() {
        return likeIcon;
    }

    public View getBookmarkButton() {
        return bookmarkButton;
    }

    public ImageView getBookmarkIcon() {
        return bookmarkIcon;
    }

    public View getShareButton() {
        return shareButton;
    }

    public DateTimeFormatParser getDateTimeFormatParser() {
        return dateTimeFormatParser;
    }

    public BookmarkViewGroup getBookmarkViewGroup() {
        return bookmarkViewGroup;
    }

    public LikeViewGroup getLikeViewGroup() {
        return likeViewGroup;
    }

    /**
     * Lets the per-view handlers be passed as method references to mayAddViewListener.
     */
    interface ComponentClickListener {
        void apply(Event event);
    }
}
