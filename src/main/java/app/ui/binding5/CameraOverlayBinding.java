/*
 * Builds a holder of typed view references for the camera overlay layout. Both inflate overloads
 * produce the root view and hand it to bind. bind casts the root to LinearLayout and resolves five
 * required descendants in a fixed order: logo, camera, capture, switch, flash. Some public field
 * names differ from the ids they are read from: cameraView comes from IdRes.camera, and
 * switchCameraButton comes from IdRes.switchButton. The first lookup that fails stops the sequence
 * with a NullPointerException naming that id.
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

public final class CameraOverlayBinding {
    /**
     * Points at the same LinearLayout as body; it is kept separately so getRoot can return it.
     */
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageButton captureButton;
    @NonNull
    public final ImageButton switchCameraButton;
    @NonNull
    public final ImageButton flashButton;

    /**
     * Only bind calls this, so every argument has already been checked as non-null.
     */
    private CameraOverlayBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout body,
            @NonNull ImageView logo,
            @NonNull CameraView cameraView,
            @NonNull ImageButton captureButton,
            @NonNull ImageButton switchCameraButton,
            @NonNull ImageButton flashButton
    ) {
        this.rootView = rootView;
        this.body = body;
        this.logo = logo;
        this.cameraView = cameraView;
        this.captureButton = captureButton;
        this.switchCameraButton = switchCameraButton;
        this.flashButton = flashButton;
    }

    @NonNull
    public static CameraOverlayBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root of the wrong type fails with
        // ClassCastException rather than with a missing-id message.
        LinearLayout body = (LinearLayout) view;

        int coreId = IdRes.logo;
        ImageView logo = ViewBindings.findChildViewById(view, coreId);
        if (logo == null) {
            throw missingId(coreId, view);
        }

        // The field is called cameraView, but the id searched is IdRes.camera; renaming either
        // side needs care.
        coreId = IdRes.camera;
        CameraView cameraView = ViewBindings.findChildViewById(view, coreId);
        if (cameraView == null) {
            throw missingId(coreId, view);
        }
        coreId = IdRes.captureButton;
        ImageButton captureButton = ViewBindings.findChildViewById(view, coreId);
        if (captureButton == null) {
            throw missingId(coreId, view);
        }

        // switchCameraButton is read from IdRes.switchButton, so the field name and the id name
        // differ here.
        coreId = IdRes.switchButton;
        ImageButton switchCameraButton = ViewBindings.findChildViewById(view, coreId);
        if (switchCameraButton == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.flashButton;
        ImageButton flashButton = ViewBindings.findChildViewById(view, coreId);
        if (flashButton == null) {
            throw missingId(coreId, view);
        }

        // The root is passed twice, as rootView and as body.
        return new CameraOverlayBinding(body, body, logo, cameraView, captureButton, switchCameraButton, flashButton);
    }

    @NonNull
    public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraOverlayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The last argument is false even when attachToParent is true; the attach step happens
        // separately below.
        View root = inflater.inflate(LayoutRes.cameraOverlay, parent, false);
        // A null parent combined with true here makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root has already been added to the parent and stays there.
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    private static NullPointerException missingId(int id, @NonNull View view) {
        // The readable resource name replaces the bare integer in the message; if the id cannot be
        // resolved, getResourceName throws Resources.NotFoundException first.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
