/*
 * Renders a report's status history as a timeline list. Each row shows a label, a time text from
 * ReportRepository, an HTML description, optional officer notes and an attachment preview. The
 * entry at position 0 shows the tinted marker icon with 8 px top margins, and other entries show
 * the tinted plain icon with margins restored from the inflated layout. Tapping the preview opens
 * a single media item directly, or LaporanAttachmentActivity when there are several. Tapping the
 * row notifies the listener and rebinds all rows.
 */
package report.adapter;

import id.go.evrazo.smartcity.jaki.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import app.picker.ItemClickListener;
import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.resource.Ids;
import app.resource.ResourceIds;
import app.resource.Styles;
import report.media.ReportMediaUtils;
import report.media.ReportRepository;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.LaporanAttachmentActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportHistory;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportMedia;

import java.util.List;

public class ReportHistoryAdapter extends RecyclerView.Adapter<ReportHistoryAdapter.ReportHistoryViewHolder> {

    /**
     * Created lazily in onCreateViewHolder from the first parent's context, then shared; bindTime
     * uses it to turn each changedAt string into display text.
     */
    private ReportRepository reportRepository;
    private int selectedPosition = -1;
    private final List<ReportHistory> histories;
    private final boolean showPhotos;
    private final ItemClickListener<ReportHistory> listener;

    public ReportHistoryAdapter(
        List<ReportHistory> histories, boolean showPhotos,
        ItemClickListener<ReportHistory> listener
    ) {
        this.histories = histories;
        this.showPhotos = showPhotos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReportHistoryViewHolder holder, int position) {
        ReportHistory history = histories.get(position);
        holder.bind(history, position);
    }

    @NonNull
    @Override
    public ReportHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The null check means one repository serves every holder instead of one per created row.
        if(reportRepository == null) {
            reportRepository = new ReportRepository(parent.getContext());
        }
        View itemView = inflater.inflate(Styles.item_report_history,parent,false);

