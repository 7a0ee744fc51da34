/*
 * Binds a NestedScrollView layout that contains a LinearLayout, a button and an info panel.
 * inflate always takes an explicit parent and attach flag, then calls bind. bind finds the three
 * views in order and throws a NullPointerException naming the first missing id. It casts the root
 * to NestedScrollView only when building the holder.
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

public final class ScrollPanelAltBinding {
    /**
     * The scroll view root, separate from containerLayout, which is a descendant.
     */
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout infoPanel;

    /**
     * Private; bind supplies only views it has already found.
     */
    private ScrollPanelAltBinding(
            @NonNull NestedScrollView rootView,
            @NonNull LinearLayout containerLayout,
            @NonNull Button actionButton,
            @NonNull LinearLayout infoPanel
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.infoPanel = infoPanel;
    }

    @NonNull
    public static ScrollPanelAltBinding bind(@NonNull View view) {
        int coreId = IdRes.containerLayout;
        LinearLayout containerLayout = ViewBindings.findChildViewById(view, coreId);
        if (containerLayout == null) {
            throw missingId(coreId, view);
        }

        // The field name actionButton and the id panelButton differ, so the layout must use
        // panelButton.
        coreId = IdRes.panelButton;
        Button actionButton = ViewBindings.findChildViewById(view, coreId);
        if (actionButton == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.infoPanel;
        // A second LinearLayout, distinct from the container and found by its own id.
        LinearLayout infoPanel = ViewBindings.findChildViewById(view, coreId);
        if (infoPanel == null) {
            throw missingId(coreId, view);
        }

        // A non-NestedScrollView root fails here with ClassCastException, after all three lookups.
        return new ScrollPanelAltBinding((NestedScrollView) view, containerLayout, actionButton, infoPanel);
    }

    @NonNull
    public static ScrollPanelAltBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent contributes layout params; attaching happens below.
        View root = inflater.inflate(LayoutRes.scrollPanelAlt, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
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
        // Builds the message from the id's resource name; an unknown id makes getResourceName
        // throw Resources.NotFoundException first.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
