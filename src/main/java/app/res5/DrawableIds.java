package app.res5;

/**
 * These fields are non-final, so they cannot be used as switch case labels.
 */
public final class DrawableIds {
    public static int drawableId1 = 2131231629;
    public static int drawableId2 = 2131231673;
    public static int drawableId3 = 2131231677;
    public static int drawableId4 = 2131231680;
    public static int drawableId5 = 2131232121;
    public static int drawableId6 = 2131232122;
}
