/*
 * Report detail screen with a collapsing header holding the report image, like and bookmark
 * buttons and a badge; the body is a ReportDetailFragment. The fragment loads the report and calls
 * onReportLoaded, which sets the button icons, the badge, and either the image or a banned
 * overlay; image and button clicks are passed back to the fragment. Scrolling the app bar switches
 * the toolbar colour and passes the chosen colour to the fragment. View fields and reportId come
 * from the ReportDetailActivity_ subclass, which both intent factories launch. When the screen is
 * opened from a notification, that notification is marked read on first creation.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.MessageHtmlDialogFragment;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;
import id.go.evrazo.smartcity.jaki.notiflist.presenter.NotificationMarkReadTask;
import id.go.evrazo.smartcity.jaki.report.model.Estimation;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.view.ReportBannedFragment;
import id.go.evrazo.smartcity.jaki.report.view.ReportDetailFragment;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.ToolBarUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportDetailActivity extends AppCompatActivity implements ReportDetailFragment.Listener {

    private final static Logger logger = LoggerFactory.getLogger(ReportDetailActivity.class);

    public static final Intent newIntent(Context context, String reportId) {
        Intent intent = new Intent();
        intent.putExtra("reportId", reportId);
        intent.setClass(context, ReportDetailActivity_.class);

        return intent;
    }

    /**
     * The "notification_id" extra is not injected into a field; mayMarkNotifAsRead reads it
     * directly from the intent.
     */
    public static Intent newIntentNotif(Context context, String reportId, String notificationId) {
        Intent intent = new Intent();
        intent.setClass(context, ReportDetailActivity_.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("notification_id", notificationId);
        return intent;
    }

    protected String reportId;

    protected AppBarLayout appBar;

    protected CollapsingToolbarLayout collapsingToolbar;

    protected ImageView imageView;

    protected ImageButton likeButton;

    protected ImageButton bookmarkButton;

    protected TextView reportBadgeView;

    protected TextView reportNoImageView;

    private ReportDetailFragment detailFragment;

    private Analytics analytics;
    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appBar, reportBadgeView and the other view fields are assigned during this call, so the
        // lines below depend on it coming first.
        setContentView(R.layout.activity_report_detail);

        analytics = Analytics.newInstance(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(R.string.label_no_title);

        int lightColor = ContextCompat.getColor(this, R.color.lightColor);
        ToolBarUtil.applyToolBarColor(this, toolbar, lightColor);

        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> appBarOffsetChangedAction(verticalOffset));

        // The badge and the no-image label stay hidden until onReportLoaded decides whether to
        // show them.
        reportBadgeView.setVisibility(View.GONE);
        reportNoImageView.setVisibility(View.GONE);

        initFragment();

        mayMarkNotifAsRead(savedInstanceState);
    }

    private void appBarOffsetChangedAction(int verticalOffset) {
        int color;
        // Visible header height is the layout height plus the offset, which is zero when fully
        // expanded and negative while collapsing. With height 600 and minimum 100, an offset of
        // -450 leaves 150, which is under 200, so the toolbar turns dark gray; -300 leaves 300 and
        // keeps the light colour.
        if (collapsingToolbar.getHeight() + verticalOffset < (ViewCompat.getMinimumHeight(collapsingToolbar) * 2)) {
            color = ContextCompat.getColor(this, R.color.darkGray);
            ToolBarUtil.applyToolBarColor(this, toolbar, color);
        } else {
            color = ContextCompat.getColor(this, R.color.lightColor);
            ToolBarUtil.applyToolBarColor(this, toolbar, color);
        }

        // Guarded because the offset listener is added before initFragment assigns the fragment.
        if (detailFragment != null) {
            detailFragment.updateToolbarIconColor(color);
        }
    }

    private void mayMarkNotifAsRead(Bundle savedInstanceState) {
        // A non-null state means the activity is being recreated, so the notification was already
        // handled on first creation.
        if (savedInstanceState != null) {
            return;
        }

        Intent intent = getIntent();
        String notifId = intent.getStringExtra("notification_id");
        if (notifId == null) {
            return;
        }

        // Only the id is set on the item handed to the background task.
        NotifItem notification = new NotifItem();
        notification.setId(notifId);

        new NotificationMarkReadTask(getApplication(), notification)
                .execute(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected void onUpClicked() {
        finish();
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();

        // Reusing the fragment found by tag after recreation avoids adding a second detail
        // fragment.
        detailFragment =(ReportDetailFragment) fm.findFragmentByTag("crm_report_detail");
        if (detailFragment == null) {
            detailFragment = ReportDetailFragment.newInstance(reportId);
            fm.beginTransaction().replace(R.id.content_view, detailFragment, "crm_report_detail").commit();
        }
    }

    @Override
    public void onReportLoaded(Report report) {
        // Filled icons show the current user's like and bookmark state.
        likeButton.setImageResource(report.isLiked() ? R.drawable.ic_crmreport_like_fill : R.drawable.ic_report_like);
        bookmarkButton.setImageResource(report.isBookmarked() ? R.drawable.ic_crmreport_bookmark_fill : R.drawable.ic_bookmark);

        configBadge(report);

    }

    private void configBadge(Report report) {
        // The badge is visible when there is an estimation or the report is in moderation; the
        // checks below set its text and colour.
        boolean showing = false;
        if (report.getEstimation() != null) {
            showing = true;
        } else if (report.isInModeration()) {
            showing = true;
        }

        reportBadgeView.setVisibility(showing ? View.VISIBLE : View.GONE);
        // checkBanned may write the moderation label first; checkEws runs last, so when an
        // estimation exists its label and colour replace the moderation ones.
        checkBanned(report);

        checkEws(report);
    }

    private void checkEws(Report report) {
        Estimation estimation =report.getEstimation();
        boolean hasEws = estimation != null;
        if (hasEws) {
            String label = getString(R.string.label_report_ews, report.getEstimation().getUntilDays());
            reportBadgeView.setText(label);
            int bgColor = ContextCompat.getColor(this, R.color.crmReportEwsBackground);
            // PorterDuff ADD tints the badge background, and a later setColorFilter call replaces
            // this tint.
            reportBadgeView.getBackground().setColorFilter(bgColor, PorterDuff.Mode.ADD);

            reportBadgeView.setOnClickListener(v -> showEwsDialog(estimation));
        } else {
            // Clearing the listener removes one left by an earlier load that had an estimation.
            reportBadgeView.setOnClickListener(null);
        }
    }

    private void showEwsDialog(Estimation estimation) {
        int untilDays = estimation.getUntilDays();
        String reason = estimation.getReason();
        // The message is formatted from the days left and the reason, then shown in an HTML dialog
        // tagged "ews_info".
        MessageHtmlDialogFragment.newInstance(
                getString(R.string.message_report_ews, untilDays, reason))
                .show(getSupportFragmentManager(), "ews_info");

        // Records an analytics action each time the dialog is opened.
        analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_show_ews);
    }

    private void checkBanned(Report report) {
        if (report.isBanned()) {
            showBannedFragment();
            // A banned report shows a fixed skyline image instead of its own image, and no
            // moderation label is written.
            imageView.setImageResource(R.drawable.img_jakarta_skyline);
        } else {
            loadImage(report);
            mayShowModerationBadge(report);
        }
    }

    private void loadImage(Report report) {
        // Without an image URL, a stock image is shown and the no-image label becomes visible.
        if (report.getImageUrl() != null) {
            reportNoImageView.setVisibility(View.GONE);
            ImageUtil.loadImageRectangleLarge(imageView, report.getImageUrl(), R.drawable.img_placeholder);
        } else {
            imageView.setImageResource(R.drawable.img_no_report_image);
            reportNoImageView.setVisibility(View.VISIBLE);
        }
    }

    private void mayShowModerationBadge(Report report) {
        if (!report.isInModeration()) {
            return;
        }

        String label = getString(R.string.label_report_exceed_max_flag);
        reportBadgeView.setText(label);
        int bgColor = ContextCompat.getColor(this, R.color.moderationBackgroundSolid);
        reportBadgeView.getBackground().setColorFilter(bgColor, PorterDuff.Mode.ADD);
    }

    private void showBannedFragment() {
        // The tag check stops repeated onReportLoaded calls or restored state from adding a second
        // banned fragment. It is added on top of report_container's contents rather than replacing
        // them.
        if (getSupportFragmentManager().findFragmentByTag("report_banned") != null) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.report_container, ReportBannedFragment.newInstance(), "report_banned")
                .commit();
    }

    protected void imageViewClicked() {
        // detailFragment is assigned in onCreate, so these click handlers rely on the screen
        // having been created.
        detailFragment.showImage();
    }

    protected void likeButtonClicked() {
        detailFragment.like();
    }

    protected void bookmarkButtonClicked() {
        detailFragment.bookmark();
    }
}
