package res.ids;

/**
 * Not final, so these values cannot be used as switch case labels and can be reassigned at run
 * time.
 */
public final class DrawableIds {
    public static int drawableOne = 2131232258;
    public static int drawableTwo = 2131232259;
    public static int drawableThree = 2131232260;
    public static int drawableFour = 2131232261;
    public static int drawableFive = 2131232264;
}
