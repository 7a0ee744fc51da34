/*
 * Gathers layout resource ids into public static int fields. The first ten are set to literal ids,
 * each in its own static block, and the rest are copied from the generated R.layout class. Java
 * runs these assignments once, in source order, when the class is first initialized. The fields
 * are not final, so any code can reassign one, and every later reader then sees the new id.
 */
package resources;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutIds {
    /**
     * The literal ids here are not read from R, so they keep the values written here even when R
     * is regenerated.
     */
    public static int layoutA;

    static {
        layoutA = 2131558443;
    }

    public static int layoutB;

    static {
        layoutB = 2131558444;
    }

    public static int layoutC;

    static {
        layoutC = 2131558445;
    }

    public static int layoutD;

    static {
        layoutD = 2131558446;
    }

    public static int layoutE;

    static {
        layoutE = 2131558688;
    }

    public static int layoutF;

    static {
        layoutF = 2131558745;
    }

    public static int layoutG;

    static {
        layoutG = 2131558913;
    }

    public static int layoutH;

    static {
        layoutH = 2131558960;
    }

    public static int layoutI;

    static {
        layoutI = 2131558973;
    }

    public static int layoutJ;

    static {
        layoutJ = 2131559213;
    }

    /**
     * Each of these fields takes its value from R.layout at class initialization, so it follows
     * the generated id rather than a number written in this file.
     */
    public static int card = R.layout.bs_card;
    public static int detail = R.layout.bs_detail;
    public static int itemCard = R.layout.bs_item_card;
    public static int listSection = R.layout.bs_list_section;
    public static int list_item = R.layout.bs_list_item;
    public static int profileHeader = R.layout.bs_profile_header;
    public static int refreshList = R.layout.bs_refresh_list;
    public static int toolbar = R.layout.bs_toolbar;

    // Notification row (notiflist.ui2.NotifAdapter).
    public static int item_notif = R.layout.item_notif;

    // House information and public housing screens (app.home.binding.ScreenBinding, FormBinding).
    public static int screen = R.layout.bs_screen;
    public static int form = R.layout.bs_form;
}
