/*
 * Immutable menu action holding an image resource, a label resource, an info-label resource and
 * the Runnable to run. Every field is set once in a constructor and read through getters.
 */
package app.transit.menu;

import app.res5.StringIds;

public class ActionItem {
    private boolean enabled;
    private int imageRes;
    private int infoLabelRes;
    private int labelRes;
    private Runnable runnable;

    public int getImageRes() {
        return this.imageRes;
    }

    public int getInfoLabelRes() {
        return this.infoLabelRes;
    }

    public int getLabelRes() {
        return this.labelRes;
    }

    public Runnable getRunnable() {
        return this.runnable;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Delegates to the four-argument constructor with StringIds.defaultInfoLabel as the info
     * label.
     */
    public ActionItem(int imageRes, int labelRes, Runnable runnable) {
        this(imageRes, labelRes, StringIds.defaultInfoLabel, runnable);
    }

    public ActionItem(int imageRes, int labelRes, int infoLabelRes, Runnable runnable) {
        // Nothing in this class ever clears enabled, so isEnabled returns true for every instance.
        this.enabled = true;
        this.imageRes = imageRes;
        this.labelRes = labelRes;
        this.infoLabelRes = infoLabelRes;
        this.runnable = runnable;
    }
}
