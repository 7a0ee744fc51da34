/*
 * Binds LayoutIds.filterForm, a SwipeRefreshLayout root holding a search field, a price field, a
 * sort spinner, a result label, an apply button and a content layout. inflate produces the tree,
 * and bind turns it into this holder by looking up six children by id. The holder is constructed
 * only when all six are found. The root is exposed both through getRoot and the public
 * refreshLayout field, which hold the same object.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import res.LayoutIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FilterFormBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView resultLabel;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final EditText priceField;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Spinner sortSpinner;

    private FilterFormBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull EditText searchField, @NonNull LinearLayout contentLayout,
            @NonNull TextView resultLabel, @NonNull Button applyButton,
            @NonNull EditText priceField, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Spinner sortSpinner) {
        this.rootView = rootView;
        this.searchField = searchField;
        this.contentLayout = contentLayout;
        this.resultLabel = resultLabel;
        this.applyButton = applyButton;
        this.priceField = priceField;
        this.refreshLayout = refreshLayout;
        this.sortSpinner = sortSpinner;
    }

    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached; when attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(LayoutIds.filterForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterFormBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.searchField;
            // findChildViewById is generic, so the assignment to EditText carries an implicit
            // cast: a view with this id but of another class throws ClassCastException instead of
            // breaking out.
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.resultLabel;
            TextView resultLabel = ViewBindings.findChildViewById(rootView, id);
            if (resultLabel == null) {
                break missingId;
            }

            id = ViewIds.applyButton;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = ViewIds.priceField;
            EditText priceField = ViewBindings.findChildViewById(rootView, id);
            if (priceField == null) {
                break missingId;
            }

            // The root cast sits between lookups, so a wrong root type is only detected once the
            // first five children are found; if the root is right but sortSpinner is then missing,
            // the exception names the spinner id.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = ViewIds.sortSpinner;
            Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
            if (sortSpinner == null) {
                break missingId;
            }

            return new FilterFormBinding((SwipeRefreshLayout) rootView, searchField, contentLayout, resultLabel, applyButton, priceField, refreshLayout, sortSpinner);
        }
        // getResourceName yields the full package:type/entry name, so the message reads like
        // "Missing required view with ID: <package>:id/<entry>".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
