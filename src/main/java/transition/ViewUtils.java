/*
 * Static facade that picks an SDK-specific ViewUtilsImpl once, when the class loads, and forwards
 * alpha, visibility, bounds and matrix calls to it. It also exposes two Property objects so
 * animators can drive transition alpha and clip bounds. Ghost views and window ids are built
 * directly, whatever the SDK level.
 */
package transition;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

class ViewUtils {
	static final Property<View, Float> TRANSITION_ALPHA;
	static final Property<View, Rect> CLIP_BOUNDS;
	private static ViewUtilsImpl IMPL;

	static {
		// Checks run highest level first, and the first match wins. For example, SDK 30 gets
		// Impl29, SDK 25 gets Impl23, SDK 22 gets Impl22, and anything lower gets the base
		// version.
		if (Build.VERSION.SDK_INT >= 29) {
			IMPL = new ViewUtilsImpl29();
		} else if (Build.VERSION.SDK_INT >= 23) {
			IMPL = new ViewUtilsImpl23();
		} else if (Build.VERSION.SDK_INT >= 22) {
			IMPL = new ViewUtilsImpl22();
		} else {
			IMPL = new ViewUtilsImplBase();
		}


		// The name string is only a label; reads and writes go through the overridden get and set,
		// so they reach IMPL.
		TRANSITION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
			@Override
			public Float get(View view) {
				return ViewUtils.getTransitionAlpha(view);
			}

			@Override
			public void set(View view, Float alpha) {
				ViewUtils.setTransitionAlpha(view, alpha);
			}
		};

		CLIP_BOUNDS = new Property<View, Rect>(Rect.class, "clipBounds") {
			@Override
			public Rect get(View view) {
				return ViewCompat.getClipBounds(view);
			}

			@Override
			public void set(View view, Rect clipBounds) {
				// ViewCompat forwards to View.setClipBounds, where null removes any clip.
				ViewCompat.setClipBounds(view, clipBounds);
			}
		};
	}

	static void saveNonTransitionAlpha(View view) {
		IMPL.saveNonTransitionAlpha(view);
	}

	/**
	 * Built the same way on every SDK level, unlike the calls routed through IMPL.
	 */
	static GhostView createGhostView(View view) {
		return new GhostViewImpl(view);
	}

	static float getTransitionAlpha(View view) {
		return IMPL.getTransitionAlpha(view);
	}

	static WindowIdProvider createWindowIdImpl(View view) {
		return new WindowIdImpl18(view);
	}

	static void clearNonTransitionAlpha(View view) {
		IMPL.clearNonTransitionAlpha(view);
	}

	static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
		IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
	}

	static void setTransitionAlpha(View view, float alpha) {
		IMPL.setTransitionAlpha(view, alpha);
	}

	static void setTransitionVisibility(View view, int visibility) {
		IMPL.setTransitionVisibility(view, visibility);
	}

	static void setAnimationMatrix(View view, Matrix matrix) {
		IMPL.setAnimationMatrix(view, matrix);
	}

	static void transformMatrixToLocal(View view, Matrix matrix) {
		IMPL.transformMatrixToLocal(view, matrix);
	}
}
