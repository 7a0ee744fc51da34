/*
 * Draws a divider below each visible item of a menu RecyclerView, inset from both sides. It reads
 * the backing menu list to widen the start inset once any item has an icon.
 */
package decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.beranda.resource.DrawableRes;

import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;

import java.util.List;

public class MenuItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Insets are raw pixel counts, not scaled by screen density.
     */
    private int startInset = 64;
    private int endInset = 64;
    private final Drawable divider;
    private final List<MenuItem> items;

    public MenuItemDecoration(Context context, List<MenuItem> items) {
        divider = ResourcesCompat.getDrawable(context.getResources(), DrawableRes.DIVIDER, context.getTheme());
        this.items = items;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so dividers are drawn just for items on screen.
        int count = parent.getChildCount();

        for (int i = 0; i < count; i++) {
            int left;
            int right;

            // A menu item with an icon widens the start inset, which then stays wide.
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            // Positions outside the list, including -1 (NO_POSITION) for a child being removed,
            // skip the icon check.
            if (items != null && position >= 0 && position < items.size()) {
                String iconUrl = items.get(position).getIconUrl() == null ? "" : items.get(position).getIconUrl();
                if (!iconUrl.isEmpty()) {
                    startInset = 256;
                }
            }

            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            left = parent.getPaddingLeft() + startInset;
            right = parent.getWidth() - parent.getPaddingRight() - endInset;

            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            // For example, a 1080-pixel-wide list with no padding and a start inset of 256 gets a
            // divider spanning x 256 to 1016.
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
