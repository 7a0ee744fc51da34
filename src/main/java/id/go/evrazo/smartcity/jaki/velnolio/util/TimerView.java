/*
 * Draws a circular countdown ring that fills clockwise from the top while a linear animator runs
 * from 0 to 1 over a given number of seconds. Each frame clears an offscreen ARGB bitmap, draws a
 * pie wedge into it, erases an inner oval to leave a ring, then copies the bitmap onto the view.
 * startTimer replaces any running animation, and stopping or cancelling resets the sweep to zero.
 */
package id.go.evrazo.smartcity.jaki.velnolio.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.concurrent.TimeUnit;

import wo.ColorIds;

public class TimerView extends View {
    private Paint arcPaint;
    private Paint clearPaint;
    private float sweepAngle;
    private Bitmap bitmap;
    private Canvas canvas;
    private RectF bounds;
    private RectF innerBounds;
    private ValueAnimator animator;

    public TimerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TimerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        int colorEditor = getContext().getResources().getColor(ColorIds.arcColor);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(colorEditor);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(0);
        // With CLEAR, drawing erases the covered pixels of the offscreen bitmap to transparent,
        // which cuts the hole in the middle of the wedge.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the view is always measured square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldW, int oldh) {
        if (width != oldW || height != oldh) {
            // onDraw relies on the bitmap and canvas created here, so they are rebuilt only when
            // the size actually changes.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0);
            canvas = new Canvas(bitmap);
        }
        super.onSizeChanged(width, height, oldW, oldh);
        updateBounds();
    }

    @Override
    protected void onDraw(Canvas c) {
        // Wipes the previous frame so that a smaller sweep does not leave old pixels behind.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (sweepAngle > 0.0f) {
            // Angles start at 3 o'clock and run clockwise, so 270 is 12 o'clock. For example, a
            // fraction of 0.25 gives a 90 degree wedge from 12 to 3.
            canvas.drawArc(bounds, 270.0f, sweepAngle, true, arcPaint);
            canvas.drawOval(innerBounds, clearPaint);
        }
        c.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }

    private void setSweepFromFraction(float fraction) {
        sweepAngle = 360.0f * fraction;
        invalidate();
    }

    private void updateBounds() {
        int size = getWidth();
        // The inset is 5% of the width. At 200 px the inner oval spans 10 to 190, which leaves a
        // 10 px ring.
        float inset = size * 0.05f;
        bounds = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        innerBounds = new RectF(
                bounds.left + inset,
                bounds.top + inset,
                bounds.right - inset,
                bounds.bottom - inset);
        invalidate();
    }

    public void cancelTimer() {
        // This resets whenever an animator exists, even a finished one. A timer that ran to the
        // end keeps its full 360 degree ring until then.
        if (animator != null) {
            animator.cancel();
            animator = null;
            setSweepFromFraction(0.0f);
        }
    }

    public void startTimer(int duration) {
        // Only a running animator is cancelled. A finished one is simply replaced below.
        stopTimer();
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The duration is given in seconds. For example, 3 becomes 3000 ms.
        animator.setDuration(TimeUnit.SECONDS.toMillis(duration));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // The linear interpolator makes the fraction, and so the sweep, grow evenly with
                // elapsed time.
                TimerView.this.setSweepFromFraction((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void stopTimer() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
            setSweepFromFraction(0.0f);
        }
    }
}
