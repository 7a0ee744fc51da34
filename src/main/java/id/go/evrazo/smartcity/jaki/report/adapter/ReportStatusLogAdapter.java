/*
 * Shows a report's stages as a vertical timeline, one row per Stage. Each row takes its status
 * badge and bullet colors from the stage's color string, and it hides the connector half-lines at
 * the two ends of the list. Notes, a formatted change time and an image are shown only when
 * present. Tapping the image opens the stage's image list: one image opens a full-screen viewer
 * and several open a multi-image viewer. The adapter's list is read by position both when a row is
 * bound and when a tap is handled.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.common.MultiImageActivity;
import id.go.evrazo.smartcity.jaki.common.model.ImageItem;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportStatusLogAdapter extends RecyclerView.Adapter<ReportStatusLogAdapter.ViewHolder> {
    private static final Logger logger = LoggerFactory.getLogger(ReportStatusLogAdapter.class);

    private Context context;
    private List<Stage> list;
    private DateTimeFormatParser formatParser;

    public ReportStatusLogAdapter(Context context, List<Stage> list) {
        this.context = context;
        this.list = list;
        // One parser per adapter, shared by all its rows for reading and formatting changedAt.
        formatParser = new DateTimeFormatParser();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_report_status, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is passed so the row can tell whether it is the first or last entry in the
        // timeline.
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView statusView;
        private TextView dateTimeView;
        private TextView descriptionView;
        private ImageView imageView;
        private TextView notesView;
        private ImageView bulletView;
        private View imageContainer;
        private View moreInfoGroup;
        private View halfLineBottomView;
        private View halfLineTopView;

        public ViewHolder(View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.status_view);
            dateTimeView = itemView.findViewById(R.id.date_time_view);
            descriptionView = itemView.findViewById(R.id.description_view);
            imageView = itemView.findViewById(R.id.image_view);
            notesView = itemView.findViewById(R.id.notes_view);
            bulletView = itemView.findViewById(R.id.bullet_view);
            imageContainer = itemView.findViewById(R.id.image_container);
            moreInfoGroup = itemView.findViewById(R.id.more_info_group);
            halfLineBottomView = itemView.findViewById(R.id.half_line_bottom_view);
            halfLineTopView = itemView.findViewById(R.id.half_line_top_view);

            imageView.setOnClickListener((v) -> showImage());
        }

        public void bind(Stage stage, int position) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // getColor must return a color string such as "#RRGGBB".
            int color = Color.parseColor(stage.getColor());

            // INVISIBLE keeps each half-line's space so that the rows stay aligned. Example: with
            // 3 stages, row 0 hides its top line, row 2 hides its bottom line and row 1 shows
            // both; a single stage hides both.
            boolean hideTop = position == 0;
            boolean hideBottom = position == ReportStatusLogAdapter.this.list.size() - 1;

            halfLineTopView.setVisibility(hideTop ? View.INVISIBLE : View.VISIBLE);
            halfLineBottomView.setVisibility(hideBottom ? View.INVISIBLE : View.VISIBLE);

            TextViewUtil.setHtmlTextOrHide(descriptionView, stage.getDescription());
            statusView.setText(stage.getLabel());
            // ADD blends the stage color into the existing badge background. The bullet below uses
            // SRC_ATOP instead, which paints the color over the icon's opaque pixels.
            statusView.getBackground().setColorFilter(color, PorterDuff.Mode.ADD);

            String notes = stage.getNotes();
            // Any non-null notes value, even an empty one, shows the more-info group, and null
            // hides it. Both branches set the text, so a recycled row never keeps the previous
            // stage's notes.
            if (notes != null) {
                notesView.setText(notes);
                moreInfoGroup.setVisibility(View.VISIBLE);
            } else {
                notesView.setText(notes);
                moreInfoGroup.setVisibility(View.GONE);
            }


            String changedAt = stage.getChangedAt();
            // changedAt is parsed with the shared parser and shown with the formatter returned by
            // getFormatter(true).
            Date changedAtDate = formatParser.getParser().parse(changedAt);
            dateTimeView.setText(formatParser.getFormatter(true).format(changedAtDate));

            bulletView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

            String url = stage.getImageUrl();
            // The row shows the single URL from getImageUrl, while a tap opens the getImageUrls
            // list that getMediaUrls reads.
            if (url != null) {
                imageContainer.setVisibility(View.VISIBLE);
                ImageUtil.loadImageRectangleLarge(imageView, url, R.drawable.img_placeholder);
            } else {
                imageContainer.setVisibility(View.GONE);
            }
        }

        private void showImage() {
            List<String> urls = getMediaUrls();
            Context context = itemView.getContext();

            int size = urls.size();
            // With zero URLs nothing is started. The two checks exclude each other, since the size
            // cannot be both 1 and more than 1.
            if (size == 1) {
                context.startActivity(ImageFullActivity.newIntent(context, urls.get(0)));
            }

            if (size > 1) {
                context.startActivity(MultiImageActivity.newIntent(context, toImageItems(urls)));
            }
        }

        private ImageItem[] toImageItems(List<String> list) {
            int size = list.size();
            ImageItem[] imageItems = new ImageItem[size];
            for (int i = 0; i < size; i++) {
                // Each URL becomes an ImageItem with null as its second argument.
                imageItems[i] = new ImageItem(list.get(i), null);
            }
            return imageItems;
        }

        private List<String> getMediaUrls() {
            int position = getLayoutPosition();
            // A position past the end of the list gives an empty list, so showImage then starts
            // nothing; a stage without image URLs has the same result.
            if (position >= ReportStatusLogAdapter.this.list.size()) {
                return Collections.emptyList();
            }

            Stage stage = ReportStatusLogAdapter.this.list.get(position);
            List<String> urls = stage.getImageUrls();
            if (urls == null) {
                return Collections.emptyList();
            }
            return urls;
        }
    }
}
