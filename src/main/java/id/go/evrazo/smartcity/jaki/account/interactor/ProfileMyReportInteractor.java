/*
 * Declares four asynchronous lookups: the current profile, reports waiting for feedback with
 * paging meta, a done-feedback summary, and the user's own reports. Each delivers its result
 * through the listener it is given.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import id.go.evrazo.smartcity.jaki.account.model.rest.Profile;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.MetaInteractorListener;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportMeta;

import java.util.List;

public interface ProfileMyReportInteractor {
    void getProfile(AuthInteractorListener<Profile> listener);

    void getWaitingFeedback(MetaInteractorListener<List<Report>,ReportMeta> listener);

    /**
     * Only meta is delivered here, no report list.
     */
    void getDoneFeedback(InteractorListener<ReportMeta> listener);

    void getMyReport(ListInteractorListener<Report> listener);
}
