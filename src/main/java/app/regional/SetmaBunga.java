/*
 * Holds one integer interest value, with a shared ZERO instance and a no-argument constructor that
 * also leaves the value at 0.
 */
package app.regional;

public class SetmaBunga {

    public static final SetmaBunga ZERO = new SetmaBunga(0);

    private int bunga;

    public SetmaBunga() {
        // Default
    }

    public SetmaBunga(int bunga) {
        this.bunga = bunga;
    }

    public int getInterest() {
        return bunga;
    }

    @Override
    public String toString() {
        return "SetmaBunga{" +
                "bunga=" + bunga +
                '}';
    }
}
