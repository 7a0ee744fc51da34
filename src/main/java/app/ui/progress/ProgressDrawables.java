/*
 * Drawable resource ids that ProgressTrackDrawable tiles for its track and progress layers.
 */
package app.ui.progress;

public final class ProgressDrawables {
    public static int trackDrawable = 2131231879;
    public static int progressDrawable = 2131231880;
}
