/*
 * CoordinatorLayout behavior for a scrolling view. On top of the standard AppBarLayout scrolling
 * layout, it adds bottom padding that tracks how much of the app bar still shows. Each time the
 * app bar moves, the padding is recomputed, and the view is laid out again only when the value
 * changes.
 */
package id.go.evrazo.smartcity.jaki.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
    }

    private int getTotalScrollOffset(AppBarLayout appBarLayout) {
        // Range plus top gives the visible part of the bar: range 300 with top -120 gives 180, and
        // fully collapsed (top -300) gives 0.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first dependency is cached and used for every later call.
        if (appBarLayout == null) appBarLayout = (AppBarLayout) dependency;

        boolean result = super.onDependentViewChanged(parent, child, dependency);
        // For example, an offset of 180 gives padding 80, and an offset of 60 gives 0.
        int newBottom = Math.max(getTotalScrollOffset(appBarLayout) - 100, 0);

        boolean updated = false;
        if (newBottom != child.getPaddingBottom()) {
            updated = true;
            // Bottom padding follows the app bar offset, less 100px, never below zero
            child.setPadding(
                child.getPaddingLeft(),
                child.getPaddingTop(),
                child.getPaddingRight(),
                newBottom
            );
            child.requestLayout();
        }

        // True if the superclass moved the child or the padding changed, which tells
        // CoordinatorLayout the child changed.
        return updated || result;
    }
    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
