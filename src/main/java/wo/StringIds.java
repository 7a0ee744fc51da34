package wo;

public final class StringIds {

    /**
     * The fields are non-final statics, so they can be reassigned at runtime.
     */
    public static int stringIdA = 2131952558;
    public static int stringIdB = 2131953022;
    public static int stringIdC = 2131954621;
}
