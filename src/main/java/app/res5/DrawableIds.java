/*
 * Keeps drawable ids as static ints: six numbered fields with literal values, then named fields
 * copied from the generated R class when this class is initialized.
 */
package app.res5;

import id.go.evrazo.smartcity.jaki.R;

public final class DrawableIds {
    /**
     * Literal values don't follow R, so if resources are renumbered these must be updated by hand.
     */
    public static int drawableId1 = 2131231629;
    public static int drawableId2 = 2131231673;
    public static int drawableId3 = 2131231677;
    public static int drawableId4 = 2131231680;
    public static int drawableId5 = 2131232121;
    public static int drawableId6 = 2131232122;

    // Named ids of the transport screens, read from the generated R class.
    public static int border_shadow = R.drawable.transport_border_shadow;
    /**
     * R names add transport_ and snake case: defaultBackground reads transport_default_background.
     */
    public static int defaultBackground = R.drawable.transport_default_background;
    public static int ic_transport_bus = R.drawable.transport_ic_transport_bus;
    public static int ic_transport_mrt = R.drawable.transport_ic_transport_mrt;
    public static int ic_transport_train = R.drawable.transport_ic_transport_train;
    public static int ic_transport_transjakarta = R.drawable.transport_ic_transport_transjakarta;
    public static int listBackground = R.drawable.transport_list_background;
    public static int noise = R.drawable.transport_noise;
}
