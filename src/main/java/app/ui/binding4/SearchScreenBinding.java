/*
 * Binds the Styles.searchScreen layout: eleven children found by id, plus the root
 * ConstraintLayout, which is also exposed as contentLayout. inflate builds the tree and calls
 * bind. bind looks the children up in order and throws through throwMissing at the first absent
 * one, so every field of a returned binding is non-null.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resource.Ids;
import app.resource.Styles;
import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;

public final class SearchScreenBinding {
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final LinearLayout chipLayout;
    public final LinearLayout tagLayout;
    public final LinearLayout filterBar;
    public final ConstraintLayout contentLayout;
    public final RecyclerView resultList;
    public final EditText searchInput;
    public final ColorSwipeRefreshView refreshView;
    public final ConstraintLayout emptyLayout;
    public final TextView messageText;
    public final TextView countText;
    private final ConstraintLayout root;

    /**
     * The arguments are stored positionally. Swapping same-typed neighbours, such as the three
     * LinearLayouts or the two TextViews, compiles but binds the wrong views.
     */
    private SearchScreenBinding(ConstraintLayout root, ImageView leadingIcon, ImageView trailingIcon, LinearLayout chipLayout, LinearLayout tagLayout, LinearLayout filterBar, ConstraintLayout contentLayout, RecyclerView resultList, EditText searchInput, ColorSwipeRefreshView refreshView, ConstraintLayout emptyLayout, TextView messageText, TextView countText) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.chipLayout = chipLayout;
        this.tagLayout = tagLayout;
        this.filterBar = filterBar;
        this.contentLayout = contentLayout;
        this.resultList = resultList;
        this.searchInput = searchInput;
        this.refreshView = refreshView;
        this.emptyLayout = emptyLayout;
        this.messageText = messageText;
        this.countText = countText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * A missing id ends the method at once. If Ids.chipLayout and Ids.resultList are both absent,
     * only chipLayout's resource is reported. A view of another class throws ClassCastException
     * when assigned to its typed local.
     */
    public static SearchScreenBinding bind(View view) {
        int leadingIconId = Ids.leadingIcon;
        ImageView leadingIcon = ViewBindings.findChildViewById(view, leadingIconId);
        if (leadingIcon == null) {
            return throwMissing(view, leadingIconId);
        }

        int trailingIconId = Ids.trailingIcon;
        ImageView trailingIcon = ViewBindings.findChildViewById(view, trailingIconId);
        if (trailingIcon == null) {
            return throwMissing(view, trailingIconId);
        }

        int chipLayoutId = Ids.chipLayout;
        LinearLayout chipLayout = ViewBindings.findChildViewById(view, chipLayoutId);
        if (chipLayout == null) {
            return throwMissing(view, chipLayoutId);
        }

        int tagLayoutId = Ids.tagLayout;
        LinearLayout tagLayout = ViewBindings.findChildViewById(view, tagLayoutId);
        if (tagLayout == null) {
            return throwMissing(view, tagLayoutId);
        }

        int filterBarId = Ids.filterBar;
        LinearLayout filterBar = ViewBindings.findChildViewById(view, filterBarId);
        if (filterBar == null) {
            return throwMissing(view, filterBarId);
        }

        // contentLayout is not looked up: it is the root itself. A root that is not a
        // ConstraintLayout fails here, after the first five children were found.
        ConstraintLayout contentLayout = (ConstraintLayout) view;

        int resultListId = Ids.resultList;
        RecyclerView resultList = ViewBindings.findChildViewById(view, resultListId);
        if (resultList == null) {
            return throwMissing(view, resultListId);
        }

        // Ids.searchBox must be an EditText in this layout. ListScreenBinding reads the same id as
        // a LinearLayout.
        int searchBoxId = Ids.searchBox;
        EditText searchInput = ViewBindings.findChildViewById(view, searchBoxId);
        if (searchInput == null) {
            return throwMissing(view, searchBoxId);
        }

        int refreshViewId = Ids.refreshView;
        ColorSwipeRefreshView refreshView = ViewBindings.findChildViewById(view, refreshViewId);
        if (refreshView == null) {
            return throwMissing(view, refreshViewId);
        }

        // emptyLayout and messageText come from Ids.panelLayout and Ids.messageText, ids that
        // FormScreenBinding and ListScreenBinding also read into other fields.
        int panelLayoutId = Ids.panelLayout;
        ConstraintLayout emptyLayout = ViewBindings.findChildViewById(view, panelLayoutId);
        if (emptyLayout == null) {
            return throwMissing(view, panelLayoutId);
        }

        int messageTextId = Ids.messageText;
        TextView messageText = ViewBindings.findChildViewById(view, messageTextId);
        if (messageText == null) {
            return throwMissing(view, messageTextId);
        }

        // countText uses Ids.resultCountText, not the Ids.countText read by ListScreenBinding.
        int resultCountTextId = Ids.resultCountText;
        TextView countText = ViewBindings.findChildViewById(view, resultCountTextId);
        if (countText == null) {
            return throwMissing(view, resultCountTextId);
        }

        // contentLayout is passed twice, as root and as the contentLayout field, so getRoot() and
        // contentLayout return the same object.
        return new SearchScreenBinding(contentLayout, leadingIcon, trailingIcon, chipLayout, tagLayout, filterBar, contentLayout, resultList, searchInput, refreshView, emptyLayout, messageText, countText);
    }

    public static SearchScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params during inflation. The view is added once, below,
        // and a null parent with attachToParent true throws NullPointerException.
        View view = inflater.inflate(Styles.searchScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * This never returns: it builds the message from the id's resource name and throws
     * NullPointerException. Its SearchScreenBinding return type lets bind write each failure as a
     * return.
     */
    private static SearchScreenBinding throwMissing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
