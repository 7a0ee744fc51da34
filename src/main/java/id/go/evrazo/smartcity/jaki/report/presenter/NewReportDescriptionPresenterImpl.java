/*
 * Fetches suggestion text for a new report's description and shows it on the view. The text is
 * cached after the first success, so start reuses it instead of fetching again. reload ignores
 * calls while a fetch is pending.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.report.interactor.NewReportDescriptionInteractor;
import id.go.evrazo.smartcity.jaki.report.view.NewReportDescriptionView;

public class NewReportDescriptionPresenterImpl implements NewReportDescriptionPresenter {

  private Application application;
  private NewReportDescriptionView view;
  private NewReportDescriptionInteractor interactor;

  private boolean loading;
  private String description;

  public NewReportDescriptionPresenterImpl(Application application, NewReportDescriptionView view, NewReportDescriptionInteractor interactor) {
    this.application = application;
    this.view = view;
    this.interactor = interactor;
  }

  @Override
  public void start() {
    this.view.showProgress(this.loading);
    // The cache stays null until a fetch succeeds, so after a failure the next start fetches
    // again.
    if (this.description != null) {
      view.showSuggestionText(description);
      return;
    }
    reload();
  }

  @Override
  public void reload() {
    // Guards against overlapping fetches. Together with start this means at most one request is
    // outstanding.
    if (this.loading) return;
    updateProgress(true);
    this.interactor.getSuggestionText(new InteractorListener<String>() {
      @Override
      public void onSuccess(String result) {
        updateProgress(false);
        description = result;
        view.showSuggestionText(description);
      }

      @Override
      public void onError(String message) {
        updateProgress(false);
        view.showMessage(message);
      }
    });
  }

  private void updateProgress(boolean progress) {
    this.loading = progress;
    this.view.showProgress(progress);
  }

}
