/*
 * Holds references to a scrolling layout whose NestedScrollView root contains a LinearLayout and
 * two buttons. Only the three-argument inflate exists, and it ends in bind. bind finds the
 * container and both buttons by id, in order. It throws a NullPointerException naming the first id
 * it cannot find, and only then casts the root to NestedScrollView.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class ScrollButtonsBinding {
    /**
     * The scroll view root; the LinearLayout below it is held separately as containerLayout.
     */
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * Private; bind passes only views it has already found.
     */
    private ScrollButtonsBinding(
            @NonNull NestedScrollView rootView,
            @NonNull LinearLayout containerLayout,
            @NonNull Button firstButton,
            @NonNull Button secondButton
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    public static ScrollButtonsBinding bind(@NonNull View view) {
        int coreId = IdRes.containerLayout;
        // findChildViewById looks below the root only, so the container must be a descendant.
        LinearLayout containerLayout = ViewBindings.findChildViewById(view, coreId);
        if (containerLayout == null) {
            throw missingId(coreId, view);
        }

        // firstButton and secondButton come from distinct ids; a layout lacking either one fails
        // bind.
        coreId = IdRes.firstButton;
        Button firstButton = ViewBindings.findChildViewById(view, coreId);
        if (firstButton == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.secondButton;
        Button secondButton = ViewBindings.findChildViewById(view, coreId);
        if (secondButton == null) {
            throw missingId(coreId, view);
        }

        // The NestedScrollView cast is applied after all lookups, so a wrong root type surfaces as
        // ClassCastException.
        return new ScrollButtonsBinding((NestedScrollView) view, containerLayout, firstButton, secondButton);
    }

    @NonNull
    public static ScrollButtonsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent informs layout params; the root is attached separately below.
        View root = inflater.inflate(LayoutRes.scrollButtons, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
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
        // Converts the id to its resource name for the message; an unknown id makes
        // getResourceName throw Resources.NotFoundException.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
