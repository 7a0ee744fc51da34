/*
 * Binds the fourteen children of the Styles.listScreen layout under its ConstraintLayout root.
 * inflate builds the tree and bind resolves each child in a fixed order. The first id that finds
 * nothing ends bind through throwMissing, so no partly filled binding is ever returned. Several
 * fields are read from ids whose names differ from the field names, and those ids are shared with
 * the other screen bindings.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resource.Ids;
import app.resource.Styles;
import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;

public final class ListScreenBinding {
    public final ImageButton backButton;
    public final Button actionButton;
    public final ConstraintLayout headerLayout;
    public final LinearLayout filterLayout;
    public final LinearLayout sortLayout;
    public final RecyclerView listView;
    public final RecyclerView gridView;
    public final LinearLayout emptyLayout;
    public final ColorSwipeRefreshView refreshView;
    public final TextView titleText;
    public final TextView countText;
    public final ConstraintLayout footerLayout;
    public final TextView statusText;
    public final TextView hintText;
    private final ConstraintLayout root;

    /**
     * The parameter order must track bind's final call exactly. Same-typed neighbours, such as the
     * two RecyclerViews or the two LinearLayouts, would swap without a compile error.
     */
    private ListScreenBinding(ConstraintLayout root, ImageButton backButton, Button actionButton, ConstraintLayout headerLayout, LinearLayout filterLayout, LinearLayout sortLayout, RecyclerView listView, RecyclerView gridView, LinearLayout emptyLayout, ColorSwipeRefreshView refreshView, TextView titleText, TextView countText, ConstraintLayout footerLayout, TextView statusText, TextView hintText) {
        this.root = root;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.listView = listView;
        this.gridView = gridView;
        this.emptyLayout = emptyLayout;
        this.refreshView = refreshView;
        this.titleText = titleText;
        this.countText = countText;
        this.footerLayout = footerLayout;
        this.statusText = statusText;
        this.hintText = hintText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups stop at the first absent id. If both Ids.gridView and Ids.statusText are missing,
     * only the gridView resource is named. A found view of the wrong class throws
     * ClassCastException on assignment to its typed local.
     */
    public static ListScreenBinding bind(View view) {
        int backButtonId = Ids.backButton;
        ImageButton backButton = ViewBindings.findChildViewById(view, backButtonId);
        if (backButton == null) {
            return throwMissing(view, backButtonId);
        }

        int actionButtonId = Ids.actionButton;
        Button actionButton = ViewBindings.findChildViewById(view, actionButtonId);
        if (actionButton == null) {
            return throwMissing(view, actionButtonId);
        }

        int headerLayoutId = Ids.headerLayout;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, headerLayoutId);
        if (headerLayout == null) {
            return throwMissing(view, headerLayoutId);
        }

        int filterLayoutId = Ids.filterLayout;
        LinearLayout filterLayout = ViewBindings.findChildViewById(view, filterLayoutId);
        if (filterLayout == null) {
            return throwMissing(view, filterLayoutId);
        }

        int sortLayoutId = Ids.sortLayout;
        LinearLayout sortLayout = ViewBindings.findChildViewById(view, sortLayoutId);
        if (sortLayout == null) {
            return throwMissing(view, sortLayoutId);
        }

        int listViewId = Ids.listView;
        RecyclerView listView = ViewBindings.findChildViewById(view, listViewId);
        if (listView == null) {
            return throwMissing(view, listViewId);
        }

        int gridViewId = Ids.gridView;
        RecyclerView gridView = ViewBindings.findChildViewById(view, gridViewId);
        if (gridView == null) {
            return throwMissing(view, gridViewId);
        }

        // emptyLayout is read from Ids.searchBox as a LinearLayout. SearchScreenBinding reads the
        // same id as an EditText, so each layout must give that id the matching type.
        int searchBoxId = Ids.searchBox;
        LinearLayout emptyLayout = ViewBindings.findChildViewById(view, searchBoxId);
        if (emptyLayout == null) {
            return throwMissing(view, searchBoxId);
        }

        int refreshViewId = Ids.refreshView;
        ColorSwipeRefreshView refreshView = ViewBindings.findChildViewById(view, refreshViewId);
        if (refreshView == null) {
            return throwMissing(view, refreshViewId);
        }

        int titleTextId = Ids.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, titleTextId);
        if (titleText == null) {
            return throwMissing(view, titleTextId);
        }

        int countTextId = Ids.countText;
        TextView countText = ViewBindings.findChildViewById(view, countTextId);
        if (countText == null) {
            return throwMissing(view, countTextId);
        }

        // footerLayout and hintText come from Ids.panelLayout and Ids.messageText, which the other
        // screen bindings also read into fields of different names.
        int panelLayoutId = Ids.panelLayout;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, panelLayoutId);
        if (footerLayout == null) {
            return throwMissing(view, panelLayoutId);
        }

        int statusTextId = Ids.statusText;
        TextView statusText = ViewBindings.findChildViewById(view, statusTextId);
        if (statusText == null) {
            return throwMissing(view, statusTextId);
        }

        int messageTextId = Ids.messageText;
        TextView hintText = ViewBindings.findChildViewById(view, messageTextId);
        if (hintText == null) {
            return throwMissing(view, messageTextId);
        }

        // The root is cast only here, after all fourteen lookups pass. A non-ConstraintLayout root
        // therefore fails with ClassCastException rather than the missing-view message.
        return new ListScreenBinding((ConstraintLayout) view, backButton, actionButton, headerLayout, filterLayout, sortLayout, listView, gridView, emptyLayout, refreshView, titleText, countText, footerLayout, statusText, hintText);
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation; the parent only supplies layout params.
        // addView below is the single attach point and throws NullPointerException if parent is
        // null while attachToParent is true.
        View view = inflater.inflate(Styles.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * This always throws NullPointerException with the id's full resource name. It returns
     * ListScreenBinding only so bind can write each failure as a return.
     */
    private static ListScreenBinding throwMissing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
