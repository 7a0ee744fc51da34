/*
 * Drives the comment-flagging screen by forwarding requests to ReportInteractor and passing the
 * results to FlagCommentView. Both requests share one loading flag, so while either is in flight,
 * later calls to either one are ignored. Each callback clears the flag through updateProgress,
 * which also keeps the view's progress indicator in step. After a successful flag, the view is
 * told which comment was flagged and is then closed.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractor;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentOption;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentParam;
import id.go.evrazo.smartcity.jaki.report.view.FlagCommentView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlagCommentPresenterImpl implements FlagCommentPresenter {

  private static final Logger logger = LoggerFactory.getLogger(FlagCommentPresenterImpl.class);

  private Application application;
  private FlagCommentView view;
  private ReportInteractor interactor;

  private ReportDataUpdater reportDataUpdater;
  /**
   * Set by updateProgress around each interactor call. It is the single in-flight guard for both
   * flagComment and loadFlagReportCommentOption.
   */
  private boolean loading;

  public FlagCommentPresenterImpl(Application application, FlagCommentView view, ReportInteractor interactor) {
    this.application = application;
    this.view = view;
    this.interactor = interactor;
    this.reportDataUpdater = new ReportDataUpdater(application);
  }

  @Override
  public void start() {
    // Re-applies the current progress state, for example to a view that was recreated while a
    // request is still running.
    this.view.showProgress(loading);
  }

  @Override
  public void flagComment(final FlagCommentParam param) {
    // Drops the call while another request is pending, so a repeated tap cannot send the flag
    // twice.
    if (this.loading) return;
    logger.debug("Comment param: {}", param);
    updateProgress(true);
    interactor.flagComment(param, new InteractorListener<Boolean>() {
      @Override
      public void onSuccess(Boolean result) {
        onFlagCommentSuccess(param.getReportId(), param.getCommentId());
        updateProgress(false);
      }

      @Override
      public void onError(String message) {
        view.showMessage(message);
        updateProgress(false);
      }
    });
  }

  /**
   * Reports the flagged comment with a true status before closing the view.
   */
  private void onFlagCommentSuccess(String reportId, String commentId) {
    view.onFlagCommentDone(reportId, commentId, true);
    view.close();
  }

  @Override
  public void loadFlagReportCommentOption() {
    // Shares the guard with flagComment, so options cannot load while a flag is being sent.
    if (this.loading) return;
    updateProgress(true);
    interactor.loadFlagReportCommentOption(new InteractorListener<List<FlagCommentOption>>() {
      @Override
      public void onSuccess(List<FlagCommentOption> result) {
        view.onFlagCommentOptionLoaded(result);
        updateProgress(false);
      }

      @Override
      public void onError(String message) {
        view.showMessage(message);
        updateProgress(false);
      }
    });
  }

  private void updateProgress(boolean progress) {
    this.loading = progress;
    view.showProgress(loading);
  }

}
