/*
 * Shows reports in a RecyclerView as grid cards or as list rows, depending on a flag fixed at
 * construction, with an optional loading row at the end. Every position below list.size() is a
 * report, and while loadingViewShown is set, one extra position after them is the loading row. The
 * same useGridLayout flag picks both the loading holder that is created and the type it is cast to
 * when bound, so the two stay matched. Report rows get their data through the inner ViewHolder's
 * getItem, which reads the shared list at the holder's layout position.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.FooterLoadingViewHolder;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Logger logger = LoggerFactory.getLogger(ReportAdapter.class);
    public static final int CONTENT = 1;
    public static final int LOADING = 2;

    private ReportAdapterListener listener;
    private List<Report> list;
    private DateTimeFormatParser dateTimeFormatParser;
    private boolean loadingViewShown;
    private boolean useGridLayout;

    public ReportAdapter(List<Report> list, boolean useGridLayout, ReportAdapterListener listener) {
        this.listener = listener;
        this.list = list;
        dateTimeFormatParser = new DateTimeFormatParser();
        this.useGridLayout = useGridLayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == CONTENT) {
            return createContentViewHolder(inflater, viewGroup);
        }
        // Any view type other than CONTENT gets the loading holder.
        return createLoadingViewHolder(inflater, viewGroup);
    }

    private RecyclerView.ViewHolder createContentViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(useGridLayout ? R.layout.grid_item_report : R.layout.list_item_crmreport, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new ReportAdapter.ViewHolder(view, listener);
        return viewHolder;
    }

    private RecyclerView.ViewHolder createLoadingViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        if (useGridLayout) {
            return ReportLoadingViewHolder.newInstance(inflater, viewGroup);
        } else {
            return FooterLoadingViewHolder.newInstance(inflater, viewGroup);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is checked against the list, not against the holder's class, so the cast
        // below relies on getItemViewType having given this position CONTENT when the holder was
        // created.
        if (getItemViewType(position) == LOADING) {
            bindLoadingViewHolder(holder);
            return;
        }
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        // No report is passed in; the holder gets it through getItem, which maps its layout
        // position into list.
        reportViewHolder.apply();
    }

    private void bindLoadingViewHolder(RecyclerView.ViewHolder viewHolder) {
        if (useGridLayout) {
            ReportLoadingViewHolder reportLoadingViewHolder = (ReportLoadingViewHolder) viewHolder;
            reportLoadingViewHolder.setLoadingViewVisible(loadingViewShown);
        } else {
            FooterLoadingViewHolder reportLoadingViewHolder = (FooterLoadingViewHolder) viewHolder;
            reportLoadingViewHolder.setLoadingViewVisible(loadingViewShown);
        }
    }

    @Override
    public int getItemCount() {
        if (loadingViewShown) {
            // Example: 3 reports with loading shown gives 4 rows, and position 3 is the loading
            // row.
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < list.size()) {
            return CONTENT;
        }

        return LOADING;
    }

    public void setLoadingViewShown(boolean loadingViewShown) {
        // Only the flag changes and no notify method is called here, so the caller has to notify
        // the adapter for the extra row to appear or go away.
        this.loadingViewShown = loadingViewShown;
    }

    class ViewHolder extends ReportViewHolder {

        public ViewHolder(View itemView, ReportAdapterListener listener) {
            super(itemView, dateTimeFormatParser, listener);
        }

        @Override
        protected Report getItem() {
            return list.get(getLayoutPosition());
        }
    }
}
