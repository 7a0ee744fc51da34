/*
 * Fetches the status-log stages of the single report whose id is fixed at construction and passes
 * them to the view. start and refresh both go through load, which skips the call while one is
 * pending. Each request is wrapped in updateProgress so the flag and the spinner stay in step.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractor;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.report.view.ReportStatusLogView;

import java.util.List;

public class ReportStatusLogPresenterImpl implements ReportStatusLogPresenter {

    private Application application;
    private boolean loading;
    private ReportStatusLogView view;
    private String reportId;
    private ReportInteractor interactor;

    public ReportStatusLogPresenterImpl(Application application, ReportStatusLogView view,
                                        ReportInteractor interactor, String reportId) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.reportId = reportId;
    }

    @Override
    public void start() {
        view.showProgress(loading);
        load();
    }

    @Override
    public void refresh() {
        load();
    }

    private void load() {
        // Guards against a second request when start and refresh overlap.
        if (loading) {
            return;
        }

        updateProgress(true);

        interactor.getStatusLogList(reportId, new InteractorListener<List<Stage>>() {
            @Override
            public void onSuccess(List<Stage> result) {
                // Loading is cleared before the stages are shown, so the flag is already false
                // when the view receives them.
                updateProgress(false);

                view.showProgressList(result);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showMessage(message);
            }
        });
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        this.view.showProgress(loading);
    }
}
