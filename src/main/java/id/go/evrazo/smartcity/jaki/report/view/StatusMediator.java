/*
 * Fills a report status panel from the report's latest stage: label, time, HTML description,
 * status colors and an optional photo that opens full screen when tapped. The constructor looks up
 * each child view once from the given root. apply then chooses between the stage layout and a
 * not-available placeholder.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.ReportViewUtils;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;

public class StatusMediator {

    /**
     * Kept to reach a Context later, both for placeholder strings and for starting the full-image
     * screen.
     */
    private View rootView;

    private ReportDetailDateFormatter detailDateFormatter;

    private TextView statusDateTimeView;

    private TextView statusLabelView;

    private TextView statusDescriptionView;

    private ImageView statusBulletView;

    private View imageContainer;

    private ImageView imageView;

    public StatusMediator(View rootView, ReportDetailDateFormatter detailDateFormatter) {
        super();
        this.rootView = rootView;
        this.detailDateFormatter = detailDateFormatter;

        statusDateTimeView = (TextView) rootView.findViewById(R.id.status_date_time_view);
        statusLabelView = (TextView) rootView.findViewById(R.id.status_label_view);
        statusDescriptionView = (TextView) rootView.findViewById(R.id.status_description_view);
        statusBulletView = (ImageView) rootView.findViewById(R.id.status_bullet_view);
        imageContainer = rootView.findViewById(R.id.image_container);
        imageView = (ImageView) rootView.findViewById(R.id.image_view);
    }

    public void apply(Report report) {

        Stage latestStage = report.getLatestStage();

        if (latestStage != null) {
            applyStage(latestStage);
        } else {
            applyEmptyStage();
        }
    }

    /**
     * Only the date and label get the not-available text, and the label turns black. The
     * description, bullet and image keep whatever they showed before.
     */
    private void applyEmptyStage() {
        Context context = rootView.getContext();
        statusDateTimeView.setText(context.getString(R.string.label_not_available));
        statusLabelView.setText(context.getString(R.string.label_not_available));
        ReportViewUtils.applyStatusLogSolidColor(statusLabelView, Color.BLACK);
    }

    private void applyStage(Stage stage) {
        statusLabelView.setText(stage.getLabel());
        statusDateTimeView.setText(detailDateFormatter.getReadableDate(stage.getChangedAt()));
        TextViewUtil.setHtmlText(statusDescriptionView, stage.getDescription());
        ReportViewUtils.applyStatusLogSolidColor(statusLabelView, stage);

        // Color.parseColor accepts forms such as "#FF8800" and throws IllegalArgumentException for
        // text it cannot read. SRC_ATOP tints only the bullet's drawn pixels.
        int bulletColor = Color.parseColor(stage.getColor());
        statusBulletView.setColorFilter(bulletColor, PorterDuff.Mode.SRC_ATOP);


        String imageUrl = stage.getImageUrl();

        // Without an image URL the whole container is hidden, so the photo area takes no space.
        if (imageUrl != null) {
            imageContainer.setVisibility(View.VISIBLE);
            ImageUtil.loadImageRectangleLarge(
                    imageView,
                    imageUrl,
                    R.drawable.img_placeholder);
        } else {
            imageContainer.setVisibility(View.GONE);
        }

        // The listener is set whether or not an image exists, and it reads the URL from the
        // captured stage at tap time.
        imageView.setOnClickListener(view -> {

            Context context = rootView.getContext();
            context.startActivity(
                    ImageFullActivity.newIntent(context, stage.getImageUrl()));
        });
    }

}
