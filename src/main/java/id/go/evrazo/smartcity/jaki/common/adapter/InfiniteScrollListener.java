/*
 * Watches a RecyclerView for downward scrolling and asks a Listener for more data once the end of
 * a LinearLayoutManager's list is on screen.
 */
package id.go.evrazo.smartcity.jaki.common.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    public interface Listener {
        /**
         * Load more data
         */
        void onLoadMoreData();
    }

    private LinearLayoutManager layoutManager;
    private Listener listener;

    public InfiniteScrollListener(LinearLayoutManager layoutManager, Listener listener) {
        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // dy is the vertical scroll delta; zero or negative means no movement or upward scrolling,
        // which never triggers a load.
        if (dy <= 0) {
            // scroll up
            return;
        }

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

        // Example: 5 children visible, first visible position 15 and 20 items in total gives 20 >=
        // 20, so it loads. The check runs on every downward scroll event while it holds, so
        // onLoadMoreData can be called more than once.
        boolean endOfList = (visibleItemCount + pastVisibleItems) >= totalItemCount;
        if (endOfList) {
            listener.onLoadMoreData();
        }
    }
}
