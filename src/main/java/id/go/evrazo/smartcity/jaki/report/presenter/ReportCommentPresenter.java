/*
 * Operations for a report's comment screen: reading the report, paging comments, adding a comment,
 * loading the count, and refreshing the comments or everything.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

public interface ReportCommentPresenter {

  void getReportData(Consumer<Report> consumer);
  void start();

  void loadMoreComment();

  void addNewComment(String text);

  void loadCommentCount();

  void refreshComment();

  void refresh();

}
