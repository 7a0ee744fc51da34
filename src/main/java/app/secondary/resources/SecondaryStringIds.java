package app.secondary.resources;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Non-final ints. secondaryStringD through secondaryStringM run from 2131953239 to 2131953250,
 * skipping 2131953241 and 2131953244.
 */
public final class SecondaryStringIds {
   public static int secondaryStringA = 2131952264;
   public static int secondaryStringB = 2131952265;
   public static int secondaryStringC = 2131952769;
   public static int secondaryStringD = 2131953239;
   public static int secondaryStringE = 2131953240;
   public static int secondaryStringF = 2131953242;
   public static int secondaryStringG = 2131953243;
   public static int secondaryStringH = 2131953245;
   public static int secondaryStringI = 2131953246;
   public static int secondaryStringJ = 2131953247;
   public static int secondaryStringK = 2131953248;
   public static int secondaryStringL = 2131953249;
   public static int secondaryStringM = 2131953250;
   public static int secondaryStringN = 2131954015;
   public static int secondaryStringO = 2131954623;
   public static int secondaryStringP = 2131954624;

   public static int BASE_URL = R.string.br_base_url;
   public static int title = R.string.br_title;

    // By the names the code reads, from the generated R class.
    public static int surveyTitle = R.string.info_survey_title;

    // Resources of the tax screens, read from the generated R class.
    public static int jakEmisiTitle = R.string.tax_jak_emisi_title;

    // Resources of the web map, read from the generated R class.
    public static int webMapTitle = R.string.webmap_title;
    public static int disclosureMessage = R.string.webmap_disclosure;
}
