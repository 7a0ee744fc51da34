/*
 * Callback for comment rows: item clicks come from ItemClickListener, and onCommentAction reports
 * the action icon.
 */
package report.adapter;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Comment;

import app.picker.ItemClickListener;

public interface CommentListener extends ItemClickListener<Comment> {

    void onCommentAction(Comment comment);
}
