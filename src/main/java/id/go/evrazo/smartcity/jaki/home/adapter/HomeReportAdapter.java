/*
 * Lists home-screen reports with a large first row (list_report_row_home_first) and compact later
 * rows (list_item_crmreport), choosing by position as getItemViewType does. Both holders extend
 * ReportViewHolder and share one DateTimeFormatParser and the ReportAdapterListener. Their getItem
 * gives the base class the report at the holder's current layout position. The first row also
 * shows location and reported time, uses its own image rule and shows no category. update replaces
 * a report through ReportListUtil and redraws all rows.
 */
package id.go.evrazo.smartcity.jaki.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.adapter.ReportAdapterListener;
import id.go.evrazo.smartcity.jaki.report.adapter.ReportViewHolder;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.ReportListUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Logger logger = LoggerFactory.getLogger(HomeReportAdapter.class);
    private static final int FIRST = 0;
    private static final int REST = 1;

    private List<Report> list;
    private ReportAdapterListener listener;

    private DateTimeFormatParser dateTimeFormatParser;

    public HomeReportAdapter(List<Report> list, ReportAdapterListener listener) {
        this.list = list;
        this.listener = listener;
        // One parser for the whole adapter, passed to every holder it creates.
        this.dateTimeFormatParser = new DateTimeFormatParser();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == FIRST) {
            View itemView = inflater.inflate(R.layout.list_report_row_home_first, parent, false);
            return new FirstViewHolder(itemView);
        }

        View itemView = inflater.inflate(R.layout.list_item_crmreport, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        Report report = list.get(position);
        // The casts hold because position 0 is the only FIRST position, the rule
        // onCreateViewHolder also used.
        if (getItemViewType(position) == FIRST) {
            ((FirstViewHolder) vh).bind(report);
        } else {
            ((ViewHolder) vh).bind(report);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void update(Report updated) {
        ReportListUtil.updateReport(list, updated);
        // notifyDataSetChanged rebinds every row, since the changed report's index is not known
        // here.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? FIRST : REST;
    }

    class FirstViewHolder extends ReportViewHolder {
        private TextView labelLocationDateView;

        FirstViewHolder(View v) {
            super(v, dateTimeFormatParser, listener);
            labelLocationDateView = v.findViewById(R.id.label_location_date_view);
        }

        @Override
        public void bind(Report report) {
            super.bind(report);
            // Falls back to emptyText, a field from ReportViewHolder, when the report has no
            // kelurahan.
            String location = report.getKelurahan() != null ? report.getKelurahan().getName() : emptyText;
            String reportedAt = report.getReportedAt();

            // reportedAt is parsed with getParser and then formatted for display with the readable
            // formatter built for this row's context.
            String formattedReportedAt = dateTimeFormatParser.getReadableDateTimeFormatter(itemView.getContext())
                    .format(dateTimeFormatParser.getParser().parse(reportedAt));

            // lbl_two_segment_text joins the location and the formatted time into one label.
            String text = itemView.getResources().getString(R.string.lbl_two_segment_text, location, formattedReportedAt);
            labelLocationDateView.setText(text);
        }

        @Override
        protected void applyReportImage(Report report) {
            String mediaUrl = report.getImageUrl();
            // A null image URL shows img_no_report_image without loading; otherwise the URL loads
            // in the large rectangle style with img_placeholder as the drawable argument.
            if (mediaUrl != null) {
                ImageUtil.loadImageRectangleLarge(imageView, mediaUrl, R.drawable.img_placeholder);
            } else {
                imageView.setImageResource(R.drawable.img_no_report_image);
            }
        }

        /**
         * Left empty so the first row shows no category.
         */
        @Override
        protected void applyCategory(Report report) {
            // no-op
        }

        @Override
        protected Report getItem() {
            return list.get(getLayoutPosition());
        }
    }

    class ViewHolder extends ReportViewHolder {
        ViewHolder(View v) {
            super(v, dateTimeFormatParser, listener);
        }

        @Override
        protected Report getItem() {
            return list.get(getLayoutPosition());
        }

        @Override
        public void bind(Report item) {
            super.bind(item);
        }
    }
}
