/*
 * Collects the views of a scrolling layout with a LinearLayout container, a nested app bar binding
 * and two buttons into one immutable holder. The inflate methods build the root and then call
 * bind. bind resolves the container, binds the bar subtree through AppBarTextImageBinding, and
 * then finds both buttons. The root is cast to NestedScrollView only after all of these succeed.
 * Any absent view makes bind throw a NullPointerException that names the id.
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

public final class ScrollTitleButtonsBinding {
    /**
     * The scroll view root passed into bind, exposed through getRoot.
     */
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final AppBarTextImageBinding appBar;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * Private; instances come only from bind, with every view already found.
     */
    private ScrollTitleButtonsBinding(
            @NonNull NestedScrollView rootView,
            @NonNull LinearLayout containerLayout,
            @NonNull AppBarTextImageBinding appBar,
            @NonNull Button firstButton,
            @NonNull Button secondButton
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.appBar = appBar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    public static ScrollTitleButtonsBinding bind(@NonNull View view) {
        int coreId = IdRes.containerLayout;
        LinearLayout containerLayout = ViewBindings.findChildViewById(view, coreId);
        if (containerLayout == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.appBar;
        // Found as an untyped View and handed to AppBarTextImageBinding.bind.
        View appBarView = ViewBindings.findChildViewById(view, coreId);
        if (appBarView == null) {
            throw missingId(coreId, view);
        }
        // The bar is bound before either button is looked up, so its outcome decides whether those
        // lookups run.
        AppBarTextImageBinding appBarBinding = AppBarTextImageBinding.bind(appBarView);

        coreId = IdRes.firstButton;
        // firstButton and secondButton use separate ids, and each is required.
        Button firstButton = ViewBindings.findChildViewById(view, coreId);
        if (firstButton == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.secondButton;
        Button secondButton = ViewBindings.findChildViewById(view, coreId);
        if (secondButton == null) {
            throw missingId(coreId, view);
        }

        // The NestedScrollView cast follows the four lookups; a wrong root type throws
        // ClassCastException here.
        return new ScrollTitleButtonsBinding((NestedScrollView) view, containerLayout, appBarBinding, firstButton, secondButton);
    }

    @NonNull
    public static ScrollTitleButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollTitleButtonsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params; the attach step is separate.
        View root = inflater.inflate(LayoutRes.scrollTitleButtons, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        // If bind throws, the root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    private static NullPointerException missingId(int id, @NonNull View view) {
        // Resolves the id to its resource name for the message; an unknown id makes
        // getResourceName throw Resources.NotFoundException instead.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
