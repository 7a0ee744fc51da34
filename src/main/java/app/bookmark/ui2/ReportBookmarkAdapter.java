/*
 * Shows report bookmarks as cards in a RecyclerView, working directly on the list the caller
 * passes in. Each card shows the tracking code, the description, the kelurahan name, the latest
 * stage label on a background tinted with that stage's colour, a localized report date, a bookmark
 * icon, a thumbnail and a section shown only for private reports. A tap on the card calls
 * listener.onOpen, and a tap on the icon view calls listener.onFollow. In both cases the item is
 * looked up by the holder's position at tap time.
 */
package app.bookmark.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common3.DateFormatHolder;
import app.common3.ImageLoader;
import app.feature.FeatureProviders;
import app.image.options.DrawableIds;
import app.ui.binding6.CardWithIncludeBinding;

import id.go.evrazo.smartcity.jaki.bookmark.model.ReportBookmark;

import java.util.List;
import java.util.Locale;

public final class ReportBookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is stored as given, not copied, so addReports and clearReports also change the
     * caller's list.
     */
    private final List<ReportBookmark> bookmarks;
    private final ReportBookmarkListener listener;
    /**
     * Built once from the context's locale and used to parse and format each report date.
     */
    private final DateFormatHolder dateFormatter;

    public ReportBookmarkAdapter(Context context, List<ReportBookmark> bookmarks, ReportBookmarkListener listener) {
        this.bookmarks = bookmarks;
        this.listener = listener;
        Locale locale = FeatureProviders.getLocale(context);
        this.dateFormatter = new DateFormatHolder(locale);
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    /**
     * Appends to the end and redraws every row through notifyDataSetChanged, even when records is
     * empty.
     */
    public void addReports(List<ReportBookmark> records) {
        this.bookmarks.addAll(records);
        notifyDataSetChanged();
    }

    public void clearReports() {
        this.bookmarks.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ReportBookmarkViewHolder.
        ReportBookmark bookmark = bookmarks.get(position);
        ((ReportBookmarkViewHolder) holder).bind(bookmark);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CardWithIncludeBinding binding = CardWithIncludeBinding.inflate(inflater, parent, false);
        return new ReportBookmarkViewHolder(binding);
    }

    class ReportBookmarkViewHolder extends RecyclerView.ViewHolder {
        private final CardWithIncludeBinding binding;

        public ReportBookmarkViewHolder(CardWithIncludeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // itemView is the binding's root, passed to super above. Listeners are set once per
            // holder and resolve the item when the tap happens.
            itemView.setOnClickListener(this::onOpenClicked);
            binding.imageView.setOnClickListener(this::onFollowClicked);
        }

        private void bindIcon(ReportBookmark bookmark) {
            binding.imageView.setImageResource(bookmark.isBookmarked() ? DrawableIds.bookmarkedIcon : DrawableIds.unbookmarkedIcon);
        }

        /**
         * The included contentLayout is VISIBLE only when isPrivate returns true, and GONE
         * otherwise.
         */
        private void bindVisibility(ReportBookmark bookmark) {
            boolean visible = bookmark.isPrivate();
            binding.includedBinding.contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * A null colour falls back to black. Any other string goes to Color.parseColor, which
         * accepts forms such as "#RRGGBB" and throws IllegalArgumentException on text it cannot
         * read. The colour is then laid over the priceText background with PorterDuff ADD.
         */
        private void bindColor(String color) {
            int bg = (color != null) ? Color.parseColor(color) : Color.BLACK;
            Drawable drawable = binding.priceText.getBackground();
            drawable.setColorFilter(bg, PorterDuff.Mode.ADD);
        }

        private void onOpenClicked(View view) {
            int position = getLayoutPosition();
            ReportBookmark bookmark = bookmarks.get(position);
            listener.onOpen(bookmark);
        }

        private void onFollowClicked(View v) {
            int position = getLayoutPosition();
            ReportBookmark bookmark = bookmarks.get(position);
            listener.onFollow(bookmark);
        }

        protected void bindDate(ReportBookmark bookmark) {
            String dateText = bookmark.getReportedAt();
            // Uses the one-argument getLocalizedResources, unlike the news adapter's three-argument
            // call.
            String formatted = dateFormatter.getLocalizedResources(itemView.getContext()).format(dateFormatter.getDateParser().parseDate(dateText));
            binding.dateText.setText(formatted);
        }

        public void bind(ReportBookmark bookmark) {
            binding.codeText.setText(bookmark.getTrackingCode());
            binding.subtitleText.setText(bookmark.getDescription());
            binding.statusText.setText(bookmark.getKelurahanName());

            // The latest stage supplies both the label text and the colour passed to bindColor.
            ReportBookmark.Stage latestStage = bookmark.getLatestStage();
            binding.priceText.setText(latestStage.getLabel());

            // Every view is set again on each bind, so a recycled holder keeps nothing from the
            // report it showed before.
            bindColor(latestStage.getColor());
            bindIcon(bookmark);
            bindDate(bookmark);
            bindVisibility(bookmark);

            // The thumbnail load is requested on every bind, with the image placeholder passed to
            // the loader.
            ImageLoader.loadThumbnail(binding.thumbImage, bookmark.getImageUrl(), DrawableIds.imagePlaceholder);
        }
    }
}
