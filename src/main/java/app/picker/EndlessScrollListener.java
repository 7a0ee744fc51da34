/*
 * Calls a load-more callback when a downward scroll brings the last item into view.
 */
package app.picker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager layoutManager;
    private LoadMoreListener listener;

    public EndlessScrollListener(LinearLayoutManager layoutManager, LoadMoreListener listener) {
        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Upward scrolls and zero-offset calls, such as those after a layout pass, are ignored.
        if (dy <= 0) {
            // Not scrolling down
            return;
        }
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        int visibleCount = layoutManager.getChildCount();

        // For example, first visible 7 with 3 children over 10 items gives 10 >= 10 and fires.
        // Nothing stops repeats, so each further downward scroll at the end fires again, and the
        // listener must handle repeated calls.
        if (firstPos + visibleCount >= itemCount) {
            listener.onLoadMore();
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
