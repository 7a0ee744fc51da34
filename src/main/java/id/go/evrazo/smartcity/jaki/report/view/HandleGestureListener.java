/*
 * Shows or hides one view according to the vertical direction of a scroll gesture, acting at most
 * once per gesture.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HandleGestureListener implements GestureDetector.OnGestureListener {
    /**
     * Flag menyelesaikan masalah dengan onScroll event pada  GestureDetector yang selalu dipanggil berkali kali
     */
    private boolean started = false;

    private View view;

    public HandleGestureListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Each touch sequence starts with onDown, so resetting here lets the next gesture toggle
        // again.
        started = false;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!started) {
            int visibility = view.getVisibility();
            // distanceY is the previous position minus the current one, so it is negative when the
            // finger moves down: down reveals a hidden view and up hides a visible one.
            if (distanceY < 0 && visibility == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }

            if (distanceY > 0 && visibility == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
            // Set even when neither branch changed visibility, so every later scroll event of the
            // same gesture is ignored.
            started = true;
        }
        // Every callback returns false, so no event is marked as consumed.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
