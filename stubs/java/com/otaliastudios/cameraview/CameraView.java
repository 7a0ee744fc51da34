/*
 * Stand-in for cameraview's CameraView (com.otaliastudios:cameraview 2.7.2), whose camera engine
 * can't take a picture under Robolectric (there is no camera device). It has only the members that
 * the app calls. The camera is a device: here its picture comes from a file, the JPEG named by the
 * system property "camera.picture". Built over the library's class of the same name, so that the
 * library's PictureResult, listeners and controls are the real ones.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    /** The system property that names the picture file. */
    public static final String PICTURE_PROPERTY = "camera.picture";

    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler ui = new Handler(Looper.getMainLooper());
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;
    private SizeSelector pictureSize;
    private boolean opened;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens on resume, closes on pause, as the library does. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                open();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                close();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                destroy();
            }
        });
    }

    public void open() {
        opened = true;
    }

    public void close() {
        opened = false;
    }

    public void destroy() {
        close();
        listeners.clear();
    }

    public boolean isOpened() {
        return opened;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void setPictureSize(SizeSelector selector) {
        pictureSize = selector;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Facing getFacing() {
        return facing;
    }

    public Facing toggleFacing() {
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }

    /**
     * Takes the picture from the file while the camera is open, and hands it to the listeners on
     * the main thread; without the file, they get a picture error.
     */
    public void takePicture() {
        if (!opened) {
            return;
        }
        String path = System.getProperty(PICTURE_PROPERTY);
        File file = path == null ? null : new File(path);
        byte[] data;
        try {
            if (file == null || !file.isFile()) {
                throw new FileNotFoundException(String.valueOf(path));
            }
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            CameraException error = new CameraException(e, CameraException.REASON_PICTURE_FAILED);
            ui.post(() -> {
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    listener.onCameraError(error);
                }
            });
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = false;
        stub.rotation = 0;
        stub.size = new Size(bounds.outWidth, bounds.outHeight);
        stub.facing = facing;
        stub.data = data;
        stub.format = PictureFormat.JPEG;
        PictureResult result = new PictureResult(stub);
        ui.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onPictureShutter();
                listener.onPictureTaken(result);
            }
        });
    }
}
