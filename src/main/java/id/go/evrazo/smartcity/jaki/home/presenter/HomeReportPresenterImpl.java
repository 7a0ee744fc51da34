/*
 * Fetches up to four reports through ReportInteractor and shows them in the home report view. A
 * loading flag is set when a request starts and cleared in both callbacks, and refresh ignores
 * calls while it is set. In that case start shows progress again before its refresh call returns
 * early.
 */
package id.go.evrazo.smartcity.jaki.home.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.MetaInteractorListener;
import id.go.evrazo.smartcity.jaki.home.view.HomeReportView;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractor;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportMeta;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeReportPresenterImpl implements HomeReportPresenter {

    private static final Logger logger = LoggerFactory.getLogger(HomeReportPresenterImpl.class);

    /**
     * Passed as the limit to getReportList, so at most four reports are requested.
     */
    private static final int LIMIT_LIST = 4;

    private Application application;
    private ReportInteractor interactor;
    private HomeReportView view;

    private boolean loading;

    public HomeReportPresenterImpl(Application application, HomeReportView view,
                                   ReportInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        if (loading) {
            view.showProgress();
        }
        refresh();
    }

    @Override
    public void refresh() {
        if (loading) {
            return;
        }
        updateProgress(true);
        // Only the limit is supplied; the other two arguments are null.
        interactor.getReportList(null, LIMIT_LIST, null, new MetaInteractorListener<List<Report>, ReportMeta>() {
            @Override
            public void onSuccess(List<Report> report, ReportMeta meta) {
                // Unlike in the news presenter, the view is updated before the loading flag is
                // cleared, so a refresh triggered from inside show would still be ignored.
                view.show(report);
                updateProgress(false);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                updateProgress(false);
            }
        });
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        if (loading) {
            view.showProgress();
        }
    }

}
