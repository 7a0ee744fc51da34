/*
 * Holds view ids: eleven literals, then fields copied from R.id. secondaryViewC, G, I, J and K
 * equal ViewIds.description, viewQ, dividerViewId, ispuClose and viewZ.
 */
package app.secondary.resources;

import id.go.evrazo.smartcity.jaki.R;

public final class SecondaryViewIds {
   public static int secondaryViewA = 2131362145;
   public static int secondaryViewB = 2131362217;
   public static int secondaryViewC = 2131362274;
   public static int secondaryViewD = 2131362479;
   public static int secondaryViewE = 2131362634;
   public static int secondaryViewF = 2131362719;
   public static int secondaryViewG = 2131363479;
   public static int secondaryViewH = 2131363603;
   public static int secondaryViewI = 2131363968;
   public static int secondaryViewJ = 2131364283;
   public static int secondaryViewK = 2131364389;

   /**
    * toolbar reads br_toolbar, not the R.id.toolbar that ViewIds.toolbar holds, while
    * fragmentContainer below reads the same entry as ViewIds.fragmentContainer.
    */
   public static int CLOSE_BUTTON = R.id.br_close_button;
   public static int CONFIRM_BUTTON = R.id.br_confirm_button;
   public static int PROGRESS_VIEW = R.id.br_progress_view;
   public static int WEB_VIEW = R.id.br_web_view;
   public static int container = R.id.br_container;
   public static int progress = R.id.br_progress;
   public static int toolbar = R.id.br_toolbar;

    // Resources of the tax screens, read from the generated R class.
    public static int fragmentContainer = R.id.fragmentContainer;
}
