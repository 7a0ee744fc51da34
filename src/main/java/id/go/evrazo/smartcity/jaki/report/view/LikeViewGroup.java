/*
 * Sets an image view to the filled or the outline like icon according to a report's liked state.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.content.Context;
import android.widget.ImageView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Report;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LikeViewGroup {

    private static final Logger logger = LoggerFactory.getLogger(LikeViewGroup.class);

    private Context context;
    private ImageView likeIcon;

    public LikeViewGroup(Context context, ImageView likeIcon) {
        this.context = context;
        this.likeIcon = likeIcon;
    }

    public void updateLikeView(Report report) {
        // Each call sets one of the two drawables, so it can be repeated after every change to the
        // report.
        if (report.isLiked()) {
            likeIcon.setImageResource(R.drawable.ic_report_like_fill);
        } else {
            likeIcon.setImageResource(R.drawable.ic_report_like);
        }
    }
}