        return new ReportHistoryViewHolder(itemView, reportRepository);
    }

    class ReportHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView titleText;
        private final TextView timeText;
        private final TextView bodyText;
        private final RoundedImageView photoView;
        private final ImageView iconView;
        private final ImageView markerIcon;
        private final View divider;
        private final LinearLayout headerBar;
        /**
         * Captured from the freshly inflated layout before any bind alters it. bind restores these
         * values because a recycled holder may previously have shown position 0 with different
         * margins.
         */
        private final int headerTopMargin;
        private final int dividerTopMargin;
        private final ConstraintLayout attachmentContainer;
        private final TextView attachmentCountText;
        private final ImageView attachmentImage;
        private final ConstraintLayout commentContainer;
        private final TextView commentText;

        public ReportHistoryViewHolder(
            @NonNull View itemView, ReportRepository reportRepository
        ) {
            super(itemView);
            titleText = itemView.findViewById(Ids.text_title);
            timeText = itemView.findViewById(Ids.text_time);
            bodyText = itemView.findViewById(Ids.text_content);
            photoView = itemView.findViewById(Ids.image_photo);
            iconView = itemView.findViewById(Ids.image_icon);
            markerIcon = itemView.findViewById(Ids.image_marker);
            divider = itemView.findViewById(Ids.divider);
            headerBar = itemView.findViewById(Ids.layout_header);
            headerTopMargin = ((ConstraintLayout.LayoutParams)headerBar.getLayoutParams()).topMargin;
            dividerTopMargin = ((ConstraintLayout.LayoutParams)divider.getLayoutParams()).topMargin;
            ReportHistoryAdapter.this.reportRepository = reportRepository;
            attachmentContainer = itemView.findViewById(Ids.layout_attachment);
            attachmentCountText = itemView.findViewById(Ids.text_attachment_count);
            attachmentImage = itemView.findViewById(Ids.image_attachment);
            commentContainer = itemView.findViewById(Ids.layout_officer_comment);
            commentText = itemView.findViewById(Ids.text_officer_comment);
            itemView.setOnClickListener(this);
        }

        private void bindAttachments(ReportHistory history, Context context) {
            List<ReportMedia> media = history.getMedia();
            if(media == null || media.isEmpty()) {
                attachmentContainer.setVisibility(View.GONE);
            } else {
                attachmentContainer.setVisibility(View.VISIBLE);
                // Only the first media item's image goes into photoView, whatever the count.
                String url = media.get(0).getImageUrl();
                ImageLoader.loadWide(photoView, url, R.drawable.placeholder);

                int count = media.size();
                // Reset first on every bind. Only the single-item branch hands it to
                // ReportMediaUtils.showThumbnail, so a recycled row with several items keeps it
                // hidden.
                attachmentImage.setVisibility(View.GONE);
                if(count == 1) {
                    ReportMediaUtils.showThumbnail(attachmentImage, media.get(0));
                    attachmentCountText.setVisibility(View.GONE);
                } else {
                    // For three media items the attachment_count resource is formatted with the
                    // arguments 1 and 3.
                    String text = context.getString(ResourceIds.attachment_count, 1, count);
                    attachmentCountText.setText(text);
                    attachmentCountText.setVisibility(View.VISIBLE);
                }
                // This listener is only set when media is non-empty, so openAttachments never sees
                // an empty list.
                photoView.setOnClickListener(v -> onPhotoClicked(history, media, context, v));
            }
        }

        private void onPhotoClicked(
            ReportHistory history, List<ReportMedia> media, Context context, View v
        ) {
            openAttachments(history, media, context);
        }

        private void openAttachments(
            ReportHistory history, List<ReportMedia> media, Context context
        ) {
            // One item is opened directly through ReportMediaUtils. More than one is packed into
            // an array and passed with the entry's label to LaporanAttachmentActivity.
            if(media.size() == 1) {
                ReportMediaUtils.openMedia(context, media.get(0));
            } else {
                // Passing a zero-length array makes toArray allocate a correctly typed array of
                // the list's size.
                ReportMedia[] beans = media.toArray(new ReportMedia[0]);
                Intent intent = LaporanAttachmentActivity.createIntent(context, history.getLabel(), beans);
                context.startActivity(intent);
            }
        }

        protected void bindTime(@NonNull ReportHistory history) {
            // Skipped when the layout has no time view, since findViewById then returns null.
            if(timeText == null) {
                return;
            }
            String time = history.getChangedAt();
            String text = reportRepository.resolve(time);
            timeText.setText(text);
        }

        public void bind(@NonNull ReportHistory history, int position) {
            Context context = itemView.getContext();
            // The newest entry shows the marker icon and gets a top margin
            if(position == 0) {
                markerIcon.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
                // The color string must be in a form Color.parseColor accepts, such as #RRGGBB, or
                // it throws IllegalArgumentException. SRC_ATOP tints only the icon's opaque
                // pixels.
                markerIcon.setColorFilter(Color.parseColor(history.getColor()), PorterDuff.Mode.SRC_ATOP);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)headerBar.getLayoutParams();
                // setMargins takes pixels, so this is 8 px regardless of screen density.
                layoutParams.setMargins(0, 8,0,0);
                headerBar.setLayoutParams(layoutParams);
                layoutParams = (ConstraintLayout.LayoutParams)divider.getLayoutParams();
                layoutParams.setMargins(0,8,0, 0);
                divider.setLayoutParams(layoutParams);
            } else {
                markerIcon.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
                iconView.setColorFilter(Color.parseColor(history.getColor()), PorterDuff.Mode.SRC_ATOP);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)headerBar.getLayoutParams();
                // Puts back the layout's original top margins, undoing the first-row values a
                // recycled holder may carry.
                layoutParams.setMargins(0, headerTopMargin, 0, 0);
                headerBar.setLayoutParams(layoutParams);
                layoutParams = (ConstraintLayout.LayoutParams)divider.getLayoutParams();
                layoutParams.setMargins(0, dividerTopMargin, 0, 0);
                divider.setLayoutParams(layoutParams);
            }

            titleText.setText(history.getLabel());
            bindTime(history);

            if(history.getDescription() != null) {
                // The description is parsed as HTML so its markup shows as styled text. A null
                // description clears the text so a reused row shows nothing stale.
                bodyText.setText(Html.fromHtml(history.getDescription()));
            } else {
                bodyText.setText("");
            }

            bindAttachments(history, context);

            // Notes are shown after a fixed prefix. The whole container is hidden when notes are
            // null, so a recycled row loses the previous entry's notes.
            if(history.getNotes() != null) {
                commentContainer.setVisibility(View.VISIBLE);
                commentText.setText("Komentar petugas: "+history.getNotes());
            } else {
                commentContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The current layout position is used both to record the selection and to index
            // histories.
            int pos = getLayoutPosition();
            ReportHistoryAdapter.this.selectedPosition = pos;
            ReportHistory history = histories.get(pos);
            listener.onItemClick(history,pos);
            // Every row is rebound after a click, not only the tapped one.
            notifyDataSetChanged();
        }
    }
}
