/*
 * Callback contract for loading comments: either one page of comments with a total count and
 * next-page string, or an error text.
 */
package id.go.evrazo.smartcity.jaki.report.interactor;

import id.go.evrazo.smartcity.jaki.report.model.Comment;

import java.util.List;

public interface CommentInteractorListener {
    void onSuccess(List<Comment> result, int totalCount, String nextPage);

    void onError(String errorMessage);
}
