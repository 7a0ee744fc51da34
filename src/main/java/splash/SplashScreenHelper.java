package splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps the launch window (the theme's splash background) on screen until the activity says it
 * is ready. install is called before super.onCreate; setKeepOnScreen holds back the first frame of
 * the content while the condition is not yet met.
 */
public final class SplashScreenHelper {

    /**
     * Asked before each frame of the content is drawn; drawing waits until it returns true.
     */
    public interface ReadyCondition {
        boolean isReady();
    }

    private final Activity activity;

    private SplashScreenHelper(Activity activity) {
        this.activity = activity;
    }

    public static SplashScreenHelper install(Activity activity) {
        return new SplashScreenHelper(activity);
    }

    public void setKeepOnScreen(final ReadyCondition condition) {
        final View content = activity.getWindow().getDecorView();
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!condition.isReady()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
}
