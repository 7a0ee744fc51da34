/*
 * Draws three round dots in a horizontal row and pulses them in turn as a looping loading
 * indicator. The dot colour comes from the view's background colour, or gray if the background is
 * not a plain colour, and the background is then cleared. On the first layout the dots are sized
 * to a sixth of the view's width and the animation starts. Each cycle grows and shrinks the dots
 * one after another, and the last dot's end starts the next cycle. Detaching the view stops the
 * current cycle.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ViewLoadingDotsGrow extends LinearLayout {

    private Context context;
    /**
     * Three dots, left to right, created in initDots and sized in onLayout.
     */
    private ImageView[] dots;
    /**
     * One drawable is shared by all three dots, so its colour and shape apply to each of them.
     */
    private GradientDrawable dotDrawable = new GradientDrawable();
    /**
     * Ensures the dots are sized and the animation started on the first onLayout only.
     */
    boolean initialized = false;
    /**
     * Replaced with a new array every cycle; onDetachedFromWindow stops only the current set.
     */
    private ObjectAnimator[] animators;

    public ViewLoadingDotsGrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Runs after the super constructor, so getBackground already returns any background set in
        // the attributes.
        initDots();
    }

    private void animateDots() {
        animators = new ObjectAnimator[3];

        for (int i = 0; i < 3; i++) {
            // Only the target scale is given, so each dot animates from its current scale.
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f);
            animators[i] = ObjectAnimator.ofPropertyValuesHolder(dots[i], pvhX, pvhY);
            // One reverse repeat makes each dot grow from 1 to 1.5 over 300 ms and shrink back
            // over another 300 ms.
            animators[i].setRepeatCount(1);
            animators[i].setRepeatMode(ValueAnimator.REVERSE);
            animators[i].setDuration(300);
            // The delays are 0, 300 and 600 ms, so the third dot finishes at 1200 ms, which ends
            // the cycle.
            animators[i].setStartDelay(i * 300);
            animators[i].start();


        }

        // Restart the cycle once the last dot has finished.
        animators[2].addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateDots();
            }
        });
    }

    private void initDots() {
        int dotColor;
        Drawable backgroundDrawable = getBackground();

        // A plain colour background supplies the dot colour.
        if (backgroundDrawable instanceof ColorDrawable) {
            dotColor = ((ColorDrawable) backgroundDrawable).getColor();
        } else {
            dotColor = Color.GRAY;
        }

        // The background is cleared after its colour has been read, so only the dots stay visible.
        setBackgroundColor(Color.TRANSPARENT);
        // Clears any earlier children so the dots are not added twice.
        removeAllViews();
        dots = new ImageView[3];
        LinearLayout[] dummyLayouts = new LinearLayout[3];
        dotDrawable.setShape(GradientDrawable.OVAL);
        dotDrawable.setColor(dotColor);
        // This 200 px size is replaced by the layout params set in onLayout.
        dotDrawable.setSize(200, 200);

        // One params object is shared by all three cells; zero width with weight 1 splits the row
        // into equal thirds.
        LayoutParams dummyParam = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        dummyParam.weight = 1;

        for (int i = 0; i < 3; i++) {
            dummyLayouts[i] = new LinearLayout(context);
            dummyLayouts[i].setGravity(Gravity.CENTER);
            dummyLayouts[i].setLayoutParams(dummyParam);
            dots[i] = new ImageView(context);
            dots[i].setBackgroundDrawable(dotDrawable);
            dummyLayouts[i].addView(dots[i]);
            addView(dummyLayouts[i]);
        }


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        for (int i = 0; i < 3; i++) {
            // The null check covers detaching before the first layout. Removing the listeners
            // first keeps end() from triggering onAnimationEnd and starting a new cycle.
            if (animators != null && animators[i].isStarted()) {
                animators[i].removeAllListeners();
                animators[i].end();
                animators[i].cancel();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!initialized) {
            initialized = true;

            // Example: a width of 600 gives 100 px dots, each centred in a 200 px cell.
            LayoutParams lparam = new LayoutParams(getWidth() / 6, getWidth() / 6);
            for (int i = 0; i < 3; i++) {
                dots[i].setLayoutParams(lparam);
            }

            animateDots();
        }
    }
}
