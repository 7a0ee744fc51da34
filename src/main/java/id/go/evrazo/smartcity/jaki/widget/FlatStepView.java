/*
 * Draws a horizontal progress bar of numStep equal rounded segments, filling the first currentStep
 * in the active color and the rest in the inactive color. Values start from the field defaults,
 * are overridden by XML attributes when present, and can be changed through the setters. onDraw
 * recomputes all geometry from the view's current size each time it runs.
 */
package id.go.evrazo.smartcity.jaki.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.image.options.StyleableIds;

/**
 * This is a simple step layout that only show steps in linear (left -> right) direction.
 */
public class FlatStepView extends View {
    /**
     * These defaults hold only when no attribute set is given; with attributes, a missing step
     * count or current step falls back to 2.
     */
    private int numStep = 4;
    private int currentStep = 2;
    private float gap;
    private Paint paint;
    private RectF rect;

    private int activeColor = DEFAULT_ACTIVE_COLOR;
    private int inactiveColor = DEFAULT_INACTIVE_COLOR;
    /**
     * Corner radius in pixels, used for both the x and y rounding.
     */
    private int corner = 8;

    private static final int DEFAULT_ACTIVE_COLOR = Color.argb(255, 255, 255, 255);
    /**
     * The same white as the active color, but with alpha 170 of 255.
     */
    private static final int DEFAULT_INACTIVE_COLOR = Color.argb(170, 255, 255, 255);

    public FlatStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.rect = new RectF();

        // With no attributes, only the paint and rect are prepared and the field defaults stay.
        if (attrs == null) {
            return;
        }

        final TypedArray a = this.getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.flatStepView, 0, 0);

        try {
            this.currentStep = a.getInt(StyleableIds.flatStepViewCurrentStep, 2);
            this.numStep = a.getInt(StyleableIds.flatStepViewNumStep, 2);
            this.activeColor = a.getColor(StyleableIds.flatStepViewActiveColor, DEFAULT_ACTIVE_COLOR);
            this.inactiveColor = a.getColor(StyleableIds.flatStepViewInactiveColor, DEFAULT_INACTIVE_COLOR);
        }
        finally {
            a.recycle();
        }
    }

    public int getActiveColor() {
        return this.activeColor;
    }

    public int getCorner() {
        return this.corner;
    }

    public int getCurrentStep() {
        return this.currentStep;
    }

    public float getGap() {
        return this.gap;
    }

    public int getInactiveColor() {
        return this.inactiveColor;
    }

    public int getNumStep() {
        return this.numStep;
    }

    public Paint getPaint() {
        return this.paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int top = 0;
        int bottom = this.getHeight() - 1;
        int left = 0;
        // On a 400 px wide view with 4 steps, each slot is 100 px and the gap is 25. Segment 1
        // then spans 112.5 to 187.5, which leaves 12.5 px at each side of every bar.
        int width = (this.getWidth() / this.numStep);
        float realWidth = width/1.0f;
        // Recomputed on every draw as a quarter of the slot width, so this replaces any value
        // given to setGap.
        this.gap = realWidth / 4.0f;

        for(int i = 0; i < this.numStep; i++) {
            left = (width * i);
            this.rect.top = top;
            this.rect.left = left + (this.gap / 2.0f);
            this.rect.right = (this.rect.left + realWidth) - (this.gap);
            this.rect.bottom = bottom;

            // Steps are zero-based, so currentStep 2 fills segments 0 and 1, 0 fills none, and any
            // value of numStep or more fills all of them.
            if (i < this.currentStep) {
                // The paint is shared by all segments, so its style and color are set again for
                // each one.
                this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                this.paint.setColor(this.activeColor);
                canvas.drawRoundRect(this.rect, this.corner, this.corner, this.paint);
            }
            else {
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(this.inactiveColor);
                canvas.drawRoundRect(this.rect, this.corner, this.corner, this.paint);
            }
        }
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    public void setCorner(int corner) {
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
