/*
 * Shows news bookmarks as cards in a RecyclerView, working directly on the list the caller passes
 * in. onCreateViewHolder inflates one card binding per holder, and onBindViewHolder hands the item
 * at that position to the holder's bind method. bind fills in the publisher name and avatar, a
 * localized publish date, the description as plain text, an optional wide image and the bookmark
 * icon. Taps on the card root or the image call listener.onDelete, while taps on contentLayout
 * call listener.onOpen, each with the item found at the holder's position at tap time.
 */
package app.bookmark.ui2;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common3.DateFormatHolder;
import app.common3.ImageLoader;
import app.common3.ViewUtils;
import app.feature.FeatureProviders;
import app.image.options.DrawableIds;
import app.ui.binding6.CardItemBinding;

import id.go.evrazo.smartcity.jaki.bookmark.model.NewsBookmark;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class NewsBookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The reference is kept as given, not copied, so addBookmarks and clearBookmarks also change
     * the caller's list.
     */
    private final List<NewsBookmark> bookmarks;
    private final NewsBookmarkListener listener;

    private final Context context;
    /**
     * Built once from the locale that FeatureProviders reports for the constructor's context, then
     * reused on every bind both to parse the stored publish time and to format it.
     */
    private final DateFormatHolder dateFormatter;

    public NewsBookmarkAdapter(Context context, List<NewsBookmark> bookmarks, NewsBookmarkListener listener) {
        this.context = context;
        this.bookmarks = bookmarks;
        this.listener = listener;
        Locale locale = FeatureProviders.getLocale(context);
        this.dateFormatter = new DateFormatHolder(locale);
    }

    /**
     * A null or empty input is returned unchanged. Otherwise tags and entities become plain text
     * and the edge whitespace is trimmed, e.g. "<p> Banjir &amp; macet </p>" becomes "Banjir &
     * macet".
     */
    private static String stripHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }

        Spanned spanned = Html.fromHtml(html);
        return spanned.toString().trim();
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    /**
     * Appends to the end of the list and then redraws every row through notifyDataSetChanged; an
     * empty records list still causes a full rebind.
     */
    public void addBookmarks(List<NewsBookmark> records) {
        this.bookmarks.addAll(records);
        notifyDataSetChanged();
    }

    public void clearBookmarks() {
        this.bookmarks.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder creates only NewsBookmarkViewHolder,
        // whatever the view type.
        NewsBookmarkViewHolder casted = (NewsBookmarkViewHolder) holder;
        NewsBookmark bookmark = bookmarks.get(position);
        casted.bind(bookmark);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CardItemBinding binding = CardItemBinding.inflate(inflater, parent, false);
        return new NewsBookmarkViewHolder(binding);
    }

    /**
     * Non-static so its click handlers can read the adapter's bookmarks and listener.
     */
    class NewsBookmarkViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding binding;

        public NewsBookmarkViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are attached once per holder, not on each bind, and the handlers look up
            // the item when the tap happens, so a recycled holder reports the item it shows at
            // that moment.
            bindClickListeners();
        }

        private void bindClickListeners() {
            // The card root and the image both lead to onDeleteClicked; only contentLayout leads
            // to onOpen.
            binding.getRoot().setOnClickListener(this::onRootClicked);
            binding.roundedImage.setOnClickListener(this::onActionClicked);
            binding.contentLayout.setOnClickListener(this::onOpenClicked);
        }

        private void onRootClicked(View view) {
            onDeleteClicked();
        }

        private void onActionClicked(View view) {
            onDeleteClicked();
        }

        private void onOpenClicked(View view) {
            // The position is read at tap time rather than captured in bind, so it follows the
            // holder's current place in the list.
            int position = getLayoutPosition();
            NewsBookmark bookmark = bookmarks.get(position);
            listener.onOpen(bookmark);
        }

        private void onDeleteClicked() {
            int position = getLayoutPosition();
            NewsBookmark bookmark = bookmarks.get(position);
            listener.onDelete(bookmark);
        }

        public void bind(NewsBookmark bookmark) {
            NewsBookmark.Publisher publisher = bookmark.getGroup();
            binding.footerText.setText(publisher.getName());

            // A null avatar URL sets the placeholder directly. Any other value, including an empty
            // string, goes to the loader with the same placeholder.
            if (publisher.getAvatarUrl() == null) {
                binding.badgeImage.setImageResource(DrawableIds.avatarPlaceholder);
            } else {
                ImageLoader.loadTransformedSmall(binding.badgeImage, publisher.getAvatarUrl(), DrawableIds.avatarPlaceholder);
            }

            // The publish time string is parsed first, then formatted with the three-argument
            // getLocalizedResources, both boolean options set to true.
            Date parsed = dateFormatter.getDateParser().parseDate(bookmark.getPublishedAt());
            String localized = dateFormatter.getLocalizedResources(context, true, true).format(parsed);

            binding.subtitleText.setText(localized);
            // The description is reduced to plain text by stripHtml before setHtmlText receives
            // it.
            ViewUtils.setHtmlText(binding.titleText, stripHtml(bookmark.getDescription()));

            String imageUrl = bookmark.getImageUrl();
            // Both branches set the visibility, so a recycled holder never keeps the frame state
            // of its previous item. A null or empty URL makes the frame GONE, which frees its
            // space in the layout.
            if (imageUrl != null && imageUrl.length() > 0) {
                binding.frameLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadWide(binding.roundedImage, imageUrl, DrawableIds.imagePlaceholder);
            } else {
                binding.frameLayout.setVisibility(View.GONE);
            }

            if (bookmark.isBookmarked()) {
                binding.iconView.setImageResource(DrawableIds.bookmarkedIcon);
            } else {
                binding.iconView.setImageResource(DrawableIds.unbookmarkedIcon);
            }
        }
    }
}
