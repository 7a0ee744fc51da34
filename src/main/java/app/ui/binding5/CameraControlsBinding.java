/*
 * Holds typed references to the views of the camera controls layout so callers can reach them
 * without repeated lookups. Both inflate paths create the layout's root and pass it to bind. bind
 * casts the root to LinearLayout, finds five required descendants by id, and builds an immutable
 * holder. If any of those descendants is absent, bind throws a NullPointerException that names the
 * resource.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraView;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class CameraControlsBinding {
    /**
     * Same object as body, because bind passes the cast root for both; getRoot exposes it under
     * the root type.
     */
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final CameraView camera;
    @NonNull
    public final ImageButton captureButton;
    @NonNull
    public final ImageButton switchButton;
    @NonNull
    public final ImageButton flashButton;

    /**
     * Private, so instances only come from bind, after every lookup has succeeded.
     */
    private CameraControlsBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout body,
            @NonNull ImageView logo,
            @NonNull CameraView camera,
            @NonNull ImageButton captureButton,
            @NonNull ImageButton switchButton,
            @NonNull ImageButton flashButton
    ) {
        this.rootView = rootView;
        this.body = body;
        this.logo = logo;
        this.camera = camera;
        this.captureButton = captureButton;
        this.switchButton = switchButton;
        this.flashButton = flashButton;
    }

    @NonNull
    public static CameraControlsBinding bind(@NonNull View view) {
        // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
        // before any child is searched.
        LinearLayout body = (LinearLayout) view;

        // coreId is reassigned before each lookup, so the failure path always reports the id that
        // was being sought when null came back.
        int coreId = IdRes.logo;
        // findChildViewById searches below the given view rather than matching the view itself, so
        // the logo must be a descendant of the root.
        ImageView logo = ViewBindings.findChildViewById(view, coreId);
        if (logo == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.camera;
        CameraView camera = ViewBindings.findChildViewById(view, coreId);
        if (camera == null) {
            throw missingId(coreId, view);
        }
        coreId = IdRes.captureButton;
        ImageButton captureButton = ViewBindings.findChildViewById(view, coreId);
        if (captureButton == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.switchButton;
        ImageButton switchButton = ViewBindings.findChildViewById(view, coreId);
        if (switchButton == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.flashButton;
        ImageButton flashButton = ViewBindings.findChildViewById(view, coreId);
        if (flashButton == null) {
            throw missingId(coreId, view);
        }

        // body appears twice: once as the value getRoot returns and once as the public body field.
        return new CameraControlsBinding(body, body, logo, camera, captureButton, switchButton, flashButton);
    }

    @NonNull
    public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a container;
        // the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraControlsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed so the inflater can derive layout params for the root, but
        // attaching is left to the explicit addView below.
        View root = inflater.inflate(LayoutRes.cameraControls, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing the exception is thrown while the
        // root is already inside the parent.
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    private static NullPointerException missingId(int id, @NonNull View view) {
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message; an id these resources do not know makes it throw Resources.NotFoundException
        // instead.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
