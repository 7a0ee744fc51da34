/*
 * Exposes the views of a scrolling edit layout: a LinearLayout container, a nested app bar
 * binding, an action button and a text field. bind resolves them in that order, binds the bar
 * subtree through AppBarTextImageBinding, and casts the root to NestedScrollView at the end. Both
 * inflate overloads route through bind. The first view that is not found ends bind with a
 * NullPointerException carrying its id's name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.binding3.AppBarTextImageBinding;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class ScrollEditBinding {
    /**
     * The scrolling root returned by getRoot; it is not looked up by id.
     */
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final AppBarTextImageBinding appBar;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final EditText editField;

    /**
     * Private; every argument comes from bind after a successful lookup.
     */
    private ScrollEditBinding(
            @NonNull NestedScrollView rootView,
            @NonNull LinearLayout containerLayout,
            @NonNull AppBarTextImageBinding appBar,
            @NonNull Button actionButton,
            @NonNull EditText editField
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.editField = editField;
    }

    @NonNull
    public static ScrollEditBinding bind(@NonNull View view) {
        int coreId = IdRes.containerLayout;
        LinearLayout containerLayout = ViewBindings.findChildViewById(view, coreId);
        if (containerLayout == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.appBar;
        // Found as a plain View and then handed to AppBarTextImageBinding.bind for typing.
        View appBarView = ViewBindings.findChildViewById(view, coreId);
        if (appBarView == null) {
            throw missingId(coreId, view);
        }
        // The bar is bound before the button and field are checked, so its outcome decides whether
        // those lookups run.
        AppBarTextImageBinding appBarBinding = AppBarTextImageBinding.bind(appBarView);

        coreId = IdRes.actionButton;
        Button actionButton = ViewBindings.findChildViewById(view, coreId);
        if (actionButton == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.editField;
        // Must be an EditText descendant with id editField.
        EditText editField = ViewBindings.findChildViewById(view, coreId);
        if (editField == null) {
            throw missingId(coreId, view);
        }

        // The root cast comes last, after every lookup has passed.
        return new ScrollEditBinding((NestedScrollView) view, containerLayout, appBarBinding, actionButton, editField);
    }

    @NonNull
    public static ScrollEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollEditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for layout params; attaching is handled by addView.
        View root = inflater.inflate(LayoutRes.scrollEdit, parent, false);
        // A null parent together with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    private static NullPointerException missingId(int id, @NonNull View view) {
        // The message uses the id's resource name; an unresolvable id makes getResourceName throw
        // Resources.NotFoundException instead.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
