package resources;

/**
 * Non-final ids set in static blocks, so they are read at runtime rather than inlined.
 */
public final class StringIds {
    public static int stringA;

    static {
        stringA = 2131952061;
    }

    public static int stringB;

    static {
        stringB = 2131952062;
    }

    public static int stringC;

    static {
        stringC = 2131952063;
    }

    public static int stringD;

    static {
        stringD = 2131952065;
    }

    public static int stringE;

    static {
        stringE = 2131952161;
    }
}
