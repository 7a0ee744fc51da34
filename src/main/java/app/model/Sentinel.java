/*
 * Single shared marker object. The constructor is private, so INSTANCE is the only instance and
 * can be compared by identity.
 */
package app.model;

public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();

    private Sentinel() {
    }
}
