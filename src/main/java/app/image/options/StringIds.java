package app.image.options;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Non-final ints are read at run time, not inlined where they are used.
 */
public final class StringIds {
   public static int stringA = 2131099709;
   public static int stringB = 2131099758;
   public static int stringC = 2131099962;
   public static int stringD = 2131101139;
   public static int stringE = 2131101148;
   public static int stringF = 2131101165;

	public static int aboutTitle = R.string.about_title;

    // By the names the code reads, from the generated R class.
    public static int open_app_failed = R.string.info_open_app_failed;
}
