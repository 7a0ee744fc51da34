/*
 * Carries the reports still waiting for feedback, plus a ReportMeta for both the waiting group and
 * the done group.
 */
package id.go.evrazo.smartcity.jaki.account.model;

import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportMeta;

import java.util.List;

public class ProfileFeedback {

    private List<Report> waitingFeedback;

    private ReportMeta waitingFeedbackMeta;

    /**
     * The done group has only its meta here; no list of done reports is kept in this class.
     */
    private ReportMeta doneFeedbackMeta;

    public List<Report> getWaitingFeedback() {
        return waitingFeedback;
    }

    public void setWaitingFeedback(List<Report> waitingFeedback) {
        this.waitingFeedback = waitingFeedback;
    }

    public ReportMeta getWaitingFeedbackMeta() {
        return waitingFeedbackMeta;
    }

    public void setWaitingFeedbackMeta(ReportMeta waitingFeedbackMeta) {
        this.waitingFeedbackMeta = waitingFeedbackMeta;
    }

    public ReportMeta getDoneFeedbackMeta() {
        return doneFeedbackMeta;
    }

    public void setDoneFeedbackMeta(ReportMeta doneFeedbackMeta) {
        this.doneFeedbackMeta = doneFeedbackMeta;
    }
}
