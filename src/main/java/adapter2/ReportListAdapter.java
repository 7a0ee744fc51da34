/*
 * Shows download history records as expandable rows. Each row has a header with a title formatted
 * from getNop, the tax year and the address, a button that opens the record's download URL in a
 * custom tab, and a nested DetailListAdapter list inside a collapsible panel. Tapping the row
 * flips the panel between hidden and shown and turns the arrow between 0 and 90 degrees. Each bind
 * swaps the record's history items into the holder's one nested adapter and starts the row
 * collapsed.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common3.CustomTabs;
import app.syrefen.download.DownloadHistory;
import app.picker.ItemClickListener;
import app.res7.LayoutResIds;
import app.res7.TextResIds;
import app.res7.ViewIds;

import java.util.List;

/**
 * Adapter untuk daftar riwayat unduhan dengan fitur expand/collapse.
 */
public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ReportViewHolder> {

    private List<DownloadHistory> items;
    private ItemClickListener<DownloadHistory> listener;

    public ReportListAdapter(List<DownloadHistory> items, ItemClickListener<DownloadHistory> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResIds.reportItemLayout, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        DownloadHistory item = items.get(position);
        // The adapter position goes along so bind can alternate the header background between
        // rows.
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ReportViewHolder extends RecyclerView.ViewHolder {

        private final View header;
        private final TextView titleText;
        private final TextView subtitleText;
        private final TextView dateText;
        private final Button actionButton;
        private final ImageView arrowIcon;

        private final View detailPanel;
        private final RecyclerView detailList;

        private DetailListAdapter detailAdapter;
        /**
         * Tracks this holder's panel state; bind resets it to collapsed.
         */
        private boolean expanded = false;

        public ReportViewHolder(View itemView) {
            super(itemView);

            header = itemView.findViewById(ViewIds.headerId);
            detailPanel = itemView.findViewById(ViewIds.detailPanelId);

            titleText = itemView.findViewById(ViewIds.titleTextId);
            subtitleText = itemView.findViewById(ViewIds.subtitleTextId);
            dateText = itemView.findViewById(ViewIds.dateTextId);
            actionButton = itemView.findViewById(ViewIds.actionButtonId);
            arrowIcon = itemView.findViewById(ViewIds.arrowIconId);

            detailList = itemView.findViewById(ViewIds.detailListId);
            // Fixed size tells the nested RecyclerView that its own size does not depend on its
            // adapter's contents, so data changes in it do not force a new layout pass of the list
            // view itself.
            detailList.setHasFixedSize(true);
            detailList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

            // Set once on the row's root view, because toggleDetail reads only holder state and
            // needs nothing from the bound item.
            itemView.setOnClickListener(this::toggleDetail);
        }

        private void onActionClick(DownloadHistory item, View view) {
            final Context context = itemView.getContext();
            // Opens the item captured by the bind lambda, so the URL always belongs to the record
            // currently bound to this holder.
            CustomTabs.openInChrome(context, item.getDownloadUrl());
        }

        private void toggleDetail(View view) {
            getLayoutPosition();

            detailPanel.setVisibility(View.VISIBLE);
            // Example: collapsed (expanded false) goes to rotation 90, panel VISIBLE, expanded
            // true; a second tap goes back to rotation 0, panel GONE, expanded false.
            if (expanded) {
                arrowIcon.setRotation(0f);
                detailPanel.setVisibility(View.GONE);
                expanded = false;
            } else {
                arrowIcon.setRotation(90f);
                detailPanel.setVisibility(View.VISIBLE);

                expanded = true;
            }
        }

        public void bind(DownloadHistory item, int position) {
            // SETUP ADAPTER SEKALI SAJA
            if (detailAdapter == null) {
                detailAdapter = new DetailListAdapter(item.getHistoryItems());
                detailList.setAdapter(detailAdapter);
            } else {
                // holder dipakai ulang untuk item lain
                detailAdapter.setItems(item.getHistoryItems());
            }

            // refresh data
            detailAdapter.notifyDataSetChanged();

            // Replaced on every bind so the lambda captures this item, not the one an earlier
            // position left on a recycled holder.
            actionButton.setOnClickListener((v) -> onActionClick(item, v));

            titleText.setText(itemView.getContext().getString(TextResIds.titleFormat, item.getNop()));
            dateText.setText(itemView.getContext().getString(TextResIds.dateFormat, item.getTaxYear()));
            subtitleText.setText(item.getOpAddress());

            // Even positions get 0xFFF8FAFF and odd ones 0xFFFFFFFF; for example positions 0 and 2
            // share the first color, position 1 gets the second.
            header.setBackgroundColor(position % 2 == 0 ? 0xFFF8FAFF : 0xFFFFFFFF);

            // A recycled holder may still be expanded from its previous item, so the state, arrow
            // and panel are all reset together to stay consistent.
            expanded = false;
            arrowIcon.setRotation(0f);
            detailPanel.setVisibility(View.GONE);
        }
    }
}
