/*
 * Extends the app bar scrolling behavior so the scrolling child's bottom padding always equals how
 * far the app bar can still collapse. That padding is written in onDependentViewChanged and again
 * in onMeasureChild. syncPaddingWithAppBar polls both views once per frame and requests a layout
 * each time, so measuring re-applies the padding while the bar animates. The app bar reference and
 * the animating flag are shared between these callbacks.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CustomScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    /**
     * Captured on the first onDependentViewChanged call; until then onStartNestedScroll and
     * onMeasureChild skip all padding work.
     */
    private AppBarLayout appBarLayout;
    /**
     * True while a polling runnable is posted; it is cleared only when that loop finishes.
     */
    private boolean animating = false;

    public CustomScrollingViewBehavior() {
    }

    public CustomScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: a scroll range of 300 with the bar expanded (top 0) gives 300, top -120 gives 180,
     * and fully collapsed (top -300) gives 0.
     */
    private int getBottomOffset(AppBarLayout appBarLayout) {
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

    // Keeps relayouting the view each frame until both views have stopped moving for a few frames.
    private void syncPaddingWithAppBar(final View view, final View dependency) {
        // Only one polling loop runs at a time; calls made while it is active return at once.
        if (animating) {
            return;
        }

        final int dependencyTop = dependency.getTop();
        final int viewTop = view.getTop();
        // Set before posting, so any call that arrives before the first frame is ignored.
        animating = true;
        view.postOnAnimation(new Runnable() {
            private int lastViewTop = viewTop;
            private int lastDependencyTop = dependencyTop;
            // Counts consecutive frames in which neither view's top has changed.
            private int unchangedFrames = 0;
            @Override
            public void run() {
                final int newViewTop = view.getTop();
                final int newDependencyTop = dependency.getTop();

                boolean moved = false;
                // A child move resets the count and sets moved, so the else branch below does not
                // count this frame as still.
                if (newViewTop != lastViewTop) {
                    moved = true;
                    lastViewTop = newViewTop;
                    unchangedFrames = 0;
                }
                if (newDependencyTop != lastDependencyTop) {
                    lastDependencyTop = newDependencyTop;
                    unchangedFrames = 0;
                } else if (!moved) {
                    unchangedFrames++;
                }

                // The loop ends on the sixth consecutive still frame, after one last layout
                // request.
                if (unchangedFrames > 5) {
                    view.requestLayout();
                    animating = false;
                    return;
                }

                // Each frame with movement asks for a layout, so onMeasureChild recomputes the
                // padding, then reposts for the next frame.
                view.requestLayout();
                view.postOnAnimation(this);
            }
        });
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Skipped before the first dependency change, since no app bar is known yet.
        if (appBarLayout != null) {
            syncPaddingWithAppBar(child, appBarLayout);
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            // The cast throws ClassCastException if the dependency is not an AppBarLayout.
            appBarLayout = (AppBarLayout) dependency;
        }
        // The superclass repositions the child against the app bar; its result is kept so it can
        // be combined into the return value.
        final boolean hasScrolled = super.onDependentViewChanged(parent, child, dependency);

        final int bottomOffset = getBottomOffset(appBarLayout);
        final int currentBottomPadding = child.getPaddingBottom();

        // Padding is rewritten only when it differs, which avoids needless layout passes.
        final boolean hasChanged = (bottomOffset != currentBottomPadding);
        if (hasChanged) {
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    bottomOffset);
            child.requestLayout();
        }

        // Starts per-frame polling so the padding keeps following the app bar after this callback
        // returns.
        syncPaddingWithAppBar(child, dependency);

        // True tells CoordinatorLayout that the child's position or padding changed.
        return hasChanged || hasScrolled;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Applying the padding during measurement is what makes the polling loop's requestLayout
        // calls take effect.
        if (appBarLayout != null) {
            int bottomOffset = getBottomOffset(appBarLayout);
            if (bottomOffset != child.getPaddingBottom()) {
                child.setPadding(
                        child.getPaddingLeft(),
                        child.getPaddingTop(),
                        child.getPaddingRight(),
                        bottomOffset);
            }
        }
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }
}
