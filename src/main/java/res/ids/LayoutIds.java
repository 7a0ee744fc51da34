package res.ids;

/**
 * Not final, so these values cannot be used as switch case labels and can be reassigned.
 */
public final class LayoutIds {
    public static int layoutOne = 2131558608;
    public static int layoutTwo = 2131558947;
    public static int layoutThree = 2131558948;
    public static int layoutFour = 2131559412;
}
