/*
 * Immutable holder pairing a NIK string with a visibility flag; both are set once in the
 * constructor and only read afterward.
 */
package app.profile.state;

public final class NikVisibility {
    private final String nik;
    private final boolean visible;

    public NikVisibility(String nik, boolean visible) {
        this.nik = nik;
        this.visible = visible;
    }

    public String getNik() {
        return nik;
    }

    public boolean getVisible() {
        return visible;
    }
}
