package app.resources4;

/**
 * Suffix matches the value in hexadecimal: 0x7f1401ab = 2132017579.
 */
public final class StyleIds {

  public static int style_7f1401ab = 2132017579;
}
