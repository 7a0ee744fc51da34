package app.image.options;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Mutable static ints, so reassigning one changes it for every reader.
 */
public final class ArrayIds {
   public static int arrayA = 2132017591;
   public static int arrayB = 2132017827;
   public static int arrayC = 2132018185;

   public static int CONFIRMATION_LAYOUT = R.style.health_confirmation_layout;

    // By the names the code reads, from the generated R class.
    public static int dialogTheme = R.style.achievement_dialog_theme;

    // Resources of the tax screens, read from the generated R class.
    public static int DIALOG_ANIMATION = R.style.PajakDialogAnimation;

    public static int expiryInfo = R.style.P3_ExpiryInfo;
}
