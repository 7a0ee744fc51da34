/*
 * Calls PageEndListener.loadMore when a RecyclerView with a LinearLayoutManager reaches its last
 * items. It checks once when scrolling settles to idle and once on an onScrolled callback with
 * zero offsets. Both checks add getChildCount to findFirstVisibleItemPosition and fire when that
 * sum reaches getItemCount.
 */
package app.feed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public interface PageEndListener {
        void loadMore();
    }

    private final LinearLayoutManager layoutManager;
    private final PageEndListener listener;

    // Guards against a nested load request while loadMore() is running
    private boolean isLoading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager, PageEndListener listener) {
        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int firstVisible = layoutManager.getChildCount();
        int currentTotal = layoutManager.getItemCount();
        int visibleCount = layoutManager.findFirstVisibleItemPosition();
        // Example: with 10 items, 4 attached children and first visible position 6, the sum is 6 +
        // 4 = 10, which is at least 10, so loadMore runs. An empty list never fires, because the
        // first visible position is NO_POSITION (-1) and -1 is less than 0.
        if (isLoading && (firstVisible + visibleCount >= currentTotal)) {
            isLoading = false;
            listener.loadMore();
            isLoading = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Any non-zero offset returns early. The zero-offset call that RecyclerView sends after a
        // layout still checks the end, so a short first page can ask for more without the user
        // scrolling.
        if (dx != 0 || dy != 0) {
            return;
        }
        int firstVisible = layoutManager.getChildCount();
        int currentTotal = layoutManager.getItemCount();
        int visibleCount = layoutManager.findFirstVisibleItemPosition();
        if (isLoading && (firstVisible + visibleCount >= currentTotal)) {
            isLoading = false;
            listener.loadMore();
            isLoading = true;
        }
    }
}
