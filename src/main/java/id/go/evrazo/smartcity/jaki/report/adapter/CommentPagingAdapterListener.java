/*
 * Adds the header's load-more tap to the comment row callbacks.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

public interface CommentPagingAdapterListener extends CommentAdapterListener {

    void onLoadMoreComment();
}
