/*
 * Operations for the report list filter: start, refresh, and hand the loaded channel list to a
 * caller.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import id.go.evrazo.smartcity.jaki.report.ReportSource;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

import java.util.List;

public interface ListFilterPresenter {
  void start();
  void refresh();

  void getChannelList(Consumer<List<ReportSource>> listConsumer);
}
