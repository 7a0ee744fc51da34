/*
 * Custom view that splits its width into numStep equal slots and draws one rounded bar in each.
 * The bar whose index equals currentStep is filled with activeColor and the rest with
 * inactiveColor. Step count, current index and both colors can come from XML attributes at
 * construction, and setters can change everything later. The setters only store values and none
 * calls invalidate, so a change shows on the next redraw. gap is recomputed from the width on
 * every draw, so a value passed to setGap is overwritten then.
 */
package id.go.evrazo.smartcity.jaki.event.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import id.go.evrazo.smartcity.jaki.R;

public class StepIndicatorView extends View {

    private static final int DEFAULT_ACTIVE_COLOR = Color.argb(255, 255, 255, 255);
    private static final int DEFAULT_INACTIVE_COLOR = Color.argb(170, 255, 255, 255);
    /**
     * These defaults apply only when the view is built without attributes; an attribute set
     * lacking numStep falls back to 2 instead.
     */
    private int numStep = 4;
    private int currentStep = 2;
    private float gap;
    private Paint paint;
    private RectF bounds;
    private int activeColor = DEFAULT_ACTIVE_COLOR;
    private int inactiveColor = DEFAULT_INACTIVE_COLOR;
    private int corner = 8;

    public StepIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        bounds = new RectF();
        if (attrs == null) {
            return;
        }
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.StepIndicatorView, 0, 0);
        try {
            currentStep = a.getInt(R.styleable.StepIndicatorView_currentStep, 2);
            numStep = a.getInt(R.styleable.StepIndicatorView_numStep, 2);
            activeColor = a.getColor(R.styleable.StepIndicatorView_activeColor, DEFAULT_ACTIVE_COLOR);
            inactiveColor = a.getColor(R.styleable.StepIndicatorView_inactiveColor, DEFAULT_INACTIVE_COLOR);
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            a.recycle();
        }
    }

    public int getActiveColor() {
        return activeColor;
    }

    public int getCorner() {
        return corner;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public float getGap() {
        return gap;
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    public int getNumStep() {
        return numStep;
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final int bottom = getHeight() - 1;
        // This is integer division: width 400 with 4 steps gives stepWidth 100 and gap 25, so bar
        // 1 spans 112.5 to 187.5. Leftover pixels from an uneven width stay blank, and numStep 0
        // throws ArithmeticException.
        final int stepWidth = getWidth() / numStep;
        gap = stepWidth / 4f;
        for (int i = 0; i < numStep; i++) {
            bounds.top = 0;
            bounds.left = i * stepWidth + gap / 2;
            bounds.right = bounds.left + stepWidth - gap;
            bounds.bottom = bottom;

            // A currentStep outside 0 to numStep-1 leaves every bar inactive.
            if (i == currentStep) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(activeColor);
                canvas.drawRoundRect(bounds, corner, corner, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(inactiveColor);
                canvas.drawRoundRect(bounds, corner, corner, paint);
            }
        }
    }

    public void setActiveColor(final int activeColor) {
        this.activeColor = activeColor;
    }

    /**
     * Used as both the x and y radius of each bar.
     */
    public void setCorner(final int corner) {
        this.corner = corner;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public void setGap(float gap) {
        this.gap = gap;
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
    }

    public void setNumStep(int numStep) {
        this.numStep = numStep;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }
}
