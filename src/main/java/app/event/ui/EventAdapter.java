/*
 * Shows events as cards followed by one trailing button row, so the list is always one row longer
 * than the events. View type 0 marks event rows and type 1 marks the final button, which
 * ButtonViewHolder builds with the same EventActions listener. Each card shows the publisher's
 * name and avatar, the title and description with HTML stripped, an optional thumbnail, and a
 * bookmark icon. Taps on parts of a card go back to the listener with the event and its current
 * layout position.
 */
package app.event.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardInfoBinding;
import app.common3.ImageLoader;
import app.common3.ViewUtils;
import app.event2.HtmlUtils;
import app.image.options.DrawableIds;
import app.picker.ButtonViewHolder;

import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.Publisher;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Logger logger = LoggerFactory.getLogger(EventAdapter.class);

    private List<Event> events;
    private final EventActions listener;

    private final Context context;

    public EventAdapter(Context context, List<Event> events, EventActions listener) {
        this.listener = listener;
        this.events = events;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The extra row is the trailing button. An empty event list still gives a count of 1,
        // which shows just the button.
        return events.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 events, positions 0 to 2 are type 0 and position 3 is type 1.
        return position < events.size() ? 0 : 1 ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position) ;
        // The button row needs no binding. Returning here also keeps events.get from being called
        // with an index equal to the list size.
        if (viewType != 0) {
            return;
        }

        // This cast holds because onCreateViewHolder builds an EventViewHolder for every view type
        // other than 1.
        EventViewHolder eventViewHolder = (EventViewHolder) holder;
        Event event = events.get(position) ;
        eventViewHolder.bind(event);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return ButtonViewHolder.create(inflater, parent, listener) ;
        } else {
            return new EventViewHolder(CardInfoBinding.inflate(inflater, parent, false)) ;
        }
    }

    class EventViewHolder extends RecyclerView.ViewHolder {

        private final CardInfoBinding binding ;

        public EventViewHolder(CardInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding ;
            // The listeners are attached once, when the holder is created. Each handler looks up
            // the event by its layout position at the moment of the tap.
            this.bindListeners();
        }

        private void bindListeners() {
            binding.getRoot().setOnClickListener(this::onRootClick);
            binding.rightImage.setOnClickListener(this::onTitleClick);
            // Go by the calls, not the handler names: tapping the avatar image reports
            // onProfileClick, and tapping the left frame, which holds the bookmark icon, reports
            // onBookmarkClick.
            binding.badgeImage.setOnClickListener(this::onFavoriteClick);
            binding.leftFrame.setOnClickListener(this::onShareClick);
        }

        private void onRootClick(View view) {
            openDetail() ;
        }

        private void onTitleClick(View view) {
            openDetail() ;
        }

        private void onFavoriteClick(View view) {
            int position = getLayoutPosition() ;
            listener.onProfileClick(events.get(position), position);
        }

        private void onShareClick(View view) {
            int position = getLayoutPosition() ;
            listener.onBookmarkClick(events.get(position), position);
        }

        private void openDetail() {
            int position = getLayoutPosition() ;
            listener.onDetailClick(events.get(position), position);
        }

        public void bind(Event event) {

            Context context = itemView.getContext();
            Publisher publisher = event.getGroup();
            binding.valueText.setText(publisher.getName());

            // A null avatar URL shows the placeholder directly. Otherwise the image loads small,
            // with the same placeholder.
            if (publisher.getAvatarUrl() == null) {
                binding.badgeImage.setImageResource(DrawableIds.avatarPlaceholder);
            } else {
                ImageLoader.loadTransformedSmall(binding.badgeImage, publisher.getAvatarUrl(), DrawableIds.avatarPlaceholder);
            }

            ViewUtils.setText(binding.captionText, HtmlUtils.stripHtml(event.getTitle()));
            ViewUtils.setText(binding.titleText, HtmlUtils.stripHtml(event.getDescription()));

            String imageUrl = event.getThumbnailUrl();
            // The thumbnail frame is hidden when the URL is null or empty. Visibility is set in
            // both branches because recycled holders must drop the state of the previous event.
            if (imageUrl != null && imageUrl.length() > 0) {
                binding.rightFrame.setVisibility(View.VISIBLE);
                ImageLoader.loadWide(binding.rightImage, imageUrl, DrawableIds.thumbnailPlaceholder);
            } else {
                binding.rightFrame.setVisibility(View.GONE);
            }

            // Both branches set the icon, so a recycled card never keeps the previous event's
            // bookmark state.
            if (event.isBookmarked()) {
                binding.leftImage.setImageResource(DrawableIds.bookmarkedIcon);
            } else {
                binding.leftImage.setImageResource(DrawableIds.bookmarkIcon);
            }
        }

    }

}
