/*
 * Holds string resource ids. The lettered fields are fixed integers, and the named ones come from
 * the generated R class.
 */
package wo;

import id.go.evrazo.smartcity.jaki.R;

public final class StringIds {

    public static int stringIdA = 2131952558;
    public static int stringIdB = 2131953022;
    public static int stringIdC = 2131954621;

    public static int disclosure = R.string.velnolio_disclosure;
    public static int velnolio = R.string.velnolio_title;
    public static int holdButtonMessage = R.string.velnolio_hold_button_message;
}
