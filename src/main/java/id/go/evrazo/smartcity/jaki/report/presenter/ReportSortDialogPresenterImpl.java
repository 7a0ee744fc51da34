/*
 * Loads the sort options from the filter interactor and hands them to the dialog view. A loading
 * flag and the view's progress indicator are toggled around each request. start first shows the
 * current progress state and then calls refresh, which returns early while a request is pending.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportListFilterInteractor;
import id.go.evrazo.smartcity.jaki.report.model.SortOption;
import id.go.evrazo.smartcity.jaki.report.view.ReportSortDialogView;

import java.util.List;

public class ReportSortDialogPresenterImpl implements ReportSortDialogPresenter {

    private Application application;
    private ReportSortDialogView view;
    private ReportListFilterInteractor interactor;
    private boolean loading;

    public ReportSortDialogPresenterImpl(Application application, ReportSortDialogView view,
                                         ReportListFilterInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        view.showProgress(loading);
        refresh();
    }

    @Override
    public void refresh() {
        if (loading) {
            return;
        }

        updateProgress(true);

        interactor.getSortOptions(new ListInteractorListener<SortOption>() {
            @Override
            public void onSuccess(List<SortOption> list, String selectedValue) {
                view.show(list);
                updateProgress(false);
            }

            @Override
            public void onError(String message) {
                // Errors go to showCriticalMessage, and the flag is then cleared so a later
                // refresh can retry.
                view.showCriticalMessage(message);
                updateProgress(false);
            }
        });
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showProgress(loading);
    }
}
