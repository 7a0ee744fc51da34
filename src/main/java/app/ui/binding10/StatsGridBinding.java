/*
 * Binds a LinearLayout holding nine TextViews with ids stat1 through stat9. There is no inflate
 * method, so callers inflate the layout themselves and pass its root to bind. bind checks the nine
 * ids in numeric order and returns an immutable instance.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class StatsGridBinding {

    private final LinearLayout root;

    public final TextView stat1;
    public final TextView stat2;
    public final TextView stat3;
    public final TextView stat4;
    public final TextView stat5;
    public final TextView stat6;
    public final TextView stat7;
    public final TextView stat8;
    public final TextView stat9;

    private StatsGridBinding(final LinearLayout root, final TextView stat1, final TextView stat2, final TextView stat3, final TextView stat4, final TextView stat5, final TextView stat6, final TextView stat7, final TextView stat8, final TextView stat9) {
        this.root = root;
        this.stat1 = stat1;
        this.stat2 = stat2;
        this.stat3 = stat3;
        this.stat4 = stat4;
        this.stat5 = stat5;
        this.stat6 = stat6;
        this.stat7 = stat7;
        this.stat8 = stat8;
        this.stat9 = stat9;
    }

    /**
     * Stops at the first missing stat: if stat5 is absent, stat1 to stat4 were found, stat6 to
     * stat9 are never searched, and the exception names stat5.
     */
    public static StatsGridBinding bind(final View rootView) {
        int viewId = ViewIds.stat1;
        // findChildViewById searches beneath rootView, not rootView itself, and returns null on no
        // match; a match that is not a TextView fails with ClassCastException at this assignment.
        final TextView stat1 = ViewBindings.findChildViewById(rootView, viewId);
        if (stat1 != null) {
            viewId = ViewIds.stat2;
            final TextView stat2 = ViewBindings.findChildViewById(rootView, viewId);
            if (stat2 != null) {
                viewId = ViewIds.stat3;
                final TextView stat3 = ViewBindings.findChildViewById(rootView, viewId);
                if (stat3 != null) {
                    viewId = ViewIds.stat4;
                    final TextView stat4 = ViewBindings.findChildViewById(rootView, viewId);
                    if (stat4 != null) {
                        viewId = ViewIds.stat5;
                        final TextView stat5 = ViewBindings.findChildViewById(rootView, viewId);
                        if (stat5 != null) {
                            viewId = ViewIds.stat6;
                            final TextView stat6 = ViewBindings.findChildViewById(rootView, viewId);
                            if (stat6 != null) {
                                viewId = ViewIds.stat7;
                                final TextView stat7 = ViewBindings.findChildViewById(rootView, viewId);
                                if (stat7 != null) {
                                    viewId = ViewIds.stat8;
                                    final TextView stat8 = ViewBindings.findChildViewById(rootView, viewId);
                                    if (stat8 != null) {
                                        viewId = ViewIds.stat9;
                                        final TextView stat9 = ViewBindings.findChildViewById(rootView, viewId);
                                        if (stat9 != null) {
                                            // The root cast comes last, so a root that is not a
                                            // LinearLayout is reported only after all nine
                                            // children exist.
                                            return new StatsGridBinding((LinearLayout) rootView, stat1, stat2, stat3, stat4, stat5, stat6, stat7, stat8, stat9);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
