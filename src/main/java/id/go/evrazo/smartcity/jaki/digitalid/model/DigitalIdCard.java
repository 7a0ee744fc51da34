/*
 * Pairs an icon resource id and a label with a Runnable that execute() runs on each call.
 */
package id.go.evrazo.smartcity.jaki.digitalid.model;

public class DigitalIdCard {
    private final Runnable runnable;

    /**
     * Package-private with no setter, so it stays false unless code in this package assigns it.
     */
    boolean comingSoon;
    private int iconRes;
    private String label;

    public DigitalIdCard(int iconRes, String label, Runnable runnable) {
        this.iconRes = iconRes;
        this.label = label;
        this.runnable = runnable;
    }

    public void execute() {
        runnable.run();
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }

    public boolean isComingSoon() {
        return comingSoon;
    }
}
