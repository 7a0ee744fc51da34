package app.resources;

/**
 * Fixed integer view ids, used by field name instead of by literal value.
 */
public final class ViewIds {
  public static int actionButton = 2131361877;
  public static int imageView = 2131361887;
  public static int loader = 2131362274;
  public static int contentLayout = 2131362335;
  public static int recyclerView = 2131362652;
  public static int titleView = 2131362713;
  public static int firstText = 2131363256;
  public static int secondText = 2131363526;
  public static int phoneInput = 2131363697;
  public static int nameInput = 2131363790;
  public static int emailInput = 2131363831;
}
