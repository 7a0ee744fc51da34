/*
 * Callbacks a presenter uses to drive the comment-flagging screen: loaded flag options, messages,
 * progress, the flag result and closing.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import id.go.evrazo.smartcity.jaki.report.model.FlagCommentOption;

import java.util.List;

public interface FlagCommentView {

    void onFlagCommentOptionLoaded(List<FlagCommentOption> options);

    void showMessage(String messages);

    void showProgress(boolean progress);

    void onFlagCommentDone(String message, String commentId, boolean deleted);

    void close();
}
