/*
 * Holds integer style resource IDs; Widget_Filter themes the filter bottom sheet.
 */
package app.res7;

public final class StyleResIds {
    public static int a = 2132017599;
    public static int Widget_Filter = 2132018184;
}
