/*
 * Draws a row of dots as a loading indicator, in which one enlarged dot steps from left to right
 * and wraps around. Defaults are set first, then XML attributes override them, with sizes scaled
 * by screen density. Attaching to a window starts an endlessly repeating animation whose frames
 * only invalidate the view. Each repeat advances the active index that onDraw reads, so the
 * animation duration is the time spent on each dot.
 */
package id.go.evrazo.smartcity.jaki.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import app.image.options.StyleableIds;

public class DotLoader extends View {
    private Paint paint;
    private float density;
    private int dotCount;
    private int dotColor;
    private int dotRadius;
    private int dotSpacing;
    private int activeDotRadius;
    private int activeIndex;
    private int animationDuration;

    public DotLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initDefaults();
        this.readAttributes(context, attrs);
    }

    /**
     * Must run after initDefaults, because density and the current field values serve as
     * fallbacks.
     */
    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.dotLoader, 0, 0);

        try {
            this.dotColor = typedArray.getColor(StyleableIds.dotLoaderDotColor, dotColor);
            int spacing = typedArray.getInteger(StyleableIds.dotLoaderDotSpacing, 20);
            // The int cast truncates: at density 1.5, a spacing of 20 gives 30 px and a radius of
            // 5 gives 7 px.
            this.dotSpacing = (int) (spacing * density);

            int radius = typedArray.getInteger(StyleableIds.dotLoaderDotRadius, 5);
            this.dotRadius = (int) (radius * density);

            int activeRadius = typedArray.getInteger(StyleableIds.dotLoaderActiveDotRadius, 7);
            this.activeDotRadius = (int) (activeRadius * density);

            int count = typedArray.getInteger(StyleableIds.dotLoaderDotCount, dotCount);
            // Clamps the count to 1..100, so 0 becomes 1 and 250 becomes 100; the duration below
            // is clamped to 50..1000 ms per step.
            this.dotCount = Math.min(Math.max(count, 1), 100);

            int duration = typedArray.getInteger(StyleableIds.dotLoaderAnimationDuration, animationDuration);
            this.animationDuration = Math.min(Math.max(duration, 50), 1000);
        }
        finally {
            typedArray.recycle();
        }
    }

    private void drawDots(Canvas canvas, Paint paint) {
        for (int i= 0; i < this.dotCount; i++) {
            int radius = i == activeIndex ? activeDotRadius : dotRadius;
            // Each dot is centred in its own slot of width dotSpacing; with 40 px spacing, the
            // centres are at 20, 60, 100 and 140.
            float x = (dotSpacing * i) + (dotSpacing / 2.0f);
            // Using the active radius as the centre y keeps the largest dot inside the height set
            // in onMeasure.
            canvas.drawCircle(x, activeDotRadius, radius, paint);
        }
    }

    private void initDefaults() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);

        this.density = this.getResources().getDisplayMetrics().density;
        this.dotCount = 4;
        this.dotColor = Color.BLACK;
        this.animationDuration = 100;
        this.dotSpacing = (int) (20 * density);
        this.dotRadius = (int) (5 * density);
        this.activeDotRadius = (int) (7 * density);
    }

    private void startLoading() {
        Animation loading = new InvalidatingAnimation();
        loading.setDuration(this.animationDuration);
        loading.setRepeatCount(Animation.INFINITE);
        loading.setInterpolator(new LinearInterpolator());
        loading.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) { }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Runs once per cycle, so with four dots activeIndex goes 0, 1, 2, 3, 0.
                activeIndex++;

                if (activeIndex >= dotCount) {
                    activeIndex = 0;
                }
            }
        });

        this.startAnimation(loading);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.startLoading();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.isShown()) {
            paint.setColor(this.dotColor);
            this.drawDots(canvas, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sets the size from the dots regardless of what the parent asked for: 4 dots at 40 px
        // spacing with a 14 px active radius measure 160 by 28.
        this.setMeasuredDimension((dotSpacing * this.dotCount), (this.activeDotRadius * 2));
    }

    private class InvalidatingAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Redraws on every animation frame, so onDraw picks up each change of activeIndex.
            invalidate();
        }
    }
}
