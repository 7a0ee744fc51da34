// Stand-in for budiyev code-scanner (com.budiyev.android.codescanner), which Maven Central does not
// serve: the view that would show the camera preview. The camera is a device, so this view only
// holds the place of the preview and the visibility of its auto-focus button.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    private boolean autoFocusButtonVisible = true;
    private boolean flashButtonVisible = true;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoFocusButtonVisible(boolean visible) {
        autoFocusButtonVisible = visible;
    }

    public boolean isAutoFocusButtonVisible() {
        return autoFocusButtonVisible;
    }

    public void setFlashButtonVisible(boolean visible) {
        flashButtonVisible = visible;
    }

    public boolean isFlashButtonVisible() {
        return flashButtonVisible;
    }
}
