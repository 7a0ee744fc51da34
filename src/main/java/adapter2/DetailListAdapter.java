/*
 * Feeds a RecyclerView with one row per download history entry, showing the downloader's name as
 * the label and the download date as the value. The adapter keeps the list it was given by
 * reference, so getItemCount and onBindViewHolder read whatever that list holds when they run.
 * setItems only swaps the reference and sends no change notification, so its caller must call
 * notifyDataSetChanged afterwards, as ReportListAdapter.bind does.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.syrefen.download.DownloadHistoryItem;
import app.res7.LayoutResIds;
import app.res7.ViewIds;

import java.util.List;

/**
 * RecyclerView Adapter untuk detail riwayat unduhan.
 */
public class DetailListAdapter extends RecyclerView.Adapter<DetailListAdapter.DetailViewHolder> {

    private List<DownloadHistoryItem> items;

    public DetailListAdapter(List<DownloadHistoryItem> items) {
        this.items = items;
    }

    void setItems(List<DownloadHistoryItem> items) {
        this.items = items;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row root's layout params apply while
        // leaving it to RecyclerView to attach the view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResIds.detailItemLayout, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        DownloadHistoryItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView labelText;
        private TextView valueText;

        /**
         * Both text views are looked up once here, so each later bind only sets text on a recycled
         * holder.
         */
        public DetailViewHolder(View itemView) {
            super(itemView);

            labelText = itemView.findViewById(ViewIds.labelTextId);
            valueText = itemView.findViewById(ViewIds.valueTextId);
        }

        public void bind(DownloadHistoryItem item) {
            itemView.getContext();

            labelText.setText(item.getDownloaderName());
            valueText.setText(item.getDownloadDate());
        }
    }
}
