package app.resources;

/**
 * Fixed integer string ids, used by field name instead of by literal value.
 */
public final class StringIds {
  public static int dial_phone = 2131820554;
  public static int email_me = 2131820555;
}
