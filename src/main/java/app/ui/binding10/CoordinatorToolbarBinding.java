/*
 * Binds a layout whose root is a CoordinatorLayout to typed fields for a content frame, a toolbar
 * and the root itself. Both inflate overloads inflate LayoutIds.coordinatorToolbar and pass the
 * result to bind. bind looks each required child up by id and builds the holder only when all are
 * found, so no public field of an instance is null. A missing child ends in a NullPointerException
 * naming its resource, and a root of another type ends in a ClassCastException.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import res.LayoutIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorToolbarBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Same object as the private rootView; bind fills both from one cast of the root.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final MaterialToolbar toolbar;

    private CoordinatorToolbarBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout contentFrame, @NonNull CoordinatorLayout coordinator,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoordinatorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent still supplies layout params without
        // adding the view; attaching is done by hand below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.coordinatorToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // The cast runs after the content frame lookup, so a wrong root type is only detected
            // once that child has been found.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new CoordinatorToolbarBinding((CoordinatorLayout) rootView, contentFrame, coordinator, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
