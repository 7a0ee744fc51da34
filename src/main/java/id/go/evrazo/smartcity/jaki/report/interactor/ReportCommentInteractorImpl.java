/*
 * Inherits all of its comment operations from ReportInteractorImpl and only forwards the
 * Application to it.
 */
package id.go.evrazo.smartcity.jaki.report.interactor;

import android.app.Application;

public class ReportCommentInteractorImpl extends ReportInteractorImpl implements ReportCommentInteractor {
    public ReportCommentInteractorImpl(Application application) {
        super(application);
    }
}
