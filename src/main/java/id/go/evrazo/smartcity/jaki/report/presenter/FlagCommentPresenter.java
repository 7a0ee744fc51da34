/*
 * Operations for the comment-flagging screen: start, load the flag options, then submit a flag.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import id.go.evrazo.smartcity.jaki.report.model.FlagCommentParam;

public interface FlagCommentPresenter {
  void start();

  void flagComment(FlagCommentParam param);

  void loadFlagReportCommentOption();
}
