/*
 * Binds a list of notifications to a RecyclerView with one extra footer row that shows a loading
 * indicator, and tracks a multi-select state by item id. Selection mode starts from a long press
 * (when long press is enabled) or from enterSelectionMode. While it is on, taps toggle items
 * instead of reaching listener.onItemClick. Every change to the selection calls
 * listener.refreshSelection and then redraws all rows. The view holder reads selectedIds and
 * selectionMode directly from the enclosing adapter.
 */
package notiflist.ui2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common3.DateFormatHolder;
import app.common3.ImageLoader;
import app.common3.ViewUtils;
import app.feature.FeatureProviders;
import app.image.options.DrawableIds;
import app.picker.LoadingViewHolder;
import resources.LayoutIds;
import resources.StringIds;
import app.resources.ViewIds;

import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NotifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Logger logger = LoggerFactory.getLogger(NotifAdapter.class);

    private Context context;
    private List<NotifItem> items;
    private DateFormatHolder formatter;
    private NotifListener listener;
    private final boolean longPressEnabled;
    /**
     * Holds item ids rather than positions, so a selection belongs to a notification and not to a
     * row slot.
     */
    private Set<String> selectedIds;
    /**
     * True while taps toggle selection; it is set by handleLongPress or enterSelectionMode and
     * cleared only by clearSelection.
     */
    private boolean selectionMode;
    /**
     * Read only when the footer row is bound; setting it does not redraw anything by itself.
     */
    private boolean footerLoading;

    public NotifAdapter(Context context, List<NotifItem> items, boolean longPressEnabled, NotifListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.longPressEnabled = longPressEnabled;
        this.formatter = new DateFormatHolder(FeatureProviders.getLocale(context));
        this.selectedIds = new HashSet<>();
    }

    private boolean isSelected(NotifItem item) {
        return selectedIds.contains(item.getId());
    }

    public void setFooterLoading(boolean footerLoading) {
        this.footerLoading = footerLoading;
    }

    @Override
    public int getItemCount() {
        // One more than the item count for the footer: 10 notifications give 11 rows, and an empty
        // list still shows the footer alone.
        return items.size() + 1;
    }

    // The extra last row is the loading footer (view type 1).
    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are notifications (type 0); with 10 items, position 10 falls
        // through to the footer.
        boolean lastIndex = position < items.size();
        return lastIndex ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        boolean loadingModel = viewType == 1;
        if (loadingModel) {
            return LoadingViewHolder.create(inflater, parent);
        }

        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_notif, parent, false);
        return new NotifViewHolder(itemView);
    }

    public void selectItem(int position) {
        NotifItem item = items.get(position);

        selectedIds.add(item.getId());
        // The listener is told first, then every row is rebound so each overlay reflects the new
        // set; re-adding an id that is already present still triggers both steps.
        listener.refreshSelection();
        notifyDataSetChanged();
    }

    public void deselectItem(int position) {
        NotifItem item = items.get(position);

        selectedIds.remove(item.getId());
        listener.refreshSelection();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public Set<String> getSelectedIds() {
        // Read-only view of the live set: callers cannot change it, and it shows later selections
        // too.
        return Collections.unmodifiableSet(selectedIds);
    }

    public void enterSelectionMode() {
        selectionMode = true;
        listener.refreshSelection();
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Both the ids and the mode are reset, so the next tap goes to listener.onItemClick again.
        selectedIds.clear();
        selectionMode = false;
        listener.refreshSelection();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        boolean loadingModel = getItemViewType(position) == 1;
        if (loadingModel) {
            ((LoadingViewHolder) holder).setLoadingVisible(footerLoading);
        } else {
            NotifItem item = items.get(position);
            ((NotifViewHolder) holder).bind(item, position);
        }
    }

    class NotifViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView dateText, titleText, subtitleText;
        private ImageView thumbnail;
        private View container, selectedOverlay, badge;

        public NotifViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(ViewIds.icon);
            titleText = itemView.findViewById(ViewIds.title);
            subtitleText = itemView.findViewById(ViewIds.content);
            dateText = itemView.findViewById(ViewIds.date);
            container = itemView.findViewById(ViewIds.container);
            badge = itemView.findViewById(ViewIds.badge);
            selectedOverlay = itemView.findViewById(ViewIds.selected_overlay);

            container.setOnClickListener(this);
            // Without this listener, rows never start selection mode; only enterSelectionMode can.
            if (NotifAdapter.this.longPressEnabled) {
                container.setOnLongClickListener((View v) -> onItemLongClick(v));
            }
        }

        private void toggleSelection(NotifItem item, int position) {
            // Example: with two items selected, tapping one of them deselects it; with only that
            // one selected the count is 1, so selectItem runs and the item stays selected.
            boolean completeUnselect = isSelected(item) && getSelectedCount() > 1;
            if (completeUnselect) {
                // Leave at least one item.
                deselectItem(position);
            } else {
                selectItem(position);
            }
        }

        private boolean onItemLongClick(View v) {
            return handleLongPress();
        }

        private boolean handleLongPress() {

            boolean alreadySelecting = selectionMode;
            if (alreadySelecting) {
                // Returning false leaves the long press unconsumed when selection is already
                // active.
                return false;
            }

            // The listener hears about the start before selectItem triggers the first
            // refreshSelection.
            listener.onSelectionStarted();
            selectionMode = true;

            selectItem(getLayoutPosition());

            return true;
        }

        private void loadThumbnail(String thumbnailUrl) {
            boolean validAssetId = thumbnailUrl != null;
            if (validAssetId) {
                ImageLoader.loadTransformedSmall(thumbnail, thumbnailUrl, DrawableIds.placeholder);
            } else {
                thumbnail.setImageResource(DrawableIds.placeholder);
            }
        }

        public void bind(NotifItem item, int position) {
            // The raw notifiedAt string is parsed to a Date, formatted with resources for this
            // row's context, and inserted into the notif_date string.
            Date date = formatter.getDateParser().parseDate(item.getNotifiedAt());
            String formattedDate = formatter.getLocalizedResources(itemView.getContext()).format(date);

            dateText.setText(context.getString(StringIds.notif_date, formattedDate));

            String title = item.getTitle();
            String body = item.getContent();

            ViewUtils.setHtmlText(titleText, title);
            ViewUtils.setHtmlText(subtitleText, body);
            // Visibility is set both ways on every bind because holders are reused across rows.
            subtitleText.setVisibility(body != null ? View.VISIBLE : View.GONE);

            badge.setVisibility(item.isUnreadAndNotTargeted() ? View.VISIBLE : View.GONE);
            selectedOverlay.setVisibility(isSelected(items.get(position)) ? View.VISIBLE : View.GONE);

            loadThumbnail(item.getIconUrl());

            itemView.invalidate();
        }

        @Override
        public void onClick(View v) {
            // The layout position is read at click time, so it matches the row currently shown.
            int position = this.getLayoutPosition();
            NotifItem item = items.get(position);

            if (selectionMode) {
                toggleSelection(item, position);
            } else {
                listener.onItemClick(item, position);
            }
        }
    }
}
