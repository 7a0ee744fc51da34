package app.resources;

/**
 * Fixed integer drawable ids, used by field name instead of by literal value.
 */
public final class DrawableIds {
  public static int item_dr_poin_earned_info = 2131689485;
  public static int item_dr_poin_faq = 2131689486;
}
