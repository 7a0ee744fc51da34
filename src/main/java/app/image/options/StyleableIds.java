/*
 * Follows Android's styleable layout: each int[] lists attribute ids, and the plain ints after it
 * are positions within that array. For example, styleableArrayC has six entries and styleableD to
 * styleableI run from 0 to 5, so styleableI picks its last entry.
 */
package app.image.options;

import id.go.evrazo.smartcity.jaki.R;

public final class StyleableIds {
   /**
    * Has a single entry, so styleableB = 0 is its only valid position.
    */
   public static int[] styleableArrayA = new int[]{2130969406};
   public static int styleableB = 0;
   public static int[] styleableArrayC = new int[]{2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051};
   public static int styleableD = 0;
   public static int styleableE = 1;
   public static int styleableF = 2;
   public static int styleableG = 3;
   public static int styleableH = 4;
   public static int styleableI = 5;
   /**
    * Has four entries, indexed 0 to 3 by styleableK to styleableN.
    */
   public static int[] styleableArrayJ = new int[]{2130968615, 2130969008, 2130969248, 2130969560};
   public static int styleableK = 0;
   public static int styleableL = 1;
   public static int styleableM = 2;
   public static int styleableN = 3;

   // Attributes of the widgets in id.go.evrazo.smartcity.jaki.widget.
   public static int[] colorSwipeRefreshView = R.styleable.ColorSwipeRefreshView;
   public static int colorSwipeRefreshViewSwipeColor = R.styleable.ColorSwipeRefreshView_swipeColor;
   /**
    * Like colorSwipeRefreshView above, these int[] fields refer to the same array objects as
    * R.styleable, because assignment copies only the reference, so writing an element changes
    * both.
    */
   public static int[] dotLoader = R.styleable.DotLoader;
   public static int dotLoaderDotColor = R.styleable.DotLoader_dotColor;
   public static int dotLoaderDotCount = R.styleable.DotLoader_dotCount;
   public static int dotLoaderDotRadius = R.styleable.DotLoader_dotRadius;
   public static int dotLoaderActiveDotRadius = R.styleable.DotLoader_activeDotRadius;
   public static int dotLoaderDotSpacing = R.styleable.DotLoader_dotSpacing;
   public static int dotLoaderAnimationDuration = R.styleable.DotLoader_animationDuration;
   public static int[] flatStepView = R.styleable.FlatStepView;
   public static int flatStepViewActiveColor = R.styleable.FlatStepView_activeColor;
   public static int flatStepViewCurrentStep = R.styleable.FlatStepView_currentStep;
   public static int flatStepViewInactiveColor = R.styleable.FlatStepView_inactiveColor;
   public static int flatStepViewNumStep = R.styleable.FlatStepView_numStep;
}
