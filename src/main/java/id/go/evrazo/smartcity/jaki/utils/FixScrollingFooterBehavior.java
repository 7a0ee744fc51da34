package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Scrolling view behavior that adjusts the child's bottom padding to follow
 * the scroll state of the AppBarLayout it depends on.
 */
public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {
    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
        super();
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The dependency is cached on first call and cast to AppBarLayout, so this behavior must
        // only depend on an AppBarLayout.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean result = super.onDependentViewChanged(parent, child, dependency);

        int offset = 100;
        int bottomHeight = Math.max(calculateBottomPadding(appBarLayout) - offset, 0);
        boolean heightChanged = bottomHeight != child.getPaddingBottom();

        if (heightChanged) {
            int left = child.getPaddingLeft();
            int top = child.getPaddingTop();
            int right = child.getPaddingRight();

            // The padding is set to the computed height minus the fixed offset, never below zero.
            child.setPadding(left, top, right, bottomHeight);
            child.requestLayout();
        }

        // Reports a change if either the padding or the base behavior moved the child, so the
        // layout is updated.
        return heightChanged || result;
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        // Example: scroll range 200 with the bar scrolled up 50 (top -50) gives 150.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
