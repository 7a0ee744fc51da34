package app.secondary.resources;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Non-final ints, ascending from secondaryLayoutA to secondaryLayoutI, and not usable as switch
 * labels.
 */
public final class SecondaryLayoutIds {
   public static int secondaryLayoutA = 2131558451;
   public static int secondaryLayoutB = 2131558470;
   public static int secondaryLayoutC = 2131558499;
   public static int secondaryLayoutD = 2131558536;
   public static int secondaryLayoutE = 2131558590;
   public static int secondaryLayoutF = 2131558611;
   public static int secondaryLayoutG = 2131558724;
   public static int secondaryLayoutH = 2131558738;
   public static int secondaryLayoutI = 2131558827;

   public static int CONFIRMATION_FRAGMENT = R.layout.br_confirmation_fragment;
   public static int WEB_FRAGMENT = R.layout.br_web_fragment;
   public static int activityLayout = R.layout.br_activity_layout;

    // By the names the code reads, from the generated R class.
    public static int activitySurvey = R.layout.info_activity_survey;
    public static int activityChatbot = R.layout.info_activity_chatbot;

    // Resources of the tax screens, read from the generated R class.
    public static int jakEmisiActivity = R.layout.jak_emisi_activity;

    // Resources of the web map, read from the generated R class.
    public static int webMapLayout = R.layout.webmap_activity;
}
