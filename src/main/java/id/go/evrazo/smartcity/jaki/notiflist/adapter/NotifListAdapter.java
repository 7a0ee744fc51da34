/*
 * Feeds a RecyclerView with NotifItem rows followed by one loading footer, and runs a multi-select
 * mode keyed by item id. A tap either goes to the listener's onItemClick or, in selection mode,
 * toggles that row's id. A long press outside selection mode starts the mode and selects the
 * pressed row. Each selection change calls listener.onSelectionItemChanges and then redraws the
 * whole list, so the listener can read getSelectedItemCount or getSelectedItems. The list is held
 * by reference, so the caller edits it and notifies the adapter itself.
 */
package id.go.evrazo.smartcity.jaki.notiflist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.FooterLoadingViewHolder;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotifListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int CONTENT = 0;
    private static final int LOADING = 1;

    private static final Logger logger = LoggerFactory.getLogger(NotifListAdapter.class);

    private Context context;
    private List<NotifItem> list;

    /**
     * Read only when the footer is bound; setLoadingViewShown does not notify, so the caller must
     * refresh the footer for a change to show.
     */
    private boolean loadingViewShown;

    private DateTimeFormatParser dateTimeFormatParser;
    private NotifListAdapterListener listener;
    private boolean selectionMode;
    /**
     * Holds ids rather than positions, so a selection follows an item when rows move, and two
     * items with the same id are selected together.
     */
    private Set<String> selectedItems;

    public NotifListAdapter(Context context, List<NotifItem> list,
                            NotifListAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;

        dateTimeFormatParser = new DateTimeFormatParser();
        selectedItems = new HashSet<>();
    }

    // The position after the last item is the loading footer
    @Override
    public int getItemViewType(int position) {
        // For example, with 3 items, positions 0 to 2 are CONTENT and position 3 is LOADING.
        return position < list.size() ? CONTENT : LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == LOADING) {
            return FooterLoadingViewHolder.newInstance(inflater, parent);
        }

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_notif_overlay, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == LOADING) {
            ((FooterLoadingViewHolder) holder).setLoadingViewVisible(loadingViewShown);
        } else {
            ((ViewHolder) holder).bindData(list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer; an empty list gives a count of 1, which shows the footer
        // alone.
        return list.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private TextView actionView;
        private TextView contentView;
        private TextView statusDateView;
        private View notifRow;
        private View indicatorView;
        private View selectedOverlay;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image_view);
            actionView = itemView.findViewById(R.id.action_view);
            contentView = itemView.findViewById(R.id.content_view);
            statusDateView = itemView.findViewById(R.id.status_date_view);
            notifRow = itemView.findViewById(R.id.notif_row);
            indicatorView = itemView.findViewById(R.id.indicator_view);
            selectedOverlay = itemView.findViewById(R.id.selected_overlay);

            notifRow.setOnClickListener(this);
            // In selection mode onLongClick returns false, so the press is not consumed and the
            // release falls through to onClick, which toggles the row like a tap.
            notifRow.setOnLongClickListener(view -> onLongClick());
        }

        private boolean onLongClick() {
            if (selectionMode) {
                return false;
            }

            // The listener hears about the mode starting before the first id is added, and adding
            // that id then also fires onSelectionItemChanges.
            listener.onSelectionModeStart();
            selectionMode = true;
            addSelectedItem(getLayoutPosition());

            return true;
        }

        public void bindData(NotifItem item, int position) {
            // The raw notifiedAt string is parsed with the parser's pattern and reformatted into a
            // readable form for the date label.
            Date date = dateTimeFormatParser.getParser().parse(item.getNotifiedAt());
            String strDate = dateTimeFormatParser.getReadableDateTimeFormatter(itemView.getContext()).format(date);

            statusDateView.setText(context.getString(R.string.label_notif_item_date, strDate));

            String actionText = item.getTitle();
            String contentText = item.getContent();

            TextViewUtil.setHtmlText(actionView, actionText);
            TextViewUtil.setHtmlText(contentView, contentText);

            // The content line collapses when content is null, so a row with only a title takes
            // less space.
            contentView.setVisibility(contentText != null ? View.VISIBLE : View.GONE);

            indicatorView.setVisibility(item.shouldHighlightItemUnread() ? View.VISIBLE : View.GONE);
            // The overlay is driven by id membership, so after a full redraw a row shows selected
            // exactly when its id is in selectedItems.
            selectedOverlay.setVisibility(isSelected(list.get(position)) ? View.VISIBLE : View.GONE);
            setActorView(item.getIconUrl());

            itemView.invalidate();
        }

        private void setActorView(String iconUrl) {
            if (iconUrl != null) {
                ImageUtil.loadImageCircleSmall(imageView, iconUrl, R.drawable.ic_user_placeholder);
            } else {
                imageView.setImageResource(R.drawable.ic_user_placeholder);
            }
        }

        @Override
        public void onClick(View view) {
            // The position as currently laid out, which matches the row the user touched even
            // while an update is pending.
            final int position = getLayoutPosition();
            NotifItem item = list.get(position);

            if (selectionMode) {
                addOrRemoveSelection(item, position);
            } else {
                listener.onItemClick(item, position);
            }
        }

        // The last selected item stays selected
        private void addOrRemoveSelection(NotifItem item, int position) {
            // Example: with {a} selected, tapping a re-adds it and keeps {a}; with {a, b}
            // selected, tapping a leaves {b}. Re-adding still fires onSelectionItemChanges and a
            // redraw.
            if (isSelected(item)) {
                if (getSelectedItemCount() > 1) {
                    deleteSelectedItem(position);
                } else {
                    addSelectedItem(position);
                }
            } else {
                addSelectedItem(position);
            }
        }
    }

    /**
     * Unlike the long-press path, this does not call onSelectionModeStart; it sets the mode and
     * redraws, and the selection may still be empty.
     */
    public void startSelectionMode() {
        selectionMode = true;
        listener.onSelectionItemChanges();
        notifyDataSetChanged();
    }

    /**
     * Clears the ids before leaving the mode, so the next long press starts from an empty
     * selection.
     */
    public void endSelectionMode() {
        selectedItems.clear();
        selectionMode = false;
        listener.onSelectionItemChanges();
        notifyDataSetChanged();
    }

    public void addSelectedItem(int position) {
        selectedItems.add(list.get(position).getId());
        listener.onSelectionItemChanges();
        notifyDataSetChanged();
    }

    public void deleteSelectedItem(int position) {
        selectedItems.remove(list.get(position).getId());
        listener.onSelectionItemChanges();
        notifyDataSetChanged();
    }

    /**
     * Empties the selection but stays in selection mode, so the next tap selects a row instead of
     * opening it.
     */
    public void clearSelectedItem() {
        selectedItems.clear();
        listener.onSelectionItemChanges();
        notifyDataSetChanged();
    }

    public void setLoadingViewShown(boolean loadingViewShown) {
        this.loadingViewShown = loadingViewShown;
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * A read-only view backed by the live set, so it changes as the selection changes; copy it to
     * keep a snapshot past endSelectionMode.
     */
    public Set<String> getSelectedItems() {
        return Collections.unmodifiableSet(selectedItems);
    }

    private boolean isSelected(NotifItem item) {
        return selectedItems.contains(item.getId());
    }
}
