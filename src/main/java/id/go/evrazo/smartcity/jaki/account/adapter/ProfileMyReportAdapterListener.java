package id.go.evrazo.smartcity.jaki.account.adapter;

import id.go.evrazo.smartcity.jaki.report.adapter.ReportAdapterListener;

/**
 * Adds profile-card and feedback-header actions to the report item callbacks.
 */
public interface ProfileMyReportAdapterListener extends ReportAdapterListener {
    void onSettingClicked();

    void onAvatarClicked();

    void onShowAllFeedback();

    void onShowMyReport();

    void onRatingClicked();
}
