package app.image.options;

/**
 * A mutable static int, read at run time rather than inlined.
 */
public final class LayoutIds {
   public static int layoutA = 2131296258;

   // The custom toast of app.common2.UiUtils.
   public static int custom_toast_coordinate_layout = id.go.evrazo.smartcity.jaki.R.layout.toast_custom;
}
