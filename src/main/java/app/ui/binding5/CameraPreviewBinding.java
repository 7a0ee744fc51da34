/*
 * Exposes the views of the camera preview layout as typed final fields. The inflate methods build
 * the root and delegate to bind. bind casts the root to LinearLayout, then looks up logo, camera,
 * capture, switch and flash by id in that order. It returns a holder only when all five are found;
 * otherwise it throws a NullPointerException carrying the missing id's resource name.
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

public final class CameraPreviewBinding {
    /**
     * Identical reference to body; both are filled from the single root passed to bind.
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
     * Private constructor; bind is the only producer and guarantees that no argument is null.
     */
    private CameraPreviewBinding(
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
    public static CameraPreviewBinding bind(@NonNull View view) {
        // Fails with ClassCastException if the root is not a LinearLayout, before any child
        // lookup.
        LinearLayout body = (LinearLayout) view;

        int coreId = IdRes.logo;
        // Only descendants are searched, so the root's own id is never matched.
        ImageView logo = ViewBindings.findChildViewById(view, coreId);
        if (logo == null) {
            throw missingId(coreId, view);
        }

        // Reusing coreId keeps the thrown message tied to the id that just failed.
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

        // body fills both the root slot and the body slot.
        return new CameraPreviewBinding(body, body, logo, camera, captureButton, switchButton, flashButton);
    }

    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating against a null parent with no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraPreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching is done by hand on the next
        // lines.
        View root = inflater.inflate(LayoutRes.cameraPreview, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; a null parent with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        // A missing child is detected only after the root may already have been attached.
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    private static NullPointerException missingId(int id, @NonNull View view) {
        // Resolves the id to its resource name for the message; an unknown id makes
        // getResourceName throw Resources.NotFoundException.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
