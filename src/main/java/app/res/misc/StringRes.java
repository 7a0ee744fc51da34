/*
 * Holds string resource identifiers as non-final static ints. The first group is fixed numbers;
 * the rest are read from the generated R.string class when StringRes is first initialized. None
 * can be used as a switch case label.
 */
package app.res.misc;

import id.go.evrazo.smartcity.jaki.R;

/**
 * String identifiers; each field is named after the entry index of its identifier.
 */
public final class StringRes {

    /**
     * The compiler does not check these fixed numbers against the resources, so each must equal
     * the identifier the build assigns to the intended string.
     */
    public static int string0262 = 2131952226;
    public static int string0263 = 2131952227;
    public static int string0266 = 2131952230;
    public static int string0268 = 2131952232;
    public static int string0269 = 2131952233;
    public static int string026a = 2131952234;
    public static int string026b = 2131952235;
    public static int string026c = 2131952236;
    public static int string026d = 2131952237;
    public static int string026f = 2131952239;
    public static int string0277 = 2131952247;

    // Identity verification and digital ID screens, from the generated R class.
    public static int dateMessage = R.string.digitalid_date_message;
    public static int labelCalvizaDetails = R.string.digitalid_label_calviza_details;
    public static int labelHealthMenu = R.string.digitalid_label_health_menu;
    public static int labelCalvizaMenu = R.string.digitalid_label_calviza_menu;
    public static int labelBdtInfo = R.string.digitalid_label_bdt_info;
    public static int labelCalvizaPrograms = R.string.digitalid_label_calviza_programs;
    public static int labelEvvidor = R.string.digitalid_label_evvidor;
    /**
     * All four secondary labels point at the same coming-soon string, so editing that resource
     * changes every secondary entry; to give one entry its own text, point its field at a new
     * resource.
     */
    public static int labelSecondaryFirst = R.string.digitalid_label_coming_soon;
    public static int labelSecondarySecond = R.string.digitalid_label_coming_soon;
    public static int labelSecondaryThird = R.string.digitalid_label_coming_soon;
    public static int labelSecondaryFourth = R.string.digitalid_label_coming_soon;
}
