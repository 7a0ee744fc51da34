/*
 * Provides typed references for a scrolling layout with a LinearLayout container, a nested app bar
 * binding and one action button. Both inflate overloads create the root and delegate to bind. bind
 * looks up the container, then the bar (bound through AppBarTextImageBinding), then the button. It
 * throws a NullPointerException for the first id it cannot find, and casts the root to
 * NestedScrollView last.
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

import app.binding3.AppBarTextImageBinding;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class ScrollSingleButtonBinding {
    /**
     * The NestedScrollView root given to bind; getRoot returns it.
     */
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final AppBarTextImageBinding appBar;

    @NonNull
    public final Button actionButton;

    /**
     * Private; bind supplies every argument after confirming it exists.
     */
    private ScrollSingleButtonBinding(
            @NonNull NestedScrollView rootView,
            @NonNull LinearLayout containerLayout,
            @NonNull AppBarTextImageBinding appBar,
            @NonNull Button actionButton
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.appBar = appBar;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ScrollSingleButtonBinding bind(@NonNull View view) {
        int coreId = IdRes.containerLayout;
        LinearLayout containerLayout = ViewBindings.findChildViewById(view, coreId);
        if (containerLayout == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.appBar;
        // Taken as a plain View, because AppBarTextImageBinding.bind types its contents.
        View appBarView = ViewBindings.findChildViewById(view, coreId);
        if (appBarView == null) {
            throw missingId(coreId, view);
        }
        // Runs before the button lookup, so the button is checked only after this call returns.
        AppBarTextImageBinding appBarBinding = AppBarTextImageBinding.bind(appBarView);

        coreId = IdRes.actionButton;
        // The single button must be a descendant with id actionButton.
        Button actionButton = ViewBindings.findChildViewById(view, coreId);
        if (actionButton == null) {
            throw missingId(coreId, view);
        }

        // The root is cast only now, after all lookups have passed.
        return new ScrollSingleButtonBinding((NestedScrollView) view, containerLayout, appBarBinding, actionButton);
    }

    @NonNull
    public static ScrollSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollSingleButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent helps build layout params, while attaching is done explicitly below.
        View root = inflater.inflate(LayoutRes.scrollSingleButton, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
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
        // The missing id is turned into its resource name; an unknown id makes getResourceName
        // throw Resources.NotFoundException.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
