/*
 * Callbacks a comment row raises: item clicks, flag button taps and taps on the commenter's
 * avatar.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.report.model.Comment;

public interface CommentAdapterListener extends AdapterListener<Comment> {

    void onFlagButtonClicked(Comment comment);

    void onSubmitterClicked(Comment item);

}
