/*
 * Binds one Report to a recycled list row. The constructor looks up the row's child views once,
 * wires the row, bookmark and status clicks to a shared listener, and loads the "not available"
 * label. bind fills the row through a fixed series of apply steps, and several of them return
 * early when the layout lacks their view, so subclasses with different row layouts can share this
 * code. Subclasses supply getItem. Both apply and the click handlers call it, so each click
 * reports whatever item the holder holds at the moment of the click, not at bind time.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.ReportSource;
import id.go.evrazo.smartcity.jaki.report.model.Category;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFeedback;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.ReportViewUtils;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Subclasses decide which Report the row shows by implementing getItem, which may return a
 * different item after the holder is recycled.
 */
public abstract class ReportViewHolder extends RecyclerView.ViewHolder {
    protected View groupView;
    protected ImageView imageView;
    protected ImageView smallImageView;
    protected ImageView channelIconView;
    protected TextView idView;
    protected TextView descriptionView;
    protected TextView locationView;
    protected TextView dateTimeView;
    protected ImageView bookmarkButton;
    protected MaterialRatingBar ratingBar;
    protected ImageView categoryIconView;
    protected TextView categoryView;
    protected View statusReportButton;
    protected TextView statusReportView;
    /**
     * Loaded once per holder and reused as the text for a missing stage or category.
     */
    protected String emptyText;
    private DateTimeFormatParser dateTimeFormatParser;
    private ReportAdapterListener listener;

    public ReportViewHolder(View v, DateTimeFormatParser formatParser, ReportAdapterListener listener) {
        super(v);
        this.dateTimeFormatParser = formatParser;
        this.listener = listener;

        groupView = v.findViewById(R.id.group_view);
        imageView = v.findViewById(R.id.image_view);
        smallImageView = v.findViewById(R.id.small_image_view);
        channelIconView = v.findViewById(R.id.channel_icon_view);
        idView = v.findViewById(R.id.id_view);
        descriptionView = v.findViewById(R.id.description_view);
        locationView = v.findViewById(R.id.location_view);
        dateTimeView = v.findViewById(R.id.date_time_view);
        bookmarkButton = v.findViewById(R.id.bookmark_button);
        ratingBar = v.findViewById(R.id.rating_bar);
        categoryIconView = v.findViewById(R.id.category_icon_view);
        categoryView = v.findViewById(R.id.category_view);
        statusReportButton = v.findViewById(R.id.status_report_button);
        statusReportView = v.findViewById(R.id.status_report_view);

        // getItem is called inside each handler, so a recycled holder reports its current item.
        // These three views are used without null checks, so every layout given to this holder
        // must contain them.
        this.groupView.setOnClickListener(view -> this.listener.onReportClick(getItem()));

        this.bookmarkButton.setOnClickListener(view -> this.listener.onBookmarkClick(getItem()));

        this.statusReportButton.setOnClickListener(view -> this.listener.onStatusClicked(getItem()));

        emptyText = groupView.getResources().getString(R.string.label_not_available);
    }

    abstract protected Report getItem();

    /**
     * Re-binds from getItem, for callers that hold the holder but not the report.
     */
    public void apply() {
        bind(getItem());
    }

    /**
     * Each apply step sets or resets its own views on every call. A recycled row therefore keeps
     * no state from the report it showed before.
     */
    public void bind(Report report) {
        TextViewUtil.maySetTextView(idView, report.getTrackingCode());

        TextViewUtil.maySetTextView(descriptionView, report.getDescription());

        applyKelurahanLocation(report);

        applyBookmark(report);
        applyRatingBar(report);
        applyReportDate(report);
        applyReportImage(report);
        applyReportStatus(report);
        applyChannel(report);
        applyCategory(report);
    }

    /**
     * A report without a kelurahan passes a null location to setTextOrHide.
     */
    protected void applyKelurahanLocation(Report report) {
        String location = null;
        if (report.getKelurahan() != null) {
            location = report.getKelurahan().getName();
        }

        if (locationView != null) {
            TextViewUtil.setTextOrHide(locationView, location);
        }
    }

    protected void applyBookmark(Report report) {
        // Unlike most other steps there is no null check, so the bookmark button must exist in
        // every layout.
        bookmarkButton.setImageResource(report.isBookmarked() ? R.drawable.ic_bookmark_fill : R.drawable.ic_bookmark);
    }

    protected void applyChannel(Report report) {
        if (channelIconView == null) {
            return;
        }

        // Without a source the default logo is set directly; with one, the source icon loads and
        // the same logo is the fallback.
        ReportSource source = report.getSource();
        if (source != null) {
            ImageUtil.loadImageSmall(channelIconView, source.getIconUrl(), R.drawable.img_jsc_logo);
        } else {
            channelIconView.setImageResource(R.drawable.img_jsc_logo);
        }
    }

    protected void applyRatingBar(Report report) {
        if (ratingBar == null) {
            return;
        }

        // Without feedback the bar is hidden. Otherwise it is made visible again, because a
        // recycled row may have been hidden for an earlier report.
        ReportFeedback feedback = report.getFeedback();
        if (feedback == null) {
            this.ratingBar.setVisibility(View.GONE);
            return;
        }

        this.ratingBar.setVisibility(View.VISIBLE);

        applyRatingBarState(report, feedback);
    }

