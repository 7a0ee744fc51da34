/*
 * Five mutable static int fields, each set from a fixed integer literal rather than from the
 * generated R class.
 */
package res.ids;

public final class DrawableIds {
    public static int vaccineBgGreen = 2131232258;
    public static int vaccineBgRed = 2131232259;
    public static int vaccineBgGrey = 2131232260;
    public static int vaccineBgYellow = 2131232261;
    public static int vaccineRowBg = 2131232264;
}
