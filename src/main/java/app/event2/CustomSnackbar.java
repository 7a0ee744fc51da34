package app.event2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

import app.res4.LayoutRes;
import app.res4.ViewRes;

/**
 * Bottom bar showing a custom inflated layout in place of the standard snackbar view.
 */
public class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {
    /**
     * One shared instance is enough because its animation hooks hold no state and do nothing.
     */
    private static final NoOpCallback CALLBACK = new NoOpCallback();

    protected CustomSnackbar(ViewGroup parent, View content) {
        super(parent, content, CALLBACK);

        // The base view is transparent and unpadded, so only the custom layout's own background
        // and spacing show.
        this.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), android.R.color.transparent));
        this.getView().setPadding(0, 0, 0, 0);
    }

    /**
     * Walks up from view. The first CoordinatorLayout wins, then the decor content FrameLayout.
     * Failing both, it returns the outermost other FrameLayout passed, or null if there was none.
     */
    private static ViewGroup findSnackbarParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        do {
            if (current instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) current;
            } else if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) current;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) current;
                }
            }

            if (current != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                ViewParent parent = current.getParent();
                if (parent instanceof View) {
                    current = (View) parent;
                } else {
                    current = null;
                }
            }
        } while(current != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }


    /**
     * The text is resolved through the view's context, and the duration is applied after the bar
     * is built.
     */
    public static CustomSnackbar makeWithResId(View view,
                                               int resText,
                                               int duration) {
        String text = view.getContext().getString(resText);
        CustomSnackbar snackbar = CustomSnackbar.make(view, text);
        snackbar.setDuration(duration);
        return snackbar;
    }

    public static CustomSnackbar make(View view,
                                      String text) {
        ViewGroup parent = findSnackbarParent(view);

        // Thrown only when no CoordinatorLayout or FrameLayout lies at or above view.
        if (parent == null) {
            throw new IllegalArgumentException("Parent View should be wrapped with CoordinatorView somewhere");
        }

        // The parent supplies layout params only. Passing false keeps inflate from attaching the
        // content to it.
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // Inflate our content view
        View content =
                inflater.inflate(LayoutRes.customSnackbar, parent, false);

        TextView message = content.findViewById(ViewRes.snackbarText);
        message.setText(text);

        return new CustomSnackbar(parent, content);
    }

    private static class NoOpCallback implements ContentViewCallback {

        @Override
        public void animateContentIn(int event, int type) {

        }

        @Override
        public void animateContentOut(int event, int type) {

        }
    }

}