    private void applyRatingBarState(Report report, ReportFeedback feedback) {
        int fillColor;
        // Expired is checked first and wins over the stored rating. State "expired" shows 5 stars
        // in ratingExpired, "open" shows 0 stars in ratingOpen, and any other state shows
        // feedback.getRating() in ratingFill.
        if (isRatingExpires(report)) {
            this.ratingBar.setRating(5f);
            fillColor = ContextCompat.getColor(this.itemView.getContext(), R.color.ratingExpired);
        } else if ("open".equals(feedback.getState())) {
            this.ratingBar.setRating(0f);
            fillColor = ContextCompat.getColor(this.itemView.getContext(), R.color.ratingOpen);
        } else {
            this.ratingBar.setRating(feedback.getRating());
            fillColor = ContextCompat.getColor(this.itemView.getContext(), R.color.ratingFill);
        }

        // SRC_ATOP tints only the drawn star pixels with the chosen colour, keeping the star
        // shapes.
        this.ratingBar.getProgressDrawable().setColorFilter(fillColor, PorterDuff.Mode.SRC_ATOP);
    }

    private boolean isRatingExpires(Report report) {
        // Reads the feedback from the report again, so the null check is repeated here.
        return report.getFeedback() != null && "expired".equals(report.getFeedback().getState());
    }

    protected void applyReportImage(Report report) {
        if (this.imageView == null) {
            return;
        }

        String imageUrl = report.getImageUrl();
        // Reports with no image URL fall back to their category icon.
        if (imageUrl != null) {
            showImage(imageUrl);
        } else {
            showCategoryAsImage(report);
        }
    }

    /**
     * Used only when the report has no image URL. Without a category the icon URL is null and the
     * placeholder is shown.
     */
    private void showCategoryAsImage(Report report) {
        Category category = report.getCategory();
        String iconUrl = category != null ? category.getIconUrl() : null;
        // There are two layouts. Without a small image view, the category icon loads into the main
        // view at 256x256. With one, the main view gets the light placeholder and the icon goes
        // into the small view, which is made visible.
        if (smallImageView == null) {
            ImageUtil.loadImage(this.imageView, MEDIUM_THUMB_WIDTH, MEDIUM_THUMB_HEIGHT, iconUrl, R.drawable.img_placeholder);
        } else {
            this.imageView.setImageResource(R.drawable.img_placeholder_light);

            this.smallImageView.setVisibility(View.VISIBLE);
            ImageUtil.loadImage(this.smallImageView, MEDIUM_THUMB_WIDTH, MEDIUM_THUMB_HEIGHT, iconUrl, R.drawable.img_placeholder);
        }
    }

    protected void showImage(String imageUrl) {
        ImageUtil.loadImageCenterCropMedium(this.imageView, imageUrl, R.drawable.img_placeholder);
        // Hides the small view that showCategoryAsImage may have made visible for an earlier
        // report in this recycled row.
        if (this.smallImageView != null) {
            this.smallImageView.setVisibility(View.GONE);
        }
    }

    protected void applyReportDate(Report report) {
        if (dateTimeView == null) {
            return;
        }

        String reportedAt = report.getReportedAt();
        // reportedAt is parsed with the shared parser, then formatted with the readable formatter
        // for this row's context.
        String date = dateTimeFormatParser.getReadableDateTimeFormatter(this.itemView.getContext())
                .format(dateTimeFormatParser.getParser().parse(reportedAt));
        dateTimeView.setText(date);
    }

    protected void applyReportStatus(Report report) {
        if (statusReportView == null) {
            return;
        }

        Stage latestStage = report.getLatestStage();

        // A report with no latest stage shows emptyText in black.
        if (latestStage != null) {
            TextViewUtil.maySetTextView(statusReportView, latestStage.getLabel());

            ReportViewUtils.applyStatusLogSolidColor(this.statusReportView, latestStage);

        } else {
            TextViewUtil.maySetTextView(statusReportView, emptyText);
            ReportViewUtils.applyStatusLogSolidColor(this.statusReportView, Color.BLACK);
        }
    }

    protected void applyCategory(Report report) {
        if (categoryIconView == null) {
            return;
        }

        Category category = report.getCategory();
        if (category != null) {
            TextViewUtil.maySetTextView(categoryView, category.getName());
            ImageUtil.loadImageSmall(categoryIconView, category.getIconUrl(), R.drawable.img_jsc_logo);
        } else {
            TextViewUtil.maySetTextView(this.categoryView, emptyText);

            this.categoryIconView.setImageResource(R.drawable.img_jsc_logo);
        }
    }

    public ReportAdapterListener getListener() {
        return listener;
    }

    public DateTimeFormatParser getDateTimeFormatParser() {
        return dateTimeFormatParser;
    }

    /**
     * Thumbnail size in pixels, used only when a category icon stands in for the report image.
     */
    private static final int MEDIUM_THUMB_WIDTH = 256;
    private static final int MEDIUM_THUMB_HEIGHT = 256;
}
