/*
 * Shows a report's bookmark state on an icon: the filled bookmark drawable when bookmarked, the
 * outline drawable otherwise.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.content.Context;
import android.widget.ImageView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Report;

public class BookmarkViewGroup {
    private Context context;
    private ImageView bookmarkIcon;

    public BookmarkViewGroup(Context context, ImageView bookmarkIcon) {
        this.context = context;
        this.bookmarkIcon = bookmarkIcon;
    }

    /**
     * Sets the image once from the current flag, so it has to be called again whenever the
     * report's bookmarked state changes.
     */
    public void updateBookmarkView(Report report) {
        if (report.isBookmarked()) {
            bookmarkIcon.setImageResource(R.drawable.ic_bookmark_fill);
        } else {
            bookmarkIcon.setImageResource(R.drawable.ic_bookmark);
        }
    }
}
