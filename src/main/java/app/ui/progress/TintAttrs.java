/*
 * Theme attribute ids that ProgressTrackDrawable resolves into tint colors for its layers.
 */
package app.ui.progress;

public final class TintAttrs {
    public static int trackTintAttr = 2130968903;
    public static int progressTintAttr = 2130968904;
    public static int backgroundTintAttr = 2130968905;
}
