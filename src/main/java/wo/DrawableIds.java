/*
 * Holds drawable and layout resource ids as public static ints for lookup elsewhere.
 */
package wo;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableIds {

    /**
     * The lettered fields hold fixed integer literals, while the two named fields are taken from
     * the generated R class.
     */
    public static int drawableIdA = 2131558488;
    public static int drawableIdB = 2131558489;
    public static int drawableIdC = 2131558490;
    public static int drawableIdD = 2131558662;
    public static int drawableIdE = 2131559301;
    public static int drawableIdF = 2131559302;
    public static int drawableIdG = 2131559303;
    public static int drawableIdH = 2131559304;

    public static int phoneDialog = R.layout.velnolio_phone_dialog;
    public static int confirmDialog = R.layout.velnolio_confirm_phone;
}
