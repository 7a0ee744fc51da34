/*
 * Drives the report-flagging screen. It fetches the report and the flag options for display, then
 * submits a flag through ReportInteractor. One working flag guards every public load and submit,
 * so a call made while a request is pending returns without effect. After a successful flag, the
 * report is fetched again and broadcast through ReportDataUpdater, and the view closes with a
 * confirmation message. Flag options are cached after their first successful load and reused on
 * later calls.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractor;
import id.go.evrazo.smartcity.jaki.report.model.FlagReportOption;
import id.go.evrazo.smartcity.jaki.report.model.FlagReportParam;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.view.FlagReportView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlagReportPresenterImpl implements FlagReportPresenter {

  private static final Logger logger = LoggerFactory.getLogger(FlagReportPresenterImpl.class);

  private Application application;
  private FlagReportView view;
  private ReportInteractor interactor;

  private Report report;

  /**
   * Filled only by a successful option load, so after an error the next call tries again.
   */
  private List<FlagReportOption> optionList;
  private ReportDataUpdater reportDataUpdater;
  /**
   * True from the start of a request until its last callback. While it is set, loadReport,
   * flagReport and loadFlagReportOption return at once.
   */
  private boolean working;

  public FlagReportPresenterImpl(Application application, FlagReportView view, ReportInteractor interactor) {
    this.application = application;
    this.view = view;
    this.interactor = interactor;
    this.reportDataUpdater = new ReportDataUpdater(application);
  }

  @Override
  public void start() {
    this.view.showProgress(working);
  }

  @Override
  public void loadReport(final String reportId) {
    if (this.working) return;
    if (this.report != null) {
      view.showReport(this.report);
      return;
    }
    updateProgress(true);
    // On failure the view gets a critical message, because the screen cannot work without the
    // report.
    interactor.getReportDetail(reportId, new InteractorListener<Report>() {
      @Override
      public void onSuccess(Report result) {
        updateProgress(false);
        view.showReport(result);
      }

      @Override
      public void onError(String message) {
        updateProgress(false);
        view.showCriticalMessage(message);
      }
    });
  }

  @Override
  public void flagReport(final String reportId, String reasonId, String description) {
    if (this.working) return;
    FlagReportParam param = new FlagReportParam();
    param.setReportId(reportId);
    param.setReasonId(reasonId);
    param.setDescription(description);

    updateProgress(true);
    interactor.flagReport(param, new InteractorListener<Boolean>() {
      @Override
      public void onSuccess(Boolean result) {
        // Progress stays on here. onFlagDone turns it off only after the refreshed report arrives,
        // so the guard covers both requests.
        onFlagDone(reportId, true);
      }

      @Override
      public void onError(String message) {
        updateProgress(false);
        view.showMessage(message);
      }
    });
  }

  /**
   * Second step after a successful flag: the report is read again so that the broadcast carries
   * its updated state. If this read fails, only the error message is shown and the screen stays
   * open.
   */
  private void onFlagDone(String reportId, final boolean reflagged){
    interactor.getReportDetail(reportId, new InteractorListener<Report>() {
      @Override
      public void onSuccess(Report result) {
        // The broadcast and the close happen before the progress indicator is turned off.
        updateReport(result, reflagged);
        updateProgress(false);
      }

      @Override
      public void onError(String message) {
        updateProgress(false);
        view.showMessage(message);
      }
    });
  }

  private void updateReport(Report report, boolean reflagged) {
    reportDataUpdater.broadcastReportChanged(report);
    // flagReport always passes true, so the confirmation text is shown. A false value would close
    // the view with a null message.
    String message = reflagged ? application.getString(R.string.lbl_your_report_has_been_recorded) : null;
    view.close(message);
  }

  @Override
  public void loadFlagReportOption() {
    if (this.working) return;
    // A cached list is shown without a request.
    if (optionList != null) {
      view.showFlagOption(optionList);
      return;
    }
    updateProgress(true);
    interactor.loadFlagReportOption(new InteractorListener<List<FlagReportOption>>() {
      @Override
      public void onSuccess(List<FlagReportOption> result) {
        // The outer-class qualifier assigns the presenter's cache field from inside the anonymous
        // listener.
        FlagReportPresenterImpl.this.optionList = result;
        updateProgress(false);
        view.showFlagOption(result);
      }

      @Override
      public void onError(String message) {
        updateProgress(false);
        view.showCriticalMessage(message);
      }
    });
  }

  private void updateProgress(boolean progress) {
    this.working = progress;
    view.showProgress(working);
  }
}
