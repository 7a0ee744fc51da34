/*
 * Loads the filter choices for the report list. Channels load first, and statuses load from within
 * the channel request's success callback. Both lists are cached in fields and shown again on
 * start, so a recreated view does not fetch what is already held. One loading flag tracks
 * whichever of the two requests is in flight.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.report.ReportSource;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportListFilterInteractor;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.report.view.ListFilterView;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

import java.util.List;

public class ListFilterPresenterImpl implements ListFilterPresenter {

  private Application application;
  private ListFilterView view;

  private ReportListFilterInteractor interactor;

  private List<ReportSource> channelList;
  private List<Stage> statusList;
  private boolean loading;

  public ListFilterPresenterImpl(Application application, ListFilterView view, ReportListFilterInteractor interactor) {
    this.application = application;
    this.view = view;
    this.interactor = interactor;
  }

  /**
   * When channels are cached, the channel list is shown again along with the cached status list,
   * or the status list is loaded if it is missing and no load is in progress.
   */
  @Override
  public void start() {
    this.view.showProgress(loading);
    if (this.channelList != null) {
      this.view.showChannel(this.channelList);
      if (this.statusList != null) {
        this.view.showStatus(this.statusList);
      } else if (!loading) {
        loadReportStatus();
      }
      return;
    }
    // Nothing is cached yet, so start runs the full channel-then-status load.
    refresh();
  }

  @Override
  public void refresh() {
    // Fetches channels again, and statuses after them on success, whatever is cached. loadChannel
    // has no loading check.
    loadChannel();
  }

  @Override
  public void getChannelList(Consumer<List<ReportSource>> listConsumer) {
    // Delivers only once channels are loaded. Otherwise the consumer is never called.
    if (this.channelList != null) {
      listConsumer.apply(channelList);
    }
  }

  private void loadChannel() {
    updateProgress(true);
    interactor.getChannelList(new ListInteractorListener<ReportSource>() {
      @Override
      public void onSuccess(List<ReportSource> list, String message) {
        channelList = list;
        view.showChannel(channelList);
        // Set directly rather than through updateProgress, so the view is not told to hide
        // progress just before loadReportStatus shows it again.
        loading = false;
        loadReportStatus();
      }

      @Override
      public void onError(String message) {
        view.showMessage(message);
        // A channel failure ends the chain, so statuses are not requested.
        updateProgress(false);
      }
    });
  }

  private void loadReportStatus() {
    updateProgress(true);
    interactor.getStatusList(new ListInteractorListener<Stage>() {
      @Override
      public void onSuccess(List<Stage> list, String message) {
        statusList = list;
        view.showStatus(statusList);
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
   * Keeps the loading flag and the view's indicator in step.
   */
  private void updateProgress(boolean progress) {
    loading = progress;
    view.showProgress(progress);
  }
}
