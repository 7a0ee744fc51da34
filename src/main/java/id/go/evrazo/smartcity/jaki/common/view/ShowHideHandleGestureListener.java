/*
 * Shows or hides a view based on the direction of the first scroll step in each gesture. A finger
 * moving down (negative distanceY) reveals a GONE view, and moving up hides a VISIBLE one. onDown
 * resets the flag so each touch sequence decides once, and every boolean callback returns false so
 * the events stay unconsumed.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ShowHideHandleGestureListener implements GestureDetector.OnGestureListener {
    private View view;
    private boolean started = false;

    public ShowHideHandleGestureListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning false from onDown does not consume the gesture.
        started = false;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
        // Only the first onScroll after onDown acts, so one gesture toggles the view at most once.
        if (!started) {
            int visibility = view.getVisibility();

            // Example: a first step with distanceY = -12 on a GONE view makes it VISIBLE; a first
            // step with distanceY = 0 changes nothing but still sets started.
            if (distanceY < 0 && visibility == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
            if (distanceY > 0 && visibility == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }

            started = true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }
}
