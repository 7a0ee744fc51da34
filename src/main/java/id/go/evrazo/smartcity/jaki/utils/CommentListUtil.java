/*
 * Keeps a list of comments in step with one updated comment, either copying the update into the
 * matching entry or removing that entry.
 */
package id.go.evrazo.smartcity.jaki.utils;

import id.go.evrazo.smartcity.jaki.report.model.Comment;

import java.util.List;

public final class CommentListUtil {

    public static void updateComment(List<Comment> comments, Comment updatedComment) {
        // flagged beyond the maximum or banned comments of other users are removed from the list
        if (!(updatedComment.isExceedMaximumFlag() || updatedComment.isBanned()) || updatedComment.isCommenter()) {
            Comment comment = findCommentById(comments, updatedComment.getId());
            if (comment != null) {
                comment.copyFrom(updatedComment);
            }
        } else {
            removeComment(comments, updatedComment.getId());
        }
    }

    private static Comment findCommentById(List<Comment> comments, String commentId) {
        // Only the first entry with a matching id is returned.
        return ListUtils.getFirstMatch(comments, item -> commentId.equals(item.getId()));
    }

    public static void removeComment(List<Comment> comments, String commentId) {
        ListUtils.removeFirstMatch(comments, item -> commentId.equals(item.getId()));
    }
}
