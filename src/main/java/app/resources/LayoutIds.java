package app.resources;

/**
 * Fixed integer layout ids, used by field name instead of by literal value.
 */
public final class LayoutIds {
  public static int activity_two_menu = 2131558859;
  public static int item_syrefen_checklist = 2131559070;
}
