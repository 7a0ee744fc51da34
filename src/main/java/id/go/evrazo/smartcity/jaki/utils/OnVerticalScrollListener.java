/*
 * RecyclerView scroll listener that turns each onScrolled call into edge and direction callbacks,
 * all empty by default so subclasses override only what they need.
 */
package id.go.evrazo.smartcity.jaki.utils;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OnVerticalScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Top is checked first, so a list too short to scroll either way reports only
        // onScrolledToTop.
        if (!recyclerView.canScrollVertically(-1)) {
            onScrolledToTop();
        } else if (!recyclerView.canScrollVertically(1)) {
            onScrolledToBottom();
        }

        // A dy of zero fires neither direction callback; a negative dy means scrolling up.
        if (dy < 0) {
            onScrolledUp(dy);
        } else if (dy > 0) {
            onScrolledDown(dy);
        }
    }

    public void onScrolledToTop() {
    }

    public void onScrolledToBottom() {
    }

    /**
     * The overloads taking dy forward to the no-argument forms, so overriding either one works.
     */
    public void onScrolledUp(int dy) {
        onScrolledUp();
    }

    public void onScrolledDown(int dy) {
        onScrolledDown();
    }

    public void onScrolledUp() {
    }

    public void onScrolledDown() {
    }
}
