/*
 * Shows reports below a header that features one highlighted report, with an optional loading row
 * at the end. Position 0 is always the header, positions 1 to list.size() are reports offset by
 * one, and the next position is the loading row while loadingViewShown is set. The highlight and
 * the loading flag are set apart from the list and are read when a row is bound. For grids,
 * createSpanLookup lets the header span several columns while every other row takes one. The grid
 * flag chooses the content layout, and it also chooses which loading holder is created and later
 * cast.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.FooterLoadingViewHolder;
import id.go.evrazo.smartcity.jaki.report.model.Category;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.ReportViewUtils;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportAdapterHighlight extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Logger logger = LoggerFactory.getLogger(ReportAdapterHighlight.class);
    public static final int HEADER = 1;
    public static final int CONTENT = 2;
    public static final int LOADING = 3;

    /**
     * Passed as the two size arguments of ImageUtil.loadImage for the header's category icon.
     */
    private static final int SMALL_CATEGORY_WIDTH = 96;
    private static final int SMALL_CATEGORY_HEIGHT = 96;

    private ReportAdapterListener listener;
    private List<Report> list;
    private DateTimeFormatParser dateTimeFormatParser;
    /**
     * The report featured in the header; when it is null the header's content is hidden but the
     * header slot stays.
     */
    private Report highlight;
    private boolean loadingViewShown;
    private boolean useGridLayout;

    /**
     * Only position 0 is widened, and content and loading rows take one span each. Example: with a
     * 2-column GridLayoutManager and headerSpan 2, the header fills one whole row and the reports
     * below it fill two per row.
     */
    public static GridLayoutManager.SpanSizeLookup createSpanLookup(final int headerSpan) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    //Header
                    return headerSpan;
                }
                return 1;
            }
        };
    }

    public ReportAdapterHighlight(List<Report> list, boolean useGridLayout, ReportAdapterListener listener) {
        this.listener = listener;
        this.list = list;
        dateTimeFormatParser = new DateTimeFormatParser();
        this.useGridLayout = useGridLayout;
    }

    /**
     * This only stores the report. The header shows it once the caller notifies the adapter and
     * position 0 is bound again.
     */
    public void setHighlight(Report highlight) {
        this.highlight = highlight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        if (viewType == LOADING) {
            return createLoadingViewHolder(inflater, viewGroup);
        }

        if (viewType == HEADER) {
            return createHeaderViewHolder(inflater, viewGroup);
        }

        return createContentViewHolder(inflater, viewGroup);
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.view_report_most_popular, viewGroup, false);
        HeaderViewHolder viewHolder = new HeaderViewHolder(view);
        return viewHolder;
    }

    private RecyclerView.ViewHolder createContentViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(useGridLayout ? R.layout.grid_item_report : R.layout.list_item_crmreport, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view, listener);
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

        if (getItemViewType(position) == LOADING) {
            bindLoadingViewHolder(holder);
            return;
        }

        if (getItemViewType(position) == HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The header is bound from the highlight field, not from list, so it does not depend
            // on the report list.
            headerViewHolder.bind(highlight);
            return;
        }

        // Subtracting one skips the header slot: position 1 shows list.get(0), and position
        // list.size() shows the last report.
        Report report = list.get(position - 1);
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        viewHolder.bind(report);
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
        // While the loading view is shown, one more slot past the list is counted, and getItemViewType
        // reports it as LOADING. Example: 5 reports with loading shown gives 7 rows (header, content
        // 1–5, loading 6). Without loading shown it gives 6 rows and no loading slot.
        int additionalCount = 0;
        if (loadingViewShown) {
            additionalCount = 1;
        }

        // The header slot is always present, even when there is no highlight
        return 1 + list.size() + additionalCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER;
        } else {
            // Positions 1 through list.size() are content. Position list.size() + 1 is reached
            // only when getItemCount counts the loading slot.
            if (position > list.size()) {
                return LOADING;
            }
            return CONTENT;
        }
    }

    /**
     * This sets the visibility the loading row gets when it is bound. The row count also depends
     * on this flag.
     */
    public void setLoadingViewShown(boolean loadingViewShown) {
        this.loadingViewShown = loadingViewShown;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout statusReportButton;
        private TextView statusReportView;
        private TextView idView;
        private ImageView categoryIconView;
        private TextView categoryView;
        private TextView contentView;
        private View mostPopularGroup;
        private ImageView channelIcon;
        private LinearLayout idGroup;
        private TextView labelLocationDateView;
        private RoundedImageView imageView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mostPopularGroup = itemView.findViewById(R.id.most_popular_group);
            channelIcon = itemView.findViewById(R.id.channel_icon);
            idGroup = itemView.findViewById(R.id.id_group);
            idView = itemView.findViewById(R.id.id_view);
            labelLocationDateView = itemView.findViewById(R.id.label_location_date_view);
            imageView = itemView.findViewById(R.id.image_view);
            statusReportButton = itemView.findViewById(R.id.status_report_button);
            statusReportView = itemView.findViewById(R.id.status_report_view);
            categoryIconView = itemView.findViewById(R.id.category_icon_view);
            categoryView = itemView.findViewById(R.id.category_view);
            contentView = itemView.findViewById(R.id.content_view);

            // The lambda reads the highlight field when the tap happens, so it follows later
            // setHighlight calls rather than the report that was bound.
            itemView.setOnClickListener((view) -> listener.onReportClick(highlight));
        }

        public void bind(Report report) {
            // With no highlight the whole most-popular group is hidden, which leaves an empty
            // header row.
            if (report == null) {
                mostPopularGroup.setVisibility(View.GONE);
            } else {
                show(report);
            }
        }

        private void show(Report report) {
            // Visibility is set back to VISIBLE because a holder that was earlier bound with null
            // left the group GONE.
            mostPopularGroup.setVisibility(View.VISIBLE);
            idView.setText(report.getTrackingCode());
            // Every highlight gets the same channel drawable.
            channelIcon.setImageResource(R.drawable.img_channel_jaki);
            contentView.setText(report.getDescription());
            applyImage(report);
            applyLocationDateTime(report);
            applyReportStatus(report);
            applyCategory(report);
        }

        private void applyImage(Report report) {
            // Only null selects the no-image drawable; an empty string is still handed to the
            // loader.
            if (report.getImageUrl() != null) {
                ImageUtil.loadImageRectangleLarge(imageView, report.getImageUrl(), R.drawable.img_placeholder);
            } else {
                imageView.setImageResource(R.drawable.img_no_report_image);
            }
        }

        private void applyLocationDateTime(Report report) {
            String reportedAt = report.getReportedAt();

            // reportedAt is parsed with the shared parser and formatted again with a formatter
            // taken from the view's context. It is then joined with the kelurahan name through the
            // lbl_two_segment_text string resource.
            String display = dateTimeFormatParser.getReadableDateTimeFormatter(itemView.getContext())
                    .format(dateTimeFormatParser.getParser().parse(reportedAt));
            String labelLocationDateTime = itemView.getContext()
                    .getString(R.string.lbl_two_segment_text, report.getKelurahan().getName(), display);

            labelLocationDateView.setText(labelLocationDateTime);
        }

        private void applyReportStatus(Report report) {
            Stage stage = report.getLatestStage();
            statusReportView.setText(stage.getLabel());
            // The text and the color both come from the report's latest stage; the color is
            // applied through ReportViewUtils.
            ReportViewUtils.applyStatusLogSolidColor(statusReportView, stage);
        }

        protected void applyCategory(Report report) {
            Category category = report.getCategory();
            TextViewUtil.maySetTextView(categoryView, category.getName());
            String url = category.getIconUrl();
            // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
            // category placeholder, and the early return skips the image load.
            if (TextUtils.isEmpty(url)) {
                categoryIconView.setImageResource(R.drawable.img_category_placeholder);
                return;
            }
            ImageUtil.loadImage(categoryIconView, SMALL_CATEGORY_WIDTH, SMALL_CATEGORY_HEIGHT, url, R.drawable.img_category_placeholder);
        }
    }

    class ViewHolder extends ReportViewHolder {

        public ViewHolder(View itemView, ReportAdapterListener listener) {
            super(itemView, dateTimeFormatParser, listener);
        }

        @Override
        protected Report getItem() {
            // This uses the same offset as onBindViewHolder, so layout position 1 maps to list
            // index 0.
            return list.get(getLayoutPosition() - 1);
        }
    }
}
