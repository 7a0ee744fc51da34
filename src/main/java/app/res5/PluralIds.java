package app.res5;

/**
 * These fields are non-final, so they cannot be used as switch case labels.
 */
public final class PluralIds {
    public static int pluralId1 = 2131689483;
    public static int pluralId2 = 2131689484;
    public static int pluralId3 = 2131689489;
}
