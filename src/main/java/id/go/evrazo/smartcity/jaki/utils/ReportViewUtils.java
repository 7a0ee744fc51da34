/*
 * Tints a TextView background with a stage color given as a Stage, a color string or a color int;
 * the first two overloads convert and delegate to the int one.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.TextView;

import id.go.evrazo.smartcity.jaki.report.model.Stage;

public final class ReportViewUtils {

    public static void applyStatusLogSolidColor(final TextView mStageText, Stage stage) {
        applyStatusLogSolidColor(mStageText, stage.getColor());
    }

    public static void applyStatusLogSolidColor(final TextView mStageText, String stageColor) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // strings it cannot parse.
        applyStatusLogSolidColor(mStageText, Color.parseColor(stageColor));
    }

    public static void applyStatusLogSolidColor(final TextView mStageText, final int stageColor) {
        // ADD mode sums the color with the background's own pixels rather than replacing them; the
        // view must have a background drawable.
        mStageText.getBackground().setColorFilter(stageColor, PorterDuff.Mode.ADD);
    }
}
