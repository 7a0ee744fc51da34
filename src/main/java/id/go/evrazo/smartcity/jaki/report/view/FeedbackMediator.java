/*
 * Fills the feedback section of a report's detail screen from the report's feedback: rating date,
 * star rating, rating text, optional notes and a horizontal strip of photos. The constructor looks
 * up the child views once and hides the root view; apply is then called with a report and sets the
 * feedback group's visibility and content. Tapping any photo opens a multi-image screen with every
 * feedback photo.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.common.MultiImageActivity;
import id.go.evrazo.smartcity.jaki.common.model.ImageItem;
import id.go.evrazo.smartcity.jaki.report.adapter.FeedbackPhotoAdapter;
import id.go.evrazo.smartcity.jaki.report.model.FeedbackImage;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFeedback;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;

import java.util.List;

public class FeedbackMediator {
    private View root;
    private ReportDetailDateFormatter detailDateFormatter;
    private Context context;

    private View userFeedbackGroup;
    private TextView feedbackDescription;
    private TextView feedbackDateTimeView;
    private RatingBar feedbackRatingView;
    private RecyclerView feedbackPhoto;
    private TextView ratingText;

    public FeedbackMediator(View root, ReportDetailDateFormatter formatter) {
        this.root = root;
        detailDateFormatter = formatter;

        context = root.getContext();

        userFeedbackGroup = root.findViewById(R.id.user_feedback_group);
        feedbackDescription = (TextView) root.findViewById(R.id.feedback_description);
        feedbackDateTimeView = (TextView) root.findViewById(R.id.feedback_date_time_view);
        feedbackRatingView = (RatingBar) root.findViewById(R.id.feedback_rating_view);
        feedbackPhoto = (RecyclerView) root.findViewById(R.id.feedback_photo);
        ratingText = (TextView) root.findViewById(R.id.rating_text);

        // A RecyclerView needs a layout manager to lay out items; setting it once here covers
        // every adapter that apply installs later.
        feedbackPhoto.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        root.setVisibility(View.GONE);
    }

    public void apply(Report report) {
        ReportFeedback reportFeedback = report.getFeedback();
        // Visibility is set before the null check so a report without feedback also hides the
        // group.
        boolean shown = shouldShow(reportFeedback);
        userFeedbackGroup.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (reportFeedback == null) {
            return;
        }

        // Fields are filled even when the state is "open" and the group is hidden, so they are
        // current if a later report shows it.
        feedbackDateTimeView.setText(detailDateFormatter.getReadableDate(reportFeedback.getRatedAt()));
        feedbackRatingView.setRating(reportFeedback.getRating());

        ratingText.setText(reportFeedback.getRatingText());

        TextViewUtil.setTextOrHide(feedbackDescription, reportFeedback.getNotes());

        List<String> images = reportFeedback.getImages();
        if (images != null && images.size() > 0) {
            // The click listener ignores the clicked URL and position and passes the whole list.
            feedbackPhoto.setAdapter(new FeedbackPhotoAdapter(images, (url, position) -> feedbackPhotoItemClicked(images)));
            feedbackPhoto.setVisibility(View.VISIBLE);
        } else {
            feedbackPhoto.setVisibility(View.GONE);
        }
    }



    /**
     * Null feedback hides the section; otherwise only the state "open" hides it, so any other
     * state, including a null state, shows it.
     */
    private boolean shouldShow(ReportFeedback reportFeedback) {
        if (reportFeedback == null) {
            return false;
        }

        return !"open".equals(reportFeedback.getState());
    }

    private void feedbackPhotoItemClicked(List<String> images) {
        // Each URL becomes one ImageItem whose URL and description are both that URL string; for
        // example three feedback URLs give a three-item array in the same order.
        int size = images.size();
        ImageItem[] imageItems = new ImageItem[images.size()];
        for (int i = 0; i < size; i++) {
            String image = images.get(i);
            imageItems[i] = new ImageItem();
            imageItems[i].setUrl(image);
            imageItems[i].setDescription(image);
        }
        context.startActivity(MultiImageActivity.newIntent(context, imageItems));
    }

    /**
     * Opens a single image full-screen from the item's URL; the position argument is not read.
     */
    private void feedbackPhotoItemClicked(FeedbackImage item, int position) {
        Intent intent = ImageFullActivity.newIntent(context, item.getUrl());
        context.startActivity(intent);
    }
}
