/*
 * Gives typed access to the loading screen layout: a nested app bar binding, a content frame,
 * status text, an inner ConstraintLayout and a progress bar. bind resolves them in that order, and
 * binds the app bar subtree through AppBarTextImageBinding before moving on. It casts the root to
 * ConstraintLayout last. A missing view stops bind with a NullPointerException naming the id, and
 * the inflate overloads always finish through bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding3.AppBarTextImageBinding;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class LoadingScreenBinding {
    /**
     * The outer layout root; contentLayout is a separate inner ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarTextImageBinding appBar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProgressBar progress;

    /**
     * Private; only bind builds instances, after every lookup has been null-checked.
     */
    private LoadingScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarTextImageBinding appBar,
            @NonNull FrameLayout contentFrame,
            @NonNull TextView statusText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ProgressBar progress
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.progress = progress;
    }

    @NonNull
    public static LoadingScreenBinding bind(@NonNull View view) {
        int coreId = IdRes.appBar;
        // Searched as a plain View; typing is left to AppBarTextImageBinding.bind.
        View appBarView = ViewBindings.findChildViewById(view, coreId);
        if (appBarView == null) {
            throw missingId(coreId, view);
        }
        // Binding the bar here means its inner lookups run before any of the remaining four
        // checks.
        AppBarTextImageBinding appBarBinding = AppBarTextImageBinding.bind(appBarView);

        // The field is contentFrame, but the id used is container.
        coreId = IdRes.container;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, coreId);
        if (contentFrame == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.statusText;
        TextView statusText = ViewBindings.findChildViewById(view, coreId);
        if (statusText == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.contentLayout;
        // Found by id among the descendants, so it must be nested inside the root, not the root
        // itself.
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, coreId);
        if (contentLayout == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.progress;
        ProgressBar progress = ViewBindings.findChildViewById(view, coreId);
        if (progress == null) {
            throw missingId(coreId, view);
        }

        // The ConstraintLayout cast on the root runs only after all five lookups succeed.
        return new LoadingScreenBinding(
                (ConstraintLayout) view,
                appBarBinding,
                contentFrame,
                statusText,
                contentLayout,
                progress
        );
    }

    @NonNull
    public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used for layout params; attaching is done by hand below.
        View root = inflater.inflate(LayoutRes.loadingScreen, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        // If bind throws, the root remains attached to the parent.
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private static NullPointerException missingId(int id, @NonNull View view) {
        // The message carries the resolved resource name; an unknown id makes getResourceName
        // throw Resources.NotFoundException instead.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
